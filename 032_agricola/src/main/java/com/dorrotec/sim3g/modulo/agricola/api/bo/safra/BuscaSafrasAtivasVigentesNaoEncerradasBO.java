/*
 * Puts the DAO's list of active, current, not-closed Safras into the context under
 * SAFRAANOAGRICOLA.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.safra;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ISafraDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

public class BuscaSafrasAtivasVigentesNaoEncerradasBO implements ICommand
{
    public void execute(Context contexto) throws Exception
    {
        ISafraDAO dao = (ISafraDAO) DAOFactory.getDao(Safra.class);

        // The result of this call is not kept; the query runs again on the next line, and only
        // that second result is stored.
        dao.buscarSafraListAtivasVigentesNaoEncerradas();

        contexto.set("SAFRAANOAGRICOLA", dao.buscarSafraListAtivasVigentesNaoEncerradas());
    }
}
