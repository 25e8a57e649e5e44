/*
 * Carries one mix row between a grid and the Mix entity. The row is filled either by setters or by
 * the two-argument constructor, and toEntity then copies it onto a Mix.
 */
package com.dorrotec.sim3g.modulo.produto.api.mix.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Mix;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

import java.util.Date;

/**
 * Grid row of a product mix. chave is the mix key as text; pedido tells whether the mix was
 * chosen in the current order.
 */
public class MixTO extends ASlickGridKey {

	/**
	 * chave is kept apart from the grid key that getId returns; toEntity takes the primary key
	 * from getId and never reads chave.
	 */
	private String chave;
	private String descricao;
	/**
	 * Stays false unless setPedido is called, and toEntity does not copy it to the entity.
	 */
	private boolean pedido;
	private Date dataInicioVigencia;
	private Date dataFimVigencia;

	public MixTO() {
	}

	public MixTO(String chave, String descricao) {
		this.chave = chave;
		this.descricao = descricao;
	}

	public String getChave() {
		return chave;
	}

	public void setChave(String chave) {
		this.chave = chave;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public boolean isPedido() {
		return pedido;
	}

	public void setPedido(boolean pedido) {
		this.pedido = pedido;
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

	@Override
	public Mix toEntity() {
		// Fills a new Mix through the same copy as toEntity(IPrimaryKey).
		return toEntity(new Mix());
	}

	@Override
	public Mix toEntity(IPrimaryKey entity) {
		// The cast throws ClassCastException if the entity passed is not a Mix.
		Mix mix = (Mix) entity;
		// Only the PK, descricao and the two validity dates are written, and null dates are copied
		// as null, so every other field of the given entity keeps its value.
		mix.setPK(getId());
		mix.setDescricao(this.descricao);
		mix.setDataInicioVigencia(this.dataInicioVigencia);
		mix.setDataFimVigencia(this.dataFimVigencia);
		return mix;
	}
}
