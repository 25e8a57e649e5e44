/*
 * Builds ConversaoUnidadeMedidaEntity from a persisted ConversaoUnidadeMedida, from a
 * ConversaoUnidadeMedidaTO, or from a key alone. A null record or TO yields null instead of an
 * entity.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.unidademedida.model;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.ConversaoUnidadeMedida;
import com.dorrotec.sim3g.modulo.produto.api.unidademedida.to.ConversaoUnidadeMedidaTO;

public class ConversaoUnidadeMedidaEntityFactory {

	public ConversaoUnidadeMedidaEntity createFrom(ConversaoUnidadeMedida to){
		
		ConversaoUnidadeMedidaEntity cume = null;
	
		if(to==null)
			cume=null;
		else{
			// Only the keys of the origin and destination units are kept; the unit records
			// themselves are not carried into the entity.
			Identity<UnidadeMedidaEntity> idumo=Identity.createFrom(to.getUnidadeMedidaOrigem().getPK());
			Identity<UnidadeMedidaEntity> idumd=Identity.createFrom(to.getUnidadeMedidaDestino().getPK());
			
			cume = new ConversaoUnidadeMedidaEntity(to.getIdConversaoUnidadeMedida(), 
					to.getFatorConversao(),idumo,idumd);
		}
		return cume;
	}
	
	public ConversaoUnidadeMedidaEntity create(Long id){
		// Gives an entity that carries only the key, with the factor and both unit identities
		// null, enough for get or remove by key.
		return new ConversaoUnidadeMedidaEntity(id ,null ,null , null);
	}
	
	public ConversaoUnidadeMedidaEntity create(ConversaoUnidadeMedidaTO to) {

		ConversaoUnidadeMedidaEntity cume = null;

    	if (to == null){
    		cume = null;
    	}else{
    		// The TO already holds plain unit ids, so the identities come straight from those
    		// values rather than from nested records.
    		Identity<UnidadeMedidaEntity> origem = Identity.createFrom(to.getIdUnidadeMedidaOrigem());
    		Identity<UnidadeMedidaEntity> destino = Identity.createFrom(to.getIdUnidadeMedidaDestino());
    		cume = new ConversaoUnidadeMedidaEntity(to.getPk(), to.getFatorConversao(),origem,destino);
    	}
    	return cume;
	}

}
