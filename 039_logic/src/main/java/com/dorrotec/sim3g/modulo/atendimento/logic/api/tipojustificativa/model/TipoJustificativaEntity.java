/*
 * Holds a justification type's key, description and criticality abbreviation as a read-only
 * entity. The package-private constructor leaves creation to code in this package, such as the
 * factory that copies these values from a TipoJustificativa.
 */
package com.dorrotec.sim3g.modulo.atendimento.logic.api.tipojustificativa.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

public class TipoJustificativaEntity implements IEntity<TipoJustificativaEntity> {

    long pk;
    String descricao;
    String sglCriticidade;

    TipoJustificativaEntity(long pk, String descricao, String sglCriticidade) {
        this.pk = pk;
        this.descricao = descricao;
        this.sglCriticidade = sglCriticidade;
    }

    public Identity<TipoJustificativaEntity> getId() {
        // A new Identity is built from pk on each call, so identity rests only on the key.
        return new Identity<>(pk);
    }

    @Override
    public String toString() {
        return this.descricao;
    }

    public String getDescricao() {
        return this.descricao;
    }

    public String getSglCriticidade() {
        return this.sglCriticidade;
    }
}
