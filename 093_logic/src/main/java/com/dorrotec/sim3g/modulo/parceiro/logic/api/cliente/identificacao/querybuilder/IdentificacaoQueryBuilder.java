/*
 * Assembles chained equality restrictions over TipoIdentificacao, defaulting to the AND group in
 * the same way as the entity-level builder.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.identificacao.querybuilder;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.TipoIdentificacao;

public class IdentificacaoQueryBuilder extends QueryBuilder<IdentificacaoQueryBuilder> {

    public IdentificacaoQueryBuilder(int groupType) {
        super(TipoIdentificacao.class, groupType);
    }

    public IdentificacaoQueryBuilder() {
        this(IRestriction.AND);
    }
    
    /**
     * Overrides the QueryBuilder method and tests idnAtivo directly on TipoIdentificacao, whereas
     * the entity builder's somenteAtivas reaches the flag through tipoIdentificacao.
     */
    @Override
    public IdentificacaoQueryBuilder somenteAtivos() {
        group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
        return this;
    }
    
    public static IdentificacaoQueryBuilder and() {
        return new IdentificacaoQueryBuilder(IRestriction.AND);
    }
}
