package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IPesquisaDAO;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;

/**
 * Busca todas as pesquisa para realizar aprovacao e coloca em
 * contexto.
 * 
 * 				KEY			In/Out		TYPE
 * BusinessObject: contexto -> PESQUISACRMLIST	-> OUT		<- List[Pesquisa]
 */

public class BuscaPesquisaListParaAprovacaoBO implements ICommand {
	public void execute(Context contexto) throws Exception {
		IPesquisaDAO pesquisaCRMDAO = (IPesquisaDAO) DAOFactory.getDao(Pesquisa.class);
		// The key is PESQUISACRMLIST even though it holds Pesquisa entities, so readers must use
		// this exact key.
		contexto.set("PESQUISACRMLIST", pesquisaCRMDAO.buscaPesquisasParaAprovacao());
		
	}

}
