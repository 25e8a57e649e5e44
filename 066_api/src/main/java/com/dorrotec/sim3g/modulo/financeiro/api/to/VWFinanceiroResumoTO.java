/*
 * Holds one read-only summary row: a record count, a financial type code, a value and the position
 * date and time. The five-argument constructor sets all fields, and there are no setters.
 */
package com.dorrotec.sim3g.modulo.financeiro.api.to;

import java.math.BigDecimal;
import java.util.Date;

public class VWFinanceiroResumoTO {
	private long quantidadedeRegistro;
	private String sglTipoFinanceiro;
	private BigDecimal valor;
	private Date dataPosicao;
	private String horaPosicao;
	
	/**
	 * The arguments map in order to count, type code, value, position date and position time.
	 */
	public VWFinanceiroResumoTO(long qtd, String tipo, BigDecimal vlr, Date dataposicao, String horaposicao) {
		super();
		this.quantidadedeRegistro = qtd;
		this.sglTipoFinanceiro = tipo;
		this.valor = vlr;
		this.dataPosicao = dataposicao;
		this.horaPosicao = horaposicao;
	}
	
	public long getQuantidadedeRegistro() {
		return quantidadedeRegistro;
	}
	public String getSglTipoFinanceiro() {
		return sglTipoFinanceiro;
	}
	public BigDecimal getValor() {
		return valor;
	}
	public Date getDataPosicao() {
		return dataPosicao;
	}
	public String getHoraPosicao() {
		return horaPosicao;
	}

}
