/*
 * Adjusts the harvest end date of the area in PROJETOAGRICOLAAREA by writing back whatever the
 * static calcula returns. With no area in the context, nothing happens.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Date;

public class CalculaDataFimColheitaBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		ProjetoAgricolaArea area = (ProjetoAgricolaArea) contexto.get("PROJETOAGRICOLAAREA");
		if (area != null) {
			Date dataInicioColheita = area.getDataInicioColheita();
			Date dataFimColheita = area.getDataFimColheita();
			area.setDataFimColheita(calcula(dataInicioColheita, dataFimColheita));
		}
	}

	/**
	 * A null start gives a null result. When the end is null or earlier than the start, the start
	 * is returned, so an area starting on day 10 with an end on day 5 ends on day 10.
	 */
	public static Date calcula(Date dataInicioColheita, Date dataFimColheita) {
		if (dataInicioColheita != null) {
			boolean dataFimColheitaNula = dataFimColheita == null;
			int compare = dataFimColheitaNula ? 0 : DateUtil.compareTo(dataInicioColheita, dataFimColheita);
			if (dataFimColheitaNula || compare > 0) {
				dataFimColheita = dataInicioColheita;
			} else {
				dataFimColheita = null;
			}
		} else {
			dataFimColheita = null;
		}
		return dataFimColheita;
	}

}
