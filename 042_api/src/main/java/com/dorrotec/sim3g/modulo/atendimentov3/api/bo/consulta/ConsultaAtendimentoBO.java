/*
 * Puts in the context, under ATENDIMENTOLIST, every record the Atendimento DAO's query returns.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.bo.consulta;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.api.consulta.IAtendimentoConsulta;
import com.dorrotec.sim3g.entity.api.model.Atendimento;

public class ConsultaAtendimentoBO implements ICommand {
    public void execute(Context contexto) throws Exception {
        IDAO dao = DAOFactory.getDao(Atendimento.class);
        // The query is listed right away, with no filter applied to it.
        contexto.set("ATENDIMENTOLIST", ((IAtendimentoConsulta) dao.criaConsulta()).list());
    }
}
