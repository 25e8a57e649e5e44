/*
 * Holds a contact type's pk, description, code and active flag as a plain mutable object built by
 * the factory. toTipoContato copies these values onto a TipoContato model, and getId wraps the pk
 * in an Identity.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.tipocontato;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.TipoContato;

/**
 * Entidade para a Entidade Tipo de Contato.
 * 
 */
public class TipoContatoEntity implements IEntity<TipoContatoEntity> {

	long pk;
	String descricao;
	String sglTipoContato;
	boolean ativo;
	/**
	 * Package-private, so instances come from the factory in this package.
	 */
	TipoContatoEntity(long pk, String descricao, String sglTipoContato, boolean ativo ) {
		this.pk = pk;
		this.descricao = descricao;
		this.sglTipoContato = sglTipoContato;
		this.ativo = ativo;
	}
	@Override
	public Identity<TipoContatoEntity> getId() {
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
	public void toTipoContato(TipoContato contato) {
		// The boolean is stored as byte 1 for active and 0 for inactive.
		contato.setIdnAtivo((byte) ( this.ativo ? 1 : 0));
		contato.setDescricao(this.descricao);
		contato.setPK(this.pk);
		contato.setSglTipoContato(this.sglTipoContato);
	}

}
