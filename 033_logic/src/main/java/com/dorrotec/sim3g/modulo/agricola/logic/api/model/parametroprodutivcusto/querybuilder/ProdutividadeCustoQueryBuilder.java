/*
 * Accumulates restrictions for querying productivity-and-cost parameters. Each method adds to the
 * inherited group and returns the builder, so calls can be chained before the query object is
 * taken.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.parametroprodutivcusto.querybuilder;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.agricola.ParametroProdutivCusto;

import java.util.Date;

/**
 * Consulta os parâmetros de produtividade e custo
 */
public class ProdutividadeCustoQueryBuilder extends QueryBuilder<ProdutividadeCustoQueryBuilder> {

    public ProdutividadeCustoQueryBuilder() {
        super(ParametroProdutivCusto.class);
    }

    public ProdutividadeCustoQueryBuilder usuario(long usuario) {
        this.group.add(new Restriction(IRestriction.EQ, "usuarioList.idUsuario", usuario));
        return this;
    }

    public ProdutividadeCustoQueryBuilder cultura(long cultura) {
        this.group.add(new Restriction(IRestriction.EQ, "cultura.idCultura", cultura));
        return this;
    }

    public ProdutividadeCustoQueryBuilder vigencia(Date data) {
        // Both bounds are inclusive: a period starting on day 10 and ending on day 20 matches a
        // data of day 10, day 20 or any day between, but not day 21.
        this.group.add(new Restriction(IRestriction.LE, "dataInicioVigencia", data));
        this.group.add(new Restriction(IRestriction.GE, "dataFimVigencia", data));
        return this;
    }
}
