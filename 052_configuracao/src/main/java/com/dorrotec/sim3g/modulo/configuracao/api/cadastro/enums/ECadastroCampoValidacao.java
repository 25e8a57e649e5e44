package com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums;

/**
 * Validações que podem ser ligadas a um campo de cadastro. O valor é o que se grava em
 * sglComponenteValidacao e é igual ao nome da constante, que é o que as validações do cadastro de
 * cliente comparam (EnumComponentValidation e "IE").
 */
public enum ECadastroCampoValidacao {

	CEP("CEP", "CEP"),
	CNPJ("CNPJ", "CNPJ"),
	CPF("CPF", "CPF"),
	EMAIL("EMAIL", "E-mail"),
	IE("IE", "Inscrição estadual"),
	TELEFONE("TELEFONE", "Telefone"),
	TELEFONE_9("TELEFONE_9", "Telefone com 9 dígitos");

	private String value;

	private String label;

	private ECadastroCampoValidacao(String value, String label) {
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
