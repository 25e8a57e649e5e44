/*
 * Audited entity that links a ClassificacaoParceiro, a CondicaoPagamento and a TipoCobranca,
 * giving each combination its own key, idTipoCobraCondPagamento. The three references stay null
 * until set, and nothing here requires them. TipoCobranca has a list field,
 * tipoCobraCondPagamentoList, named for these rows.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class TipoCobraCondPagamento implements IPrimaryKey, IIdnAtivo
{
	private static final long serialVersionUID = 1L;

	private long idTipoCobraCondPagamento;
	private byte idnAtivo = 1;
	/**
	 * Has no initializer, so it starts at 0 on a new instance, while idnAtivo starts at 1. Any
	 * byte is accepted.
	 */
	private byte idnPadrao;
	private String observacao;
	private long wsVersao;
	/**
	 * The three references can be set in any order. No setter checks that the classification,
	 * condition and collection type fit together.
	 */
	private ClassificacaoParceiro classificacaoParceiro;
	private CondicaoPagamento condicaoPagamento;
	private TipoCobranca tipoCobranca;
	private String codigoERP;

	/**
	 * Both key methods use the field directly, so getPK and getIdTipoCobraCondPagamento always
	 * return the same value.
	 */
	public long getPK()
	{
		return this.idTipoCobraCondPagamento;
	}

	public void setPK(long pkValue)
	{
		this.idTipoCobraCondPagamento = pkValue;
	}

	public long getIdTipoCobraCondPagamento()
	{
		return idTipoCobraCondPagamento;
	}
	
	public void setIdTipoCobraCondPagamento(long idTipoCobraCondPagamento)
	{
		this.idTipoCobraCondPagamento = idTipoCobraCondPagamento;
	}
	
	public byte getIdnAtivo()
	{
		return idnAtivo;
	}
	
	public void setIdnAtivo(byte idnAtivo) 
	{
		this.idnAtivo = idnAtivo;
	}

	public byte getIdnPadrao() {
		return idnPadrao;
	}

	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = idnPadrao;
	}

	public CondicaoPagamento getCondicaoPagamento() {
		return condicaoPagamento;
	}
	
	public void setCondicaoPagamento(CondicaoPagamento condicaoPagamento) {
		this.condicaoPagamento = condicaoPagamento;
	}
	
	public TipoCobranca getTipoCobranca() {
		return tipoCobranca;
	}
	
	public void setTipoCobranca(TipoCobranca tipoCobranca) {
		this.tipoCobranca = tipoCobranca;
	}
	
	public ClassificacaoParceiro getClassificacaoParceiro() {
		return classificacaoParceiro;
	}
	
	public void setClassificacaoParceiro(ClassificacaoParceiro classificacaoParceiro) {
		this.classificacaoParceiro = classificacaoParceiro;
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

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}
}
