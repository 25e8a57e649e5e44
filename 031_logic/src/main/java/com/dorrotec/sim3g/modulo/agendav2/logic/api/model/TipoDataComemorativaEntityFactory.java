/*
 * Converts stored TipoDataComemorativa rows into TipoDataComemorativaEntity objects. createFrom
 * copies the key, description, active flag and default flag, and returns null for null input.
 * create builds a placeholder for a given id, and createNew returns an entity built with the
 * no-argument constructor.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.TipoDataComemorativa;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.tipodatacomemorativa.TipoDataComemorativaEntity;

/**
 * Fabricador da entidade de tipo de data comemorativa
 *
 */
public class TipoDataComemorativaEntityFactory implements IFactory<TipoDataComemorativa> {
    
    public TipoDataComemorativaEntity createNew(){
	return new TipoDataComemorativaEntity(); 
    }
    
    /**
     * Cria entidade de tipo de data comemorativa a partir do banco de dados
     * @param tipoDataComemorativa
     * @return
     */
    @Override
    public IEntity<?> createFrom(TipoDataComemorativa tipoDataComemorativa) {
	
	// The entity is built only for non-null input, so a null row yields a null result without
	// touching its getters.
	TipoDataComemorativaEntity tipoDataComemorativaEntity = tipoDataComemorativa == null ?  null : new TipoDataComemorativaEntity();
	
	if (tipoDataComemorativaEntity != null) {
	    tipoDataComemorativaEntity.pk = tipoDataComemorativa.getPK();
	    tipoDataComemorativaEntity.descricao = tipoDataComemorativa.getDescricao();
	    tipoDataComemorativaEntity.idnAtivo = tipoDataComemorativa.getIdnAtivo();
	    tipoDataComemorativaEntity.idnPadrao = tipoDataComemorativa.getIdnPadrao();
	}

	return tipoDataComemorativaEntity;
    }

    public TipoDataComemorativaEntity create(Identity<TipoDataComemorativaEntity> id){
	// Only the id comes from the caller; the description is passed as null and both byte flags as
	// zero.
	return new TipoDataComemorativaEntity(id.longValue(), null, (byte) 0, (byte) 0);
    }
}
