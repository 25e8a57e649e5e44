/*
 * Command that searches products by the description stored under PRODUTODESCRICAO and writes the
 * matches to PRODUTOLIST, turning two optional context values into the plain boolean flags this
 * DAO method takes.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.Produto;

import java.util.List;

public class BuscaProdutoPorDescricaoBO implements ICommand{

	public void execute(Context contexto) throws Exception {
		boolean cota = false;
		String nomeProduto = (String)contexto.get("PRODUTODESCRICAO");
		// Optional; a missing or null value leaves the cota filter off.
		Byte possuiCota = (Byte)contexto.getUnsafe("POSSUI_COTA");
		
		IProdutoDAO dao = (IProdutoDAO) DAOFactory.getFactory().getDaoByEntity(Produto.class);
	
		Boolean iniciaCom = (Boolean)contexto.getUnsafe("INICIACOM");
		// A null INICIACOM becomes false, so the unboxing below cannot fail.
		if(iniciaCom==null) iniciaCom = new Boolean(false);
		
		// Any non-zero byte turns the filter on: 1 or 5 give true, while 0 or null leave it false.
		if(possuiCota!=null && possuiCota.byteValue()!=0){
			cota = true;
		}
		List produtos = dao.busca(nomeProduto, iniciaCom.booleanValue(), cota);
		contexto.set("PRODUTOLIST", produtos);
	}
}
