/*
 * Loads the ParametroProdutivCusto entries for "USUARIO" and for the culture of the project in
 * "PROJETOAGRICOLA" as of the current time. It sorts them and stores them under
 * "PARAMETROPRODUTIVCUSTOLIST".
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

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

/**
 * Bus os ParametrosProdutivCustos vigentes ao Projeto Agricola em questao. 
 *
 */
public class BuscaParametroProdutivCustoListPorProjetoAgricola implements ICommand {
    public void execute(Context contexto) throws Exception {

        ProjetoAgricola prj = (ProjetoAgricola) contexto.get("PROJETOAGRICOLA");
        Cultura cultura = prj.getCultura();
        // The reference date is the system clock at execution, so the result depends on when the
        // command runs.
        Date dataAtual = new Date(System.currentTimeMillis());
        
        IParametroProdutivCustoDAO dao = (IParametroProdutivCustoDAO)DAOFactory.getDao(ParametroProdutivCusto.class);
        List lista = dao.busca((Usuario)contexto.get("USUARIO"), cultura, dataAtual);

        // Sorts the DAO's list in place, which requires it to be modifiable. Example: (Milho, 50),
        // (Milho, 10), (Feijão, 80) becomes Feijão 80, Milho 10, Milho 50.
        Collections.sort(lista,new Comparator(){
            public int compare(Object obj1, Object obj2) {
                ParametroProdutivCusto p1 = (ParametroProdutivCusto)obj1;
                ParametroProdutivCusto p2 = (ParametroProdutivCusto)obj2;
                // Description decides first, and the initial productivity range breaks ties.
                // compareTo on a null description or range start throws NullPointerException.
                int c = p1.getDescricao().compareTo(p2.getDescricao());
                if(c==0){
                    c = p1.getFaixaProdutividadeInicial().compareTo(p2.getFaixaProdutividadeInicial());
                }
                return c;
            }
        });
        
        contexto.set("PARAMETROPRODUTIVCUSTOLIST",lista);
    }
}
