/*
 * Completes a ProjetoAgricolaArea from "PROJETOAGRICOLAAREA" by filling an empty TipoPlantio and
 * an empty Estagio. Each one is taken from the key written by BuscaEntidadeUnicaBO over its list.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.BuscaEntidadeUnicaBO;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoPlantio;

/**
 * Busca no contexto as entidades unicas (TipoPlantio e Estagio) que faltam
 * na area do projeto agricola.
 * 
 */
public class BuscaEntidadesUnicasTelaProjetoAgricolaAreaComplementoParaCereaisBO implements ICommand {

    public void execute(Context contexto) throws Exception {
        ProjetoAgricolaArea area = (ProjetoAgricolaArea) contexto.get("PROJETOAGRICOLAAREA");

        // The planting type is resolved only if the area lacks one, through "TIPOPLANTIOLIST" and
        // "TIPOPLANTIO". An absent result leaves the field null.
        if (area.getTipoPlantio() == null) {
            new BuscaEntidadeUnicaBO("TIPOPLANTIOLIST", "TIPOPLANTIO").execute(contexto);
            area.setTipoPlantio((TipoPlantio) contexto.getUnsafe("TIPOPLANTIO"));
        }
        // Independent of the previous step: the stage is filled from "ESTAGIOLIST" and "ESTAGIO"
        // only when still unset.
        if (area.getEstagio() == null) {
            new BuscaEntidadeUnicaBO("ESTAGIOLIST", "ESTAGIO").execute(contexto);
            area.setEstagio((Estagio) contexto.getUnsafe("ESTAGIO"));
        }
    }
}
