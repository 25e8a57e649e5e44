/*
 * Runs the production query for a single area by putting it alone into a new list under
 * PROJETOAGRICOLAAREALIST. It then delegates to the list-based command, whose result lands under
 * PROJETOAGRAREAPRODUCAOLIST.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.producao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

import java.util.ArrayList;
import java.util.List;

public class BuscaProducaoPorProjetoAgricolaAreaBO implements ICommand {

    @Override
    public void execute(Context contexto) throws Exception {
        ProjetoAgricolaArea area = (ProjetoAgricolaArea) contexto.get("PROJETOAGRICOLAAREA");
        List areas = new ArrayList(1);
        areas.add(area);
        contexto.set("PROJETOAGRICOLAAREALIST",areas);
        new BuscaProducaoPorProjetoAgricolaAreaListBO().execute(contexto);
    }

}
