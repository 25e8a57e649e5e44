/*
 * Assembles query restrictions over TipoIdentificacaoEntidade: each filter method appends one
 * equality Restriction to the inherited group and returns this, so calls chain, and repeated calls
 * add further restrictions rather than replace earlier ones.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.identificacao.querybuilder;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.TipoIdentificacaoEntidade;

public class IdentificacaoEntidadeQueryBuilder extends QueryBuilder<IdentificacaoEntidadeQueryBuilder> {

    /**
     * The group type goes to QueryBuilder together with the entity class the restrictions apply
     * to.
     */
    public IdentificacaoEntidadeQueryBuilder(int groupType) {
        super(TipoIdentificacaoEntidade.class, groupType);
    }

    /**
     * Uses the AND group, the same value and() passes.
     */
    public IdentificacaoEntidadeQueryBuilder() {
        this(IRestriction.AND);
    }

    public IdentificacaoEntidadeQueryBuilder padrao(byte padrao) {
        group.add(new Restriction(IRestriction.EQ, "idnPadrao", padrao));
        return this;
    }
    
    public IdentificacaoEntidadeQueryBuilder somenteAtivas() {
        // Filters through the related tipoIdentificacao path, comparing its idnAtivo flag with the
        // byte 1.
        group.add(new Restriction(IRestriction.EQ, "tipoIdentificacao.idnAtivo", (byte) 1));
        return this;
    }
    
    public IdentificacaoEntidadeQueryBuilder entidade(String nomeEntidade) {
        group.add(new Restriction(IRestriction.EQ, "nomeEntidade", nomeEntidade));
        return this;
    }
    
    public static IdentificacaoEntidadeQueryBuilder and() {
        return new IdentificacaoEntidadeQueryBuilder(IRestriction.AND);
    }
}
