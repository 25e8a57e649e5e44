/*
 * Grid listener over PedidoSugestaoTO rows that also receives ComboTO lists for products and for
 * units of measure.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade;

import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.PedidoSugestaoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IPedidoSugestaoListener extends ISlickGridListener<PedidoSugestaoTO> {

	void atualizaProdutoList(List<ComboTO> produtosList);

	void atualizaUnidadeMedidaList(List<ComboTO> unidadesMedidaList);

}
