/*
 * Converts a FreteAdicional persistence object into a FreteAdicionalEntity;
 * FreteAdicionalEntityRepository passes this factory to its superclass.
 */
package com.dorrotec.sim3g.modulo.localizacao.logic.api.freteadicional.model;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.FreteAdicional;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.CidadeEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.UnidadeFederativaEntity;

public class FreteAdicionalEntityFactory implements IFactory<FreteAdicional> {
	@Override
	public FreteAdicionalEntity createFrom( FreteAdicional freteAdicional ) {
		FreteAdicionalEntity entity = null;
		
		// A null source yields a null entity instead of an exception.
		if ( freteAdicional == null ) {
			entity = null;
		} else {
			// Each association is reduced to an Identity built by Identity.createFrom from the
			// related object. The entity therefore keeps only ids, not the related objects
			// themselves.
			Identity<?> idFilial = Identity.createFrom(freteAdicional.getLocalFilial());
			Identity<TipoFreteAdicionalEntity> idTipoFreteAdicional = Identity.createFrom(freteAdicional.getTipoFreteAdicional());
			Identity<CidadeEntity> idCidadeDestino = Identity.createFrom(freteAdicional.getCidadeDestino());
			Identity<UnidadeFederativaEntity> idUnidadeFedDestino = Identity.createFrom(freteAdicional.getUnidadeFedDestino());
			
			entity = new FreteAdicionalEntity(freteAdicional.getPK(), 
					freteAdicional.getValor(), 
					freteAdicional.getValorMaximo(), 
					freteAdicional.getValorMinimo(), 
					freteAdicional.getPercentual(),
					idFilial,
					idTipoFreteAdicional,
					idCidadeDestino,
					idUnidadeFedDestino
					);
		}
		
		return entity;
	}
}
