/*
 * Declares how a stored counting-suggestion settings record (SugestaoContagem) is read and
 * changed: byte flags, BigDecimal quantities and day counts, an update date and time, an ERP code
 * and a web-service version number. Callers read values through the getters and change them
 * through the matching setters. SugestaoContagemHistoricoEntity implements it by forwarding each
 * call to its wrapped SugestaoContagem.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.model;

import com.dorrotec.model.api.IEntityNovo;
import com.dorrotec.sim3g.entity.api.model.SugestaoContagem;
import com.dorrotec.util.api.helper.AlteraInformacoes;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Typed on SugestaoContagem through IEntityNovo, so implementations are bound to that persistent
 * class.
 */
public interface ISugestaoContagemHistoricoEntity extends IEntityNovo<SugestaoContagem> {

	/**
	 * The Idn getters return raw bytes, and the interface sets no meaning or range for them, so
	 * callers must agree on the codes with whatever stores them.
	 */
	public byte getIdnOpcaoMinimo();
	public byte getIdnOpcaoReposicao();
	public BigDecimal getQuantidadeProdutos();
	public byte getIdnMaisVendidos();
	public byte getIdnMaisVezesPedidos();
	public byte getIdnAtualizarHistorico();
	public BigDecimal getDiasUltimasContagens();
	public Date getDataAtualizacao();
	public String getHoraAtualizacao();
	public String getCodigoERP();
	public long getWsVersao();
	public long getIdSugestaoContagem();
	public byte getIdnCalcularMinimo();
	public byte getIdnCalcularMedia();
	public byte getIdnCalcularReposicao();
	public byte getIdnCalcularReposicaoFreqVisita();
	public long getQuantidadeFrequenciaVisita();
	public byte getIdnOpcaoSim();
	public byte getIdnOpcaoNao();
	public BigDecimal getQuantidadeUltimasContagens();
	public byte getIdnOpcaoNaoMontar();
	
	@AlteraInformacoes
	public void setIdnOpcaoMinimo(byte idnOpcaoMinimo);
	
	@AlteraInformacoes
	public void setIdnOpcaoReposicao(byte idnOpcaoReposicao);
	
	@AlteraInformacoes
	public void setQuantidadeProdutos(BigDecimal quantidadeProdutos);
	
	@AlteraInformacoes
	public void setIdnMaisVendidos(byte idnMaisVendidos);
	
	@AlteraInformacoes
	public void setIdnMaisVezesPedidos(byte idnMaisVezesPedidos);
	
	@AlteraInformacoes
	public void setIdnAtualizarHistorico(byte idnAtualizarHistorico);
	
	@AlteraInformacoes
	public void setDiasUltimasContagens(BigDecimal diasUltimasContagens);
	
	@AlteraInformacoes
	public void setDataAtualizacao(Date dataAtualizacao);
	
	@AlteraInformacoes
	public void setHoraAtualizacao(String horaAtualizacao);
	
	@AlteraInformacoes
	public void setCodigoERP(String codigoERP);
	
	@AlteraInformacoes
	public void setWsVersao(long wsVersao);
	
	@AlteraInformacoes
	public void setIdSugestaoContagem(long idSugestaoContagem);
	
	@AlteraInformacoes
	public void setIdnCalcularMinimo(byte idnCalcularMinimo);
	
	@AlteraInformacoes
	public void setIdnCalcularMedia(byte idnCalcularMedia);
	
	@AlteraInformacoes
	public void setIdnCalcularReposicao(byte idnCalcularReposicao);
	
	@AlteraInformacoes
	public void setIdnCalcularReposicaoFreqVisita(byte idnCalcularReposicaoFreqVisita);
	
	@AlteraInformacoes
	public void setQuantidadeFrequenciaVisita(long quantidadeFrequenciaVisita);
	
	@AlteraInformacoes
	public void setIdnOpcaoSim(byte idnOpcaoSim);
	
	@AlteraInformacoes
	public void setIdnOpcaoNao(byte idnOpcaoNao);
	
	@AlteraInformacoes
	public void setQuantidadeUltimasContagens(BigDecimal quantidadeUltimasContagens);
	
	@AlteraInformacoes
	public void setIdnOpcaoNaoMontar(byte idnOpcaoNaoMontar);
}
