/*
 * Fluent builder of restrictions over Safra. Each method adds restrictions to the inherited group
 * only when its argument is non-null, then returns this for chaining. The nested SafraQueris
 * assembles a standard query from nullable filters.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.model.safra.querybuilder;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

import java.util.Date;

public class SafraQueryBuilder extends QueryBuilder<SafraQueryBuilder> {

    /**
     * groupType is an IRestriction constant deciding how the added restrictions are grouped.
     */
    public SafraQueryBuilder(final int groupType) {
        super(Safra.class, groupType);
    }

    /**
     * Uses group type AND. The other constructor lets the caller choose the group type.
     */
    public SafraQueryBuilder() {
        super(Safra.class, IRestriction.AND);
    }

    public SafraQueryBuilder idnEncerrada(final Boolean encerrada) {
        if (encerrada != null) {
            // The Boolean is mapped to the stored byte: true gives 1 and false gives 0. A null
            // adds no restriction.
            group.add(new Restriction(IRestriction.EQ, "idnSafraEncerrada", (encerrada.booleanValue() ? (byte) 1 : (byte) 0)));
        }
        return this;
    }

    public SafraQueryBuilder vigente(final Date vigencia) {
        if (vigencia != null){
            // Under the AND group of the no-arg constructor, a row matches when dataInicio <=
            // vigencia <= dataFim, with both bounds inclusive. For example, a date equal to
            // dataFim still matches.
            group.add(new Restriction(IRestriction.LE, "dataInicio", vigencia));
            group.add(new Restriction(IRestriction.GE,"dataFim",vigencia));
        }
        
        return this;
    }
    
    public SafraQueryBuilder validarDataEncerramento(final Date dataEncerrado) {
        if (dataEncerrado != null) {
            // Keeps rows whose dataEncerramento is on or after the given date.
            group.add(new Restriction(IRestriction.GE, "dataEncerramento", dataEncerrado));
        }
        return this;
    }

    /**
     * Static factory for the common Safra query. It always uses the no-arg constructor, so every
     * filter it adds is ANDed.
     */
    public static class SafraQueris {

        public static SafraQueryBuilder safra(final Date dataVigencia,
                final String descricao,
                final Boolean idnAtivo,
                final Boolean iniciaCom,
                final Boolean idnEncerrado) {
            // Same as the six-argument version with no closing-date filter.
            return SafraQueris.safra(dataVigencia, descricao, idnAtivo, iniciaCom, idnEncerrado, null);
        }

        public static SafraQueryBuilder safra(final Date dataVigencia,
                final String descricao,
                final Boolean idnAtivo,
                final Boolean iniciaCom,
                final Boolean idnEncerrado,
                final Date dataEncerrado) {

            SafraQueryBuilder query = new SafraQueryBuilder();
            // Each step adds its filter only for a non-null argument, so passing all nulls yields
            // an unrestricted AND query over Safra.
            query.descricao(descricao, iniciaCom);
            query.vigente(dataVigencia);
            query.idnEncerrada(idnEncerrado);
            
            if(dataEncerrado != null){
                query.validarDataEncerramento(dataEncerrado);
            }
            
            // The null check guards the unboxing of idnAtivo. True maps to byte 1 and false to
            // byte 0.
            if (idnAtivo != null) {
                query.idnAtivo(idnAtivo ? (byte)1 : (byte)0);
            }

            return query;
        }
    }
}
