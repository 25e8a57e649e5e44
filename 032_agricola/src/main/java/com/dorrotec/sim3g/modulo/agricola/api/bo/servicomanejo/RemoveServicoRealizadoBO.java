/*
 * Removes the realized service found under SERVICOREALIZADO through its DAO. Unlike
 * ExcluiServicoRealizadoBO, it does not itself delete the GPS area or the images first.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.servicomanejo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;

public class RemoveServicoRealizadoBO implements ICommand {

    public void execute(Context contexto) throws Exception {
        ServicoRealizado servico = (ServicoRealizado) contexto.get("SERVICOREALIZADO");
        IDAO dao = DAOFactory.getDao(ServicoRealizado.class);
        dao.remove(servico);
    }
}
