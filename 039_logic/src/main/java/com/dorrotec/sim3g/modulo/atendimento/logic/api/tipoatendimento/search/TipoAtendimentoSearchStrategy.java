/*
 * Builds a query over TipoAtendimento records from the requested field names and the search term
 * in the params, then hands the built query to SearchUtils to produce grid rows. getQuery adds
 * each restriction only when its field name appears in fieldList, so an empty list adds no
 * restrictions of its own. getResult takes that builder back unchanged.
 */
package com.dorrotec.sim3g.modulo.atendimento.logic.api.tipoatendimento.search;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.entity.api.enums.EParamsTipoAtendimentoSearch;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;
import com.dorrotec.sim3g.modulo.atendimentov3.api.search.strategy.ITipoAtendimentoSearchStrategy;
import com.dorrotec.sim3g.modulo.usuario.api.search.utils.SearchUtils;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.to.TableTO;

import java.lang.reflect.Method;
import java.util.List;

public class TipoAtendimentoSearchStrategy implements ITipoAtendimentoSearchStrategy {

    @Override
    public IQueryBuilder getQuery(List<String> fieldList, IParams params, long usuarioLogado) throws Exception {
        IQueryBuilder taqb = new QueryBuilder(TipoAtendimento.class);
        String term = params.getString("term");
        params.getBoolean("isVenda");
        if (fieldList.contains(EParamsTipoAtendimentoSearch.DESCRICAO.toString())) {
            taqb.descricao(term, false);
        }
        if (fieldList.contains(EParamsTipoAtendimentoSearch.IDNATIVO.toString())) {
            taqb.somenteAtivos();
        }
        if (fieldList.contains(EParamsTipoAtendimentoSearch.SEMGPS.toString())) {
            // The no-GPS filter is a separate OR group, so a tipoAutenticacao of 0 and a null
            // tipoAutenticacao both match. Once added to taqb, it sits alongside any description
            // and active-only restrictions.
            QueryBuilder queryOr = new QueryBuilder(TipoAtendimento.class, IRestriction.OR);
            queryOr.field("tipoAutenticacao", 0L);
            queryOr.fieldIsNull("tipoAutenticacao");

            taqb.addQuery(queryOr);
        }
        return taqb;
    }

    @Override
    public List<TableTO> getResult(IQueryBuilder query, boolean searchShortcut, List<String> fieldGridList, List<Method> methods,
            Class<?> clazz, long columnIndexOrder) throws Exception {
        // Turning the query into rows is left entirely to SearchUtils, with every argument passed
        // through as received.
        return SearchUtils.getResult(query, searchShortcut, fieldGridList, methods, clazz, columnIndexOrder);
    }

}
