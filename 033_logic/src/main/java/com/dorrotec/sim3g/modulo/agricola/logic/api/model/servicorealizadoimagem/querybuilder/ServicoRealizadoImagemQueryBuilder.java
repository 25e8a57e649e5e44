/*
 * Query builder over ServicoImagem rows that cache narrows to the images belonging to a given set
 * of ServicoRealizado ids.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.servicorealizadoimagem.querybuilder;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoImagem;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.querybuilder.IProjetoAgricolaCacheQuery;

import java.util.Set;

public class ServicoRealizadoImagemQueryBuilder extends QueryBuilder<ServicoRealizadoImagemQueryBuilder> implements IProjetoAgricolaCacheQuery {
    public ServicoRealizadoImagemQueryBuilder() {
        super(ServicoImagem.class);
    }

    @Override
    public ServicoRealizadoImagemQueryBuilder cache(Set<Long> servicos) {
        // Adds an in-restriction on the nested servicoRealizado id, so only images whose service
        // id is in servicos match. Returning this lets callers keep chaining further conditions.
        this.in("servicoRealizado.idServicoRealizado", servicos);

        return this;
    }
}
