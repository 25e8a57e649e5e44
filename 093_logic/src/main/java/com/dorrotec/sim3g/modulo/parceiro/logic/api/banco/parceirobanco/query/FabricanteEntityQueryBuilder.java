package com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.parceirobanco.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

/**
 * 
 * FabricanteEntityQueryBuilder
 * <br>Filtro de busca sobre parceiros que contenham o tipo FAB
 */
public class FabricanteEntityQueryBuilder extends QueryBuilder<FabricanteEntityQueryBuilder> {

    //=============================================================================	
    // Construtor padrao
    //=============================================================================
    public FabricanteEntityQueryBuilder() {

        // Uses the default grouping of QueryBuilder; the other constructor chooses it explicitly.
        super (Parceiro.class);
    }

    //=============================================================================	
    // Construtor que define o tipo de agrupamento das restricoes
    //=============================================================================     
    public FabricanteEntityQueryBuilder(int typeQuery) {

        super(Parceiro.class, typeQuery);
    }

    /** 
     * 
     * <br> Restringe a consulta aos parceiros do tipo FAB
     * 
     * @see com.dorrotec.dao.api.querybuilder.QueryBuilder#getQueryObject()
     */
    @Override
    public QueryObject getQueryObject() {
        
        // Each call appends this restriction to group again. It applies on top of any other
        // restrictions, under this builder's grouping type.
        group.add(new Restriction(IRestriction.EQ, "parceiroTipoParceiroList.tipoParceiro.sglTipoParceiro", "FAB"));
        return super.getQueryObject();
    }

}
