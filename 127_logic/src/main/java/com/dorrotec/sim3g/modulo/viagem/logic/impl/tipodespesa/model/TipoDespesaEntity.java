/*
 * Wraps a TipoDespesa record in AEntity, creating an empty TipoDespesa when none is given, and
 * reads descricao from the wrapped dbEntity.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.tipodespesa.model;

import com.dorrotec.model.api.AEntity;
import com.dorrotec.sim3g.entity.api.model.TipoDespesa;

public class TipoDespesaEntity extends AEntity<TipoDespesa> {

    public TipoDespesaEntity() {
        super(new TipoDespesa());
    }

    public TipoDespesaEntity(TipoDespesa entity) {
        super(entity);
    }

    public String getDescricao() {
        return this.dbEntity.getDescricao();
    }
}
