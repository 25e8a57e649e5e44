/*
 * Grid listener over ConfigControleFlexTransferTO rows that adds three callbacks: one for a named
 * field of an item, one for a new available balance, and one for a named field's value.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.controleflex.listener;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.controleflex.to.ConfigControleFlexTransferTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

import java.math.BigDecimal;

public interface IConfigControleFlexTransferListener extends ISlickGridListener<ConfigControleFlexTransferTO> {

	void atualizaItem(ConfigControleFlexTransferTO item, String nomeCampo);

	void atualizarSaldoDisponivel(BigDecimal valorSaldoDisponivel);

	void atualizaValor(String nomeCampo, Object value);
}
