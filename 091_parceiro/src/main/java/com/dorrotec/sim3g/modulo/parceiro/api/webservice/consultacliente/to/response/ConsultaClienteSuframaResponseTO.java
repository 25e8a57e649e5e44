/*
 * One entry of the "Inscricoes" list: a Suframa registration number and its current registration
 * status, read by Gson from the keys in SerializedName.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.webservice.consultacliente.to.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConsultaClienteSuframaResponseTO {

	@Expose
	@SerializedName("InscricaoSuframa")
	private String		inscricaoSuframa;
	/**
	 * Kept as raw text; no "***" filter is applied here, unlike in
	 * ConsultaClienteRespostaProcessadaTO.
	 */
	@Expose
	@SerializedName("SituacaoCadastralAtual")
	private String		situacaoCadastralAtual;

	public String getInscricaoSuframa() {
		return this.inscricaoSuframa;
	}

	public void setInscricaoSuframa(final String inscricaoSuframa) {
		this.inscricaoSuframa = inscricaoSuframa;
	}

	public String getSituacaoCadastralAtual() {
		return this.situacaoCadastralAtual;
	}

	public void setSituacaoCadastralAtual(final String situacaoCadastralAtual) {
		this.situacaoCadastralAtual = situacaoCadastralAtual;
	}

}
