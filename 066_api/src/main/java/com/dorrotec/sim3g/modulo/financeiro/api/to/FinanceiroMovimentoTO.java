package com.dorrotec.sim3g.modulo.financeiro.api.to;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Movement of a financial title as handed to the listener; chave is the movement pk as text.
 */
public class FinanceiroMovimentoTO {

	private String chave;
	private Date dataMovimento;
	private String tipoMovimento;
	private BigDecimal valor;

	public String getChave() {
		return chave;
	}

	public void setChave(String chave) {
		this.chave = chave;
	}

	public Date getDataMovimento() {
		return dataMovimento;
	}

	public void setDataMovimento(Date dataMovimento) {
		this.dataMovimento = dataMovimento;
	}

	public String getTipoMovimento() {
		return tipoMovimento;
	}

	public void setTipoMovimento(String tipoMovimento) {
		this.tipoMovimento = tipoMovimento;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}
}
