package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.divisao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;

/**
 * Monta o titulo do ProjetoAgricola no formato "cultura (safra)" e o seta
 * no contexto.
 */
public class CriaTituloProjetoAgricolaAreaBO implements ICommand {

    /**
     * {@inheritDoc}
     */
    @Override
    public void execute(Context ctx) throws Exception {
        // Busca o projetoagricola
        ProjetoAgricola prj = (ProjetoAgricola) ctx.get("PROJETOAGRICOLA");

        // Cria o titulo do projeto
        StringBuffer sb = new StringBuffer();

        // For example, a culture "Milho" and a harvest "Safra A" give "Milho (Safra A)". A project
        // without a culture or a harvest throws here.
        sb.append(prj.getCultura().getDescricao());
        sb.append(" (");
        sb.append(prj.getSafra().getDescricao());
        sb.append(")");

        // Seta o titulo do projeto agricola no contexto
        ctx.set("INFOPROJETOAGRICOLA", sb.toString());
    }
}
