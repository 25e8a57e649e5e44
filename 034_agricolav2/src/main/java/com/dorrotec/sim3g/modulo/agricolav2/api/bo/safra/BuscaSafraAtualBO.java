/*
 * Command that stores under SAFRA the safra the Safra DAO reports as current on the system date at
 * execution time.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.safra;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.ISafraDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

import java.util.Date;

public class BuscaSafraAtualBO implements ICommand {

    public void execute(Context ctx) throws Exception {
        Date hoje = new Date(System.currentTimeMillis());
        IDAOFactoryService fcty = DAOFactory.getFactory();
        ctx.set("SAFRA", ((ISafraDAO) fcty.getDaoByEntity(Safra.class)).findSafraCorrenteNoDia(hoje));
    }

}
