/*
 * Finds the Safra the DAO considers current on the date stored under DATA and writes it under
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

public class BuscaSafraPorDataBO implements ICommand
{
    public BuscaSafraPorDataBO()
    {
    }

    @Override
    public void execute(Context contexto) throws Exception
    {
        Date data = (Date) contexto.get("DATA");
        
        // A missing date skips the DAO call but still sets SAFRA, to null, so the key is written
        // on both paths.
        if (data == null)
            contexto.set("SAFRA", null);
        else
        {
            IDAOFactoryService fcty = DAOFactory.getFactory();
            contexto.set("SAFRA", ((ISafraDAO) fcty.getDaoByEntity(Safra.class)).findSafraCorrenteNoDia(data));
        }
    }
}
