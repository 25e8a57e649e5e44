/*
 * Wraps a Veiculo persistence record as a domain entity, defaulting to an empty Veiculo when none
 * is given, and exposes its description by reading the wrapped record.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.veiculo.model;

import com.dorrotec.model.api.AEntity;
import com.dorrotec.sim3g.entity.api.model.Veiculo;

public class VeiculoEntity extends AEntity<Veiculo> {
   
    public VeiculoEntity() {
        super(new Veiculo());
    }

    public VeiculoEntity(Veiculo dbEntity) {
        super(dbEntity);
    }

    public String getDescricao() {
        return dbEntity.getDescricao();
    }
}
