/*
 * Copies the description and validity dates from a Flex, and two balances from a ControleFlex,
 * when it is built. Either source may be null, which leaves its fields null. Only the three
 * balances can be changed afterwards, and toString dumps the fields as JSON when the sim3g.debug
 * system property is set.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.api.to;

import com.google.gson.GsonBuilder;
import com.dorrotec.sim3g.entity.api.model.ControleFlex;
import com.dorrotec.sim3g.entity.api.model.Flex;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Flex account of the order: the description and validity of the flex and the balances of its
 * control, which the flex logic refreshes before handing the TO on.
 */
public class CdaFlexTO {

	private String descricao;
	private Date inicioVigencia;
	private Date fimVigencia;
	private BigDecimal saldoInicial;
	private BigDecimal saldoDisponivel;
	/**
	 * Not filled by the constructor, so it stays null until setSaldoALiberar is called.
	 */
	private BigDecimal saldoALiberar;

	public CdaFlexTO(Flex flex, ControleFlex controleFlex) {
		super();
		if (flex != null) {
			this.descricao = flex.getDescricao();
			this.inicioVigencia = flex.getDataInicioVigencia();
			this.fimVigencia = flex.getDataFimVigencia();
		}
		if (controleFlex != null) {
			this.saldoInicial = controleFlex.getSaldoFlex();
			this.saldoDisponivel = controleFlex.getSaldoDisponivel();
		}
	}

	public String getDescricao() {
		return descricao;
	}

	public Date getInicioVigencia() {
		return inicioVigencia;
	}

	public Date getFimVigencia() {
		return fimVigencia;
	}

	public BigDecimal getSaldoInicial() {
		return saldoInicial;
	}

	public void setSaldoInicial(BigDecimal saldoInicial) {
		this.saldoInicial = saldoInicial;
	}

	public BigDecimal getSaldoDisponivel() {
		return saldoDisponivel;
	}

	public void setSaldoDisponivel(BigDecimal saldoDisponivel) {
		this.saldoDisponivel = saldoDisponivel;
	}

	public BigDecimal getSaldoALiberar() {
		return saldoALiberar;
	}

	public void setSaldoALiberar(BigDecimal saldoALiberar) {
		this.saldoALiberar = saldoALiberar;
	}

	@Override
	public String toString() {
		// Without sim3g.debug this is Object's default text. With it, every field is printed,
		// nulls included, by a Gson that is built on each call.
		return System.getProperty("sim3g.debug") == null ? super.toString()
				: new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().serializeNulls()
						.serializeSpecialFloatingPointValues().create().toJson(this);
	}
}
