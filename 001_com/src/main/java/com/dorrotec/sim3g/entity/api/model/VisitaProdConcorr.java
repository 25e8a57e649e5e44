/*
 * Plain data holder that links one Visita, one ProdutoConcorrente and one VisitaCampo under its
 * own long id, along with an ERP code string and a long wsVersao. Because the class is @Audited,
 * Hibernate Envers writes each persisted change to its revision tables.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class VisitaProdConcorr implements IPrimaryKey {
	
	/**
	 * Fixed at 1L; Java serialization compares this value when reading a stored instance back.
	 */
	private static final long serialVersionUID = 1L;
	private long idVisitaProdConcorr;
	private Visita visita;
	private ProdutoConcorrente produtoConcorrente;
	private VisitaCampo visitaCampo;
	private String codigoERP;
	private long wsVersao;
	
	/**
	 * Delegates to getIdVisitaProdConcorr, so code typed against IPrimaryKey and code using the
	 * named accessor read the same field; a new instance reports 0.
	 */
	public long getPK() {
		return getIdVisitaProdConcorr();
	}
	public void setPK(long pk) {
		setIdVisitaProdConcorr(pk);	
	}
	

	public long getIdVisitaProdConcorr() {
		return idVisitaProdConcorr;
	}
	public void setIdVisitaProdConcorr(long idVisitaProdConcorr) {
		this.idVisitaProdConcorr = idVisitaProdConcorr;
	}
	public Visita getVisita() {
		return visita;
	}
	public void setVisita(Visita visita) {
		this.visita = visita;
	}
	public ProdutoConcorrente getProdutoConcorrente() {
		return produtoConcorrente;
	}
	public void setProdutoConcorrente(ProdutoConcorrente produtoConcorrente) {
		this.produtoConcorrente = produtoConcorrente;
	}
	public VisitaCampo getVisitaCampo() {
		return visitaCampo;
	}
	public void setVisitaCampo(VisitaCampo visitaCampo) {
		this.visitaCampo = visitaCampo;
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
