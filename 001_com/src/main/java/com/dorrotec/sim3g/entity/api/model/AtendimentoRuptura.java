/*
 * Holds one record that links an Atendimento to a Produto and a TipoProdutoRuptura, with a
 * codigoERP string and a wsVersao counter alongside. Because of the class-level @Audited,
 * Hibernate Envers records every persisted change to these fields in its revision history. getPK
 * and setPK expose the same id as getIdAtendimentoRuptura, so generic code keyed on IPrimaryKey
 * and code using the named accessors read and write one shared field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class AtendimentoRuptura implements IPrimaryKey{

	private static final long serialVersionUID = 1L;	
	/**
	 * Primitive long, so a new instance reads 0 until setPK or setIdAtendimentoRuptura assigns it.
	 */
	private long idAtendimentoRuptura;

	private Atendimento atendimento;

	private TipoProdutoRuptura tipoProdutoRuptura;
	
	private Produto produto;
	
	private String codigoERP;
	
	private long wsVersao;	
	
	public long getPK() {
		return idAtendimentoRuptura;
	}

	public void setPK(long pkValue) {
		idAtendimentoRuptura=pkValue;
	}	
	
	public AtendimentoRuptura() {
		super();
	}

	public long getIdAtendimentoRuptura() {
		return idAtendimentoRuptura;
	}

	public void setIdAtendimentoRuptura(long idAtendimentoRuptura) {
		this.idAtendimentoRuptura = idAtendimentoRuptura;
	}
	public Atendimento getAtendimento() {
		return atendimento;
	}

	public void setAtendimento(Atendimento atendimento) {
		this.atendimento = atendimento;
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

	public TipoProdutoRuptura getTipoProdutoRuptura() {
		return tipoProdutoRuptura;
	}

	public void setTipoProdutoRuptura(TipoProdutoRuptura tipoProdutoRuptura) {
		this.tipoProdutoRuptura = tipoProdutoRuptura;
	}

	public Produto getProduto() {
		return produto;
	}

	public void setProduto(Produto produto) {
		this.produto = produto;
	}

	
	
}
