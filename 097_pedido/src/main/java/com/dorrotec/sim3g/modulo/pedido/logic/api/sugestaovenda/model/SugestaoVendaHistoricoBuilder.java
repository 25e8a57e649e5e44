/*
 * Builds SugestaoVendaHistoricoEntity objects over SugestaoHistorico rows by handing the entity
 * class to the generic builder.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.model;

import com.dorrotec.model.api.GenericBuilder;
import com.dorrotec.sim3g.entity.api.model.SugestaoHistorico;
import com.dorrotec.util.api.exception.WSException;

public class SugestaoVendaHistoricoBuilder extends GenericBuilder<SugestaoVendaHistoricoEntity, SugestaoHistorico>{
	
	public SugestaoVendaHistoricoBuilder() throws WSException{
		super(SugestaoVendaHistoricoEntity.class);
	}
}
