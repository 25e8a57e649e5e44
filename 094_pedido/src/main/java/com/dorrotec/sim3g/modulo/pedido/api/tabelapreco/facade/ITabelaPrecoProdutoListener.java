/*
 * Grid callback for product price rows that also receives product and product-group search
 * results, group combos and a loaded offer.
 */
package com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade;

import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.OfertaTabelaPrecoProdutoTO;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoProdutoTO;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.ProdutoResumoTO;
import com.dorrotec.sim3g.modulo.produto.api.grupoproduto.to.GrupoProdutoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface ITabelaPrecoProdutoListener extends ISlickGridListener<TabelaPrecoProdutoTO> {

	void atualizaPesquisaProduto(List<ProdutoResumoTO> to);
	void atualizaPesquisaGrupoProduto(List<GrupoProdutoTO> to);
	void atualizaGrupoProduto(List<ComboTO> to);
	/**
	 * Receives a single offer TO, separate from the row list passed through the grid callbacks.
	 */
	void atualizaOfertaTabelaPrecoProduto(OfertaTabelaPrecoProdutoTO ofertaTabelaoprecoProdutoTO);
	
}
