/*
 * Builds the summary text for the project's areas and stores it under TXTCULTURAAREA. It joins a
 * localized group message for the number of areas, the culture description, and the total area
 * formatted with the culture's area unit.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * BO responsável por montar o label com as informações da área total do projeto.
 *
 */
public class CriaTextCulturaAreaProjetoAgricola implements ICommand
{
	/**
	 * Execute da classe.
	 * @param contexto
	 * @throws Exception
	 */
	public void execute(Context contexto) throws Exception{

		 BigDecimal valor = (BigDecimal) contexto.get("AREATOTAL");
         ProjetoAgricola prj = (ProjetoAgricola) contexto.get("PROJETOAGRICOLA");
         // The area list is optional; when it is absent the count passed to the message is 0.
         List l = (List)contexto.getUnsafe("PROJETOAGRICOLAAREALIST");
         int size = 0;
         if(l != null){
        	 size = l.size();
         }
		Cultura cultura = prj.getCultura();
        String sAreas = AppMessages.get("projetoagricolaarea.group", new Integer(size));
		StringBuffer sb = new StringBuffer();
		sb.append(sAreas + " - ");
		sb.append(cultura.getDescricao());
		sb.append(": ");
		sb.append(DecimalUtils.formatar(valor));
		// For example, 3 areas of a culture totalling 150 ha give the group message for 3, then "
		// - ", the description, ": ", the formatted 150 and " ha"; with no area unit nothing
		// follows the number.
		sb.append(cultura.getUnidadeMedidaArea() == null ? "" : " " + cultura.getUnidadeMedidaArea().getSglUnidadeMedida());
		contexto.set("TXTCULTURAAREA", sb.toString());
	}
}
