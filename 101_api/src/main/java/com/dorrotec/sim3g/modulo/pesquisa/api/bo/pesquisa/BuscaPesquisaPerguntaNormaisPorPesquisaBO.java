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

/**
 * Classe <CODE>BuscaPesquisaPerguntaNormaisPorPesquisaBO</CODE> é responsavel pela busca de perguntas de uma pesquisa  
 * 
 **/
public class BuscaPesquisaPerguntaNormaisPorPesquisaBO implements ICommand {
    /**
     * 
     * @param contexto Parametros de entrada e saida para processamento do metodo 
     * PESQUISA = Pesquisa= o elemento que possui a pesquisa que as perguntas pertence
     * 
     * @throws Exception
    */
	public void execute(Context contexto) throws Exception {
		
		// IDNATIVO is an optional input besides PESQUISA.
		Boolean idnAtivo = (Boolean)contexto.getUnsafe("IDNATIVO");
		Pesquisa pesquisa = (Pesquisa) contexto.get("PESQUISA");
		
		IPesquisaPerguntaDAO dao = (IPesquisaPerguntaDAO) DAOFactory.getFactory().getDaoByEntity(PesquisaPergunta.class);
		
		List perguntasNormaisList;
		// Null and false both fetch all normal questions; only true restricts the search to active
		// ones.
		if(idnAtivo!=null && idnAtivo)
		{
			perguntasNormaisList = dao.buscaPesquisaPerguntaNormaisAtivasPorPesquisa(pesquisa);
		}	
		else
		{
			perguntasNormaisList = dao.buscaPesquisaPerguntaNormaisPorPesquisa(pesquisa);
		}	
				
		// Both branches are sorted in place by order number, so the DAO's list must be modifiable.
		Collections.sort(perguntasNormaisList, new ComparaEntidadesPorLong(new ReturnPesquisaPerguntaOrdem()));
		
		contexto.set("PERGUNTASNORMAISLIST", perguntasNormaisList);
	}

}
