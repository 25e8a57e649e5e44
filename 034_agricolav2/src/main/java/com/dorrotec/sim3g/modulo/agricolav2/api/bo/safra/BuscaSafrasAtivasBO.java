/*
 * Command that stores under SAFRALIST the active safras the DAO returns for the IDNSAFRAENCERRADA
 * Byte read from the context, passing that value on as read, null included.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.safra;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.ISafraDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

public class BuscaSafrasAtivasBO implements ICommand {

    public void execute(Context contexto) throws Exception {
        Byte idnSafraEncerrada = (Byte) contexto.getUnsafe("IDNSAFRAENCERRADA");
        IDAOFactoryService fcty = DAOFactory.getFactory();
        contexto.set("SAFRALIST", ((ISafraDAO) fcty.getDaoByEntity(Safra.class)).findSafrasAtivasPorIdnSafraEncerrada(idnSafraEncerrada));
    }

}
