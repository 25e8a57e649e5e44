/*
 * Converts between the Fabricante entity and a grid row that holds a description and an active
 * flag, in both directions.
 */
package com.dorrotec.sim3g.modulo.produto.api.fabricante;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Fabricante;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class FabricanteTO extends ASlickGridKey{
	private String descricao;
	private byte idnAtivo;
	
	public FabricanteTO(){
		super();
	}
	
	/**
	 * Casts the key to Fabricante, so any other IPrimaryKey type throws ClassCastException; the
	 * row is then marked as already persisted.
	 */
	public FabricanteTO(IPrimaryKey IPK){
		Fabricante f = (Fabricante)IPK;
		this.descricao = f.getDescricao();
		this.idnAtivo = f.getIdnAtivo();
		this.setId(f.getPK());
		this.setIdnPersistido(true);
	}
	
	@Override
	public IPrimaryKey toEntity() {
		return toEntity(new Fabricante());
	}

	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		Fabricante i = (Fabricante)entity;
		i.setDescricao(descricao);
		i.setIdFabricante(this.getId());
		i.setIdnAtivo(idnAtivo);
		i.setPK(getId());
	
		return i;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

}
