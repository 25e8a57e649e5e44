package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.Variedade;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Calendar;
import java.util.Date;

/**
 *
 * Calcula e atribui a data prevista para início de colheita para a área do projeto agrícola.
 * <p>
 * Entradas:
 * 1) PROJETOAGRICOLAAREA -> ProjetoAgricolaArea com variedade e data prevista para plantioe preenchidos.
 * <p>
 * Saídas:
 * 1) ProjetoAgricolaArea com data prevista para colheita preenchida
 * 2) DATAPREVISAOCOLHEITA -> Date Data prevista para início da colheita da área.
 * <p>
 * Tabelas envolvidas:
 * NENHUMA
 *
 */
public class CalculaDataInicioColheitaBO implements ICommand {

    public CalculaDataInicioColheitaBO() {
        super();
    }

    public void execute(Context contexto) throws Exception {
        ProjetoAgricolaArea area = (ProjetoAgricolaArea) contexto.get("PROJETOAGRICOLAAREA");

        // The area, its planting start date and its variedade must all be set. Otherwise neither
        // DATAPREVISAOCOLHEITA nor the area's harvest start is written.
        if (area != null && area.getDataInicioPlantio() != null && area.getVariedade() != null) {
            Date dataInicioColheita = calculaDataPrevisaColheita(area.getDataInicioPlantio(), area.getVariedade());
            // The context always gets the calculated date, even when the area's harvest start is
            // moved to the planting end date below.
            contexto.set("DATAPREVISAOCOLHEITA", dataInicioColheita);
            area.setDataInicioColheita(dataInicioColheita);
            // Harvest start never comes before the planting end date: if planting ends later than
            // the calculated date, the area takes the planting end date instead.
            if (DateUtil.compareTo(area.getDataFimPlantio(), dataInicioColheita) > 0) {
                area.setDataInicioColheita(area.getDataFimPlantio());
            }
        }
    }
	
    /**
     * Calcula a data prevista para início da colheita a partir do ciclo da variedade e somando a um determinado plantio.
     *
     * @param plantio Date contendo a data de início de plantio.
     * @param variedade Variedade associada ao plantio e que contém o ciclo de colheita em dias.
     * @return A data prevista para início da colheita.
     */
    public static Date calculaDataPrevisaColheita(Date plantio, Variedade variedade){
		Calendar cal = Calendar.getInstance();
		cal.setTime(plantio);
		// The cycle is cast to int, so any fraction of a day is dropped. add() rolls over month
		// and year ends, e.g. 1 March plus 120 days gives 29 June.
		cal.add(Calendar.DAY_OF_YEAR, (int)variedade.getCiclo());
		Date dataPrevistaColheita = cal.getTime();
		return dataPrevistaColheita;
	}
}
