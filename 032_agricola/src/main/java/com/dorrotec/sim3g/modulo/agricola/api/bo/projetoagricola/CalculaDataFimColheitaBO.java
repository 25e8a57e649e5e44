package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Date;

/**
 * Regra: caso data fim seja nula ou
 * menor que a data de início, atualiza
 * a data de fim com a data de início da
 * colheita; caso contrario, a data de fim
 * fica nula.  
 * 
 */
public class CalculaDataFimColheitaBO implements ICommand {

	public CalculaDataFimColheitaBO() {
		super();
	}

	public void execute(Context contexto) throws Exception 
	{
		ProjetoAgricolaArea area  = (ProjetoAgricolaArea)contexto.get("PROJETOAGRICOLAAREA");
		
		if(area != null)
		{
			Date dataInicioColheita = area.getDataInicioColheita();
			Date dataFimColheita = area.getDataFimColheita();
			// The end date is always overwritten, with null in most cases.
			area.setDataFimColheita(calcula(dataInicioColheita, dataFimColheita));
		}
	}
	
	/**
	 * Returns the start date when the end is null or DateUtil.compareTo(start, end) is positive.
	 * Otherwise it returns null, which covers equal dates and a null start.
	 */
	public static Date calcula(Date dataInicioColheita, Date dataFimColheita) {
		
		if(dataInicioColheita!=null){
			boolean dataFimNula =dataFimColheita==null;
			// compare stays 0 when the end is null, and then only dataFimNula decides.
			int compare =0;
			if(!dataFimNula){
				compare = DateUtil.compareTo(dataInicioColheita, dataFimColheita);
			}if(dataFimNula || compare>0){
				dataFimColheita = dataInicioColheita;
			}else{
				dataFimColheita=null;
			}
		}else{
			dataFimColheita= null;
		}
		
		return dataFimColheita;
	}
}
