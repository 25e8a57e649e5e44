/*
 * Grid listener for supply product rows that also receives combo lists of products and of units of
 * measure, matching the facade's getProdutos and getUnidadeMedida lookups.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade;

import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AbastecimentoProdutoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IAbastecimentoProdutoListener extends ISlickGridListener<AbastecimentoProdutoTO> {

	void atualizaProdutoList(final List<ComboTO> produtos);
	
	void atualizaUnidadeMedidaList(final List<ComboTO> unidadeMedida);
}
