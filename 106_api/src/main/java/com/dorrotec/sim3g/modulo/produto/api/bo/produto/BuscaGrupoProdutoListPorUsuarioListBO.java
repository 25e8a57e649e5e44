/*
 * Gathers product groups for several users by running the single-user command once per entry of
 * "USUARIOLIST" on the shared context and joining the results.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BuscaGrupoProdutoListPorUsuarioListBO implements ICommand {

	public void execute(Context contexto) throws Exception {				
		List usuarioList = (List)contexto.get( "USUARIOLIST" );

		List retorno = new ArrayList(0);
		
		Usuario usuario;
		
		BuscaGrupoProdutoListPorUsuarioBO cmd;
		for (Iterator iterator = usuarioList.iterator(); iterator.hasNext();) {
			usuario = (Usuario)iterator.next();
			// The single-user command reads "USUARIO", so it must be set before each run. After
			// the loop it still holds the last user.
			contexto.set("USUARIO", usuario);
			cmd = new BuscaGrupoProdutoListPorUsuarioBO();
			cmd.execute(contexto);
			// Duplicates are kept. Users with 2 and 3 groups give 5 entries even when they share
			// groups.
			retorno.addAll((List)contexto.get("GRUPOPRODUTOLIST"));
		}
		
		// Overwrites the last per-user result with the combined list. An empty user list yields an
		// empty list.
		contexto.set("GRUPOPRODUTOLIST",retorno);

	}

}
