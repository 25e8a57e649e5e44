/*
 * Creates SugestaoVendaHistoricoEntity wrappers, either over a new empty SugestaoHistorico or over
 * an existing row passed in.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.model;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.sim3g.entity.api.model.SugestaoHistorico;

public class SugestaoVendaHistoricoEntityFactory implements IFactory<SugestaoHistorico>{
	
	public SugestaoVendaHistoricoEntity createNew(){
		return new SugestaoVendaHistoricoEntity();
	}

	@Override
	public SugestaoVendaHistoricoEntity createFrom(SugestaoHistorico sv){
		return new SugestaoVendaHistoricoEntity(sv);
	}
}
