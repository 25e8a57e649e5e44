/*
 * Pairs each approval observation field type with a code and a dotted label key; SELECIONE carries
 * an empty code.
 */
package com.dorrotec.sim3g.entity.api.enums;

public enum EPesquisaTipoCampoObsAprovacao {

	/**
	 * The empty code lets SELECIONE stand for "nothing chosen" wherever the code is stored or
	 * compared.
	 */
	SELECIONE("","sim3g.commons.selecione"),
	TEXTO("TEXTO","pesquisav2.tipo.observacao.aprovacao.texto"),
	NUMERICO("NUMERICO","pesquisav2.tipo.observacao.aprovacao.numero");
	
	private String sgl;
	private String label;
	
	private EPesquisaTipoCampoObsAprovacao(String sgl,String label){
		this.sgl = sgl;
		this.label = label;
	}
	
	public String getSgl(){
		return this.sgl;
	}
	
	public String getLabel(){
		return this.label;
	}

}
