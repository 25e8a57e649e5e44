/*
 * A grid listener for PedidoConfigGeralTO rows that adds one callback for saved items.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidogeral.listener;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidogeral.to.PedidoConfigGeralTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

import java.util.List;

public interface IWsConfigPedidoGeralListener extends ISlickGridListener<PedidoConfigGeralTO> {
	/**
	 * Receives a raw List, so its element type is not checked at compile time.
	 */
	public void atualizaItemsSalvos(List itemsSalvos);
}
