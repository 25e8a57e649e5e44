/*
 * Specializes GenericBuilder for the SugestaoVendaHistoricoEntity and SugestaoHistorico type pair;
 * its only work is passing the entity class to the superclass constructor.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.builder;

import com.dorrotec.model.api.GenericBuilder;
import com.dorrotec.sim3g.entity.api.model.SugestaoHistorico;
import com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.model.SugestaoVendaHistoricoEntity;
import com.dorrotec.util.api.exception.WSException;

public class SugestaoVendaHistoricoBuilder extends GenericBuilder<SugestaoVendaHistoricoEntity, SugestaoHistorico> {

	public SugestaoVendaHistoricoBuilder() throws WSException {
		super(SugestaoVendaHistoricoEntity.class);
	}
}
