/*
 * Callbacks for the product screen, extending a grid listener typed to ProdutoTO. They deliver a
 * product summary list and one product's details. They also deliver the option lists for product
 * group, manufacturer and product line as ComboTO entries.
 */
package com.dorrotec.sim3g.modulo.produto.api.produto.listener;

import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.ProdutoResumoTO;
import com.dorrotec.sim3g.modulo.produto.api.produto.geral.to.ProdutoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IProdutoListener extends ISlickGridListener<ProdutoTO> {

	void atualizaListaProdutos(List<ProdutoResumoTO> produtos);

	void atualizaDadosProduto(ProdutoTO produto);

	void atualizaGrupoProduto(List<ComboTO> combo);
	
	void atualizaFabricante(List<ComboTO> combo);

	void atualizaListaLinhaProduto(List<ComboTO> linha);

}
