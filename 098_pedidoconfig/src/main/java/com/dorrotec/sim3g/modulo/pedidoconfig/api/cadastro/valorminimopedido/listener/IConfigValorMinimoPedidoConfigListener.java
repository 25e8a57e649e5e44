/*
 * Receives grid callbacks for ConfigValorMinimoPedidoConfigTO rows through ISlickGridListener,
 * plus two notices: atualizaGrupo carries a parent ConfigValorMinimoPedidoTO and adicionaFiltros a
 * boolean flag. The only difference from IConfigValorMinimoPedidoListener is the grid row type.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.valorminimopedido.listener;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.valorminimopedido.to.ConfigValorMinimoPedidoConfigTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.valorminimopedido.to.ConfigValorMinimoPedidoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IConfigValorMinimoPedidoConfigListener extends ISlickGridListener<ConfigValorMinimoPedidoConfigTO>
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
