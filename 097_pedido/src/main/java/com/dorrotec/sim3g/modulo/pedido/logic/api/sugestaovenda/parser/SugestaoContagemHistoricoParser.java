/*
 * Converts a counting TO submitted from the grid into a SugestaoContagemHistoricoEntity. Before
 * the inherited conversion runs, a row with no id yet is marked so that the history gets updated.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.parser;

import com.dorrotec.sim3g.entity.api.model.SugestaoContagem;
import com.dorrotec.sim3g.modulo.logic.slickgrid.parser.ASlickGridParser;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.SugestaoVendaContagemTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.model.SugestaoContagemHistoricoEntity;
import com.dorrotec.util.api.exception.WSException;

public class SugestaoContagemHistoricoParser
        extends ASlickGridParser<SugestaoContagemHistoricoEntity, SugestaoContagem, SugestaoVendaContagemTO> {

    public SugestaoContagemHistoricoParser() {
        super(SugestaoContagemHistoricoEntity.class, SugestaoVendaContagemTO.class);
    }

    @Override
    public SugestaoContagemHistoricoEntity parseEntity(SugestaoVendaContagemTO to) throws WSException {
        try {
            // new records are flagged to update the history
            if (to.getId() == 0) {
                to.setIdnAtualizarHistorico((byte) 1);
            }

            // The flag is set on the TO before this call so the inherited parse sees it. Rows that
            // already have an id keep whatever flag value the client sent.
            SugestaoContagemHistoricoEntity entity = super.parseEntity(to);

            return entity;
        } catch (Exception e) {
            // Any failure is rethrown as WSException, including an unchecked one from the parent
            // parse, so callers handle only that one type.
            throw new WSException(e);
        }
    }
}
