/*
 * Holds a campaign's key, code and description, and exposes them through getters only. The
 * package-private constructor means only code in this package, such as the factory, can build one,
 * and getId wraps the key in a new Identity on each call.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.campanha.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

public class CampanhaEntity implements IEntity<CampanhaEntity> {

    long pk;

    String codigo;

    String descricao;

    /**
     * Construtor utilizado pelo repositorio para construir a entidade.
     */
    CampanhaEntity(long pk, String codigo, String descricao) {
        this.pk = pk;
        this.codigo = codigo;
        this.descricao = descricao;
    }

    public Identity<CampanhaEntity> getId() {
        return new Identity<CampanhaEntity>(this.pk);
    }

    @Override
    public String toString() {
        // The description is also the display text, so this returns null when the record has no
        // description.
        return this.descricao;
    }

    /**
     * @return the codigo
     */
    public String getCodigo() {
        return this.codigo;
    }

    /**
     * @return the descricao
     */
    public String getDescricao() {
        return this.descricao;
    }
}
