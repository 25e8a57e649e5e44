/*
 * Builds restrictions over Flex through the inherited QueryBuilder, with validity-bound and
 * description filters that add to the group and return this.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.flex.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.Flex;

import java.util.Date;

public class FlexQueryBuilder extends QueryBuilder<FlexQueryBuilder> {

    public FlexQueryBuilder() {

        this( IRestriction.AND );
    }

    public FlexQueryBuilder( int typeGroup ) {

        super( Flex.class, typeGroup );
    }
    
    public FlexQueryBuilder inicioVigencia(Date data) {

		// Keeps Flex records starting on or after data, and fimVigencia keeps those ending on or
		// before it. Together they select windows lying inside a range, unlike
		// ControleFlexQueryBuilder.vigencia, which selects windows containing one date.
		group.add(new Restriction(IRestriction.GE, "dataInicioVigencia", data));
    	return this;
    }

    public FlexQueryBuilder fimVigencia(Date data) {

		group.add(new Restriction(IRestriction.LE, "dataFimVigencia", data));
    	return this;
    }

    public FlexQueryBuilder descricao(String descricao, boolean iniciaCom ) {

    	// iniciaCom selects START_WITH; otherwise CONTAINS is used, the same code as the
    	// name searches in ControleFlexQueryBuilder.
    	int tipo;
    	if(iniciaCom)
    		tipo = 6;
    	else
    		tipo = 5;
        group.add( new Restriction( tipo, "descricao", descricao ) );
        return this;
    }
}
