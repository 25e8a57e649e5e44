/*
 * Copies optional values from the shared context onto the area stored under PROJETOAGRICOLAAREA:
 * the area size, the technology level and the description taken from a sub-area.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.cafeecereal;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubArea;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

import java.math.BigDecimal;

/**
 * Seta na nova area criada os dados passados no contexto.
 */
public class SetaValoresPadraoProjetoAgricolaAreaBO implements ICommand {

    /**
     * {@inheritDoc}
     */
    @Override
    public void execute(Context ctx) throws Exception {
        ProjetoAgricolaArea area = (ProjetoAgricolaArea) ctx.get("PROJETOAGRICOLAAREA");
        BigDecimal tamanhoArea = (BigDecimal) ctx.getUnsafe("AREACADASTRO");

        // A null size leaves the area's current size unchanged. The technology level and the
        // sub-area below use the same null check, so each value can be given or left out on its
        // own.
        if (tamanhoArea != null) {
            area.setTamanhoArea(tamanhoArea);
        }

        NivelTecnologico nivelTecnologico = (NivelTecnologico) ctx.getUnsafe("NIVELTECNOLOGICO");

        if (nivelTecnologico != null) {
            area.setNivelTecnologico(nivelTecnologico);
        }

        LocalAreaSubArea subArea = (LocalAreaSubArea) ctx.getUnsafe("LOCALAREASUBAREA");

        // Only the sub-area's description is copied. The sub-area itself is not linked to the
        // area.
        if (subArea != null) {
            area.setDescricao(subArea.getDescricao());
        }
    }
}
