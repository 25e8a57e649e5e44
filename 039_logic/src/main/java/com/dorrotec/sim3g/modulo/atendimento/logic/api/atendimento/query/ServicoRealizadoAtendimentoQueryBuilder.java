/*
 * Builds queries over ServicoRealizado records using the QueryBuilder constructor without a group
 * type; its one filter appends an equality on the linked atendimento id and returns this for
 * chaining.
 */
package com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;

public class ServicoRealizadoAtendimentoQueryBuilder extends QueryBuilder<ServicoRealizadoAtendimentoQueryBuilder> {

    public ServicoRealizadoAtendimentoQueryBuilder() {
        super(ServicoRealizado.class);
    }

    public ServicoRealizadoAtendimentoQueryBuilder servicoRealizadoPorAtendimento(long pk) {
        group.add(new Restriction(IRestriction.EQ, "atendimento.idAtendimento", pk));
        return this;
    }
}
