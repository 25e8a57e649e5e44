/*
 * Deletes a ServicoRealizado together with its GPS area and images by running two other commands
 * against the same context.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.servicomanejo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;
import com.dorrotec.sim3g.modulo.gps.api.bo.ExcluiPontoGpsAreaBO;

public class ExcluiServicoRealizadoBO implements ICommand {

    @Override
    public void execute(Context contexto) throws Exception {
        ServicoRealizado servico = (ServicoRealizado) contexto.get("SERVICOREALIZADO");
        
        // The keys are filled first because the nested commands take their input from this
        // context. SERVICOREALIZADOIMAGEMLIST is the key ExcluiImagensServicoRealizadoBO reads.
        contexto.set("ENTIDADEASSOCIADAGPS", servico);
        contexto.set("PONTOGPSAREA", servico.getPontoGpsArea());
        contexto.set("SERVICOREALIZADOIMAGEMLIST", servico.getServicoImagemList());
        new ExcluiPontoGpsAreaBO().execute(contexto);
        new ExcluiImagensServicoRealizadoBO().execute(contexto);
        // The servico itself is removed last, after its dependents.
        DAOFactory.getDao(ServicoRealizado.class).remove(servico);
    }

}
