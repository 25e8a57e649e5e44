/*
 * Turns a TipoProdutoRuptura entity into a grid row with an active flag and a description, and
 * back. Loading from an entity marks the row as persisted and reuses the entity key as the grid
 * id. toEntity() only supplies a fresh entity to toEntity(entity).
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.TipoProdutoRuptura;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class TipoProdutoRupturaTO extends ASlickGridKey {
	
	private byte idnAtivo;
	private String descricao;
	
	public TipoProdutoRupturaTO(IPrimaryKey IPK) {
		TipoProdutoRuptura ruptura = (TipoProdutoRuptura)IPK;
		this.idnAtivo = ruptura.getIdnAtivo();
		this.descricao = ruptura.getDescricao();
		this.setId(ruptura.getPK());
		this.setIdnPersistido(true);
	}
	
	public TipoProdutoRupturaTO() {}

	@Override
	public IPrimaryKey toEntity() {
		return toEntity(new TipoProdutoRuptura());
	}

	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		TipoProdutoRuptura ruptura = (TipoProdutoRuptura)entity;
		ruptura.setDescricao(this.descricao);
		ruptura.setIdnAtivo(this.idnAtivo);
		ruptura.setPK(this.getId());	
		return ruptura;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

}
