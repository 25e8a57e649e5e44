/*
 * Loads the header questions of the PESQUISA in the context and sorts them by order before storing
 * them under PERGUNTASCABECALHOLIST. The optional IDNATIVO flag decides whether only the active
 * questions are loaded or all of them.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.util.api.comparator.ComparaEntidadesPorLong;
import com.dorrotec.sim3g.dao.api.IPesquisaPerguntaDAO;
import com.dorrotec.sim3g.entity.api.field.ReturnPesquisaPerguntaOrdem;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;

import java.util.Collections;
import java.util.List;

public class BuscaPesquisaPerguntaCabecalhoPorPesquisaBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		
		Boolean idnAtivo = (Boolean)contexto.getUnsafe("IDNATIVO");
		Pesquisa pesquisa = (Pesquisa) contexto.get("PESQUISA");
		
		IPesquisaPerguntaDAO dao = (IPesquisaPerguntaDAO) DAOFactory.getFactory().getDaoByEntity(PesquisaPergunta.class);
		
		List perguntasCabecalhoList;
		// The null check lets IDNATIVO be absent. Null and false both select the unfiltered query,
		// and only true narrows it to active questions.
		if(idnAtivo!=null && idnAtivo)
		{
			perguntasCabecalhoList = dao.buscaPesquisaPerguntaCabecalhoAtivasPorPesquisa(pesquisa);
		}	
		else
		{
			perguntasCabecalhoList = dao.buscaPesquisaPerguntaCabecalhoPorPesquisa(pesquisa);
		}	
			
		// Both branches share this in-place sort by the value ReturnPesquisaPerguntaOrdem extracts
		// from each question.
		Collections.sort(perguntasCabecalhoList, new ComparaEntidadesPorLong(new ReturnPesquisaPerguntaOrdem()));
		
		contexto.set("PERGUNTASCABECALHOLIST", perguntasCabecalhoList);
	}

}
