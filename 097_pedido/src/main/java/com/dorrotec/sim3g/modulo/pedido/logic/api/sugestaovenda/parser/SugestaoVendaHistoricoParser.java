/*
 * Converts a sale-suggestion history TO from the grid into a SugestaoVendaHistoricoEntity. Before
 * the inherited conversion runs, a row whose id is still 0 is marked to update the history.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.parser;

import com.dorrotec.sim3g.entity.api.model.SugestaoHistorico;
import com.dorrotec.sim3g.modulo.logic.slickgrid.parser.ASlickGridParser;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.SugestaoVendaHistoricoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.model.SugestaoVendaHistoricoEntity;
import com.dorrotec.util.api.exception.WSException;

public class SugestaoVendaHistoricoParser extends ASlickGridParser<SugestaoVendaHistoricoEntity, SugestaoHistorico, SugestaoVendaHistoricoTO>{

	public SugestaoVendaHistoricoParser() {
		super(SugestaoVendaHistoricoEntity.class, SugestaoVendaHistoricoTO.class);
	}
	
    @Override
    public SugestaoVendaHistoricoEntity parseEntity(SugestaoVendaHistoricoTO to) throws WSException {
        try {
        	// new records are flagged to update the history
        	if(to.getId() == 0)
        		to.setIdnAtualizarHistorico((byte) 1);

            // The flag has to be on the TO before this call, because the inherited parse works
            // from the TO. A TO with id 5, for example, passes through unchanged.
            SugestaoVendaHistoricoEntity entity = super.parseEntity(to);
            
            return entity;
        } catch (Exception e) {
            // Every exception is wrapped in WSException, so a failing conversion never escapes as
            // an unchecked error.
            throw new WSException(e);
        }
    }
}
