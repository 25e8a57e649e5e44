/*
 * Copies the ProjetoAgricola referenced by the area in "PROJETOAGRICOLAAREA" into
 * "PROJETOAGRICOLA", without any database query.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

/**
 * Bus o projeto agricola dado uma area.
 *
 */
public class BuscaProjetoAgricolaPorAreaBO implements ICommand {

    public void execute(Context contexto) throws Exception {
        contexto.set("PROJETOAGRICOLA",((ProjetoAgricolaArea)contexto.get("PROJETOAGRICOLAAREA")).getProjetoAgricola());
    }
}
