/*
 * Flex period with a description and start and end dates. Fields and constructor are
 * package-private, so FlexEntityRepository writes pk directly after saving and only same-package
 * code builds instances.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.flex.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

import java.util.Date;

public class FlexEntity implements IEntity<FlexEntity> {

    long pk;
    String descricao;
    Date dataInicioVigencia;
    Date dataFimVigencia;

    FlexEntity(long pk, String descricao, Date dataInicioVigencia, Date dataFimVigencia) {
        this.pk = pk;
        this.descricao = descricao;
        this.dataInicioVigencia = dataInicioVigencia;
        this.dataFimVigencia = dataFimVigencia;
    }

    /**
     * New Identity from pk each call.
     */
    public Identity<FlexEntity> getId() {
        return new Identity(this.pk);
    }

    public String getDescricao() {
        return this.descricao;
    }

    public Date getDataInicioVigencia() {
        return this.dataInicioVigencia;
    }

    public Date getDataFimVigencia() {
        return this.dataFimVigencia;
    }
}
