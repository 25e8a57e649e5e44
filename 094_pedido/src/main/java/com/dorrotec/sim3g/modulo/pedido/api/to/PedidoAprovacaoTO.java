/*
 * Carries one approval decision: a key, a note, approve and reject flags, and optionally the
 * decision date, time text and status code. Its three constructors differ only in how many of
 * these fields they fill.
 */
package com.dorrotec.sim3g.modulo.pedido.api.to;

import java.util.Date;

public class PedidoAprovacaoTO {
	
	private String  chave;
	private String  observacao;
	/**
	 * aprovado and reprovado are independent booleans, and nothing in this class keeps them from
	 * both being true or both false.
	 */
	private boolean aprovado;
	private boolean reprovado;
	private Date	dataAprovacao;
	private String  horaAprovacao;
	private String  sglTipoSituacaoAprovacao;
	

	/**
	 * Fills every field in a single call.
	 */
	public PedidoAprovacaoTO(String chave, String observacao, boolean aprovado, boolean reprovado,
								Date dataAprovacao, String horaAprovacao, String sglTipoSituacaoAprovacao) {
		this.chave         		  = chave;
		this.observacao    		  = observacao;
		this.aprovado      		  = aprovado;
		this.reprovado     		  = reprovado;
		this.dataAprovacao 		  = dataAprovacao;
		this.horaAprovacao 		  = horaAprovacao;
		this.sglTipoSituacaoAprovacao = sglTipoSituacaoAprovacao;
	}
	
	public PedidoAprovacaoTO() {}

	/**
	 * Leaves the date, time and status code null; they can be set later through the setters.
	 */
	public PedidoAprovacaoTO(String chave, String observacao, boolean aprovado, boolean reprovado) {
		this.chave      = chave;
		this.observacao = observacao;
		this.aprovado   = aprovado;
		this.reprovado  = reprovado;
	}

	public String getChave() {
		return chave;
	}
	public void setChave(String chave) {
		this.chave = chave;
	}
	public String getObservacao() {
		return observacao;
	}
	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}
	public boolean isAprovado() {
		return aprovado;
	}
	public void setAprovado(boolean aprovado) {
		this.aprovado = aprovado;
	}
	public boolean isReprovado() {
		return reprovado;
	}
	public void setReprovado(boolean reprovado) {
		this.reprovado = reprovado;
	}

	public Date getDataAprovacao() {
		return dataAprovacao;
	}

	public void setDataAprovacao(Date dataAprovacao) {
		this.dataAprovacao = dataAprovacao;
	}

	public String getHoraAprovacao() {
		return horaAprovacao;
	}

	public void setHoraAprovacao(String horaAprovacao) {
		this.horaAprovacao = horaAprovacao;
	}

	public String getSglTipoSituacaoAprovacao() {
		return sglTipoSituacaoAprovacao;
	}

	public void setSglTipoSituacaoAprovacao(String sglTipoSituacaoAprovacao) {
		this.sglTipoSituacaoAprovacao = sglTipoSituacaoAprovacao;
	}

}
