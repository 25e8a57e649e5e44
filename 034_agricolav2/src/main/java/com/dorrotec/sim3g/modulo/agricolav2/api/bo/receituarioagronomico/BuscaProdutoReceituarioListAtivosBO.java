/*
 * Stores the ProdutoReceituario entries returned by the DAO's buscaAtivos under
 * PRODUTORECEITUARIOLIST, the same key the unfiltered product command writes.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.receituarioagronomico;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProdutoReceituarioDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReceituario;

import java.util.List;

public class BuscaProdutoReceituarioListAtivosBO implements ICommand {


	
	@Override
	public void execute(Context contexto) throws Exception {
		
		IProdutoReceituarioDAO dao = (IProdutoReceituarioDAO) DAOFactory.getDao(ProdutoReceituario.class);
		List produtos = dao.buscaAtivos();
		contexto.set("PRODUTORECEITUARIOLIST", produtos);
		
	}

}
