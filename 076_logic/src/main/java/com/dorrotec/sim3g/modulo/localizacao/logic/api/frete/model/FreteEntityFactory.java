/*
 * Converts a persisted Frete into a FreteEntity by copying its pk, value and factor code and
 * turning both city references into Identity values.
 */
package com.dorrotec.sim3g.modulo.localizacao.logic.api.frete.model;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Frete;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.CidadeEntity;

public class FreteEntityFactory {
	
	/**
	 * A null Frete maps to null instead of throwing, so the repository can pass DAO results
	 * straight through.
	 */
	public FreteEntity createFrom(Frete frete){
		FreteEntity entity;
		
		if(frete == null){
			entity = null;
		}
		else{
			Identity<CidadeEntity> cidadeDestino = Identity.createFrom(frete.getCidadeDestino());
			Identity<CidadeEntity> cidadeOrigem = Identity.createFrom(frete.getCidadeOrigem());
			String sglFatorFrete = frete.getSglFatorFrete();
			
			entity = new FreteEntity(frete.getPK(), cidadeDestino, cidadeOrigem, frete.getValor(), sglFatorFrete);
		}
		
		return entity;
	}
	
}
