/*
 * Listener for catalog facade events. It extends the SlickGrid listener over CatalogoTO rows and
 * adds callbacks that receive initial cart data, a single catalog item or a row count.
 */
package com.dorrotec.sim3g.modulo.produto.api.catalogo.facade;

import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.CatalogoTO;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.ItemPedidoCatalogoTO;
import com.dorrotec.sim3g.modulo.produto.api.catalogo.to.ProdutoCatalogoDadosIniciaisCarrinhoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IProdutoCatalogoFacadeListener extends ISlickGridListener<CatalogoTO> {

	void abrirTeleCarrinho(ProdutoCatalogoDadosIniciaisCarrinhoTO dados);
	void atualizarItemCatalogo(ItemPedidoCatalogoTO item);
	void atualizarItensDoCatalogo(int quantidadeDeLinhas);
}
