/*
 * Data access for RotaLocal entities on the PocketDAO base, supplying the RotaLocal class and a
 * new RotaLocalValidacao per call. Its route-stop queries (by rota, local, parceiro, weekday
 * string, week number or fixed date) and its attendance counts do not query anything. Every one of
 * them throws an unchecked RuntimeException except getRotaLocalSemanaList, which returns null.
 * getRotaLocal has three overloads, and each of them throws.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IRotaLocalDAO;
import com.dorrotec.sim3g.entity.api.model.RotaLocal;
import com.dorrotec.sim3g.validation.api.entity.RotaLocalValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Classe responsavel pela implementacao de cada metodo relacionado a banco de
 * dados de RotaLocal.
 *
 */
public class RotaLocalDAO extends PocketDAO implements IRotaLocalDAO {

	/**
	 * @see com.dorrotec.dao.serialization.api.PocketDAO#getValidador()
	 */
	@Override
	public EntityValidator getValidador() {
		// Each call creates a new validator, so none is shared.
		return new RotaLocalValidacao();
	}

	/**
	 * Padrao Template
	 *
	 * @see com.dorrotec.dao.serialization.api.PocketDAO#getAcessedClass()
	 */
	@Override
	public Class getAcessedClass() {
		return RotaLocal.class;
	}

	/**
	 * @see IRotaLocalDAO#getRotaLocal(long, java.lang.String, java.lang.Long,
	 *      java.util.Date, java.lang.Class)
	 */
	public List getRotaLocal(final long idRota, final String dia, final Long semana,
			final Date dataFixa, final Class clazz) {
		// Five-argument getRotaLocal; it throws RuntimeException for any idRota, dia, semana,
		// dataFixa or clazz.
		throw new RuntimeException("Não implementado ainda");
	}

	/**
	 * @see IRotaLocalDAO#getRotaLocalList(java.lang.Long, java.lang.Long,
	 *      java.lang.Long)
	 */
	public List getRotaLocalList(final Long idLocal, final Long idParceiro, final Long idRota) {
		throw new RuntimeException("Não implementado ainda");
	}

	/**
	 * @see IRotaLocalDAO#getRotaLocal(java.lang.Long, java.lang.Long,
	 *      java.lang.Long, java.lang.String, java.lang.Long, java.util.Date)
	 */
	public Long getRotaLocal(final Long idRota, final Long idLocal,
			final Long idParceiro, final String dia,
			final Long semana, final Date dataFixa) {
		// Returns a boxed Long, unlike the List-returning overloads of the same name, yet it
		// throws before producing any value.
		throw new RuntimeException("Não implementado ainda");
	}

	/**
	 * @see IRotaLocalDAO#getRotaLocalOrder(java.lang.Long, long, long,
	 *      java.lang.String, java.lang.Long)
	 */
	public long getRotaLocalOrder(final Long idRota, final long idLocal, final long idParceiro,
			final String dia, final Long semana) {
		// With a primitive long return this method cannot signal absence with null; it throws
		// RuntimeException instead.
		throw new RuntimeException("Não implementado ainda");
	}

	/**
	 * @see IRotaLocalDAO#getIdsRotaLocal(java.lang.Long, java.lang.String,
	 *      java.lang.Long, java.util.Date)
	 */
	public Set<Long> getIdsRotaLocal(final Long idRota, final String dia,
			final Long semana, final Date dateFixa) {
		// Throws rather than returning a Set, so no empty set is ever handed back here.
		throw new RuntimeException("Não implementado ainda");
	}

	/**
	 * @see IRotaLocalDAO#getRotaLocalLowerEqualsNumeroSemanas(java.lang.Long,
	 *      java.util.Date, java.util.Date, boolean)
	 */
	public List getRotaLocalLowerEqualsNumeroSemanas(final Long idRota,
			final Date dataFixa, final Date dataFim,
			final boolean isDataFixa) {
		throw new RuntimeException("Não implementado ainda");
	}

	/**
	 * @see IRotaLocalDAO#getRotaLocalByLocalAndFrequencia(java.lang.Long,
	 *      java.lang.Long, java.lang.Long, java.lang.String, java.util.Date,
	 *      java.lang.Class)
	 */
	public Object getRotaLocalByLocalAndFrequencia(final Long idRota,
			final Long idLocal, final Long semana,
			final String dia, final Date dateFixa, Class clazz) {
		// Declared to return Object, but for every input it throws RuntimeException.
		throw new RuntimeException("Não implementado ainda");
	}

	/**
	 * @see IRotaLocalDAO#getCountAtendimentosPrevistos(java.lang.Long,
	 *      java.lang.Long, java.lang.String, java.util.Date)
	 */
	public int getCountAtendimentosPrevistos(Long idRota, Long semana,
			String dia, Date dataFixa) {
		// The count methods from here on share this unchecked failure, so this class never
		// produces a count, not even zero.
		throw new RuntimeException("Ainda não foi implementado");
	}

	public List getRotaLocalSemanaList(Long idRota, Date dataFixa, Date dataFim) {
		// Returns null rather than an empty list for any rota and date range, so callers must
		// null-check.
		return null;
	}
	
	/**
	 * Set-based variant of getRotaLocalList; it throws RuntimeException whatever the id sets
	 * contain, including null or empty sets.
	 */
	public List getRotaLocaisList(Set<Long> idsLocal, Set<Long> idsParceiro, Long idRota) {
		throw new RuntimeException("Ainda não foi implementado");
	}

	public List getRotaLocais(Long idRota, Set<Long> idLocal,	Set<Long> idParceiro, String dia,
			Long semana, Date dataFixa, Class clazz) {
		throw new RuntimeException("Ainda não foi implementado");
	}

	public List getCountAtendimentosSemanalByRota(Long idRota) {
		throw new RuntimeException("Ainda não foi implementado");
	}

	public List getCountAtendimentosDataFixaByRota(Long idRota) {
		throw new RuntimeException("Ainda não foi implementado");
	}

	public Long getCountAtendimentosByRota(Long idRota) {
		throw new RuntimeException("Ainda não foi implementado");
	}

	/**
	 * Third getRotaLocal overload, adding considerarPeriodo; it throws RuntimeException like the
	 * other two.
	 */
	public List getRotaLocal(long idRota, String dia, Long semana, Date dataFixa, Class clazz, boolean considerarPeriodo) {
		throw new RuntimeException("Ainda não foi implementado");
	}
}
