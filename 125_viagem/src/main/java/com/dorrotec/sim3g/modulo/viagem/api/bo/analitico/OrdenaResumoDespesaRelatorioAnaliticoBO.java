/*
 * Orders the expense summary list under "VIAGEMDESPESARESUMO" in two passes: first by expense-type
 * description, then by date.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.analitico;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.entity.util.api.comparator.ComparaStringsEquals;
import com.dorrotec.sim3g.entity.api.field.ReturnHashMapTipoDespesaData;
import com.dorrotec.sim3g.entity.api.field.ReturnHashMapTipoDespesaDescricao;

import java.util.Collections;
import java.util.List;

public class OrdenaResumoDespesaRelatorioAnaliticoBO implements ICommand {

	/**
	 * Ordena despesaresumo por data/despesa
	 */
	@SuppressWarnings({
		"rawtypes", "unchecked"
	})
	@Override
	public void execute(Context contexto) throws Exception {
		List viagemDespesaList = (List)contexto.get("VIAGEMDESPESARESUMO");
		Collections.sort(viagemDespesaList, new ComparaStringsEquals(new ReturnHashMapTipoDespesaDescricao()));
		// Collections.sort is stable, so this second pass decides the final order. Entries with
		// equal dates keep the description order from the first pass. For example, two entries on
		// the same day stay sorted by description.
		Collections.sort(viagemDespesaList, new ComparaStringsEquals(new ReturnHashMapTipoDespesaData()));
		// The list was sorted in place, so this stores the same reference again.
		contexto.set("VIAGEMDESPESARESUMO", viagemDespesaList);
	}

}
