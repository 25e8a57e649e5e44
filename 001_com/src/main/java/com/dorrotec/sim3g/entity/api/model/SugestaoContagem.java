/*
 * Audited settings record under a long key. It holds byte flags, BigDecimal quantities and day
 * counts, a visit-frequency count, the date and time of the last update, an ERP code and a version
 * number. It only stores values and no method derives one field from another, so any rule that
 * combines the flags is applied by code that reads this object. getPK and setPK reach the key
 * through the named id accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class SugestaoContagem implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	/**
	 * Primitive key, 0 on a new instance until setPK or setIdSugestaoContagem assigns it.
	 */
	private long idSugestaoContagem;

	/**
	 * Every byte flag in this class starts at 0 on a new instance and keeps that value until its
	 * setter changes it.
	 */
	private byte idnCalcularMinimo = (byte) 0;

	private byte idnCalcularMedia = (byte) 0;
	
	private byte idnCalcularReposicao = (byte) 0;
	
	private byte idnCalcularReposicaoFreqVisita = (byte) 0;

	/**
	 * Nullable, unlike the primitive fields: it stays null until set, so readers must handle a
	 * missing value.
	 */
	private BigDecimal quantidadeProdutos;
	
	/**
	 * idnOpcaoSim and idnOpcaoNao are independent fields and the class does not tie one to the
	 * other, so any either/or rule between them is up to the code that sets them.
	 */
	private byte idnOpcaoSim = (byte) 0;
	
	private byte idnOpcaoNao = (byte) 0;
	
	private byte idnMaisVendidos = (byte) 0;
	
	private byte idnMaisVezesPedidos = (byte) 0;

	private byte idnAtualizarHistorico = (byte) 0;
	
	private byte idnOpcaoMinimo = (byte) 0;
	
	private byte idnOpcaoNaoMontar = (byte) 0;
	
	private byte idnOpcaoReposicao = (byte) 0;
	

	/**
	 * The date and the time of the last update are kept apart: the date as a Date, the time as a
	 * String whose format is not checked here.
	 */
	private Date dataAtualizacao;
	
	private String horaAtualizacao;
	
	private String codigoERP;
	
	/**
	 * Primitive long, so it is 0 until set and never null.
	 */
	private long wsVersao;
	
	/**
	 * BigDecimal and nullable, while quantidadeFrequenciaVisita below is a primitive long that
	 * reads 0 when unset.
	 */
	private BigDecimal diasUltimasContagens;

	/**
	 * Primitive, so an unset count and an explicit 0 look the same.
	 */
	private long quantidadeFrequenciaVisita;
	
	private BigDecimal quantidadeUltimasContagens;
	
	/** Opção de mínimo. */
	public byte getIdnOpcaoMinimo() {
		return idnOpcaoMinimo;
	}

	/** Opção de mínimo. */
	public void setIdnOpcaoMinimo(byte idnOpcaoMinimo) {
		this.idnOpcaoMinimo = idnOpcaoMinimo;
	}
	
	/** Opção de reposicao. */
	public byte getIdnOpcaoReposicao() {
		return idnOpcaoReposicao;
	}

	/** Opção de reposicao. */
	public void setIdnOpcaoReposicao(byte idnOpcaoReposicao) {
		this.idnOpcaoReposicao = idnOpcaoReposicao;
	}
	
	/**
	 * Returns the BigDecimal held; BigDecimal is immutable, so callers cannot alter the stored
	 * value through this reference.
	 */
	public BigDecimal getQuantidadeProdutos() {
		return quantidadeProdutos;
	}

	public void setQuantidadeProdutos(BigDecimal quantidadeProdutos) {
		this.quantidadeProdutos = quantidadeProdutos;
	}

	public byte getIdnMaisVendidos() {
		return idnMaisVendidos;
	}

	public void setIdnMaisVendidos(byte idnMaisVendidos) {
		this.idnMaisVendidos = idnMaisVendidos;
	}

	public byte getIdnMaisVezesPedidos() {
		return idnMaisVezesPedidos;
	}

	public void setIdnMaisVezesPedidos(byte idnMaisVezesPedidos) {
		this.idnMaisVezesPedidos = idnMaisVezesPedidos;
	}

	public byte getIdnAtualizarHistorico() {
		return idnAtualizarHistorico;
	}

	public void setIdnAtualizarHistorico(byte idnAtualizarHistorico) {
		this.idnAtualizarHistorico = idnAtualizarHistorico;
	}


	public BigDecimal getDiasUltimasContagens() {
		return diasUltimasContagens;
	}
	
	public void setDiasUltimasContagens(BigDecimal diasUltimasContagens) {
		this.diasUltimasContagens = diasUltimasContagens;
	}

	public Date getDataAtualizacao() {
		return dataAtualizacao;
	}

	public void setDataAtualizacao(Date dataAtualizacao) {
		// Stores the caller's Date reference without copying it, so changing that Date afterwards
		// also changes this object's value.
		this.dataAtualizacao = dataAtualizacao;
	}
	
	public String getHoraAtualizacao() {
		return horaAtualizacao;
	}

	public void setHoraAtualizacao(String horaAtualizacao) {
		this.horaAtualizacao = horaAtualizacao;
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

	public long getIdSugestaoContagem() {
		return idSugestaoContagem;
	}

	public void setIdSugestaoContagem(long idSugestaoContagem) {
		this.idSugestaoContagem = idSugestaoContagem;
	}

	public byte getIdnCalcularMinimo() {
		return idnCalcularMinimo;
	}

	public void setIdnCalcularMinimo(byte idnCalcularMinimo) {
		this.idnCalcularMinimo = idnCalcularMinimo;
	}

	public byte getIdnCalcularMedia() {
		return idnCalcularMedia;
	}

	public void setIdnCalcularMedia(byte idnCalcularMedia) {
		this.idnCalcularMedia = idnCalcularMedia;
	}

	public byte getIdnCalcularReposicao() {
		return idnCalcularReposicao;
	}
	
	public void setIdnCalcularReposicao(byte idnCalcularReposicao) {
		this.idnCalcularReposicao = idnCalcularReposicao;
	}
	
	public byte getIdnCalcularReposicaoFreqVisita() {
		return idnCalcularReposicaoFreqVisita;
	}

	public void setIdnCalcularReposicaoFreqVisita(byte idnCalcularReposicaoFreqVisita) {
		this.idnCalcularReposicaoFreqVisita = idnCalcularReposicaoFreqVisita;
	}

	public long getQuantidadeFrequenciaVisita() {
		return quantidadeFrequenciaVisita;
	}

	public void setQuantidadeFrequenciaVisita(long quantidadeFrequenciaVisita) {
		this.quantidadeFrequenciaVisita = quantidadeFrequenciaVisita;
	}

	public byte getIdnOpcaoSim() {
		return idnOpcaoSim;
	}

	public void setIdnOpcaoSim(byte idnOpcaoSim) {
		this.idnOpcaoSim = idnOpcaoSim;
	}

	public byte getIdnOpcaoNao() {
		return idnOpcaoNao;
	}

	public void setIdnOpcaoNao(byte idnOpcaoNao) {
		this.idnOpcaoNao = idnOpcaoNao;
	}
	
	public BigDecimal getQuantidadeUltimasContagens() {
		return quantidadeUltimasContagens;
	}
	
	public void setQuantidadeUltimasContagens(BigDecimal quantidadeUltimasContagens) {
		this.quantidadeUltimasContagens = quantidadeUltimasContagens;
	}

	public byte getIdnOpcaoNaoMontar() {
		return idnOpcaoNaoMontar;
	}

	public void setIdnOpcaoNaoMontar(byte idnOpcaoNaoMontar) {
		this.idnOpcaoNaoMontar = idnOpcaoNaoMontar;
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.entity.api.IPrimaryKey#getPK()
	 */
	public long getPK() {
		// Reads through the getter, matching how setPK writes.
		return getIdSugestaoContagem();
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.entity.api.IPrimaryKey#setPK(long)
	 */
	public void setPK(long idSugestaoContagem) {
		// The parameter is named after the id field; the call delegates to setIdSugestaoContagem,
		// so both paths write the same key.
		this.setIdSugestaoContagem(idSugestaoContagem);
	}	
}
