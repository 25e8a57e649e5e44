/*
 * Adds up tamanhoArea over every ProjetoAgricolaArea of the PROJETOAGRICOLA in the context and
 * stores the BigDecimal total under AREATOTAL.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

import java.math.BigDecimal;
import java.util.Iterator;

/**
 * Calcula a area total do Projeto Agricola via soma das areas
 * de cada ProjetoAgricolaArea. 
 * 
 *
 */
public class CalculaAreaTotalProjetoAgricolaBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		 ProjetoAgricola pa = (ProjetoAgricola) contexto.get("PROJETOAGRICOLA");
		 // Because the sum starts at zero, a project with a null or empty area list gets a total
		 // of 0.
		 BigDecimal area = BigDecimal.valueOf(0);
		 
		 if(pa.getProjetoAgricolaAreaList() != null){
			 Iterator<?> it = pa.getProjetoAgricolaAreaList().iterator();
			 while(it.hasNext()){
				 ProjetoAgricolaArea pArea = (ProjetoAgricolaArea) it.next();
				 // BigDecimal addition keeps exact decimals, so areas 10.5 and 2.25 give 12.75
				 // with no rounding.
				 area = area.add(pArea.getTamanhoArea());
			 }
		 }
		 
		 contexto.set("AREATOTAL", area);
	}
	
}
