/*
 * Builds a placeholder Safra with a fixed PK, order -1 and a description from AppMessages, and
 * stores it under SAFRA. It also appends it to SAFRALIST when that list is present.
 * isSafraMultivalorada recognises the placeholder by the same PK.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.safra;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.util.api.AppMessages;

import java.util.List;

public class CriaSafraVigenteBO implements ICommand
{
    /* (non-Javadoc)
     * @see com.dorrotec.bo.api.ICommand#execute(com.dorrotec.bo.api.Context)
     */
    @Override
    public void execute(Context contexto) throws Exception
    {
        String descricao = AppMessages.getString("projetoagricola.safravigente");
        Safra safra = new Safra();
        safra.setDescricao(descricao);
        // This PK must match the one isSafraMultivalorada tests for; changing one without the
        // other breaks recognition.
        safra.setPK(-1000000000L);
        // Order -1 places it before any Safra with order 0 or above when sorted ascending.
        safra.setOrdem(-1L);
        
        contexto.set("SAFRA", safra);
        
        List safras = (List) contexto.getUnsafe("SAFRALIST");

        if (safras != null)
        {
            // Adds to the context's list in place, so that list must accept additions.
            safras.add(safra);
            contexto.set("SAFRALIST", safras);
        }
    }

    public static boolean isSafraMultivalorada(Safra safra)
    {
        // A null Safra returns false rather than throwing.
        return safra != null && safra.getPK() == -1000000000L;
    }
}
