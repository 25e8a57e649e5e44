/*
 * Send service that returns a fixed message key, a null image and constant visibility. When
 * ServiceManager finds one, the approval option labels itself "Envio".
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.pedido.service;

import com.dorrotec.sim3g.modulo.pedido.android.api.pedido.IEnvioPedidoTelaConsultaService;

public class EnvioPedidoTelaConsultaService implements IEnvioPedidoTelaConsultaService {

	@Override
	public String getLabel() {
		return "pedido.mr.menu.envio";
	}

	public String getImagem() {
		return null;
	}

	public boolean isVisivel() {
		return true;
	}

}
