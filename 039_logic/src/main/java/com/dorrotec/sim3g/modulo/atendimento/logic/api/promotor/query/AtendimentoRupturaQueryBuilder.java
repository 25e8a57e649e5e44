/*
 * Builds queries over AtendimentoRuptura rows. Every filter method adds one equality restriction
 * on a dotted path to a related entity's id, then returns the builder so filters chain in a single
 * expression.
 */
package com.dorrotec.sim3g.modulo.atendimento.logic.api.promotor.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.AtendimentoRuptura;

/**
 * Filters AtendimentoRuptura by Atendimento, product type, or product. The no-argument constructor
 * uses the AND group.
 */
public class AtendimentoRupturaQueryBuilder extends QueryBuilder<AtendimentoRupturaQueryBuilder> {

    public AtendimentoRupturaQueryBuilder() {
        this(IRestriction.AND);
    }

    public AtendimentoRupturaQueryBuilder(int typeGroup) {
        super(AtendimentoRuptura.class, typeGroup);
    }
    
    public AtendimentoRupturaQueryBuilder atendimento(long idAtendimento) {
        group.add(new Restriction(IRestriction.EQ, "atendimento.idAtendimento", idAtendimento));    
        return this;
    }
    
    /**
     * Under AND, calling the same method twice with different ids adds two EQ tests on one path
     * that no row can satisfy at once. To accept either id, use an OR builder.
     */
    public AtendimentoRupturaQueryBuilder tipoProdutoRuptura(long idTipoProdutoRuptura) {
        group.add(new Restriction(IRestriction.EQ, "tipoProdutoRuptura.idTipoProdutoRuptura", idTipoProdutoRuptura));    
        return this;
    }
    
    public AtendimentoRupturaQueryBuilder produto(long idProduto) {
        group.add(new Restriction(IRestriction.EQ, "produto.idProduto", idProduto));    
        return this;
    }

}
