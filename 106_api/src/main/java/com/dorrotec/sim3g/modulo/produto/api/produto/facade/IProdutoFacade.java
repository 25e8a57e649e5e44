/*
 * Declares the operations of the product list screen: searching and paging products, loading line,
 * group and manufacturer choices, adding, saving and cancelling selected products, and reading one
 * product with its images and stock rows. Most operations return void, and for them the only
 * outbound channel offered is the IProdutoListener event delegator; the image, stock and
 * single-product reads return their data directly.
 */
package com.dorrotec.sim3g.modulo.produto.api.produto.facade;

import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.modulo.produto.api.produto.estoque.to.ProdutoEstoqueTO;
import com.dorrotec.sim3g.modulo.produto.api.produto.geral.to.ProdutoTO;
import com.dorrotec.sim3g.modulo.produto.api.produto.imagem.to.ProdutoImagemTO;
import com.dorrotec.sim3g.modulo.produto.api.produto.listener.IProdutoListener;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public interface IProdutoFacade {

	public void getList() throws Exception;

	public void buscaLinha() throws Exception;            

	public void buscaGrupo() throws Exception;            

	public void buscaFabricante() throws Exception;       

	public List<ProdutoImagemTO> buscaProdutoImagem(long idProduto) throws Exception;

	public void addProduto(ProdutoTO produtoTO) throws Exception;

	public void save(Long[] selectedIds) throws Exception;

	EventDelegatorFactory.IEventDelegator<IProdutoListener> getEventDelegator();

	/**
	 * Paged search: offset and limit pick the window, and the boxed Byte arrays filter by
	 * situation and type codes.
	 */
	void getList(String pesquisa, String itemGradeCodigo, String itemGradeReferencia, Byte[] idnSituacao, Byte[] idnTipo, int offset, int limit) throws Exception;

	void cancelar(Long[] selectedItems) throws Exception;

	List<ProdutoEstoqueTO> buscaProdutoEstoqueList(long idProduto) throws LogicException;

	ProdutoTO buscaProduto(long idProduto) throws Exception;

	public void buscaProdutos(boolean isNew, String referencia, long idLinha, long idFabricante, long idGrupo) throws Exception;
}
