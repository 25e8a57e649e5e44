/*
 * Grid listener for CondicaoPagamentoGridTO rows that adds one callback for refreshing combo
 * options with a list of ComboTO entries.
 */
package com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.facade.cadastro;

import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.to.CondicaoPagamentoGridTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface ICondicaoPagamentoListener extends ISlickGridListener<CondicaoPagamentoGridTO> {

	void atualizaComboToList(List<ComboTO> combos);

}
