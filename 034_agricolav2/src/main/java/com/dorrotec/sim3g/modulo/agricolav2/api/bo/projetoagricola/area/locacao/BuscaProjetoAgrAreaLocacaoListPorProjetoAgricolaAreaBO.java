/*
 * Looks up lease records for one area by wrapping that area in a single-element list and reusing
 * the list-based query command. It then hands the result from LOCACAOLIST on under
 * PRODUTOAGRAREALOCACAOLIST.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.locacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.ConversorBO;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

import java.util.ArrayList;
import java.util.List;

public class BuscaProjetoAgrAreaLocacaoListPorProjetoAgricolaAreaBO implements
        ICommand {

    @Override
    public void execute(Context contexto) throws Exception {
        ProjetoAgricolaArea area = (ProjetoAgricolaArea) contexto.get("PROJETOAGRICOLAAREA");
        // Capacity 1 because exactly one area goes into the list the query command reads.
        List areas = new ArrayList(1);
        areas.add(area);
        contexto.set("PROJETOAGRICOLAAREALIST",areas);
        new BuscaProjetoAgrAreaLocacaoListPorProjetoAgricolaAreaListBO().execute(contexto);
        // This must follow the query above, because the query is what writes LOCACAOLIST, the
        // first key given to ConversorBO here.
        new ConversorBO().add("LOCACAOLIST", "PRODUTOAGRAREALOCACAOLIST").execute(contexto);
    }
}
