/*
 * Data access for RotaRealizada entities on the PocketDAO base, supplying the RotaRealizada class
 * and a new RotaRealizadaValidacao per call. Its daily attendance counts, time sums, id sets,
 * filtered location lists and processed-flag update all throw an unchecked RuntimeException, so
 * none of them reads or writes data. Only the two hooks return normally.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IRotaRealizadaDAO;
import com.dorrotec.sim3g.entity.api.model.RotaRealizada;
import com.dorrotec.sim3g.validation.api.entity.RotaRealizadaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Classe responsavel pela implementacao de cada metodo relacionado a banco de dados
 * de RotaRealizada.
 *
 */
public class RotaRealizadaDAO extends PocketDAO implements IRotaRealizadaDAO {

	/**
	 * @see com.dorrotec.dao.serialization.api.PocketDAO#getValidador()
	 */
	@Override
	public EntityValidator getValidador() {
		// A new validator instance is returned on each call.
		return new RotaRealizadaValidacao();
	}

	/**
	 * Padrao Template
	 *
	 * @see com.dorrotec.dao.serialization.api.PocketDAO#getAcessedClass()
	 */
	@Override
	public Class getAcessedClass() {
		return RotaRealizada.class;
	}

	/**
	 * @see IRotaRealizadaDAO#getCountAtendimentosRealizados(java.util.Date,
	 *      java.lang.Long, boolean)
	 */
	public int getCountAtendimentosRealizados(final Date data,
			final Long idRota, final boolean foraRota) {
		// Declared to return a primitive int, but it throws RuntimeException for any date, rota
		// and foraRota flag.
		throw new RuntimeException("Ainda não foi implementado");
	}

	/**
	 * @see IRotaRealizadaDAO#getCountTotalAtendidos(java.util.Date,
	 *      java.lang.Long)
	 */
	public int getCountTotalAtendidos(final Date data, final Long idRota) {
		throw new RuntimeException("Ainda não foi implementado");
	}

	/**
	 * @see IRotaRealizadaDAO#getCountPositivacao(java.util.Date, java.lang.Long,
	 *      boolean)
	 */
	public int getCountPositivacao(final Date data, final Long idRota,
			final boolean eraPlanejado) {
		throw new RuntimeException("Ainda não foi implementado");
	}

	/**
	 * @see IRotaRealizadaDAO#getSumTempoTotalAtendimentos(java.util.Date,
	 *      java.lang.Long)
	 */
	public Long getSumTempoTotalAtendimentos(final Date data, final Long idRota) {
		// Boxed Long return, but the RuntimeException is thrown before any sum could be formed, so
		// the method returns neither null nor zero.
		throw new RuntimeException("Ainda não foi implementado");
	}

	/**
	 * @see IRotaRealizadaDAO#getCountTotalJustificado(java.util.Date,
	 *      java.lang.Long)
	 */
	public int getCountTotalJustificado(final Date data, final Long idRota) {
		throw new RuntimeException("Ainda não foi implementado");
	}

	/**
	 * @see IRotaRealizadaDAO#getIdsAtendimentosVinculadosRotaRealizada(java.util.Date,
	 *      java.lang.Long, boolean)
	 */
	public Set<Long> getIdsAtendimentosVinculadosRotaRealizada(final Date data,
			final Long idRota, final boolean vendaRealizada) {
		// Throws RuntimeException for both values of vendaRealizada.
		throw new RuntimeException("Ainda não foi implementado");
	}

	/**
	 * @see IRotaRealizadaDAO#getLocalParceiroListRotaRealizada(java.lang.Long,
	 *      java.util.Date, java.lang.String, java.lang.Long[], java.lang.Long[],
	 *      java.lang.Long[], java.lang.Long[], java.lang.Class)
	 */
	public List getLocalParceiroListRotaRealizada(final Long idRota,
			final Date data, final String termo, final Long[] idsCliente,
			final Long[] idsLocal, final Long[] idsCidade, final Long[] idsUF,
			final Class clazz) {
		// Any combination of filter arrays, including null ones, leads to the same
		// RuntimeException.
		throw new RuntimeException("Ainda não foi implementado");
	}
	
	/**
	 * @see IRotaRealizadaDAO#getAtendimentosNaoProcessados(java.lang.Class)
	 */
	public List<RotaRealizada> getAtendimentosNaoProcessados(Class clazz) {
		throw new RuntimeException("Ainda não foi implementado");
	}

	/**
	 * @see IRotaRealizadaDAO#updateIdnProcessado(java.lang.Long,
	 *      java.util.Date)
	 */
	public void updateIdnProcessado(Long idRota, Date data) {
		// A void update that throws RuntimeException, so no call to it ever returns normally.
		throw new RuntimeException("Ainda não foi implementado");
	}

	/**
	 * @see IRotaRealizadaDAO#getListByRota(java.lang.Long)
	 */
	public List<RotaRealizada> getListByRota(Long idRota) throws DAOException {
		// Declares the checked DAOException but throws an unchecked RuntimeException, so a catch
		// of DAOException around this call does not intercept it.
		throw new RuntimeException("Ainda não foi implementado");
	}
}
