/*
 * Lists the ProjetoAgricolaArea rows of the project in "PROJETOAGRICOLA" and stores them under
 * "PROJETOAGRICOLAAREALIST".
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.consulta.IProjetoAgricolaAreaConsulta;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

/**
 * Bus as areas cadastradas por projeto agricola.
 *
 */
public class BuscaAreasPorProjetoAgricolaBO implements ICommand {

    public void execute(Context contexto) throws Exception {

        ProjetoAgricola projeto = (ProjetoAgricola)contexto.get("PROJETOAGRICOLA");

        // A query object is taken from the area DAO on every run; inProjetoAgricola narrows it to
        // the given project before list() runs it.
        IProjetoAgricolaAreaConsulta consulta = (IProjetoAgricolaAreaConsulta)DAOFactory.getDao(
                ProjetoAgricolaArea.class).criaConsulta();

        consulta.inProjetoAgricola(projeto);

        // The query runs only here, after the project filter has been applied.
        contexto.set("PROJETOAGRICOLAAREALIST", consulta.list());
    }
}
