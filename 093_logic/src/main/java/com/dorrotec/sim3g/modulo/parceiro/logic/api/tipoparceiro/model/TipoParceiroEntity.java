/*
 * Holds a partner type as a domain entity separate from the persistence class TipoParceiro.
 * TipoParceiroEntityFactory fills it from a TipoParceiro, and toTipoParceiro copies it back before
 * the repository persists. The two flags stay raw bytes and are read as booleans through isAtivo
 * and isDisponivelCadastro.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.tipoparceiro.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;

public class TipoParceiroEntity implements IEntity<TipoParceiroEntity>{

	/**
	 * Package-private so the repository in this package can write the persisted key back after
	 * saving.
	 */
	long pk;
	String descricao;
	String sglTipoParceiro;
	byte idnAtivo;
	byte idnDisponivelCadastro;
	
	TipoParceiroEntity(long pk, String descricao, String sglTipoParceiro, byte idnAtivo, byte idnDisponivelCadastro){
		this.pk = pk;
		this.descricao = descricao;
		this.sglTipoParceiro = sglTipoParceiro;
		this.idnAtivo = idnAtivo;
		this.idnDisponivelCadastro = idnDisponivelCadastro;
	}
	
	public Identity<TipoParceiroEntity> getId() {
		return new Identity<TipoParceiroEntity>(pk);
	}

	public String getDescricao() {
		return descricao;
	}

	public String getSglTipoParceiro() {
		return sglTipoParceiro;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public byte getIdnDisponivelCadastro() {
		return idnDisponivelCadastro;
	}
	
	/**
	 * Only the byte value 1 counts as active; 0, 2 or any other value reads as false.
	 * isDisponivelCadastro applies the same rule.
	 */
	public boolean isAtivo(){
		return idnAtivo == (byte)1;
	}

	public boolean isDisponivelCadastro(){
		return idnDisponivelCadastro == (byte)1;
	}

	public void toTipoParceiro(TipoParceiro tipoParceiro) {
		tipoParceiro.setPK(pk);
		tipoParceiro.setDescricao(descricao);
		tipoParceiro.setSglTipoParceiro(sglTipoParceiro);
		tipoParceiro.setIdnAtivo(idnAtivo);
		tipoParceiro.setIdnDisponivelCadastro(idnDisponivelCadastro);
	}
	
}
