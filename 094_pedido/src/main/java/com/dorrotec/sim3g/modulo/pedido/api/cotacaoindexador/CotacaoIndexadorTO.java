/*
 * Carries one indexer quotation as values fixed at construction, since the class declares no
 * setters. Callers read the key, the value, the date and the branch description through getters.
 */
package com.dorrotec.sim3g.modulo.pedido.api.cotacaoindexador;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Quotation of an indexer on a date.
 */
public class CotacaoIndexadorTO {

	private String pk;
	/**
	 * The value is a BigDecimal, so the quoted figure keeps its exact decimal digits.
	 */
	private BigDecimal valor;
	private Date data;
	private String hora;
	private String descricaoIndexador;
	private String descricaoFilial;

	public CotacaoIndexadorTO(String pk, BigDecimal valor, Date data, String hora, String descricaoIndexador, String descricaoFilial) {
		this.pk = pk;
		this.valor = valor;
		this.data = data;
		this.hora = hora;
		this.descricaoIndexador = descricaoIndexador;
		this.descricaoFilial = descricaoFilial;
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

	public String getDescricaoFilial() {
		return descricaoFilial;
	}
}
