/*
 * Reads the area stored under PROJETOAGRICOLAAREA in the shared context and publishes the first
 * financed-area entry of its list under PROJETOAGRARFINANCIADA. It publishes null when that list
 * is null or empty.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.financiamento;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrArFinanciada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

import java.util.List;

public class BuscaProjetoAgrArFinanciadaPorAreaBO implements ICommand {

    @Override
    public void execute(Context contexto) throws Exception {
        ProjetoAgricolaArea area = (ProjetoAgricolaArea) contexto.get("PROJETOAGRICOLAAREA");
        List projetoAgrArFinanciadaList = area.getProjetoAgrArFinanciadaList();
        ProjetoAgrArFinanciada financiada = null;
        // Only the entry at index 0 is used, so any later entries are ignored. The area itself
        // must be present, because its list is read without a null check.
        if (projetoAgrArFinanciadaList != null && projetoAgrArFinanciadaList.size() > 0) {
            financiada = (ProjetoAgrArFinanciada) projetoAgrArFinanciadaList.get(0);
        }
        contexto.set("PROJETOAGRARFINANCIADA", financiada);
    }

}
