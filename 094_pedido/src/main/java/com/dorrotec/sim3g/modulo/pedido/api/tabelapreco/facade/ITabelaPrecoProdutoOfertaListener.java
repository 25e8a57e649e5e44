/*
 * Grid callback for offer rows typed to OfertaTabelaPrecoProdutoTO. It also receives the combo
 * lists for order type, unit, location, partner and partner group used when editing offers.
 */
package com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade;

import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.OfertaTabelaPrecoProdutoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface ITabelaPrecoProdutoOfertaListener extends ISlickGridListener<OfertaTabelaPrecoProdutoTO> {
	
	void atualizaComboTipoPedido(List<ComboTO> comboTO);
	void atualizaComboUnidade(List<ComboTO> comboTO);
	void atualizaComboLocal(List<ComboTO> comboTO);
	void atualizaComboParceiro(List<ComboTO> comboTO);
	void atualizaComboGrupoParceiro(List<ComboTO> comboTO);
	/**
	 * Receives a plain row count, separate from the grid data.
	 */
	void atualizaCount(int count);
	
}
