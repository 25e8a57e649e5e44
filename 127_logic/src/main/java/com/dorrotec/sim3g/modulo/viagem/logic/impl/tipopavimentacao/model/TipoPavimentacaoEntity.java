/*
 * Wraps a TipoPavimentacao record in AEntity. The no-argument constructor wraps a new empty
 * TipoPavimentacao, and getDescricao reads through to the wrapped dbEntity.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.tipopavimentacao.model;

import com.dorrotec.model.api.AEntity;
import com.dorrotec.sim3g.entity.api.model.TipoPavimentacao;

public class TipoPavimentacaoEntity extends AEntity<TipoPavimentacao> {

    public TipoPavimentacaoEntity() {
        super(new TipoPavimentacao());
    }

    public TipoPavimentacaoEntity(TipoPavimentacao entity) {
        super(entity);
    }

    public String getDescricao() {
        return this.dbEntity.getDescricao();
    }
}
