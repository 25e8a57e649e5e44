/*
 * Updates which users are linked to the PESQUISA from the context. It takes two optional arrays of
 * user ids, USUARIOSADICIONADOS and USUARIOSREMOVIDOS, and loads each user through the user DAO.
 * It then deletes the UsuarioPesquisa link for each removed user. Finally it persists a new
 * UsuarioPesquisa for each added user.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioPesquisaDAO;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioPesquisa;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GravaUsuarioPesquisaListBO implements ICommand {
	public void execute(Context contexto) throws Exception {
		Pesquisa pesquisa = (Pesquisa) contexto.get("PESQUISA");
		
		IDAOFactoryService fcty = DAOFactory.getFactory();
		IUsuarioDAO daoUser = (IUsuarioDAO)fcty.getDaoByEntity(Usuario.class);
		Long[] idsUsuariosAdicionados = (Long[]) contexto.get("USUARIOSADICIONADOS");
		Long[] idsUsuariosRemovidos = (Long[]) contexto.get("USUARIOSREMOVIDOS");
		
		// Either id array may be absent, so each list is sized to its array's length, or to zero
		// when the array is null.
		List usuariosaremovidos = new ArrayList(idsUsuariosRemovidos != null ? idsUsuariosRemovidos.length : 0);
		List usuariosadicionados = new ArrayList(idsUsuariosAdicionados != null ? idsUsuariosAdicionados.length : 0);
		if (idsUsuariosAdicionados != null) {
			for (int i = 0; i < idsUsuariosAdicionados.length; i++) {
				Long id = idsUsuariosAdicionados[i];
				// Null entries inside an array are skipped rather than looked up.
				if (id != null) {
					IPrimaryKey user = daoUser.findByPk(id);
					usuariosadicionados.add(user);
				}
			}
		}
		if (idsUsuariosRemovidos != null) {
			for (int i = 0; i < idsUsuariosRemovidos.length; i++) {
				Long id = idsUsuariosRemovidos[i];
				if (id != null) {
					IPrimaryKey user = daoUser.findByPk(id);
					usuariosaremovidos.add(user);
				}
			}
		}
		
		// Removendo os usuários que devem ser removidos.
		IUsuarioPesquisaDAO dao = (IUsuarioPesquisaDAO) DAOFactory.getDao(UsuarioPesquisa.class);
		// Removals run before additions. So an id found in both arrays ends up linked, because its
		// old link is deleted and then a fresh one is persisted.
		Iterator i = usuariosaremovidos.iterator();
		while( i.hasNext() ) {
			Usuario usuario = (Usuario) i.next();
			dao.removePorUsuarioEPesquisa(usuario, pesquisa);
		}
		
		// Vinculando os usuários adicionados à pesquisa.
		i = usuariosadicionados.iterator();
		while(i.hasNext()) {
			Usuario usuario = (Usuario) i.next();
			// Each added user gets a new link entity that pairs this pesquisa with that user.
			UsuarioPesquisa up = new UsuarioPesquisa();
			up.setPesquisa(pesquisa);
			up.setUsuario(usuario);
			DAOFactory.getDao(UsuarioPesquisa.class).persist(up);
		}
	}
}
