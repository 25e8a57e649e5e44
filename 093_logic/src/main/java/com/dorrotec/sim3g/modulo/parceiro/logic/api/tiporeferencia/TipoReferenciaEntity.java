/*
 * Holds a reference type as a mutable entity with its active flag stored as a boolean.
 * TipoReferenciaEntityFactory builds it, and toTipoContato writes it into a TipoContato, turning
 * the flag back into a byte.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.tiporeferencia;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.TipoContato;

public class TipoReferenciaEntity implements IEntity<TipoReferenciaEntity> {
	
	long pk;
	String descricao;
	String sglTipoContato;
	boolean ativo;
	
	TipoReferenciaEntity(long pk, String descricao, String sglTipoContato,boolean ativo){
		this.pk = pk;
		this.descricao = descricao;
		this.sglTipoContato = sglTipoContato;
		this.ativo=ativo;
	}

	public Identity<TipoReferenciaEntity> getId() {
		return Identity.createFrom(pk);
	}

	public long getPk() {
		return pk;
	}

	public void setPk(long pk) {
		this.pk = pk;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getSglTipoContato() {
		return sglTipoContato;
	}

	public void setSglTipoContato(String sglTipoContato) {
		this.sglTipoContato = sglTipoContato;
	}

	public boolean isAtivo() {
		return ativo;
	}

	public void setAtivo(boolean ativo) {
		this.ativo = ativo;
	}

	/**
	 * Maps true to 1 and false to 0. It also sets the key, so the target object takes this
	 * entity's identity.
	 */
	public void toTipoContato(TipoContato contato){
		contato.setIdnAtivo((byte)(ativo==true?1:0));
		contato.setDescricao(descricao);
		contato.setPK(pk);
		contato.setSglTipoContato(sglTipoContato);
	}

}
