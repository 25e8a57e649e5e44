/*
 * Mutable holder that pairs an additional field's id and description with its value text. Every
 * field starts as null, and the boxed Long lets the id stay absent.
 */
package com.dorrotec.sim3g.modulo.lead.api.lead;

public class LeadCampoAdicionalTO {

	private Long idCampo;
	private String descricaoCampo;
	private String descricaoValor;

	public LeadCampoAdicionalTO() {

	}

	public Long getIdCampo() {
		return idCampo;
	}

	public void setIdCampo(final Long idCampo) {
		this.idCampo = idCampo;
	}

	public String getDescricaoCampo() {
		return descricaoCampo;
	}

	public void setDescricaoCampo(final String descricaoCampo) {
		this.descricaoCampo = descricaoCampo;
	}

	public String getDescricaoValor() {
		return descricaoValor;
	}

	public void setDescricaoValor(final String descricaoValor) {
		this.descricaoValor = descricaoValor;
	}
}
