/*
 * Converts a persisted LocalTelefone into a LocalTelefoneEntity and returns null for a null input.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.localtelefone.model;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.LocalTelefone;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;

public class LocalTelefoneEntityFactory implements IFactory<LocalTelefone> {
	
	@Override
	public LocalTelefoneEntity createFrom(LocalTelefone localTelefone){
		
		LocalTelefoneEntity entity;
		
		if(localTelefone == null){
			entity = null;
		}else{
			// The local link is optional and stays null when the record has none. The parceiro
			// link is dereferenced without a check, so the record must carry one.
			Identity<LocalAggregate> local = null;
			if(localTelefone.getLocal() != null){
				local = Identity.createFrom(localTelefone.getLocal().getPK());
			}
			// The parceiro's primary key becomes the entity's cliente identity.
			Identity<ClienteEntity> cliente = Identity.createFrom(localTelefone.getParceiro().getPK());
			entity = new LocalTelefoneEntity(localTelefone.getPK(), localTelefone.getTelefone(), localTelefone.getObservacao(), localTelefone.getIdnPadrao(), localTelefone.getOperadora(), local, cliente);
		}
		
		return (entity);
	}

}
