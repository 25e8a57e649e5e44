package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.util.api.date.DateUtil;

/**
 * Regra: caso data fim seja nula ou
 * menor que a data de início, atualiza
 * a data de fim com a data de início do
 * plantio.  
 * 
 */
public class CalculaDataFimPlantioBO implements ICommand {

	public CalculaDataFimPlantioBO() {
		super();
	}

	public void execute(Context contexto) throws Exception 
	{
		ProjetoAgricolaArea area  = (ProjetoAgricolaArea)contexto.get("PROJETOAGRICOLAAREA");
		
		// Unlike the colheita rule, this never clears the end date. A null start, or an end that
		// DateUtil.compareTo does not rank below the start, leaves the end as it is.
		if(area != null && area.getDataInicioPlantio()!=null &&
		(area.getDataFimPlantio()==null || DateUtil.compareTo(area.getDataInicioPlantio(), area.getDataFimPlantio())>0))
		{
			area.setDataFimPlantio(area.getDataInicioPlantio());
		}
		
	}

}
