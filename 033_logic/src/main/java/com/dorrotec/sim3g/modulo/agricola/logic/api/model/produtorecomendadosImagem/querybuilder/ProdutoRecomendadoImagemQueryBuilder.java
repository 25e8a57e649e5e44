/*
 * Builds a query over ProdutoRecomendaImagem records. Its cache method narrows the query to images
 * whose linked produtoRecomendado id is in the given set, and returns the same builder so more
 * criteria can be chained.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtorecomendadosImagem.querybuilder;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendaImagem;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.querybuilder.IProjetoAgricolaCacheQuery;

import java.util.Set;

public class ProdutoRecomendadoImagemQueryBuilder extends QueryBuilder<ProdutoRecomendadoImagemQueryBuilder> implements IProjetoAgricolaCacheQuery {

    public ProdutoRecomendadoImagemQueryBuilder() {
        super(ProdutoRecomendaImagem.class);
    }

    @Override
    public ProdutoRecomendadoImagemQueryBuilder cache(Set<Long> aplicacao) {
        in("produtoRecomendado.idProdutoRecomendado", aplicacao);
        return this;
    }
}
