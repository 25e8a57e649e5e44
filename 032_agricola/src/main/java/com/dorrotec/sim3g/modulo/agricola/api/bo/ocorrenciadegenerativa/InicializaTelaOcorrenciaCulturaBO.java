/*
 * Removes from the "CULTURALIST" list every Cultura found in "OCORRENCIACULTURALIST" and stores
 * the reduced list back under "CULTURALIST", so it holds only the cultures not yet selected. Both
 * lists are read and iterated, so both keys need values.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.ocorrenciadegenerativa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.util.api.EntityListUtils;

import java.util.Iterator;
import java.util.List;

public class InicializaTelaOcorrenciaCulturaBO
    implements ICommand
{
	public void execute(Context contexto)
		throws Exception
	{
		List culturasAtivas = (List) contexto.get("CULTURALIST");
		List culturasSelecionados = (List) contexto.get("OCORRENCIACULTURALIST");

		Iterator it = culturasSelecionados.iterator();
		while (it.hasNext()) {
			Cultura cultura = (Cultura) it.next();
			EntityListUtils.removeEntityFromList(cultura, culturasAtivas);
		}

		contexto.set("CULTURALIST", culturasAtivas);
	}
}
