/*
 * Builds AND or OR queries over AtendimentoAcaoCon rows. Each filter method adds one equality
 * restriction on a related entity's id to the inherited group and returns the builder, so calls
 * chain.
 */
package com.dorrotec.sim3g.modulo.atendimento.logic.api.promotor.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.AtendimentoAcaoCon;

/**
 * Filters AtendimentoAcaoCon rows by their linked Atendimento or AcaoConcorrencia. The no-argument
 * constructor uses the AND group.
 */
public class AtendimentoAcaoConQueryBuilder extends QueryBuilder<AtendimentoAcaoConQueryBuilder> {
    
    public AtendimentoAcaoConQueryBuilder() {
        this(IRestriction.AND);
    }

    public AtendimentoAcaoConQueryBuilder(int typeGroup) {
        super(AtendimentoAcaoCon.class, typeGroup);
    }
    
    /**
     * The two filters combine by group type. Under the default AND,
     * atendimento(a).acaoConcorrencia(c) keeps only rows that link both a and c.
     */
    public AtendimentoAcaoConQueryBuilder atendimento(long idAtendimento) {
        group.add(new Restriction(IRestriction.EQ, "atendimento.idAtendimento", idAtendimento));    
        return this;
    }
    
    public AtendimentoAcaoConQueryBuilder acaoConcorrencia(long idAcaoConcorrencia) {
        group.add(new Restriction(IRestriction.EQ, "acaoConcorrencia.idAcaoConcorrencia", idAcaoConcorrencia));    
        return this;
    }
    
}
