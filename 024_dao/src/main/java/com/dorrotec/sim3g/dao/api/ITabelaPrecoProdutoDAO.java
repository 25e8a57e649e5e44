/*
 * Declares lookups for TabelaPrecoProduto records by Pacote, TabelaPreco, Produto, Mix, Usuario,
 * id collections and many location and partner filters. It also declares accessors that read
 * single values from a given TabelaPrecoProduto, and a getCount and getList pair sharing one long
 * filter list for paged listings. Most lookups return raw Lists and throw DAOException. The
 * accessors, getCount, getList and getObject declare no checked exception.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Mix;
import com.dorrotec.sim3g.entity.api.model.Pacote;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface ITabelaPrecoProdutoDAO extends IDAO {

	/**
	 * Both single-result overloads return one TabelaPrecoProduto for a pairing with a Produto, not
	 * a List.
	 */
	TabelaPrecoProduto busca(Pacote pacote, Produto produto)
			throws DAOException;

	TabelaPrecoProduto busca(TabelaPreco TabelaPreco, Produto produto)
			throws DAOException;

	List busca(final Collection tabelasId) throws DAOException;

	/**
	 * Takes two independent id collections, one of TabelaPreco ids and one of Produto ids, rather
	 * than id pairs.
	 */
	List busca(Collection tabPrecoIds, Collection prodIds) throws DAOException;

	/**
	 * Takes eleven filter objects in a fixed order; Local appears twice, first as filia and later
	 * as local, so the arguments must not be swapped.
	 */
	List buscarTabelaPrecoProduto(Local filia, TipoPedido tipoPedido, TabelaPreco tabelaPreco, UnidadeFederativa uf, 
			Local local, Parceiro parceiro, GrupoParceiro grupoParceiro, Cidade cidade, Tipologia tipologia, 
			Usuario usuario, Produto produto) throws DAOException;

	List buscaTabelaPrecoProdutoPorProdutoPorUsuario(Produto produto, Usuario usuario) throws DAOException;
	
	List buscaTabelaPrecoProdutoPorProdutoPorUsuarioAtivas(Produto produto, Usuario usuario) throws DAOException;

	List buscaTabelaPrecoProdutoPorProdutoAtivas(final Produto produto)
			throws DAOException;

	List buscaTabelaPrecoPorProdutoAtivas(final Produto produto) throws DAOException;

	List buscaTabelaPrecoPorProduto(final Produto produto) throws DAOException;

	List buscaTabelaPrecoProdutoPorFiliaEUsuario(final Local filia, final Usuario usuario) throws DAOException;

	List buscarTabelaPrecoProduto(Long idTabelaPreco, Long idProduto) throws DAOException;

	/**
	 * Returns prices as BigDecimal keyed by Long. The situacao flag and the filtro3 id set narrow
	 * the search for the single product id.
	 */
	Map<Long, BigDecimal> buscarPrecoTabelaPrecoProdutoPorProdutoMap(long idProduto, Set<Long> filtro3, boolean situacao) throws DAOException;

	List buscaTabelasPrecoPorProdutoMix(Produto produto, Mix mix)
			throws DAOException;

	/**
	 * The getters from here to getIdEmbalagem each read one value from a TabelaPrecoProduto. Only
	 * getIdEmbalagem returns a boxed Long, so it can yield null; the other id getters return a
	 * primitive long.
	 */
	public String getDescricaoTabelaPreco(TabelaPrecoProduto tabPreProd);

	public long getIdTabelaPreco(TabelaPrecoProduto tabPreProd);

	long getIdProduto(TabelaPrecoProduto tabPreProd);

	Long getIdEmbalagem(TabelaPrecoProduto tabPreProd);

	/**
	 * getCount and getList take the same thirty-one filters in the same order, ending with
	 * valorDesconto. getList then adds the result class and the paging start and size, so it
	 * returns one page of the rows this method counts.
	 */
	int getCount(Long idTabelaPreco, Long idProduto, String descricao, String codigo, Long[] idsTabelaPrecoFiltro, Long[] idsProdutoFiltro, Long[] idsEmbalagemFiltro, Long[] idsTabelaPrecoProdutoFiltro, Long[] idsTabelaPrecoProdTipoProdFiltro, Byte[] situacoes, BigDecimal valorMinimo, BigDecimal valorMaximo, Long[] idsClasificacaoProdFiltro, Long[] idsTipoProduto, Long[] idsUm, Long[] idsCategoria, Date dataInicio, Long[] idsGrupo, Date dataFim, Long[] idsParceiroFiltro, BigDecimal valorStpVolume, BigDecimal valorStpPrecoMedio, Long[] idsGrupoTamanho, Long[] idsGrupoCor, Long[] idsColecao, Long[] idsTaxaPrecoCusto, Long[] idsTaxaPrecoNeg, Long[] idsTipoAtendimentoFiltro, Long[] idsTipoCobrancaFiltro, BigDecimal valorFrete, BigDecimal valorDesconto);

	List getList(Long idTabelaPreco, Long idProduto, String descricao, String codigo, Long[] idsTabelaPrecoFiltro, Long[] idsProdutoFiltro, Long[] idsEmbalagemFiltro, Long[] idsTabelaPrecoProdutoFiltro, Long[] idsTabelaPrecoProdTipoProdFiltro, Byte[] situacoes, BigDecimal valorMinimo, BigDecimal valorMaximo, Long[] idsClasificacaProdFiltro, Long[] idsTipoProduto, Long[] idsUm, Long[] idsCategoria, Date dataInicio, Long[] idsGrupo, Date dataFim, Long[] idsGrupoFiltro, BigDecimal valorStpVolume, BigDecimal valorStpPrecoMedio, Long[] idsGrupoTamanho, Long[] idsGrupoCor, Long[] idsColecao, Long[] idsTaxaPrecoCusto, Long[] idsTaxaPrecoNeg, Long[] idsTipoAtendimentoFiltro, Long[] idsTipoCobrancaFiltro, BigDecimal valorFrete, BigDecimal valorDesconto, Class class1, int inicio, int quantidade);

	/**
	 * Takes the same inputs as buscaPorProdutoTabelaPreco below. This variant returns only a Set
	 * of Long ids, while the other returns typed TabelaPrecoProduto entities.
	 */
	Set<Long> buscaPorProdutoTabelaPrecoListIdsProduto(Set<Long> idsProduto, Long idTabelaPreco) throws DAOException;

	List<TabelaPrecoProduto> buscaPorProdutoTabelaPreco(Set<Long> idsProduto, Long idTabelaPreco) throws DAOException;
	
	/**
	 * Returns an untyped Object for the given id and Class, so the caller must cast the result.
	 */
	Object getObject(Long id, Class classe);
}
