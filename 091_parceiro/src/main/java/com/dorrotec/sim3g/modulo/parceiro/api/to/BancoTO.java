/*
 * Mutable holder for a bank record: a string id, a name checked by @NotEmpty, a byte situacao and
 * a home page. It can be built empty or with all four values.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.to;

import com.dorrotec.validation.api.annotation.NotEmpty;

public class BancoTO{

	private String	id;

	/**
	 * The annotation only matters when a validator from the validation API checks this object. The
	 * setters and constructor store any value, including null.
	 */
	@NotEmpty
	private String	nomeParceiro;
	private byte	situacao;
	private String	homePage;

	public BancoTO(){
	}

	public BancoTO(String id, String nomeParceiro, byte situacao, String homePage){
		this.id = id;
		this.nomeParceiro = nomeParceiro;
		this.situacao = situacao;
		this.homePage = homePage;
	}

	public String getId(){
		return id;
	}

	public void setId(String id){
		this.id = id;
	}

	public String getNomeParceiro(){
		return nomeParceiro;
	}

	public void setNomeParceiro(String nomeParceiro){
		this.nomeParceiro = nomeParceiro;
	}

	public byte getSituacao(){
		return situacao;
	}

	public void setSituacao(byte situacao){
		this.situacao = situacao;
	}

	public String getHomePage(){
		return homePage;
	}

	public void setHomePage(String homePage){
		this.homePage = homePage;
	}
}
