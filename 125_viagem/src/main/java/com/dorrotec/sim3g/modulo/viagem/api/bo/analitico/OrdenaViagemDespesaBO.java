/*
 * Sorts the trip expense list under "VIAGEMDESPESALIST" in two passes: by expense-type
 * description, then by date with ComparaDatas.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.analitico;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.entity.util.api.comparator.ComparaDatas;
import com.dorrotec.entity.util.api.comparator.ComparaStringsEquals;
import com.dorrotec.sim3g.entity.api.field.ReturnTipoDespesaData;
import com.dorrotec.sim3g.entity.api.field.ReturnViagemDespesaTipoDespesaDescricao;

import java.util.Collections;
import java.util.List;

public class OrdenaViagemDespesaBO implements ICommand {

	/**
	 * Ordena lista de viagemdespesa por despesa/data
	 */
	@SuppressWarnings({
		"rawtypes", "unchecked"
	})
	public void execute(Context contexto) throws Exception {
		List viagemDespesaList = (List)contexto.get("VIAGEMDESPESALIST");
		Collections.sort(viagemDespesaList, new ComparaStringsEquals(new ReturnViagemDespesaTipoDespesaDescricao()));
		// Because Collections.sort is stable, the list ends up ordered by date. Expenses sharing a
		// date stay in description order from the earlier pass.
		Collections.sort(viagemDespesaList, new ComparaDatas(new ReturnTipoDespesaData()));
		// The sort was done in place, so the same list is set again.
		contexto.set("VIAGEMDESPESALIST", viagemDespesaList);
	}

}
