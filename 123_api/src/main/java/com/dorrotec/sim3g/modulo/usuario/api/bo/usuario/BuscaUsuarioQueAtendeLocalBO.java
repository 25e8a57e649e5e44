/*
 * Finds a user who serves the LOCAL: first the USUARIO itself, then each user in its hierarchy
 * list, and stores the first match, or null, under USUARIOATENDEDOR. verifica does the matching by
 * scanning the local's UsuarioLocal links for the given primary key.
 */
package com.dorrotec.sim3g.modulo.usuario.api.bo.usuario;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioHierarquia;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocal;

import java.util.Iterator;
import java.util.List;

public class BuscaUsuarioQueAtendeLocalBO implements ICommand{
	
	public void execute(Context contexto) throws Exception {
		
		Usuario usuario 		 = (Usuario)contexto.get("USUARIO");
		Local local 			 = (Local)contexto.get("LOCAL");
		// The direct check runs first, so the user's own link wins over any hierarchy entry.
		Usuario retorno			 = this.verifica(local, usuario.getPK());
		
		// Verifica se o usuario trabalha diretamente com o local
		if(retorno == null && usuario.getUsuarioHierarquiaList() != null){
			
			// Nao foi encontrado, entao verifica os usuarios da hierarquia que trabalham com o local
			Iterator it = usuario.getUsuarioHierarquiaList().iterator();
			UsuarioHierarquia uh;
			while(it.hasNext()){
				uh  = (UsuarioHierarquia)it.next();
				// Tests the user of each hierarchy entry and stops at the first one linked to the
				// local, so the list order decides which user is returned.
				retorno = this.verifica(local, uh.getUsuario().getPK());
				if(retorno != null)
					break;
			}
		}
		
		contexto.set("USUARIOATENDEDOR", retorno);

	}

	/**
	 * Scans the local's UsuarioLocal list, comparing primary keys with ==, and returns the linked
	 * Usuario; an empty list or no match gives null.
	 */
	public Usuario verifica(Local local, long idUsuario){
		
		Usuario usuario			 = null;
		List usuarios			 = local.getUsuarioLocalList();
				
		Iterator it = usuarios.iterator();
		UsuarioLocal ul;
		while(it.hasNext()){
			ul = (UsuarioLocal)it.next();
			if(ul.getUsuario().getPK() == idUsuario){
				usuario = ul.getUsuario();
				break;
			}
		}
		
		return usuario;
	}
	
}
