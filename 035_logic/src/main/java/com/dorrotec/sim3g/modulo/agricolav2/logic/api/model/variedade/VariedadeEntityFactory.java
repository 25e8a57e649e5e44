/*
 * Builds a VariedadeEntity from a persisted Variedade, turning byte flags into booleans and the
 * whole-number cycle into a BigDecimal.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.model.variedade;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.sim3g.entity.api.model.agricola.Variedade;

import java.math.BigDecimal;

public class VariedadeEntityFactory implements IFactory<Variedade> {

    @Override
    public VariedadeEntity createFrom(Variedade from) {
        VariedadeEntity entity = new VariedadeEntity();

        entity.pk = from.getPK();
        // Only 1 reads as true for either flag, which matches the 1 or 0 written by toVariedade.
        entity.padrao = from.getIdnPadrao() == 1;
        entity.ativo = from.getIdnAtivo() == 1;
        // A long cycle converts to BigDecimal exactly, so 120 becomes 120 with scale 0.
        entity.ciclo = new BigDecimal(from.getCiclo());
        entity.descricao = from.getDescricao();

        return entity;
    }
}
