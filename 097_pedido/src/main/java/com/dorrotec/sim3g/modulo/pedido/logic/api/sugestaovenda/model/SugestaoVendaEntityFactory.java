/*
 * Creates SugestaoVendaEntity wrappers, either around a new empty SugestaoVenda or around an
 * existing row; the repository uses it to turn loaded rows into entities.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.model;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.sim3g.entity.api.model.SugestaoVenda;

public class SugestaoVendaEntityFactory implements IFactory<SugestaoVenda>{
	public SugestaoVendaEntity createNew(){
		return new SugestaoVendaEntity();
	}

	@Override
	public SugestaoVendaEntity createFrom(SugestaoVenda sv){
		return new SugestaoVendaEntity(sv);
	}
}
