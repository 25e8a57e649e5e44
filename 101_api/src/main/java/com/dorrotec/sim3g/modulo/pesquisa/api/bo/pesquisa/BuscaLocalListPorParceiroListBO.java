package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Junta os locais de todos os <code>Parceiro</code> da lista PARCEIROLIST
 * e coloca o resultado em LOCALLIST.
 */

public class BuscaLocalListPorParceiroListBO implements ICommand {
	public void execute(Context contexto) throws Exception {
		List parceiros = (List) contexto.get("PARCEIROLIST");
		// Locations are concatenated in partner order, and repeated entries are kept. An empty
		// PARCEIROLIST yields an empty LOCALLIST.
		List locais = new ArrayList(0);
		
		Iterator i = parceiros.iterator();
		while(i.hasNext()) {
			Parceiro parceiro = (Parceiro)i.next();
			
			locais.addAll(parceiro.getLocalList());
		}
		
		contexto.set("LOCALLIST", locais);
	}

}
