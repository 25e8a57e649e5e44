/*
 * Keeps the first TabelaPrecoProduto for each TabelaPreco in TABELAPRECOPRODUTOLIST and removes
 * the later ones from that same list.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.util.api.EntityListUtils;

import java.util.ArrayList;
import java.util.List;

public class FiltraTabelaPrecoProdutoListDuplicadosPorTabelaPrecoBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		
		List tppList = (List)contexto.get("TABELAPRECOPRODUTOLIST");
		List okList = new ArrayList();
		List removeList = new ArrayList();
		
		for(int i = 0; i < tppList.size(); i++) {
			TabelaPrecoProduto tpp = (TabelaPrecoProduto)tppList.get(i);
			
			TabelaPreco tp = tpp.getTabelaPreco();

			if(tp != null) {
				// okList records the tables already seen, and entries without a table are always
				// kept. Example: tables A, B, A keep the first two entries and drop the third.
				if(!EntityListUtils.contains(tp, okList))
					okList.add(tp);
				else 
					removeList.add(tpp);
			}
		}
		
		// Removing after the loop keeps the indexes used inside it valid.
		tppList.removeAll(removeList);
	}
}
