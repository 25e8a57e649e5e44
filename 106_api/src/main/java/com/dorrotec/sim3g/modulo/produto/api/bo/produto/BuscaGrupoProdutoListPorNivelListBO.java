/*
 * Chooses between a level-filtered and a full product-group query, based on an optional "NIVEL"
 * value in the context.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IGrupoProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;

import java.util.ArrayList;
import java.util.List;

public class BuscaGrupoProdutoListPorNivelListBO implements ICommand {

	public void execute( Context contexto ) throws Exception {
		List retorno = new ArrayList(0);
        
        IGrupoProdutoDAO dao = (IGrupoProdutoDAO)DAOFactory.getDao(GrupoProduto.class);
		
		//Recupera o nivel
		Long nivel = (Long)contexto.getUnsafe("NIVEL");

		// A level of 3 returns only the groups at level 3. A missing level falls through to every
		// group.
		if(nivel != null){
			retorno = dao.buscaPorNivel(nivel);
		}else if(nivel == null){
			retorno = dao.getList();
		}
		
		contexto.set("GRUPOPRODUTOLIST",retorno);
	}
}
