/*
 * Looks up the default variety for the crop in CULTURA through the Variedade DAO and stores it
 * under VARIEDADE.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IVariedadeDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Variedade;

public class BuscaVariedadePadraoPorCulturaBO implements ICommand {
    public void execute(Context contexto) throws Exception {
        
        Cultura cultura = (Cultura) contexto.get("CULTURA");
        
        IVariedadeDAO dao = (IVariedadeDAO) DAOFactory.getDao(Variedade.class);
        // The DAO result is stored directly, without any check on what it returns.
        contexto.set("VARIEDADE", dao.buscaPadrao(cultura));
        
    }
}
