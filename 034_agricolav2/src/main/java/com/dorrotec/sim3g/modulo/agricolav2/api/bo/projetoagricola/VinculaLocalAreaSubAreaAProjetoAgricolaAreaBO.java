/*
 * Copies the optional LOCALAREASUBAREA from the context onto the ProjetoAgricolaArea as its origin
 * sub-area.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

public class VinculaLocalAreaSubAreaAProjetoAgricolaAreaBO implements ICommand{

	@Override
	public void execute(final Context contexto) throws Exception {
		final LocalAreaSubArea subArea = (LocalAreaSubArea)contexto.getUnsafe("LOCALAREASUBAREA");
		final ProjetoAgricolaArea projetoAgricolaArea = (ProjetoAgricolaArea)contexto.get("PROJETOAGRICOLAAREA");
		// When no sub-area is present, the area's current origin is left as it was.
		if (subArea != null){
			projetoAgricolaArea.setLocalAreaSubAreaOrigem(subArea);
		}		
	}
}
