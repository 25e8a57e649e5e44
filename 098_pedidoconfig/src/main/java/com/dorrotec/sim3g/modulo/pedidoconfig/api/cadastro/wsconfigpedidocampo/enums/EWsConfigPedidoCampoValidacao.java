/*
 * Names the validation for the delivery date field and pairs it with the field-type code "data".
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidocampo.enums;

public enum EWsConfigPedidoCampoValidacao {
	
	ENTREGA_DATA_ENTREGA("data");
	
	private String sglTipoCampo;
	
	private EWsConfigPedidoCampoValidacao(String sglTipoCampo) {
		this.sglTipoCampo = sglTipoCampo;
	}

	public String getSglTipoCampo() {
		return sglTipoCampo;
	}
}
