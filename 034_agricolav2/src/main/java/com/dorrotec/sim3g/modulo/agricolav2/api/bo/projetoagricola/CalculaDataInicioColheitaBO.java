/*
 * Computes a forecast harvest date for the PROJETOAGRICOLAAREA area in the context: planting start
 * plus the variety's cycle in days. The forecast is stored as DATAPREVISAOCOLHEITA and set as the
 * area's harvest start, and a later planting end replaces it. Nothing is done when the area, its
 * planting start or its variety is null.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.Variedade;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Calendar;
import java.util.Date;

public class CalculaDataInicioColheitaBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {

		ProjetoAgricolaArea area = (ProjetoAgricolaArea) contexto.get( "PROJETOAGRICOLAAREA" );
		
		if (area != null && area.getDataInicioPlantio() != null && area.getVariedade() != null) {
			Date dataInicioColheita = calculaDataPrevisaColheita(area.getDataInicioPlantio(), area.getVariedade());
			
			contexto.set("DATAPREVISAOCOLHEITA", dataInicioColheita);
			
			//Se a data fim de plantio for maior que a data de colheita, a data de colheita deve ser a data fim de plantio
			area.setDataInicioColheita(dataInicioColheita);
			if (DateUtil.compareTo(area.getDataFimPlantio(), dataInicioColheita) > 0) {
				area.setDataInicioColheita(area.getDataFimPlantio());
			}
		}		
	}
	
	public static Date calculaDataPrevisaColheita(Date plantio, Variedade variedade){
		Calendar cal = Calendar.getInstance();
		cal.setTime(plantio);
		// The cycle is cast to int, so any fraction is dropped; e.g. a cycle of 120.7 adds 120
		// days to the planting date.
		cal.add(Calendar.DAY_OF_YEAR, (int)variedade.getCiclo());
		Date dataPrevistaColheita = cal.getTime();
		
		return dataPrevistaColheita;
	}

}
