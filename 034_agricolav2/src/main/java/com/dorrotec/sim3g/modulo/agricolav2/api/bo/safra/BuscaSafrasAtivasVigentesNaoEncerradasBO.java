/*
 * Command that stores under SAFRAANOAGRICOLA the active, current, not closed safras returned by
 * the Safra DAO.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.safra;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ISafraDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

public class BuscaSafrasAtivasVigentesNaoEncerradasBO implements ICommand {

    public void execute(Context contexto) throws Exception {
        ISafraDAO dao = ((ISafraDAO)DAOFactory.getDao(Safra.class));
        dao.buscarSafraListAtivasVigentesNaoEncerradas();
        // Output goes to SAFRAANOAGRICOLA, not the SAFRALIST key used by the other safra commands.
        contexto.set("SAFRAANOAGRICOLA", dao.buscarSafraListAtivasVigentesNaoEncerradas());
    }

}
