/*
 * Command that validates the Safra stored under SAFRA with SafraValidacaoLogica and then persists
 * it through the Safra DAO.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.safra;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.modulo.agricolav2.api.validacao.SafraValidacaoLogica;

public class GravaSafraBO implements ICommand {
    
    public void execute(Context contexto) throws Exception {
        Safra safra = (Safra)contexto.get("SAFRA");
        /* 
         * Lança exception (de validação), caso a entidade não seja válida. 
         */
        new SafraValidacaoLogica().isValid(safra);
        // An exception from validation stops the command before persist is reached, so nothing is
        // written.
        DAOFactory.getDao(Safra.class).persist(safra);
    }

}
