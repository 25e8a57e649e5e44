/*
 * Stores under SAFRALIST the active Safra list the DAO returns for the IDNSAFRAENCERRADA flag read
 * from the context.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.safra;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.ISafraDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

public class BuscaSafrasAtivasBO implements ICommand
{
    public BuscaSafrasAtivasBO()
    {
    }

    @Override
    public void execute(Context contexto) throws Exception
    {
        // Unlike BuscaSafraAtualListBO, this command does not test the flag; a missing value goes
        // to the DAO as is.
        Byte idnSafraEncerrada = (Byte)contexto.getUnsafe("IDNSAFRAENCERRADA");

        IDAOFactoryService fcty = DAOFactory.getFactory();

        contexto.set("SAFRALIST", ((ISafraDAO) fcty.getDaoByEntity(Safra.class)).findSafrasAtivasPorIdnSafraEncerrada(idnSafraEncerrada));
    }
}
