/*
 * Contract for the catalog screen. It covers product searches and listings, cart items, product
 * images and information, catalog configuration and its cover image. The search and list methods
 * (search, getList, getProdutosDoCarrinho, getProdutosLancamento, realizaBusca,
 * pesquisaProdutoCatalogo) all return void, so their results are not handed back directly. The
 * facade exposes an event delegator for IProdutoCatalogoFacadeListener, whose callbacks take
 * catalog items. Setter and getter pairs, such as the selected product and the cover image, mean
 * an instance carries state between calls.
 */
package com.dorrotec.sim3g.modulo.produto.api.catalogo.facade;

import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.ProdutoImagem;
import com.dorrotec.sim3g.modulo.parceiro.api.to.BloqueioResumoTO;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.CatalogoTO;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.InformacaoProdutoTO;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.ItemPedidoCatalogoTO;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.ProdutoCatalogoTO;
import com.dorrotec.sim3g.modulo.produto.api.catalogo.to.ProdutoCatalogoDadosIniciaisCarrinhoTO;
import com.dorrotec.sim3g.modulo.produto.api.catalogo.to.ProdutoCatalogoPaginaTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import com.dorrotec.sim3g.dao.api.ICatalogoDAO;

public interface IProdutoCatalogoFacade {

	public void search(String codigo, String descricao, String grupo, Byte[] imagem, int startRow, int endRow) throws Exception;
	public void getList() throws Exception;
	public void getProdutosDoCarrinho() throws Exception;
	public void getProdutosLancamento() throws Exception;
	public byte[] getImagemDoProduto(long idProduto);
	public List<ProdutoImagem> getImagensDoProduto( long idProduto);
	public ProdutoCatalogoDadosIniciaisCarrinhoTO getDadosIniciaisCarrinho( String codigo ) throws Exception;
	public ItemPedidoCatalogoTO getDadosCarrinhoGrade( String codigo ) throws Exception;
	public HashMap<String, List<InformacaoProdutoTO>> getInformcoesDoProduto(String codigo) throws RepositoryException;	
	public void addConfiguracao(CatalogoTO catalogo) throws Exception;
	public void adicionarProduto(String codigo) throws Exception;
	public void removerProduto(String codigo);
	/**
	 * Declared without public, but interface methods are public all the same.
	 */
	boolean isCarrinhoComItens();

	public void alterarProduto(ItemPedidoCatalogoTO item) throws Exception;
	
	public Collection<ItemPedidoCatalogoTO> getItensRemovidos();
	public Collection<ItemPedidoCatalogoTO> getItensPedido();
	public void realizaBusca() throws Exception;
	public void finalizar();
	public void alterarItensDoCatalogo( List<ItemPedidoCatalogoTO> itens );
	public CatalogoTO buildCatalogoTO(Long idCatalogo) throws Exception;
	public List<ProdutoCatalogoPaginaTO> getProdutosPorCategoria();
	
	public List<ProdutoCatalogoTO> getItensDoCatalogoSemImagem();
	public void pesquisaProdutoCatalogo(String codigo, String descricao,
			boolean pesquisaAtivos, String categorias, boolean somenteLancamentos, 
			boolean somenteCarrinho) throws Exception;
	public String getDescricaoDoProduto(String codigoDoProduto) throws RepositoryException;
	public ItemPedidoCatalogoTO getItemPedidoCatalogo(String produto);
	public void setProdutoSelecionado(String produto);
	public String getProdutoSelecionado();
	/**
	 * Listeners added through this delegator are typed as IProdutoCatalogoFacadeListener.
	 */
	public EventDelegatorFactory.IEventDelegator<IProdutoCatalogoFacadeListener> getEventDelegator();
	public void setIdPedido(Long idPedido);
	public void setIdCatalogo(Long idCatalogo);
	
	public void addImagemCapaCatalogo(byte[] imagem);
	public byte[] getImagemCapaCatalogo();
	public boolean validateImagemCapa();
	
	/**
	 * Takes catalog, order and partner ids as arguments rather than from the ids given to
	 * setIdCatalogo and setIdPedido.
	 */
	public BloqueioResumoTO getBloqueiosPedido(long idCatalogo, long idPedido, long idParceiro) throws Exception;
	public List<ComboTO> getItensMenuDeExibicao();
	public String getInformcoesDoProdutoAsHTML(String codigoDoProduto )	throws RepositoryException;

	ICatalogoDAO getCatalogoDAO() throws Exception;
}
