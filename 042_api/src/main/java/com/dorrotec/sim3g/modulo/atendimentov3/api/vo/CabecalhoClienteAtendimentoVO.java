/*
 * Immutable holder for a client's company name, trade name and website, all set once in the
 * constructor.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.vo;

public class CabecalhoClienteAtendimentoVO {
	String razaoSocial;
	String nomeFantasia;
	String website;

	public CabecalhoClienteAtendimentoVO(String razaoSocial, String nomeFantasia, String website) {
		this.razaoSocial = razaoSocial;
		this.nomeFantasia = nomeFantasia;
		this.website = website;
	}

	public String getRazaoSocial() {
		return razaoSocial;
	}
	
	public String getNomeFantasia() {
		return nomeFantasia;
	}
	
	public String getWebsite() {
		return website;
	}

}
