/*
 * Sorts the answers of the question stored under PESQUISAPERGUNTA by their ordem value, ascending,
 * and puts the question back into the context with the sorted list.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResposta;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OrdernaRespostaPerguntaPorOrdemBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		PesquisaPergunta pergunta = (PesquisaPergunta)contexto.get("PESQUISAPERGUNTA");
		// The answers are copied into a new ArrayList and the copy is sorted, so the list the
		// question held is not reordered; the copy then replaces it.
		List saida = new ArrayList(pergunta.getPesqPergRespostaList());
		Collections.sort(saida,new Comparator(){               
			   public int compare(Object o1, Object o2) {
				   PesquisaPergResposta resp0 = (PesquisaPergResposta) o1;
				   PesquisaPergResposta resp1 = (PesquisaPergResposta) o2;
				   // Negative when the first answer's ordem is smaller, so an ordem of 1 sorts
				   // before an ordem of 3.
				   return (int) (resp0.getOrdem() - resp1.getOrdem());
			   }

			}); 
		pergunta.setPesqPergRespostaList(saida);
		contexto.set("PESQUISAPERGUNTA", pergunta);	
	}

}
