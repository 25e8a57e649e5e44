/*
 * Fluent query builder for OperacaoCadastro records on top of the inherited QueryBuilder. Each
 * filter method appends a Restriction to the inherited group and returns this, so calls can be
 * chained before getQueryObject is read. The connective, AND or OR, is fixed at construction
 * through and(), or() or a constructor.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.operacaocadastro.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.OperacaoCadastro;

public class OperacaoCadastroQueryBuilder extends QueryBuilder<OperacaoCadastroQueryBuilder> {
    public OperacaoCadastroQueryBuilder() {
        super(OperacaoCadastro.class, IRestriction.AND);
    }

    public OperacaoCadastroQueryBuilder(int restricao) {
        super(OperacaoCadastro.class, restricao);
    }

    /**
     * Passes AND, the same as the no-argument constructor, while or() passes OR.
     */
    public static OperacaoCadastroQueryBuilder and(){
        return new OperacaoCadastroQueryBuilder(IRestriction.AND);
    }

    public static OperacaoCadastroQueryBuilder or(){
        return new OperacaoCadastroQueryBuilder(IRestriction.OR);
    }
    
    /**
     * Every filter setter skips null or whitespace-only input but stores the untrimmed value when
     * it adds a restriction. Tipo componente uses an exact EQ match.
     */
    public OperacaoCadastroQueryBuilder sglTipoComponente(String tipoComponente) {
        if (tipoComponente != null &&  !tipoComponente.trim().equals("")) {
            group.add(new Restriction(IRestriction.EQ, "sglTipoComponente", tipoComponente));
        }
        return this;
    }
    
    public OperacaoCadastroQueryBuilder sglLocalExibicao(String localExibicao) {
        if (localExibicao != null &&  !localExibicao.trim().equals("")) {
            // Local and ambiente use CONTAINS rather than EQ, unlike the tipo componente filter.
            group.add(new Restriction(IRestriction.CONTAINS, "sglLocalExibicao", localExibicao));
        }
        return this;
    }
    
    public OperacaoCadastroQueryBuilder sglAmbienteExibicao(String ambienteExibicao) {
        if (ambienteExibicao != null &&  !ambienteExibicao.trim().equals("")) {
            group.add(new Restriction(IRestriction.CONTAINS, "sglAmbienteExibicao", ambienteExibicao));
        }
        return this;
    }
    
    @Override
    public OperacaoCadastroQueryBuilder somenteAtivos(){
        // Adds its restriction unconditionally, so calling it twice appends two identical idnAtivo
        // restrictions.
        group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
        return this;
    }
}
