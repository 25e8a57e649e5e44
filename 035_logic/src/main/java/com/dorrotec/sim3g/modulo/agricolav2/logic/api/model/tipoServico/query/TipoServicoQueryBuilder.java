/*
 * Starts a query over the TipoServico persistent type for the shared QueryBuilder.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.model.tipoServico.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoServico;

public class TipoServicoQueryBuilder extends QueryBuilder<TipoServicoQueryBuilder> {

    public TipoServicoQueryBuilder() {
        super(TipoServico.class);
    }

    /**
     * The restricao value is passed to the base builder unchanged.
     */
    public TipoServicoQueryBuilder(int restricao) {
        super(TipoServico.class, restricao);
    }

}
