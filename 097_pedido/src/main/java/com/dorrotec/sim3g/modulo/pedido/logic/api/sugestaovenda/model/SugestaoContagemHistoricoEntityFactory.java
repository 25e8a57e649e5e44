/*
 * Turns SugestaoContagem rows into SugestaoContagemHistoricoEntity objects: createFrom wraps a
 * loaded row and createNew starts from an empty one. Neither method touches storage.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.model;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.sim3g.entity.api.model.SugestaoContagem;

public class SugestaoContagemHistoricoEntityFactory implements IFactory<SugestaoContagem>{
	public SugestaoContagemHistoricoEntity createNew(){
		return new SugestaoContagemHistoricoEntity();
	}

	@Override
	public SugestaoContagemHistoricoEntity createFrom(SugestaoContagem sv) {
		return new SugestaoContagemHistoricoEntity(sv);
	}
}
