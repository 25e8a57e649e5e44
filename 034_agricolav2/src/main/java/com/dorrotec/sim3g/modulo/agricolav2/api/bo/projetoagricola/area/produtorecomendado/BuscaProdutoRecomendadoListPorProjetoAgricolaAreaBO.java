/*
 * Adapts a single area to the list-based recommendation search. It puts the PROJETOAGRICOLAAREA
 * entity in a one-element list under PROJETOAGRICOLAAREALIST and runs
 * BuscaProdutoRecomendadoListPorProjetoAgricolaAreaListBO on the same context.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.produtorecomendado;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

import java.util.ArrayList;
import java.util.List;

public class BuscaProdutoRecomendadoListPorProjetoAgricolaAreaBO implements ICommand {

    @Override
    public void execute(Context contexto) throws Exception {
        ProjetoAgricolaArea area = (ProjetoAgricolaArea) contexto.get("PROJETOAGRICOLAAREA");
        List areas = new ArrayList(1);
        areas.add(area);
        // This replaces any area list already stored under this key.
        contexto.set("PROJETOAGRICOLAAREALIST", areas);
        BuscaProdutoRecomendadoListPorProjetoAgricolaAreaListBO bo = new BuscaProdutoRecomendadoListPorProjetoAgricolaAreaListBO();
        bo.execute(contexto);
    }

}
