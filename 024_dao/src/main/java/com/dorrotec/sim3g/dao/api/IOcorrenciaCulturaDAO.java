/*
 * Extends IDAO with queries that reach OcorrenciaCultura from either side: by an
 * OcorrenciaDegenerativa together with a Usuario, by both an OcorrenciaDegenerativa and a Cultura,
 * or through the long id of an ocorrência or of a cultura. The paged variants take currentPage and
 * maxItens. getList and getListOcorrencia return a SearchReturn, while
 * getOcorrenciaDegenerativaCulturaList returns a plain List and comes with or without a Set of
 * ids.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaCultura;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;

import java.util.List;
import java.util.Set;

public interface IOcorrenciaCulturaDAO extends IDAO {

	/**
	 * Returns a typed List<OcorrenciaCultura>, unlike the raw List returned by the id-based
	 * queries below, and declares DAOException.
	 */
	public List<OcorrenciaCultura> buscaPorOcorrenciaDegenerativa(final OcorrenciaDegenerativa ocorrencia, final Usuario usuario) throws DAOException;

	/**
	 * Keyed on the id of an ocorrência degenerativa; getListOcorrencias below is its counterpart
	 * keyed on a cultura id, and both take a Class modelo.
	 */
	public List getListCulturas(long idOcorrenciaDegenerativa, Class modelo);

	public List getListOcorrencias(long idCultura, Class modelo);

	/**
	 * Has the same parameters as getListOcorrencia except the long key: this one takes
	 * idOcorrencia, that one idCultura.
	 */
	public SearchReturn getList(final String sgl, final String order, final Byte[] situacoes, final long idOcorrencia, final int currentPage,
			final int maxItens, final Class classe, final Set<Long> ids);

	/**
	 * Permite buscar a {@link OcorrenciaCultura} usando {@link OcorrenciaDegenerativa} e {@link Cultura} como parametros.
	 * @param ocorrencia
	 * @param cultura
	 * @return
	 * @throws DAOException
	 */
	public OcorrenciaCultura busca(OcorrenciaDegenerativa ocorrencia, Cultura cultura) throws DAOException;

	/**
	 * The two overloads differ by the Set<Long> ids argument, which here sits before classe, so
	 * adding or removing it shifts the last two arguments.
	 */
	public List getOcorrenciaDegenerativaCulturaList(final String sgl, final String order, final Byte[] situacoes, final int currentPage, final int maxItens, 
			final Set<Long> ids, final Class classe);
	
	public List getOcorrenciaDegenerativaCulturaList(final String sgl, final String order, final Byte[] situacoes, final int currentPage, final int maxItens,
			final Class classe);
	
	/**
	 * Keyed on idCultura; otherwise it mirrors getList, including the trailing Class and Set<Long>
	 * ids.
	 */
	public SearchReturn getListOcorrencia(final String sgl, final String order, final Byte[] situacoes, final long idCultura, final int currentPage,
			final int maxItens, final Class classe, final Set<Long> ids);
}
