/*
 * Builds SugestaoContagemHistoricoEntity objects over SugestaoContagem. Its only code passes the
 * entity class to GenericBuilder, whose constructor may throw WSException.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.model;

import com.dorrotec.model.api.GenericBuilder;
import com.dorrotec.sim3g.entity.api.model.SugestaoContagem;
import com.dorrotec.util.api.exception.WSException;

public class SugestaoContagemHistoricoBuilder extends GenericBuilder<SugestaoContagemHistoricoEntity, SugestaoContagem>{
    public SugestaoContagemHistoricoBuilder() throws WSException {
        super(SugestaoContagemHistoricoEntity.class);
    }
}
