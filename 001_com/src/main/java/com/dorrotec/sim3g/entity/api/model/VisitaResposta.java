/*
 * Audited record of one answer for a Visita, held as campo and sglCampo strings with a string
 * valor, optionally tied to a Produto and/or a ProdutoConcorrente. getPK and setPK forward to the
 * idVisitaResposta accessors, so the interface view and the named property stay on one field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class VisitaResposta implements IPrimaryKey {

	private static final long serialVersionUID = 1L;
	private long idVisitaResposta;
	private Visita visita;
	private String campo;
	private String sglCampo;
	/**
	 * Held as a String whatever the field's kind, so any number or date has to be converted by the
	 * caller before setValor and after getValor.
	 */
	private String valor;
	/**
	 * Produto and ProdutoConcorrente are separate fields that start null; nothing in this class
	 * checks which of them is set.
	 */
	private Produto produto;
	private ProdutoConcorrente produtoConcorrente;
	private String codigoERP;
	private long wsVersao;

	@Override
	public long getPK() {
		return getIdVisitaResposta();
	}

	@Override
	public void setPK(long pk) {
		// Routes through setIdVisitaResposta rather than writing the field, so any change to that
		// setter also applies here.
		setIdVisitaResposta(pk);
	}

	public long getIdVisitaResposta() {
		return idVisitaResposta;
	}

	public void setIdVisitaResposta(long idVisitaResposta) {
		this.idVisitaResposta = idVisitaResposta;
	}

	public Visita getVisita() {
		return visita;
	}

	public void setVisita(Visita visita) {
		this.visita = visita;
	}
	
	
	public Produto getProduto() {
		return produto;
	}

	public void setProduto(Produto produto) {
		this.produto = produto;
	}

	public ProdutoConcorrente getProdutoConcorrente() {
		return produtoConcorrente;
	}

	public void setProdutoConcorrente(ProdutoConcorrente produtoConcorrente) {
		this.produtoConcorrente = produtoConcorrente;
	}

	public String getValor() {
		return valor;
	}

	public void setValor(String valor) {
		this.valor = valor;
	}

	public String getCampo() {
		return campo;
	}

	public void setCampo(String campo) {
		this.campo = campo;
	}

	public String getSglCampo() {
		return sglCampo;
	}

	public void setSglCampo(String sglCampo) {
		this.sglCampo = sglCampo;
	}

	public String getCodigoERP() {
		return codigoERP;
	}
	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}
	public long getWsVersao() {
		return wsVersao;
	}
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
	
	
	
}
