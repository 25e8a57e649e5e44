/*
 * Persists the VARIEDADE from the context. When it is flagged as default (idnPadrao 1), the
 * cultura's current default first loses its flag and is persisted with 0, and then the incoming
 * one is persisted with the flag restored.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.variedade;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IVariedadeDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Variedade;

public class GravaVariedadeBO implements ICommand {
    
    @Override
    public void execute(Context contexto) throws Exception {
        
        boolean ajustaIdnParao = false;
        
        Variedade variedade = (Variedade) contexto.get("VARIEDADE");
        
        // desmarca a variedade como padrão enquanto a padrão existente da cultura é buscada e desmarcada
        if (variedade.getIdnPadrao() == 1) {
            variedade.setIdnPadrao((byte)0);
            ajustaIdnParao = true;
        }
        
        IVariedadeDAO dao = (IVariedadeDAO)DAOFactory.getDao(Variedade.class);
        
        if (ajustaIdnParao) {
            Variedade padrao = dao.buscaPadrao(variedade.getCultura());
            // The existing default is cleared only when its key differs from the incoming one.
            // Re-saving the current default therefore skips this persist.
            if (padrao != null && padrao.getPK() != variedade.getPK()) {
                padrao.setIdnPadrao((byte)0);
                dao.persist(padrao);
            }
        }
        
        // The flag goes back to 1 only after the old default was cleared, so the final persist
        // stores this variedade as the default.
        if (ajustaIdnParao) {
            variedade.setIdnPadrao((byte)1);
        }
        
        dao.persist(variedade);
    }
    
}
