/*
 * Puts the text "culture (safra)" under "INFOPROJETOAGRICOLA", using the descriptions of the
 * project's culture and harvest season. For example, culture "Milho" and safra "Safra A" give
 * "Milho (Safra A)".
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.divisao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;

public class CriaTituloProjetoAgricolaAreaBO implements ICommand 
{
	@Override
	public void execute(Context ctx) throws Exception 
	{
		ProjetoAgricola prj = (ProjetoAgricola) ctx.get("PROJETOAGRICOLA");
		
		StringBuffer sb = new StringBuffer();
		
		// The project and both its culture and safra must be present, because their descriptions
		// are read without null checks.
		sb.append(prj.getCultura().getDescricao());
		sb.append(" (");
		sb.append(prj.getSafra().getDescricao());
		sb.append(")");
		
		ctx.set("INFOPROJETOAGRICOLA", sb.toString());
	}
}
