/*
 * Builds the sowing-rate unit text for the project's culture as the sowing unit abbreviation, a
 * slash and the area unit abbreviation, and stores it under SIGLAUNIDADEMEDIDASEMEADURA.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;

/**
 * Monta a sigla da unidade de medida de semeadura por unidade de área da cultura
 *
 */
public class CriaLblSiglaUnidadeMedidaSemeadura implements ICommand {

    /**
     * @see com.dorrotec.bo.api.ICommand#execute(Context)
     */
    public void execute(Context contexto) throws Exception {

        ProjetoAgricola prj = (ProjetoAgricola) contexto.get("PROJETOAGRICOLA");
        Cultura cultura = prj.getCultura();
        // Each side falls back to an empty string on its own: sowing unit kg with area unit ha
        // gives "kg/ha", no area unit gives "kg/", and no culture gives "/"; the project itself
        // must be present.
        String sglKG = (cultura!=null && cultura.getUnidadeMedidaSemeadura()!=null) ? cultura.getUnidadeMedidaSemeadura().getSglUnidadeMedida() : "";
		String s = (cultura!=null && cultura.getUnidadeMedidaArea()!=null) ? cultura.getUnidadeMedidaArea().getSglUnidadeMedida() : "";        

        StringBuffer sb = new StringBuffer();
        sb.append(sglKG);
		sb.append("/");
        sb.append(s);

        contexto.set("SIGLAUNIDADEMEDIDASEMEADURA", sb.toString());

    }
}
