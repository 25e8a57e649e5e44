/*
 * Looks up the Safra that the DAO finds current on today's date and stores it in the context under
 * SAFRA.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.safra;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.ISafraDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

import java.util.Date;

public class BuscaSafraAtualBO implements ICommand
{
    public BuscaSafraAtualBO()
    {
    }

    @Override
    public void execute(Context contexto) throws Exception
    {
        // The date comes from the system clock when the command runs, so the result depends on
        // when it runs; BuscaSafraPorDataBO does the same lookup for a date taken from the
        // context.
        Date hoje = new Date(System.currentTimeMillis());

        IDAOFactoryService fcty = DAOFactory.getFactory();

        contexto.set("SAFRA", ((ISafraDAO) fcty.getDaoByEntity(Safra.class)).findSafraCorrenteNoDia(hoje));
    }
}
