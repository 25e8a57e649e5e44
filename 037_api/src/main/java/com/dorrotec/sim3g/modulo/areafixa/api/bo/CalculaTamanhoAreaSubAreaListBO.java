/*
 * Sums the tamanhoArea of every subarea in the LocalArea's own subarea list and stores the total
 * under "TAMANHOSUBAREAS", the key GravaLocalAreaBO reads. A missing LocalArea, a null list or an
 * empty list all leave the total at the starting zero.
 */
package com.dorrotec.sim3g.modulo.areafixa.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalArea;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubArea;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * Calcula o tamanho das subáreas = soma das áreas de todas as subáreas de um local área
 * 
 */

public class CalculaTamanhoAreaSubAreaListBO implements ICommand {	
	
	@SuppressWarnings("unchecked")
	public void execute(Context contexto) throws Exception {
		
		LocalArea localArea = (LocalArea) contexto.get("LOCALAREA");
		BigDecimal tamanhoAreaTotal = DecimalUtils.zero();
		
		if(localArea!=null) {
			
			List<LocalAreaSubArea> localAreaSubAreaList = localArea.getLocalAreaSubAreaList();			
			if(localAreaSubAreaList!=null) {
									
				for(LocalAreaSubArea lasa : localAreaSubAreaList) {
					BigDecimal tamanhoArea = lasa.getTamanhoArea();
					// Null sizes are skipped rather than failing the sum, so sizes 10, null and 5
					// feed only 10 and 5 into the total.
					if(tamanhoArea != null) {										
						tamanhoAreaTotal = DecimalUtils.somar(tamanhoAreaTotal, tamanhoArea);	
					}					
				}
			}
		}	
		
		contexto.set("TAMANHOSUBAREAS", tamanhoAreaTotal);
		
	}
	
}
