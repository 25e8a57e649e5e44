package com.dorrotec.sim3g.modulo.parceiro.api.oportunidade;

import java.math.BigDecimal;

/**
 * One stage of the opportunity funnel: how many opportunities sit in it and their total value.
 * The DAO fills idEtapa; the facade copies the rest in stage order.
 */
public class FunilTO {

	private long idEtapa;
	private String etapa;
	private long ordem;
	private Long quantidade;
	private BigDecimal valorTotal;
	private String descTipoOportunidade;

	public long getIdEtapa() {
		return idEtapa;
	}

	public String getEtapa() {
		return etapa;
	}

	public void setEtapa(String etapa) {
		this.etapa = etapa;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}

	public Long getQuantidade() {
		return quantidade;
	}

	public void setQuantidade(Long quantidade) {
		this.quantidade = quantidade;
	}

	public BigDecimal getValorTotal() {
		return valorTotal;
	}

	public void setValorTotal(BigDecimal valorTotal) {
		this.valorTotal = valorTotal;
	}

	public String getDescTipoOportunidade() {
		return descTipoOportunidade;
	}

	public void setDescTipoOportunidade(String descTipoOportunidade) {
		this.descTipoOportunidade = descTipoOportunidade;
	}
}
