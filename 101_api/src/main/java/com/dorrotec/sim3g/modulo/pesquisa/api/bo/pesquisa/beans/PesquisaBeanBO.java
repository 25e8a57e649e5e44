/*
 * Builds a list of PesquisaBean wrappers from the Pesquisa list stored under PESQUISACRMLIST,
 * sorts it by description, and stores it under PESQUISACRMBEANLIST.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa.beans;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class PesquisaBeanBO implements ICommand {

	@SuppressWarnings("unchecked")
	public void execute(Context contexto) throws Exception {
        List pesquias = (List)contexto.get("PESQUISACRMLIST");
        
        // Runs only when no bean list exists yet and a source list is present, so running the
        // command again keeps the first result.
        if (contexto.getUnsafe("PESQUISACRMBEANLIST") == null && pesquias != null){
			List<PesquisaBean> pesquisasBean = new ArrayList<PesquisaBean>(pesquias.size());
		
			for(Iterator it = pesquias.iterator(); it.hasNext();){
				Pesquisa pesquisa = (Pesquisa)it.next();
				pesquisasBean.add(new PesquisaBean(pesquisa));
			}
	
			Comparator<PesquisaBean> comparador = new Comparator<PesquisaBean>() {
				public int compare(PesquisaBean d1, PesquisaBean d2) {
					// Compares descriptions with Portuguese (Brazil) collation rules rather than
					// raw character codes; a new Collator is obtained for each comparison.
					Collator cot = Collator.getInstance(new Locale("pt", "BR"));
					return cot.compare(d1.getDescricao(), d2.getDescricao());
				}
			};
			Collections.sort(pesquisasBean, comparador);

			contexto.set("PESQUISACRMBEANLIST", pesquisasBean);
        }
	}
}
