/*
 * Pairs one TipoPedido with one CondicaoPagamento and gives the pair its own id, ERP code and
 * version number. getPK and setPK, placed at the end of the class, go through the id accessors.
 * The class is under Envers auditing.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class TipoPedCondPagamento implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private long idTipoPedCondPagamento;
	/**
	 * Both references start null and are set independently. The class itself does not check that a
	 * pair is unique.
	 */
	private TipoPedido tipoPedido;
	private CondicaoPagamento condicaoPagamento;
	private String codigoERP;
	private long wsVersao;
		
	public long getIdTipoPedCondPagamento() {
		return idTipoPedCondPagamento;
	}

	public void setIdTipoPedCondPagamento(long idTipoPedCondPagamento) {
		this.idTipoPedCondPagamento = idTipoPedCondPagamento;
	}

	public TipoPedido getTipoPedido() {
		return tipoPedido;
	}

	public void setTipoPedido(TipoPedido tipoPedido) {
		this.tipoPedido = tipoPedido;
	}

	public CondicaoPagamento getCondicaoPagamento() {
		return condicaoPagamento;
	}

	public void setCondicaoPagamento(CondicaoPagamento condicaoPagamento) {
		this.condicaoPagamento = condicaoPagamento;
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

	public long getPK() {
		return this.getIdTipoPedCondPagamento();
	}
	
	public void setPK(long pkValue){
		setIdTipoPedCondPagamento(pkValue);
	}
}
