/*
 * Builds the investment label for a project from the configured currency symbol, a slash, the area
 * unit abbreviation of the project's culture and a colon, and stores it under LBLINVESTIMENTO.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.util.api.AppMessages;

/**
 * Monta o label de investimento por unidade de área da cultura do projeto agrícola
 *
 */
public class CriaLblInvestimentoCulturaAreaProjetoAgricolaArea implements ICommand {

    /**
     * @see com.dorrotec.bo.api.ICommand#execute(Context)
     */
    public void execute(Context contexto) throws Exception {

        ProjetoAgricola prj = (ProjetoAgricola) contexto.get("PROJETOAGRICOLA");
		Cultura cultura = prj.getCultura();
		// With no culture or no area unit the abbreviation is empty, so the label is just the
		// symbol, slash and colon; a culture measured in ha gives the symbol followed by "/ha:".
		String s = (cultura!=null && cultura.getUnidadeMedidaArea()!=null) ? cultura.getUnidadeMedidaArea().getSglUnidadeMedida() : "";
        StringBuffer sb = new StringBuffer();
        sb.append(AppMessages.get("simbolo.monetario"));
        sb.append("/");
        sb.append(s);
		sb.append(":");
        contexto.set("LBLINVESTIMENTO", sb.toString());
    }
}
