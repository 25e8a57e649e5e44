/*
 * Reads the DATAINICIO and DATAFIM dates from the context, asks the Atendimento DAO for the
 * records in that period and stores the list under ATENDIMENTOLIST.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.bo.consulta;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IAtendimentoDAO;
import com.dorrotec.sim3g.entity.api.model.Atendimento;

import java.util.Date;
import java.util.List;

public class BuscaAtendimentosPorDataBO implements ICommand {
    public void execute(Context contexto) throws Exception {
        Date dataInicio = (Date) contexto.get("DATAINICIO");
        Date dataFim = (Date) contexto.get("DATAFIM");
        
        // The factory result is cast to IAtendimentoDAO, so the DAO registered for Atendimento
        // must implement it.
        IAtendimentoDAO atendimentoDao = 
            (IAtendimentoDAO) DAOFactory.getDao(Atendimento.class);
        
        List atendimentos = atendimentoDao.buscaPorPeriodo(dataInicio, dataFim);
        
        contexto.set("ATENDIMENTOLIST", atendimentos);
    }
}
