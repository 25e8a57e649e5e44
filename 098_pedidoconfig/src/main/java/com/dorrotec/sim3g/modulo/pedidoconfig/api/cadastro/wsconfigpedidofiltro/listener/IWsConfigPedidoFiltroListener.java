/*
 * A grid listener for filter rows that is also told, through a boolean argument, whether the
 * selected field allows a default value.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidofiltro.listener;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidofiltro.to.PedidoConfigFiltroTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IWsConfigPedidoFiltroListener
	extends ISlickGridListener<PedidoConfigFiltroTO>
	{	
		void atualizaValorDefault(boolean permiteValorDefault);
	}
