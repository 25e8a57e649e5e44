/*
 * Builds queries over AtendimentoJusImagem rows. Callers choose the group type through a
 * constructor or the static and() and or() factories, then chain atendimentoJustificativa. That
 * call adds an equality restriction to the inherited group and returns the same builder.
 */
package com.dorrotec.sim3g.modulo.atendimento.logic.api.imagem.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.AtendimentoJusImagem;

public class AtendimentoJustificativaImagemQueryBuilder  extends QueryBuilder<AtendimentoJustificativaImagemQueryBuilder>{
    
    /**
     * Leaves the group type to QueryBuilder's one-argument constructor instead of passing AND or OR
     * as and() and or() do.
     */
    public AtendimentoJustificativaImagemQueryBuilder() {
        super(AtendimentoJusImagem.class);
    }
    
    public AtendimentoJustificativaImagemQueryBuilder(int typeGroup) {
        super(AtendimentoJusImagem.class, typeGroup);
    }
    
    public static AtendimentoJustificativaImagemQueryBuilder and() {
        return new AtendimentoJustificativaImagemQueryBuilder(IRestriction.AND);
    }
    
    public static AtendimentoJustificativaImagemQueryBuilder or() {
        return new AtendimentoJustificativaImagemQueryBuilder(IRestriction.OR);
    }
    
    /**
     * The dotted path reaches the key of the related atendimentoJustificativa, so the id is
     * compared against that relation and not against a column of this entity.
     */
    public AtendimentoJustificativaImagemQueryBuilder atendimentoJustificativa(long idAtendimentoJustificativa) {
        group.add(new Restriction(IRestriction.EQ, "atendimentoJustificativa.idAtendimentoJustificativa", idAtendimentoJustificativa));
        return this;
    }
    
}
