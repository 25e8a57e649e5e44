/*
 * Builds queries over ProjetoAgricolaArea: the constructor picks how restrictions combine, AND by
 * default, and projeto adds an equality filter on the project's id.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.querybuilder;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricola.ProjetoAgricolaAggregate;

public class ProjetoAgricolaAreaQueryBuilder extends QueryBuilder<ProjetoAgricolaAreaQueryBuilder> {

    /**
     * groupType, such as IRestriction.AND or IRestriction.OR, decides how restrictions added to
     * group combine.
     */
    public ProjetoAgricolaAreaQueryBuilder(int groupType) {
        super(ProjetoAgricolaArea.class, groupType);
    }

    /**
     * Constructor básico com o tipo de agrupamento AND.
     */
    public ProjetoAgricolaAreaQueryBuilder() {
        this(IRestriction.AND);
    }

    public ProjetoAgricolaAreaQueryBuilder projeto(Identity<ProjetoAgricolaAggregate> projeto) {
        // A null project adds nothing, so the query stays unfiltered by project, yet the builder
        // still returns for chaining.
        if (projeto != null) {
            group.add(new Restriction(IRestriction.EQ, "projetoAgricola.idProjetoAgricola", projeto.longValue()));
        }
        return this;
    }

}
