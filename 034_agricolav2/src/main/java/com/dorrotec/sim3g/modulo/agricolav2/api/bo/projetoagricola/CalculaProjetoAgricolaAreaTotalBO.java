/*
 * Sums the tamanhoArea of every area of the PROJETOAGRICOLA project and stores the total in the
 * context as AREATOTAL.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

import java.math.BigDecimal;
import java.util.Iterator;

/**
 * Calcular soma da área total das áreas do projeto agrícola
 *
 */
public class CalculaProjetoAgricolaAreaTotalBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {

		ProjetoAgricola pa = (ProjetoAgricola) contexto.get("PROJETOAGRICOLA");
		
		// Starting from zero gives a total of 0 when the area list is null or empty; e.g. areas of
		// 10.5 and 4.25 sum to 14.75.
		BigDecimal area = BigDecimal.valueOf(0);
		
		if( pa.getProjetoAgricolaAreaList() != null ){
			
			for( Iterator it = pa.getProjetoAgricolaAreaList().iterator() ; it.hasNext() ; ){
				
				ProjetoAgricolaArea pArea = (ProjetoAgricolaArea)it.next();
				
			    area = area.add( pArea.getTamanhoArea() );			    
			}		
		}
		contexto.set("AREATOTAL", area);
	}
}
