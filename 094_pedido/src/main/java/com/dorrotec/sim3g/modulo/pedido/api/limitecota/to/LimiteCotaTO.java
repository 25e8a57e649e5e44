/*
 * Carries a quota limit row between the grid and the Cota entity. toEntity copies only the two
 * validity dates, so the description, product and available balance never reach the Cota.
 */
package com.dorrotec.sim3g.modulo.pedido.api.limitecota.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Grid row of a quota limit of a product. The id is the ControleCota key (the product key while
 * the limit is generated); the Cota gets the validity of the row.
 */
public class LimiteCotaTO extends ASlickGridKey {

	private String descricao;
	private String produto;
	private Date dataInicioVigencia;
	private Date dataFimVigencia;
	/**
	 * The balance left on the quota is a BigDecimal, so it keeps exact decimals.
	 */
	private BigDecimal saldoDisponivel;

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getProduto() {
		return produto;
	}

	public void setProduto(String produto) {
		this.produto = produto;
	}

	public Date getDataInicioVigencia() {
		return dataInicioVigencia;
	}

	public void setDataInicioVigencia(Date dataInicioVigencia) {
		this.dataInicioVigencia = dataInicioVigencia;
	}

	public Date getDataFimVigencia() {
		return dataFimVigencia;
	}

	public void setDataFimVigencia(Date dataFimVigencia) {
		this.dataFimVigencia = dataFimVigencia;
	}

	public BigDecimal getSaldoDisponivel() {
		return saldoDisponivel;
	}

	public void setSaldoDisponivel(BigDecimal saldoDisponivel) {
		this.saldoDisponivel = saldoDisponivel;
	}

	@Override
	public Cota toEntity() {
		return toEntity(new Cota());
	}

	@Override
	public Cota toEntity(IPrimaryKey entity) {
		// Unlike the other grid rows' toEntity, this one sets no key. The Cota keeps whatever key
		// it already has, and the row id (the ControleCota key) is not copied onto it.
		Cota cota = (Cota) entity;
		cota.setDataInicioVigencia(this.dataInicioVigencia);
		cota.setDataFimVigencia(this.dataFimVigencia);
		return cota;
	}
}
