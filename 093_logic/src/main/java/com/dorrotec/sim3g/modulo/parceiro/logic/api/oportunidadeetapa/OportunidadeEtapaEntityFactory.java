/*
 * Maps an OportunidadeEtapa to an OportunidadeEtapaEntity, copying its key, its order, the linked
 * opportunity's id and the linked stage's description. A null input yields null.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidadeetapa;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.IFactory;
import com.dorrotec.sim3g.entity.api.model.OportunidadeEtapa;

public class OportunidadeEtapaEntityFactory
    implements IFactory<OportunidadeEtapa> {

    @Override
    public IEntity<?> createFrom(OportunidadeEtapa oe) {
    	
	OportunidadeEtapaEntity ent = null;

	    if (oe != null) {
		ent = new OportunidadeEtapaEntity();
		
		ent.pk = oe.getPK();
		// Expects both the opportunity and the stage to be set; if either is null, the dereference
		// throws NullPointerException.
		ent.idOportunidade = oe.getOportunidade().getIdOportunidade();
		ent.etapa = oe.getEtapa().getDescricao();
		ent.ordem = oe.getOrdem();
	    }
	return ent;
    }

    public OportunidadeEtapaEntity createNew() {
	return new OportunidadeEtapaEntity();
    }
    

}
