/*
 * Grid listener for parent ConfigValorMinimoPedidoTO rows, the type handled by the facade's
 * getEventDelegator, with the same two extra callbacks as the config listener.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.valorminimopedido.listener;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.valorminimopedido.to.ConfigValorMinimoPedidoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IConfigValorMinimoPedidoListener extends ISlickGridListener<ConfigValorMinimoPedidoTO>
{
	void atualizaGrupo
	(
		final ConfigValorMinimoPedidoTO valorMinimoPedido
	);
	
	void adicionaFiltros
	(
		final boolean valorMinimoAdicionado
	);
}
