/*
 * Immutable record of one trip advance (key, amount, date) that sorts by date, earliest first.
 */
package com.dorrotec.sim3g.modulo.viagem.api.to;

import java.math.BigDecimal;
import java.util.Date;

public class ViagemAdiantamentoTO implements Comparable<ViagemAdiantamentoTO> {

	private String pk;

	private BigDecimal valor;

	private Date data;

	public ViagemAdiantamentoTO(String pk, BigDecimal valor, Date data) {
		this.pk = pk;
		this.valor = valor;
		this.data = data;
	}

	public String getPk() {
		return pk;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public Date getData() {
		return data;
	}

	@Override
	public int compareTo(ViagemAdiantamentoTO adiantamento) {
		return data.compareTo(adiantamento.getData());
	}

}
