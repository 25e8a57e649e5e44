/*
 * Data access for Rota entities on the PocketDAO base, supplying the Rota class and a new
 * RotaValidacao per call. None of its query methods reaches the data store: some overloads throw
 * an unchecked RuntimeException and others return null or zero, so what a caller gets depends on
 * which signature it binds to.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IRotaDAO;
import com.dorrotec.sim3g.entity.api.model.Rota;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.validation.api.entity.RotaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Date;
import java.util.List;

/**
 * Classe responsavel pela implementacao de cada metodo relacionado a banco
 * de dados de Rota.
 *
 */
public class RotaDAO extends PocketDAO implements IRotaDAO {

	/**
	 * Construtor vazio
	 */
	public RotaDAO() throws DAOException {
	}

	/**
	 * @see com.dorrotec.dao.serialization.api.PocketDAO#getValidador()
	 */
	@Override
	public EntityValidator getValidador() {
		return new RotaValidacao();
	}

	/**
	 * Padrao Template
	 *
	 * @see com.dorrotec.dao.serialization.api.PocketDAO#getAcessedClass()
	 */
	@Override
	public Class getAcessedClass() {
		return Rota.class;
	}

	/**
	 * @see IRotaDAO#getList(java.lang.String, long, java.util.Date,
	 *      java.util.Date, int, int, java.lang.Class)
	 */
	public List getList(final String termo, final long idUsuarioLogado,
			final Date dataInicioVigencia, final Date dataFimVigencia, final int first,
			final int rowsPg, final Class toClazz) {
		// Throws RuntimeException for every argument; because it is unchecked, it passes through
		// callers that only handle DAOException.
		throw new RuntimeException("Ainda não foi Implementado.");
	}

	/**
	 * @see IRotaDAO#getCount(java.lang.String, long, java.util.Date,
	 *      java.util.Date)
	 */
	public int getCount(final String termo, final long idUsuarioLogado,
			final Date dataInicioVigencia, final Date dataFimVigencia) {
		throw new RuntimeException("Ainda não foi Implementado.");
	}

	/**
	 * @see IRotaDAO#getIdsRotaPorUsuarioNotEqualsRotaAtual(long, long,
	 *      java.util.Date, java.util.Date)
	 */
	public List<Long> getIdsRotaPorUsuarioNotEqualsRotaAtual(long id, long idUsuario,
			Date dataInicioVigencia, Date dataFimVigencia) {
		throw new RuntimeException("Ainda não foi Implementado.");
	}

	/**
	 * Third getList overload, which also throws RuntimeException regardless of data or useLock.
	 */
	public List getList(final Date data, final boolean useLock) {
		throw new RuntimeException("Ainda não foi implementado");
	}

	/**
	 * Unlike the throwing getList overloads, this one returns null for any input, so a caller must
	 * null-check before iterating.
	 */
	public List getList(String termo, String descricao,
			Long[] profissional, Usuario usuario, Date dataInicioVigencia, Date dataFimVigencia,
			Byte[] idnAtivo, int first, int rowsPg, Class toClazz) {
		return null;
	}
	/**
	 * Returns 0 for any filters, whereas the four-argument getCount above throws.
	 */
	public int getCount(String termo, String descricao,
			Long[] profissional, Usuario usuario, Date dataInicioVigencia, Date dataFimVigencia,
			Byte[] idnAtivo) {
		return 0;
	}

	/**
	 * This five-argument overload returns null, while the four-argument one above throws.
	 */
	public List getIdsRotaPorUsuarioNotEqualsRotaAtual(long id, long idUsuario,
			Date dataInicioVigencia, Date dataFimVigencia, boolean filtrarAtivos) {
		return null;
	}

	/**
	 * Returns null for every usuario id.
	 */
	public List getListPorUsuario(Long usuario) {
		return null;
	}
}
