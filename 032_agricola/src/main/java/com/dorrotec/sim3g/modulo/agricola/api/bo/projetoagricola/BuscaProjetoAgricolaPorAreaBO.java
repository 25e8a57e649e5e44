/*
 * Copies the owning project of the area under PROJETOAGRICOLAAREA into PROJETOAGRICOLA, with no
 * database lookup.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

public class BuscaProjetoAgricolaPorAreaBO implements ICommand {
    public void execute(Context contexto) throws Exception {
        contexto.set("PROJETOAGRICOLA", 
                ((ProjetoAgricolaArea) contexto.get("PROJETOAGRICOLAAREA"))
                    .getProjetoAgricola());
    }
}
