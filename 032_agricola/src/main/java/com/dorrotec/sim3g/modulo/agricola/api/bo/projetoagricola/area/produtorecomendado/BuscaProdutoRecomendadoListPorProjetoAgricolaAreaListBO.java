/*
 * Lists the recommended products for a set of areas, ordered by date. A ProdutoRecomendado query
 * is restricted to the areas in "PROJETOAGRICOLAAREALIST" and run. The result is sorted with
 * ComparaDatas using ReturnProdutoRecomendadoData and stored under "PRODUTORECOMENDADOLIST".
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.produtorecomendado;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.util.api.comparator.ComparaDatas;
import com.dorrotec.sim3g.dao.api.consulta.IProdutoRecomendadoConsulta;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BuscaProdutoRecomendadoListPorProjetoAgricolaAreaListBO implements ICommand {

    public void execute(Context contexto) throws Exception {

        // getUnsafe is given an empty ArrayList as its fallback value. This differs from the
        // product-application search, which reads the same key with a plain get.
        List projetoAgricolaAreaList = (List) contexto.getUnsafe(
                "PROJETOAGRICOLAAREALIST", new ArrayList());

        IDAO produtoRecomendadoDao = DAOFactory.getDao(ProdutoRecomendado.class);

        IProdutoRecomendadoConsulta c = (IProdutoRecomendadoConsulta) produtoRecomendadoDao
                .criaConsulta();

        c.inProjetoAgricolaArea(projetoAgricolaAreaList);

        List list = c.list();

        // The sort is done in memory and in place, so the query's list must allow element
        // replacement.
        Collections.sort(list, new ComparaDatas(new ReturnProdutoRecomendadoData(),
                true));

        contexto.set("PRODUTORECOMENDADOLIST", list);
    }
}
