/*
 * Builds FlexEntity either from a persisted Flex or from a FlexTO, copying id, description and
 * both dates.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.flex.model;

import com.dorrotec.sim3g.entity.api.model.Flex;
import com.dorrotec.sim3g.modulo.pedido.api.flex.facade.cadastro.to.FlexTO;

public class FlexEntityFactory {

    public FlexEntity createFrom(Flex flex) {
        return new FlexEntity(flex.getPK(), flex.getDescricao(), flex.getDataInicioVigencia(), flex.getDataFimVigencia());
    }

    public FlexEntity create(FlexTO to) {
        return new FlexEntity(to.getId(), to.getDescricao(), to.getDataInicioVigencia(), to.getDataFimVigencia());
    }
}
