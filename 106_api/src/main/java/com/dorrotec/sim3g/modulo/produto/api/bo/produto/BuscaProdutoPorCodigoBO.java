/*
 * Command that searches products by the code stored under PRODUTOCODIGO and writes the matches to
 * PRODUTOLIST, also forwarding the optional INICIACOM flag to the DAO.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.Produto;

import java.util.List;

public class BuscaProdutoPorCodigoBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		String codigo = (String)contexto.get("PRODUTOCODIGO");
		
		IProdutoDAO dao = (IProdutoDAO) DAOFactory.getFactory().getDaoByEntity(Produto.class);
	
		Boolean iniciaCom = (Boolean)contexto.getUnsafe("INICIACOM");
		// A null INICIACOM is replaced by false, so callers may leave the flag unset.
		if(iniciaCom==null) iniciaCom = new Boolean(false);
		
		List produtos = dao.buscaPorCodigo(codigo, iniciaCom);
		contexto.set("PRODUTOLIST", produtos);
	}
}
