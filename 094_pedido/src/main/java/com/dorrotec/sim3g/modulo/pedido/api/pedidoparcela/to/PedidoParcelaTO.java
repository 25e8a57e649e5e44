/*
 * Represents one order installment with a key, due date, value, charge type and a numeric order
 * position. Only getTipoCobranca adds logic; the rest are plain accessors.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedidoparcela.to;

import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.Date;

public class PedidoParcelaTO{

	private String chave;
	private Date dataVencimentoParcela;
	private BigDecimal valorParcela;
	private ComboTO tipoCobranca;
	/**
	 * ordem is a primitive long, so it is 0 until setOrdem is called.
	 */
	private long ordem;

	public String getChave() {
		return chave;
	}

	public void setChave(String chave) {
		this.chave = chave;
	}

	public Date getDataVencimentoParcela() {
		return dataVencimentoParcela;
	}

	public void setDataVencimentoParcela(Date dataVencimentoParcela) {
		this.dataVencimentoParcela = dataVencimentoParcela;
	}

	public BigDecimal getValorParcela() {
		return valorParcela;
	}

	public void setValorParcela(BigDecimal valorParcela) {
		this.valorParcela = valorParcela;
	}

	public void setTipoCobranca(ComboTO tipoCobranca) {
		this.tipoCobranca = tipoCobranca;
	}

	/**
	 * When no charge type is set, this returns a new ComboTO built from two nulls, so callers
	 * never get null. That object is created on every call and never stored, so changes made to it
	 * are lost and the field stays null.
	 */
	public ComboTO getTipoCobranca() {
		return tipoCobranca != null ? tipoCobranca : new ComboTO(null, null);
	}

	public long getOrdem() {
		return ordem;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}
	
}
