/*
 * Adapts a single area to the list-based recommendation search. The ProjetoAgricolaArea under
 * "PROJETOAGRICOLAAREA" is wrapped in a one-element list stored as "PROJETOAGRICOLAAREALIST".
 * BuscaProdutoRecomendadoListPorProjetoAgricolaAreaListBO then fills "PRODUTORECOMENDADOLIST".
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.produtorecomendado;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

import java.util.ArrayList;
import java.util.List;

public class BuscaProdutoRecomendadoListPorProjetoAgricolaAreaBO implements
        ICommand {

    public void execute(Context contexto) throws Exception {
        ProjetoAgricolaArea projetoAgricolaArea = (ProjetoAgricolaArea) contexto
                .get("PROJETOAGRICOLAAREA");
        List projetoAgricolaAreaList = new ArrayList(1);
        projetoAgricolaAreaList.add(projetoAgricolaArea);
        // The key must be set before delegating, because the list command reads its areas from it.
        contexto.set("PROJETOAGRICOLAAREALIST", projetoAgricolaAreaList);
        new BuscaProdutoRecomendadoListPorProjetoAgricolaAreaListBO().execute(contexto);
    }
}
