/*
 * Carries a Campanha's codigo, descricao and idnAtivo between the entity and a SlickGrid row keyed
 * by the inherited id. The IPrimaryKey constructor copies a stored Campanha in and marks the row
 * as persisted. toEntity copies the fields back, either into a new Campanha or into one the caller
 * supplies, and sets both idCampanha and the PK from the row id.
 */
package com.dorrotec.sim3g.modulo.pedido.api.campanha;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Campanha;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class CampanhaTO extends ASlickGridKey {
	private String codigo;
	private String descricao;
	private byte idnAtivo;

	public CampanhaTO() {

	}

	/**
	 * The argument must be a Campanha, or the cast throws ClassCastException.
	 */
	public CampanhaTO(IPrimaryKey IPK) {
		Campanha campanha = (Campanha)IPK;
		
		codigo = campanha.getCodigo();
		descricao = campanha.getDescricao();
		idnAtivo = campanha.getIdnAtivo();
		
		setId(campanha.getPK());
		setIdnPersistido(true);
	}

	@Override
	public Campanha toEntity() {
		return toEntity(new Campanha());
	}
	
	public Campanha toEntity(IPrimaryKey entity) {
		Campanha campanha = (Campanha) entity;
		
		campanha.setCodigo(codigo);
		campanha.setDescricao(descricao);
		campanha.setIdnAtivo(idnAtivo);
		// getId must hold a Long or null here, because it is cast for idCampanha while setPK takes
		// it as is.
		campanha.setIdCampanha((Long)getId());
		campanha.setPK(getId());
		return campanha;
	}

	public String getCodigo() {
		return codigo;
	}


	public void setCodigo(String codigo) {
		this.codigo = codigo;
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
