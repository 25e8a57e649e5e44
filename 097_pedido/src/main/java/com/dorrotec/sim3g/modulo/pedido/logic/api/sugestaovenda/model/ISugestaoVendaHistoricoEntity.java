/*
 * Defines the sale-suggestion history settings stored in SugestaoHistorico: byte flags, BigDecimal
 * values for recent-order days and quantities and for a product quantity, and the date and time of
 * the last update. The repository in this package loads SugestaoHistorico rows as
 * SugestaoVendaHistoricoEntity objects.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.model;

import com.dorrotec.model.api.IEntityNovo;
import com.dorrotec.sim3g.entity.api.model.SugestaoHistorico;
import com.dorrotec.util.api.helper.AlteraInformacoes;

import java.math.BigDecimal;
import java.util.Date;

public interface ISugestaoVendaHistoricoEntity extends IEntityNovo<SugestaoHistorico> {

	/**
	 * Getters declare no checked exception, so reading values needs no handling.
	 */
	public Date getDataAtualizacao();
	public BigDecimal getDiasUltimosPedidos();
	public String getHoraAtualizacao();
	public byte getIdnAdicionaAutomatico();
	public byte getIdnAtualizarHistorico();
	public byte getIdnMaiorQtde();
	public byte getIdnMaisVendidos();
	public byte getIdnMaisVezesPedidos();
	public byte getIdnQtdeMedia();
	public byte getIdnSugerirQtdeCompra();
	public BigDecimal getQuantidadeProdutos();
	public BigDecimal getQuantidadeUltimosPedidos();
	
	@AlteraInformacoes
	public void setDataAtualizacao(Date dataAtualizacao) throws Exception;
	
	@AlteraInformacoes
	public void setDiasUltimosPedidos(BigDecimal diasUltimosPedidos) throws Exception;
	
	@AlteraInformacoes
	public void setHoraAtualizacao(String horaAtualizacao) throws Exception;
	
	@AlteraInformacoes
	public void setIdnAdicionaAutomatico(byte idnAdicionaAutomatico) throws Exception;

	@AlteraInformacoes
	public void setIdnAtualizarHistorico(byte idnAtualizarHistorico) throws Exception;
	
	@AlteraInformacoes
	public void setIdnMaiorQtde(byte idnMaiorQtde) throws Exception;
	
	@AlteraInformacoes
	public void setIdnMaisVendidos(byte idnMaisVendidos) throws Exception;
	
	@AlteraInformacoes
	public void setIdnMaisVezesPedidos(byte idnMaisVezesPedidos) throws Exception;
	
	@AlteraInformacoes
	public void setIdnQtdeMedia(byte idnQtdeMedia) throws Exception;
	
	@AlteraInformacoes
	public void setIdnSugerirQtdeCompra(byte idnSugerirQtdeCompra) throws Exception;
	
	@AlteraInformacoes
	public void setQuantidadeProdutos(BigDecimal quantidadeProdutos) throws Exception;
	
}
