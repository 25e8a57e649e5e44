/*
 * Copies a Flex entity's id, description and validity dates into a slick grid row, and back again.
 * The Flex constructor goes from entity to row; toEntity goes from row to entity, either into a
 * new Flex or into one passed in.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.flex.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Flex;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import java.util.Date;

/**
 * Grid row of the flex configuration and its validity.
 */
public class ConfigFlexTO extends ASlickGridKey {

	private String descricao;
	private Date dataInicioVigencia;
	private Date dataFimVigencia;

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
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

	public ConfigFlexTO() {
	}

	/**
	 * The grid key id is the entity's PK, which is what lets toEntity write it back.
	 */
	public ConfigFlexTO(Flex flex) {
		setId(flex.getPK());
		this.descricao = flex.getDescricao();
		this.dataInicioVigencia = flex.getDataInicioVigencia();
		this.dataFimVigencia = flex.getDataFimVigencia();
	}

	@Override
	public Flex toEntity() {
		// A new Flex receives every field from this row, including the id.
		return toEntity(new Flex());
	}

	@Override
	public Flex toEntity(IPrimaryKey entity) {
		// The cast means only a Flex may be passed. It is changed in place and returned, and its
		// PK is overwritten with this row's id.
		Flex flex = (Flex) entity;
		flex.setPK(getId());
		flex.setDescricao(this.descricao);
		flex.setDataInicioVigencia(this.dataInicioVigencia);
		flex.setDataFimVigencia(this.dataFimVigencia);
		return flex;
	}
}
