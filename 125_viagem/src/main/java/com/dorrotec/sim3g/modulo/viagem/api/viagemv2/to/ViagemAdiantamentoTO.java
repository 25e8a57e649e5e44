/*
 * Carries one trip advance (date, value and owning trip) as a grid row and copies it onto a
 * ViagemAdiantamento entity. toEntity() fills a new entity, while toEntity(entity) overwrites the
 * given one field by field, so any field left null here clears the matching entity field.
 */
package com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.ViagemAdiantamento;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Adiantamento recebido para uma viagem.
 */
public class ViagemAdiantamentoTO extends ASlickGridKey {

	private static final long serialVersionUID = 1L;

	private Date data;
	private BigDecimal valor;
	private Viagem viagem;

	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public Viagem getViagem() {
		return viagem;
	}

	public void setViagem(Viagem viagem) {
		this.viagem = viagem;
	}

	@Override
	public IPrimaryKey toEntity() {
		return toEntity(new ViagemAdiantamento());
	}

	/**
	 * Copies key, trip, date and value onto the advance.
	 */
	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		// Passing an entity of any other type throws ClassCastException here.
		ViagemAdiantamento ent = (ViagemAdiantamento) entity;
		ent.setPK(getId());
		ent.setViagem(viagem);
		ent.setData(data);
		ent.setValor(valor);
		return ent;
	}

}
