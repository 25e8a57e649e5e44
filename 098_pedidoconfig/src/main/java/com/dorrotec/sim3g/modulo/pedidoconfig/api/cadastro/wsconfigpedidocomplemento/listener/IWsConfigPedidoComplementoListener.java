package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidocomplemento.listener;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidocomplemento.to.PedidoConfigComplementoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

/**
 * Interface padrao para as implementacoes de um ISlickGridListener
 * 
 */
public interface IWsConfigPedidoComplementoListener extends
		ISlickGridListener<PedidoConfigComplementoTO> {
}
