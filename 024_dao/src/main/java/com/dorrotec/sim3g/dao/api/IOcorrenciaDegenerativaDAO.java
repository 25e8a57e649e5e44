package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoOcorrencia;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;
import java.util.Set;

public interface IOcorrenciaDegenerativaDAO extends IDAO {

	/**
	 * Busca a ocorrencia de acordo com o produto
	 * @param produto
	 * @return List {@link OcorrenciaDegenerativa}
	 * @throws DAOException
	 */
	public List buscaOcorrenciaPorProduto(final Produto produto) throws DAOException;
	
	/**
	 * Takes a single TipoOcorrencia and returns a raw List.
	 */
	public List findByTipoOcorrencia(final TipoOcorrencia tipoOcorrencia) throws DAOException;

	/**
	 * The idGrupoCultura and idTipoOcorrencia arguments are boxed Long, so callers may pass null;
	 * only this search declares DAOException.
	 */
	public SearchReturn getOcorrenciaDegenerativaList(String nome, Long idGrupoCultura, 
			Long idTipoOcorrencia, int currentPage, int maxItens) throws DAOException;
	/**
	 * Busca uma OcorrenciaDegenerativa por seu nome
	 * 
	 * FIXME: Passar métodos para o new API (usar SearchReturn)
	 * 
	 * @param gtf
	 * @param order
	 * @param fields
	 * @param ids
	 * @param situacoes
	 * @param x
	 * @param y
	 * @param class1
	 * @return
	 */
	public List getList(final String gtf, final String order, final String fields, final Long[] ids, final Byte[] situacoes, final int x, final int y, final Class class1);
	/**
	 * Takes the same gtf, order, fields, ids and situacoes as getList, without x, y and class1.
	 * Keep both calls in step so the count matches the listed rows.
	 */
	public int getCount(final String gtf, final String order, final String fields, final Long[] ids, final Byte[] situacoes);
	
	/** FIXME: Passar métodos para o new API (usar {@link SearchReturn}) */
	public List buscaAtivos() throws DAOException;
	/**
	 * The idCultura argument is a boxed Long, unlike the primitive ids used elsewhere in this
	 * package.
	 */
	public List<ComboTO> getListComboTO(String sgl, Long idCultura);
	/**
	 * The first argument here is nome, while the overload below takes sgl plus ids placed before
	 * classe.
	 */
	public SearchReturn getOcorrenciaList(final String nome, final String order, final Byte[] situacoes, final int currentPage, final int maxItens, final Class classe);
	public SearchReturn getOcorrenciaList(final String sgl, final String order, final Byte[] situacoes, final int currentPage, final int maxItens, 
			final Set<Long> ids, final Class classe);

	/** @return {@link List} de {@link OcorrenciaDegenerativa} */
	public List buscaOcorrenciasPorCultura(final Cultura cultura) throws DAOException;

	/**
	 * Busca uma lista de ocorrencia de acordo com o <em>status</em>
	 * @param tipoOcorrencia {@link TipoOcorrencia}
	 * @param cultura {@link Cultura}
	 * @param status
	 * @return {@link List} de {@link OcorrenciaDegenerativa}
	 * @throws DAOException
	 */
	List busca(final TipoOcorrencia tipoOcorrencia, Cultura cultura, byte status) throws DAOException;
	/**
	 * The overload is picked by static type: a List argument resolves here and a Set<Long> to the
	 * next method. Any other collection type does not compile.
	 */
	public List busca(List list) throws DAOException;
	public List busca(final Set<Long> ids) throws DAOException;
}
