/*
 * Data access for RotaIndicador entities on the PocketDAO base, naming RotaIndicador as the
 * handled class and creating a RotaIndicadorValidacao on each getValidador call. Each of its six
 * query and cache methods throws an unchecked RuntimeException whatever the arguments, so the two
 * hooks are the only members here that return normally.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IRotaIndicadorDAO;
import com.dorrotec.sim3g.entity.api.model.RotaIndicador;
import com.dorrotec.sim3g.validation.api.entity.RotaIndicadorValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Date;
import java.util.List;

/**
 * Classe responsavel pela implementacao de cada metodo relacionado a banco de
 * dados de RotaIndicador.
 *
 */
public class RotaIndicadorDAO extends PocketDAO implements IRotaIndicadorDAO {

	/**
	 * @see com.dorrotec.dao.serialization.api.PocketDAO#getValidador()
	 */
	@Override
	public EntityValidator getValidador() {
		// A fresh validator per call keeps no state between validations.
		return new RotaIndicadorValidacao();
	}

	/**
	 * Padrao Template
	 *
	 * @see com.dorrotec.dao.serialization.api.PocketDAO#getAcessedClass()
	 */
	@Override
	public Class getAcessedClass() {
		return RotaIndicador.class;
	}

	/**
	 * @see IRotaIndicadorDAO#getRotaIndicadorForYears(java.lang.Long,
	 *      java.lang.Long, java.lang.Long, java.lang.Class)
	 */
	public List getRotaIndicadorForYears(final Long anoDe, final Long anoAte,
			final Long idRota, final Class clazz) {
		// Throws RuntimeException before using any argument, so even null years or a null rota id
		// produce the same failure.
		throw new RuntimeException("Não implementado");
	}

	/**
	 * @see IRotaIndicadorDAO#getRotaIndicadorByMonth(java.util.Date,
	 *      java.util.Date, java.lang.Long, java.lang.Long, java.lang.Long,
	 *      java.lang.Class)
	 */
	public List getRotaIndicadorByMonth(final Date firstDayOfYear,
			final Date lastDayOfYear, final Long mesDe, final Long mesAte,
			final Long idRota, final Class clazz) {
		throw new RuntimeException("Não implementado");
	}

	/**
	 * @see IRotaIndicadorDAO#getRotaIndicadorByIntervalOfWeek(java.lang.Long,
	 *      java.util.Date, java.util.Date, java.lang.Class)
	 */
	public Object getRotaIndicadorByIntervalOfWeek(final Long idRota,
			final Date periodoDe, final Date peridoAte, Class clazz) {
		// Declared to return Object rather than List, but it throws RuntimeException for any
		// input.
		throw new RuntimeException("Não implementado");
	}

	/**
	 * @see IRotaIndicadorDAO#getRotaIndicador(java.lang.Long, java.util.Date,
	 *      java.util.Date, java.lang.Class)
	 */
	public List getRotaIndicador(Long idRota, Date inicioSemana,
			Date fimSemana, Class clazz) {
		throw new RuntimeException("Não implementado");
	}

	/**
	 * @see IRotaIndicadorDAO#limparCache(com.dorrotec.sim3g.entity.api.model.RotaIndicador)
	 */
	public void limparCache(RotaIndicador ri) {
		// Throws RuntimeException, so a caller clearing the cache for an indicator gets an
		// exception rather than a silent return.
		throw new RuntimeException("Não implementado");
	}

	/**
	 * Gives the same RuntimeException outcome as the other indicator queries, for any rota and
	 * period.
	 */
	public List getRotaIndicadorId(Long idRota, Date periodoDe, Date periodoAte, Class clazz) {
		throw new RuntimeException("Não implementado");
	}
}
