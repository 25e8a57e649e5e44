/*
 * Links a Visita to a product entry, holding references to a Produto, a ProdutoConcorrente and a
 * VisitaCampo, plus codigoERP and wsVersao. Each accessor reads or writes its field directly.
 * getPK and setPK forward to the idVisitaProd accessors, and Envers audits the class.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class VisitaProd implements IPrimaryKey {

	private static final long serialVersionUID = 1L;
	
	private long idVisitaProd;
	private Visita visita;
	private Produto produto;
	/**
	 * produto and produtoConcorrente are separate references. Nothing here requires exactly one of
	 * them, so either, both or neither may be set.
	 */
	private ProdutoConcorrente produtoConcorrente;
	/**
	 * A plain reference to one VisitaCampo, null until it is set.
	 */
	private VisitaCampo visitaCampo;
	private String codigoERP;
	private long wsVersao;
	
	public long getPK() {
		return getIdVisitaProd();
	}

	public void setPK(long pkValue) {
		setIdVisitaProd(pkValue);
	}
	
	public long getIdVisitaProd() {
		return this.idVisitaProd;
	}

	public void setIdVisitaProd(long idVisitaProd) {
		this.idVisitaProd = idVisitaProd;
	}
	
	public Visita getVisita() {
		return this.visita;
	}

	public void setVisita(Visita visita) {
		this.visita = visita;
	}
	
	public Produto getProduto() {
		return this.produto;
	}

	public void setProduto(Produto produto) {
		this.produto = produto;
	}
	
	public VisitaCampo getVisitaCampo() {
		return this.visitaCampo;
	}

	public void setVisitaCampo(VisitaCampo visitaCampo) {
		this.visitaCampo = visitaCampo;
	}

	public String getCodigoERP() {
		return this.codigoERP;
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

    public ProdutoConcorrente getProdutoConcorrente() {
	    return produtoConcorrente;
    }

	public void setProdutoConcorrente(ProdutoConcorrente produtoConcorrente) {
	    this.produtoConcorrente = produtoConcorrente;
    }
	
}
