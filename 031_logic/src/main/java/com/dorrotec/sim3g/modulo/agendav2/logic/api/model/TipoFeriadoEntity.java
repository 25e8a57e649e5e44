/*
 * Holds a holiday type's key, description and active flag. The active flag is a boolean here,
 * while the stored row uses a byte. The description can be changed after creation, but pk and the
 * flag cannot.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

/**
 * Entidade de entrada de tipo de feriado
 *
 */
public class TipoFeriadoEntity implements IEntity<TipoFeriadoEntity> {

	long pk;
	String descricao;
	boolean idnAtivo;
	
	/**
	 * The constructor is package-private, so instances are created only by code in this package,
	 * such as the factory.
	 */
	TipoFeriadoEntity(long pk, String descricao, boolean idnAtivo){
		this.pk = pk;
		this.descricao = descricao;
		this.idnAtivo = idnAtivo;
	}
	
	@Override
	public Identity<TipoFeriadoEntity> getId() {
		return Identity.createFrom(pk);
	}
	
	public String getDescricao() {
	    return descricao;
	}
	
	public void alterarDescricao(String descricao){
	    this.descricao = descricao;
	}
	
	public boolean isAtivo(){
	    return idnAtivo;
	}
}
