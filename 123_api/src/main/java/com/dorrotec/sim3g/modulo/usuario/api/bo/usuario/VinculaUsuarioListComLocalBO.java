package com.dorrotec.sim3g.modulo.usuario.api.bo.usuario;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IUsuarioLocalDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Syncs the UsuarioLocal links of LOCAL with the users in USUARIOLIST. A null USUARIOLIST leaves
 * every existing link untouched.
 */
public class VinculaUsuarioListComLocalBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		// LOCAL must be non-null whenever USUARIOLIST is, because its link list is read right
		// below.
		Local local = (Local) contexto.get("LOCAL");
		@SuppressWarnings("unchecked")
		List<Usuario> usuarioList = (List<Usuario>) contexto.getUnsafe("USUARIOLIST");

		if(usuarioList != null) {
			List<UsuarioLocal> remove = new ArrayList<UsuarioLocal>();
			//processa os usuariolocal existentes, verifica se ja existe vinculo e remove de usuarioList o existente
			//e adiciona a remove o usuariolocal existente que nao foi localizado em usuarioList
			List<UsuarioLocal> usuarioLocalList = local.getUsuarioLocalList();
			if(usuarioLocalList != null) {
				Iterator<UsuarioLocal> itul = usuarioLocalList.iterator();
				while(itul.hasNext()) {
					int removepos = -1;
					UsuarioLocal ul = itul.next();

					// Only the first user matched on getPK() is taken out, so a user listed twice
					// keeps one copy and gets a second link below.
					for(int i = 0; i < usuarioList.size(); i++) {
						Usuario u = usuarioList.get(i);
						if(u.getPK() == ul.getUsuario().getPK()) {
							removepos = i;
							break;
						}
					}
					//se localizou usuariolocal existente dentro dos usuarios selecionados,
					//remove o usuario de usuarioList e nada faz pois usuariolocal ja existe
					if(removepos >= 0) {
						// Shrinks usuarioList, so after this loop it holds only users that have no
						// link yet.
						usuarioList.remove(removepos);
					} else {
						remove.add(ul);
					}
				}
			}
			//remove todos os usuariolocal que nao estao contidos na lista recebida
			IUsuarioLocalDAO dao = (IUsuarioLocalDAO) DAOFactory.getDao(UsuarioLocal.class);
			// Links are removed before any new ones are persisted.
			Iterator<UsuarioLocal> itrem = remove.iterator();
			while(itrem.hasNext()) {
				UsuarioLocal ul = itrem.next();
				dao.remove(ul);
			}
			//Adiciona no local os usuarios nao vinculados
			for(int i = 0; i < usuarioList.size(); i++) {
				Usuario usuario = usuarioList.get(i);
				UsuarioLocal usuarioLocal = new UsuarioLocal();
				usuarioLocal.setLocal(local);
				usuarioLocal.setUsuario(usuario);
				dao.persist(usuarioLocal);				
			}
		}
	}
}
