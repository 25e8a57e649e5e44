/*
 * Removes the ServicoRealizado under SERVICOREALIZADO through its DAO alone. Unlike
 * ExcluiServicoRealizadoBO, it does not first clear the GPS area or the image links.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.servicomanejo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;

public class RemoveServicoRealizadoBO implements ICommand {
    
    @Override
    public void execute(Context contexto) throws Exception {
        
        ServicoRealizado servico = (ServicoRealizado) contexto.get("SERVICOREALIZADO");
        
        DAOFactory.getDao(ServicoRealizado.class).remove(servico);
    }
    
}
