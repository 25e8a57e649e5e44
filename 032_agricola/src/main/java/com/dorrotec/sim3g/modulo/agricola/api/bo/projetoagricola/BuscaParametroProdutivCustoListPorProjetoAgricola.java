/*
 * Loads the productivity and cost parameters valid at the current time for the user under USUARIO
 * and the crop of the project under PROJETOAGRICOLA. It sorts them and stores the sorted list
 * under PARAMETROPRODUTIVCUSTOLIST.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IParametroProdutivCustoDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ParametroProdutivCusto;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class BuscaParametroProdutivCustoListPorProjetoAgricola implements
        ICommand {

    public void execute(Context contexto) throws Exception {

        ProjetoAgricola prj = (ProjetoAgricola) contexto
                .get("PROJETOAGRICOLA");

        Cultura cultura = prj.getCultura();

        Date dataAtual = new Date(System.currentTimeMillis());

        IParametroProdutivCustoDAO dao = (IParametroProdutivCustoDAO) DAOFactory
                .getDao(ParametroProdutivCusto.class);

        List lista = dao.busca((Usuario)contexto.get("USUARIO"), cultura, dataAtual);

        // Sorts the list returned by the DAO in place, by description and then by initial
        // productivity band. Collections.sort reorders that same list, so the DAO must return a
        // modifiable list.
        Collections.sort(lista, new Comparator() {
            public int compare(Object obj1, Object obj2) {

                ParametroProdutivCusto p1 = (ParametroProdutivCusto) obj1;
                ParametroProdutivCusto p2 = (ParametroProdutivCusto) obj2;

                // compara descricao
                int c = p1.getDescricao().compareTo(p2.getDescricao());

                // Example: two parameters both described as X, with bands 50 and 30, end up with
                // the band 30 entry first. Parameters with different descriptions are ordered by
                // description alone.
                if (c == 0) {

                    // Se forem iguais, compara a faixa de produtividade
                    // inicial
                    c = p1.getFaixaProdutividadeInicial().compareTo(
                            p2.getFaixaProdutividadeInicial());
                }

                return c;
            }
        });

        contexto.set("PARAMETROPRODUTIVCUSTOLIST", lista);
    }
}
