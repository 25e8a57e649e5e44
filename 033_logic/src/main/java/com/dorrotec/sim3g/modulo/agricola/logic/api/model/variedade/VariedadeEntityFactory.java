/*
 * Rebuilds a VariedadeEntity from a stored Variedade by writing its fields directly, which package
 * access allows. Each flag becomes true only when its byte is exactly 1, so 0 or any other value
 * such as 2 reads as false. The cycle becomes a whole-number BigDecimal.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.variedade;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.sim3g.entity.api.model.agricola.Variedade;

import java.math.BigDecimal;

/**
 * Define a entity a partir do modelo
 */
public class VariedadeEntityFactory implements IFactory<Variedade>{

	@Override
	public VariedadeEntity createFrom(Variedade variedade) {
		VariedadeEntity entity = new VariedadeEntity();
		entity.pk = variedade.getPK();
		entity.padrao = variedade.getIdnPadrao() == 1 ? true : false;
		entity.ativo = variedade.getIdnAtivo() == 1 ? true : false;
		entity.ciclo = new BigDecimal(variedade.getCiclo());
		entity.descricao = variedade.getDescricao();
		
		return entity;
	}

}
