/*
 * Lists the product applications recorded for a set of areas, ordered by date. A query is built
 * from the ProdutoAplicacao DAO and restricted to the areas in "PROJETOAGRICOLAAREALIST". It is
 * then run, and the result is sorted with ComparaDatas. ReturnProdutoAplicacaoData supplies each
 * element's date, and the sorted list is stored under "PRODUTOAPLICACAOLIST".
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.produtoaplicacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.util.api.comparator.ComparaDatas;
import com.dorrotec.sim3g.dao.api.consulta.IProdutoAplicacaoConsulta;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;

import java.util.Collections;
import java.util.List;

public class BuscaProdutoAplicacaoPorProjetoAgricolaAreaListBO implements ICommand {

    public void execute(Context contexto) throws Exception {

        IDAO produtoAplicacaoDao = DAOFactory.getDao(ProdutoAplicacao.class);

        IProdutoAplicacaoConsulta produtoAplicacaoConsulta = (IProdutoAplicacaoConsulta) produtoAplicacaoDao
                .criaConsulta();

        // The area list is read with a plain get, with no default value. The caller must therefore
        // place it in the context first, either directly or through the single-area command.
        produtoAplicacaoConsulta.inProjetoAgricolaArea((List) contexto
                .get("PROJETOAGRICOLAAREALIST"));

        List list = produtoAplicacaoConsulta.list();

        // Sorting happens in memory after the query and in place. The list returned by the query
        // must therefore allow element replacement, as Collections.sort requires.
        Collections.sort(list, new ComparaDatas(new ReturnProdutoAplicacaoData(), true));

        contexto.set("PRODUTOAPLICACAOLIST", list);

    }
}
