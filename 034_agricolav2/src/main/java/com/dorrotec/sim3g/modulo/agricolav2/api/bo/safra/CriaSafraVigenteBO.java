/*
 * Builds a placeholder Safra whose description comes from the message key
 * projetoagricola.safravigente, with PK -1000000000 and ordem -1. It is stored under SAFRA and
 * appended to SAFRALIST when that list exists. isSafraMultivalorada recognises the placeholder by
 * the same PK.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.safra;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.util.api.AppMessages;

import java.util.List;

/**
 * Cria um Objeto Safra "Multivalorado".
 */
public class CriaSafraVigenteBO implements ICommand {

    /*
     * (non-Javadoc)
     * 
     * @see com.dorrotec.bo.api.ICommand#execute(com.dorrotec.bo.api.Context)
     */
    public void execute(Context contexto) throws Exception {

        String descricao = AppMessages.getString("projetoagricola.safravigente");
        Safra safra = new Safra();
        safra.setDescricao(descricao);
        // This PK is the marker isSafraMultivalorada tests; changing one value requires changing
        // the other.
        safra.setPK(-1000000000L);
        safra.setOrdem(-1L);

        // Seta objeto na chave
        contexto.set("SAFRA", safra);

        // atualiza a lista, caso ela exista no contexto
        List safras = (List) contexto.getUnsafe("SAFRALIST");
        if (safras != null) {
            // The list from the context is changed in place and set again under the same key.
            safras.add(safra);
            contexto.set("SAFRALIST", safras);
        }

    } // execute

    public static boolean isSafraMultivalorada(Safra safra) {
        // A null safra returns false rather than throwing.
        return safra != null && safra.getPK() == -1000000000L;
    }

}
