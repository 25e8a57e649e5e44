/*
 * Holds the settings of a cota: the unit-of-measure id idUnidadeMedida and six boolean switches,
 * from validaProduto through validaGrupoProduto. It has no logic beyond getters and setters.
 * CotaTO carries one of these in its configurar field.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.cota.to;

public class ConfiguracaoCotaTO {

	/**
	 * Stays null until the full constructor or setIdUnidadeMedida assigns it. Nothing in this
	 * class checks its value.
	 */
	private String idUnidadeMedida;
	private boolean validaProduto;
	private boolean validaUnidadeMedida;
	private boolean validaLocalFilial;
	private boolean validaSegmento;
	private boolean validaTabelaPreco;
	private boolean validaGrupoProduto;

	/**
	 * Leaves every field at its Java default, so all six flags read false and the id reads null
	 * until set.
	 */
	public ConfiguracaoCotaTO() {
		super();
	}

	/**
	 * Assigns each argument to the field of the same name. The six booleans share one type, so
	 * swapping two of them at a call site still compiles and gives no error.
	 */
	public ConfiguracaoCotaTO(String idUnidadeMedida, boolean validaProduto, boolean validaUnidadeMedida,
			boolean validaLocalFilial, boolean validaSegmento, boolean validaTabelaPreco, boolean validaGrupoProduto) {
		super();
		this.idUnidadeMedida = idUnidadeMedida;
		this.validaProduto = validaProduto;
		this.validaUnidadeMedida = validaUnidadeMedida;
		this.validaLocalFilial = validaLocalFilial;
		this.validaSegmento = validaSegmento;
		this.validaTabelaPreco = validaTabelaPreco;
		this.validaGrupoProduto = validaGrupoProduto;
	}

	public String getIdUnidadeMedida() {
		return idUnidadeMedida;
	}

	public void setIdUnidadeMedida(String idUnidadeMedida) {
		this.idUnidadeMedida = idUnidadeMedida;
	}

	public boolean isValidaProduto() {
		return validaProduto;
	}

	public void setValidaProduto(boolean validaProduto) {
		this.validaProduto = validaProduto;
	}

	public boolean isValidaUnidadeMedida() {
		return validaUnidadeMedida;
	}

	public void setValidaUnidadeMedida(boolean validaUnidadeMedida) {
		this.validaUnidadeMedida = validaUnidadeMedida;
	}

	public boolean isValidaLocalFilial() {
		return validaLocalFilial;
	}

	public void setValidaLocalFilial(boolean validaLocalFilial) {
		this.validaLocalFilial = validaLocalFilial;
	}

	public boolean isValidaSegmento() {
		return validaSegmento;
	}

	public void setValidaSegmento(boolean validaSegmento) {
		this.validaSegmento = validaSegmento;
	}

	public boolean isValidaTabelaPreco() {
		return validaTabelaPreco;
	}

	public void setValidaTabelaPreco(boolean validaTabelaPreco) {
		this.validaTabelaPreco = validaTabelaPreco;
	}

	public boolean isValidaGrupoProduto() {
		return validaGrupoProduto;
	}

	public void setValidaGrupoProduto(boolean validaGrupoProduto) {
		this.validaGrupoProduto = validaGrupoProduto;
	}

}
