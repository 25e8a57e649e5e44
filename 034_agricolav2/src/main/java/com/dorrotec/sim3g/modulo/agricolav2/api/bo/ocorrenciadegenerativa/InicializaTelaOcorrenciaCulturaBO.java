/*
 * Removes from CULTURALIST every culture found in OCORRENCIACULTURALIST, leaving only cultures not
 * yet linked to the occurrence; earlier commands of the screen chain must fill both keys.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.ocorrenciadegenerativa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.util.api.EntityListUtils;

import java.util.Iterator;
import java.util.List;

public class InicializaTelaOcorrenciaCulturaBO implements ICommand {

    public void execute(Context contexto) throws Exception {
        List culturasAtivas = (List) contexto.get("CULTURALIST");

        List culturasSelecionados = (List) contexto.get("OCORRENCIACULTURALIST");

        Iterator it = culturasSelecionados.iterator();
        while (it.hasNext()) {
            Cultura cultura = (Cultura) it.next();
            // The active list is changed in place and then stored again under the same key.
            EntityListUtils.removeEntityFromList(cultura, culturasAtivas);
        }
        contexto.set("CULTURALIST", culturasAtivas);
    }

}
