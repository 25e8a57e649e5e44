/*
 * Queries lease records whose area is in the list found under PROJETOAGRICOLAAREALIST and stores
 * the query result under LOCACAOLIST. A DAO for ProjetoAgrAreaLocacao creates a typed query
 * object, which gets the area filter before list() runs it.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.locacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.api.consulta.IProjetoAgrAreaLocacaoConsulta;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocacao;

import java.util.List;

public class BuscaProjetoAgrAreaLocacaoListPorProjetoAgricolaAreaListBO
        implements ICommand {

    @Override
    public void execute(Context contexto) throws Exception {
        IDAO dao = DAOFactory.getDao(ProjetoAgrAreaLocacao.class);
        IProjetoAgrAreaLocacaoConsulta consulta = (IProjetoAgrAreaLocacaoConsulta) dao.criaConsulta();
        // The filter has to be set before list() is called, since list() runs the query as
        // configured.
        consulta.inProjetoAgricolaArea((List)contexto.get("PROJETOAGRICOLAAREALIST"));
        contexto.set("LOCACAOLIST", consulta.list());
    }

}
