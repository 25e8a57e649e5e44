package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;

/**
 * Composição da sigla da unidade de medida da Semeadura de uma Cultura
 * de um projeto agrícola e a area (ex.: Kg/ha).
 * <p>
 * Entrada:
 * 1) PROJETOAGRICOLA -> ProjetoAgricola contendo a cultura.
 * <p>
 * Saída:
 * 1) SIGLAUNIDADEMEDIDASEMEADURA -> String contendo a sigla composta da Cultura.
 *
 */
public class CriaLblSiglaUnidadeMedidaSemeadura implements ICommand {

	public CriaLblSiglaUnidadeMedidaSemeadura() {
		super();
	}

	public void execute(Context contexto) throws Exception {
		final ProjetoAgricola prj = (ProjetoAgricola)contexto.get("PROJETOAGRICOLA");

		final Cultura cultura = prj.getCultura();
		// Each missing part becomes an empty string and the slash is always written. For example,
		// "Kg" and "ha" give "Kg/ha", and with both missing the result is "/". PROJETOAGRICOLA
		// must be present.
		final String sglKG = ((cultura != null && cultura.getUnidadeMedidaSemeadura() != null) ? cultura.getUnidadeMedidaSemeadura().getSglUnidadeMedida() : "");
		final String s = ((cultura != null && cultura.getUnidadeMedidaArea() != null) ? cultura.getUnidadeMedidaArea().getSglUnidadeMedida() : "");
		
		final StringBuffer sb = new StringBuffer();
		sb.append(sglKG);
		sb.append("/");
		sb.append(s);
		contexto.set("SIGLAUNIDADEMEDIDASEMEADURA", sb.toString());
	}
}
