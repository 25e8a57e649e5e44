/*
 * Reads the optional IDNSAFRAENCERRADA flag from the context, asks the Safra DAO for the active
 * and current Safras matching it, and stores that list under a context key chosen at construction.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.safra;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ISafraDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

public class BuscaSafraAtivaEVigenteListBO implements ICommand
{
    /**
     * Key the result is written to; it stays SAFRALIST unless the one-argument constructor
     * replaces it.
     */
    private String chaveRetorno = "SAFRALIST";
    
    public BuscaSafraAtivaEVigenteListBO()
    {
    }
    
    public BuscaSafraAtivaEVigenteListBO(String chaveRetorno)
    {
        this.chaveRetorno = chaveRetorno;
    }

    @Override
    public void execute(Context contexto) throws Exception
    {
        // The flag is read with getUnsafe and handed straight to the DAO with no null check here,
        // so any filtering on it happens in the query.
        Byte idnSafraEncerrada = (Byte)contexto.getUnsafe("IDNSAFRAENCERRADA");
        ISafraDAO dao = (ISafraDAO) DAOFactory.getDao(Safra.class);
        contexto.set(chaveRetorno, dao.findSafrasAtivasEVigentesPorIdnSafraEncerrada(idnSafraEncerrada));
    }
}
