package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.envio;

/**
 * Option of how an order is sent: a message key, the sigla of the TipoEnvio and whether the
 * order already has it.
 */
public class EnvioPedidoVO {

	private String chaveMensagem;
	private String sglTipoEnvio;
	private boolean checked;

	public EnvioPedidoVO(String chaveMensagem, String sglTipoEnvio) {
		this.chaveMensagem = chaveMensagem;
		this.sglTipoEnvio = sglTipoEnvio;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
