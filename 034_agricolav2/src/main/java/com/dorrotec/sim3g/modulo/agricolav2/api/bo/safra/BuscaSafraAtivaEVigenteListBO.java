/*
 * Command that reads the optional IDNSAFRAENCERRADA Byte from the context, asks the Safra DAO for
 * the active and current safras matching it and stores the result in the context under
 * chaveRetorno.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.safra;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ISafraDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

public class BuscaSafraAtivaEVigenteListBO implements ICommand {

    /**
     * Default output key; the String constructor replaces it so the list can be stored under
     * another name.
     */
    private String chaveRetorno = "SAFRALIST";

    public BuscaSafraAtivaEVigenteListBO() {
    }

    public BuscaSafraAtivaEVigenteListBO(String chaveRetorno) {
        this.chaveRetorno = chaveRetorno;
    }

    public void execute(Context contexto) throws Exception {
        Byte idnSafraEncerrada = (Byte) contexto.getUnsafe("IDNSAFRAENCERRADA");
        ISafraDAO dao = (ISafraDAO) DAOFactory.getDao(Safra.class);
        contexto.set(this.chaveRetorno, dao.findSafrasAtivasEVigentesPorIdnSafraEncerrada(idnSafraEncerrada));
    }
}
