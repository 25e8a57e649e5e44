/*
 * Passes ATENDIMENTOLIST and the TRANSMITIDOS and NAOTRANSMITIDOS flags to the Atendimento DAO's
 * filtraPorTransmitido, then stores the returned list back. Unlike the user and type filters, it
 * has no null guard, so the flags reach the DAO as they are, null included.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.bo.consulta;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IAtendimentoDAO;
import com.dorrotec.sim3g.entity.api.model.Atendimento;

import java.util.List;

public class FiltraAtendimentosTransmitidosBO implements ICommand {

    @SuppressWarnings("unchecked")
    public void execute(Context contexto) throws Exception {
        List<Atendimento> atendimentos = (List<Atendimento>) contexto.get("ATENDIMENTOLIST");
        Boolean transmitidos = (Boolean) contexto.get("TRANSMITIDOS");
        Boolean naoTransmitidos = (Boolean) contexto.get("NAOTRANSMITIDOS");
        IAtendimentoDAO atendimentoDao = (IAtendimentoDAO) DAOFactory.getDao(Atendimento.class);
        atendimentos = atendimentoDao.filtraPorTransmitido(atendimentos, transmitidos, naoTransmitidos);
        contexto.set("ATENDIMENTOLIST", atendimentos);
    }

}
