package com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums;

/**
 * Tipos de componente de tela que um campo de cadastro aceita; o valor é a sigla gravada.
 */
public enum ESglComponente {

	CB("CB", "Combo box"),
	CH("CH", "Check box");

	private String value;

	private String label;

	private ESglComponente(String value, String label) {
		this.value = value;
		this.label = label;
	}

	public String getValue() {
		return this.value;
	}

	public String getLabel() {
		return this.label;
	}
}
