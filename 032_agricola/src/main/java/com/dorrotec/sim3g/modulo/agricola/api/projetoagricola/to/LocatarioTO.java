/*
 * Holds one tenant entry for an area, linking a lease, a client and a contact by their string
 * keys, together with a name, a note and a percentage. Each setter stores its argument and each
 * getter returns it, and every field starts null.
 */
package com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to;

import java.math.BigDecimal;

public class LocatarioTO {
	
	private String chave;
	
	private String idArea;
	
	/**
	 * idLocacao is a plain string, not a LocacaoTO reference, so the matching lease must be looked
	 * up separately.
	 */
	private String idLocacao;
	
	private String idCliente;
	
	private String nomeLocatario;
	
	private String idContato;
	
	private String observacao;
	
	private String descricaoArea;
	
	/**
	 * No range is checked on percentual, so any value, including a negative one or one above 100,
	 * is stored as given.
	 */
	private BigDecimal percentual;
	
	public String getChave() {
		return chave;
	}
	
	public String getIdArea() {
		return idArea;
	}
	
	public String getIdLocacao() {
		return idLocacao;
	}
	
	public String getIdCliente() {
		return idCliente;
	}
	
	public String getIdContato() {
		return idContato;
	}
	
	public String getObservacao() {
		return observacao;
	}
	
	public String getDescricaoArea() {
		return descricaoArea;
	}
	
	public String getNomeLocatario() {
		return nomeLocatario;
	}
	
	public BigDecimal getPercentual() {
		return percentual;
	}
	
	public void setChave(String chave) {
		this.chave = chave;
	}
	
	public void setIdArea(String idArea) {
		this.idArea = idArea;
	}
	
	public void setIdLocacao(String idLocacao) {
		this.idLocacao = idLocacao;
	}
	
	public void setIdCliente(String idCliente) {
		this.idCliente = idCliente;
	}
	
	public void setIdContato(String idContato) {
		this.idContato = idContato;
	}
	
	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}
	
	public void setDescricaoArea(String descricaoArea) {
		this.descricaoArea = descricaoArea;
	}
	
	public void setNomeLocatario(String nomeLocatario) {
		this.nomeLocatario = nomeLocatario;
	}
	
	public void setPercentual(BigDecimal percentual) {
		this.percentual = percentual;
	}

}
