/*
 * Fills in the Estagio and TipoIrrigacao of the area in "PROJETOAGRICOLAAREA" when they are still
 * empty, using BuscaEntidadeUnicaBO over the candidate lists kept in the context.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.BuscaEntidadeUnicaBO;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoIrrigacao;

/**
 * Busca no contexto as entidades unicas (Estagio e TipoIrrigacao) que faltam
 * na area do projeto agricola.
 * 
 */
public class BuscaEntidadesUnicasTelaProjetoAgricolaAreaComplementoParaCafeBO implements ICommand {

    public void execute(Context contexto) throws Exception {
        ProjetoAgricolaArea area = (ProjetoAgricolaArea) contexto.get("PROJETOAGRICOLAAREA");

        if (area.getEstagio() == null) {
            // Runs BuscaEntidadeUnicaBO with the keys "ESTAGIOLIST" and "ESTAGIO", then copies
            // whatever "ESTAGIO" holds into the area. getUnsafe tolerates an absent key, and the
            // field then stays null.
            new BuscaEntidadeUnicaBO("ESTAGIOLIST", "ESTAGIO").execute(contexto);
            area.setEstagio((Estagio) contexto.getUnsafe("ESTAGIO"));

        }

        // Each field is checked on its own, and a value already set on the area is never
        // overwritten.
        if (area.getTipoIrrigacao() == null) {
            new BuscaEntidadeUnicaBO("TIPOIRRIGACAOLIST", "TIPOIRRIGACAO").execute(contexto);
            area.setTipoIrrigacao((TipoIrrigacao) contexto.getUnsafe("TIPOIRRIGACAO"));
        }
    }
}
