/*
 * Wraps a TipoCobranca record in the AEntity base, either a new empty record or a given one, and
 * returns its description by reading the wrapped record.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.tipocobranca.model;

import com.dorrotec.model.api.AEntity;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;

public class TipoCobrancaEntity extends AEntity<TipoCobranca> {
	
	public TipoCobrancaEntity(){
		super(new TipoCobranca());
	}
	
	public TipoCobrancaEntity(TipoCobranca entity){
		super(entity);
	}
	
	public String getDescricao() {
		return dbEntity.getDescricao();
	}

}
