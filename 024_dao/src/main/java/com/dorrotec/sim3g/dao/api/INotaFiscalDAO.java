package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

public interface INotaFiscalDAO extends IDAO {

	/**
	 * @param dataInicial
	 * @param dataFinal
	 * @return {@link List} de {@link NotaFiscal}
	 * @throws DAOException
	 */
	public List busca(final Date dataInicial, final Date dataFinal) throws DAOException;

	/**
	 * @param dataInicial
	 * @param dataFinal
	 * @param local
	 * @return {@link List} de {@link NotaFiscal}
	 * @throws DAOException
	 */
	public List busca(final Date dataInicial, final Date dataFinal, final Local local) throws DAOException;
	
	/**
	 * The notas argument is a raw List, such as one returned by a busca overload. Its elements are
	 * not type-checked, and incluiPedido is passed through to the implementation.
	 */
	public List filtra(final List notas, final boolean incluiPedido) throws DAOException;

	/**
	 * @param dataInicial
	 * @param dataFinal
	 * @param usuario
	 * @return {@link List} de {@link NotaFiscal}
	 * @throws DAOException
	 */
	public List busca(final Date dataInicial, final Date dataFinal, final Usuario usuario) throws DAOException;

	/**
     * @param usuario
     * @param notaFiscalTipo
     * @param dataEmissao
     * @return {@link List} de {@link NotaFiscal}
     * @throws DAOException
     */
	public List buscaPorVinculoUsuarioSemPedido(final Usuario usuario, final Byte notaFiscalTipo, final Date dataEmissao) throws DAOException;
	
	/**
	 * The urLotacaoList argument is raw, so a wrong element type fails only at run time.
	 */
	public List buscaPorVinculoUsuarioPorLocalSemPedido(final Date dataEmissao, final List urLotacaoList) throws DAOException;

	/**
	 * The clazz argument fixes the element type of the returned list, unlike the raw busca
	 * overloads.
	 */
	public <T> List<T> getDistribuicaoCotaList(long idOrigem, Class<T> clazz);

	/**
	 * Takes the same idOrigem and clazz as getDistribuicaoCotaList, but is a separate query.
	 */
	public <T> List<T> getDistribuicaoCotaListSemVendas(long idOrigem, Class<T> clazz);
}
