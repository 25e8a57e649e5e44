/*
 * Copies the planting start date into the planting end date of the area in PROJETOAGRICOLAAREA
 * when the end is missing or earlier than the start.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.util.api.date.DateUtil;

public class CalculaDataFimPlantioBO implements ICommand {

	
	public void execute(Context contexto) throws Exception {
		ProjetoAgricolaArea area = (ProjetoAgricolaArea) contexto.get("PROJETOAGRICOLAAREA"); 
		// With no area, no start date, or an end not before the start, the area is left untouched.
		// A start on day 10 with an end on day 5 sets the end to day 10.
		if (area != null && area.getDataInicioPlantio() != null
			&& (area.getDataFimPlantio() == null
				|| DateUtil.compareTo(area.getDataInicioPlantio(), area.getDataFimPlantio()) > 0)) {
			area.setDataFimPlantio(area.getDataInicioPlantio());
		}
	}
}
