/*
 * Adds up the sizes of all areas of the agricultural project in PROJETOAGRICOLA and stores the
 * BigDecimal sum under AREATOTAL.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

import java.math.BigDecimal;
import java.util.Iterator;

public class CalculaAreaTotalProjetoAgricolaBO implements ICommand {
	public CalculaAreaTotalProjetoAgricolaBO() {
	}

	
	public void execute(Context contexto) throws Exception {
		ProjetoAgricola pa = (ProjetoAgricola) contexto.get("PROJETOAGRICOLA");
		
		BigDecimal area = BigDecimal.valueOf(0L);
		// A null area list yields zero; otherwise, for example, areas of 10.5 and 4.25 add up to
		// 14.75.
		if(pa.getProjetoAgricolaAreaList() != null) {
			Iterator it = pa.getProjetoAgricolaAreaList().iterator();
			
			while(it.hasNext()) {
				ProjetoAgricolaArea pArea = (ProjetoAgricolaArea) it.next();
				area = area.add(pArea.getTamanhoArea());
			}
		}
		
		contexto.set("AREATOTAL", area);		
	}
}
