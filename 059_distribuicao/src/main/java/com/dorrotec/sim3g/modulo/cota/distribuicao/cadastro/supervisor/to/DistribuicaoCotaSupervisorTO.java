/*
 * A grid row for one supervisor's share of a quota. It holds the supervisor as a ComboTO, the
 * percentage, the opening and available balances, a description and a product id. It extends
 * ASlickGridKey for grid identity and implements IDistribuicaoCotaTO, so shared code can read the
 * percentage and balances and set the percentage and available balance.
 */
package com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.supervisor.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.IDistribuicaoCotaTO;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;

public class DistribuicaoCotaSupervisorTO extends ASlickGridKey implements IDistribuicaoCotaTO {

	private ComboTO supervisor;

	private BigDecimal percentualCota;

	/**
	 * The setter for this field is not part of IDistribuicaoCotaTO, so code typed as that
	 * interface can read it but cannot change it.
	 */
	private BigDecimal saldoInicio;

	private BigDecimal saldoDisponivel;

	private String descricao;

	private Long idProduto;

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * Passes a fresh Cota to the overload, so the result is whatever toEntity(IPrimaryKey)
	 * returns.
	 */
	public IPrimaryKey toEntity() {
		return toEntity(new Cota());
	}

	public IPrimaryKey toEntity(IPrimaryKey factory) {

		return null;
	}

	/**
	 * Defers to ASlickGridKey, so two rows compare equal by that base class's rules, not by the
	 * fields declared here.
	 */
	@Override
	public boolean equals(Object obj) {
		return super.equals(obj);
	}

	public ComboTO getSupervisor() {
		return supervisor;
	}

	public void setSupervisor(ComboTO supervisor) {
		this.supervisor = supervisor;
	}

	@Override
	public BigDecimal getPercentualCota() {
		return percentualCota;
	}

	@Override
	public BigDecimal getSaldoDisponivel() {
		return saldoDisponivel;
	}

	@Override
	public void setPercentualCota(BigDecimal percentual) {
		this.percentualCota = percentual;
	}

	@Override
	public void setSaldoDisponivel(BigDecimal saldo) {
		this.saldoDisponivel = saldo;
	}

	public Long getIdProduto() {
		return idProduto;
	}

	public void setIdProduto(Long idProduto) {
		this.idProduto = idProduto;
	}

	@Override
	public BigDecimal getSaldoInicio() {
		return saldoInicio;
	}

	public void setSaldoInicio(BigDecimal saldoInicio) {
		this.saldoInicio = saldoInicio;
	}

}
