/*
 * Holds five arrays of Long ids, set either all at once through the five-argument constructor or
 * one by one through setters. Arrays are stored and returned as the same references, with no copy
 * and no null check, so unlike AgendamentoTO.getIdsUsuario these getters return null for any array
 * never set.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.to;

public class AgendamentoIdsTO {

	private Long[] idClassificacao;
	private Long[] idPrioridade;
	private Long[] idSituacao;
	private Long[] idsUsuario;
	private Long[] idUnidadePromotora;
	
	/**
	 * Leaves all five arrays null until a setter is called.
	 */
	public AgendamentoIdsTO() {
	}
	
	public AgendamentoIdsTO(Long[] idClassificacao, Long[] idPrioridade,
			Long[] idSituacao, Long[] idsUsuario, Long[] idUnidadePromotora) {
		super();
		this.idClassificacao = idClassificacao;
		this.idPrioridade = idPrioridade;
		this.idSituacao = idSituacao;
		this.idsUsuario = idsUsuario;
		this.idUnidadePromotora = idUnidadePromotora;
	}
	public Long[] getIdClassificacao() {
		return idClassificacao;
	}
	public void setIdClassificacao(Long[] idClassificacao) {
		this.idClassificacao = idClassificacao;
	}
	public Long[] getIdPrioridade() {
		return idPrioridade;
	}
	public void setIdPrioridade(Long[] idPrioridade) {
		this.idPrioridade = idPrioridade;
	}
	public Long[] getIdSituacao() {
		return idSituacao;
	}
	public void setIdSituacao(Long[] idSituacao) {
		this.idSituacao = idSituacao;
	}
	
	public Long[] getIdsUsuario() {
		return idsUsuario;
	}
	public void setIdsUsuario(Long[] idsUsuario) {
		this.idsUsuario = idsUsuario;
	}
	public Long[] getIdUnidadePromotora() {
		return idUnidadePromotora;
	}
	public void setIdUnidadePromotora(Long[] idUnidadePromotora) {
		this.idUnidadePromotora = idUnidadePromotora;
	}
}
