/*
 * Read-only view of a freight type: its key, description, code and three byte flags. Values are
 * set once in the constructor, usually by TipoFreteEntityFactory.
 */
package com.dorrotec.sim3g.modulo.localizacao.logic.api.frete.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

public class TipoFreteEntity implements IEntity<TipoFreteEntity>{

	long pk;
	String descricao; 
	String sglTipoFrete;
	/**
	 * The repository treats idnPadrao equal to 1 as marking the default type.
	 */
	byte idnSomarFrete;
	byte idnAtivo;
	byte idnPadrao;
	
	public TipoFreteEntity(long pk, String descricao, String sglTipoFrete, byte idnSomarFrete, byte idnAtivo, byte idnPadrao){
		this.pk = pk;
		this.descricao = descricao;
		this.sglTipoFrete = sglTipoFrete;
		this.idnSomarFrete = idnSomarFrete;
		this.idnAtivo = idnAtivo;
		this.idnPadrao = idnPadrao;
	}
	
	@Override
	public Identity<TipoFreteEntity> getId() {
		// A new Identity is created from pk on each call.
		return new Identity<TipoFreteEntity>(pk);
	}

	public String getDescricao() {
		return descricao;
	}

	public String getSglTipoFrete() {
		return sglTipoFrete;
	}

	public byte getIdnSomarFrete() {
		return idnSomarFrete;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public byte getIdnPadrao() {
		return idnPadrao;
	}
	
	
}
