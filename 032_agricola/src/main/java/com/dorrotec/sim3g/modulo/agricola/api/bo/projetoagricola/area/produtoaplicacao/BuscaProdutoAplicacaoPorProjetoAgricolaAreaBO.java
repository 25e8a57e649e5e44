/*
 * Adapts a single area to the list-based search. The ProjetoAgricolaArea under
 * "PROJETOAGRICOLAAREA" is wrapped in a one-element list and stored as "PROJETOAGRICOLAAREALIST".
 * The work is then handed to BuscaProdutoAplicacaoPorProjetoAgricolaAreaListBO, which fills
 * "PRODUTOAPLICACAOLIST".
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.produtoaplicacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

import java.util.ArrayList;
import java.util.List;

public class BuscaProdutoAplicacaoPorProjetoAgricolaAreaBO implements ICommand {

    public void execute(Context contexto) throws Exception {
        ProjetoAgricolaArea projetoAgricolaArea = (ProjetoAgricolaArea) contexto
                .get("PROJETOAGRICOLAAREA");
        List projetoAgricolaAreaList = new ArrayList(1);
        projetoAgricolaAreaList.add(projetoAgricolaArea);
        // The list must be in the context before delegating, because the list command reads its
        // areas from this key.
        contexto.set("PROJETOAGRICOLAAREALIST", projetoAgricolaAreaList);
        new BuscaProdutoAplicacaoPorProjetoAgricolaAreaListBO().execute(contexto);
    }
}
