/*
 * Command that stores under SAFRA the safra current on the Date found under DATA in the context.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.safra;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.ISafraDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

import java.util.Date;

public class BuscaSafraPorDataBO implements ICommand {

    public void execute(Context ctx) throws Exception {
        Date data = (Date) ctx.get("DATA");
        // A null date skips the DAO and overwrites SAFRA with null, so no earlier safra remains in
        // the context.
        if (data == null)
            ctx.set("SAFRA", null);
        else {
            IDAOFactoryService fcty = DAOFactory.getFactory();
            ctx.set("SAFRA", ((ISafraDAO) fcty.getDaoByEntity(Safra.class)).findSafraCorrenteNoDia(data));
        }
    }

}
