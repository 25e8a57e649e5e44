/*
 * Wraps a TipoDespesa persistent object through AEntity. The no-argument constructor wraps a new
 * empty TipoDespesa, and getDescricao reads straight from the wrapped object.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.model;

import com.dorrotec.model.api.AEntity;
import com.dorrotec.sim3g.entity.api.model.TipoDespesa;

/**
 * Entidade de tipo de despesa.
 */
public class TipoDespesaEntity extends AEntity<TipoDespesa>{

	public TipoDespesaEntity() {
		super(new TipoDespesa());
	}
	
	public TipoDespesaEntity(TipoDespesa entity) {
		super(entity);
	}
	
	/**
	 * @return the descricao
	 */
	public String getDescricao() {
		return this.dbEntity.getDescricao();
	}
	
}
