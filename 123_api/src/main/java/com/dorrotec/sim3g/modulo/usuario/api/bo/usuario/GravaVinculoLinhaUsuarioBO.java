/*
 * Updates a user's line links from two lists in the context: "LINHASVINCULADAS" (lines to be
 * linked) and "LINHASNAOVINCULADAS" (lines to be unlinked). It reads the lines currently linked to
 * USUARIO. Those that also appear in the unlinked list are removed. Linked lines not yet among the
 * current ones are created. Removal runs before creation.
 */
package com.dorrotec.sim3g.modulo.usuario.api.bo.usuario;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ILinhaDAO;
import com.dorrotec.sim3g.dao.api.ILinhaUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Linha;
import com.dorrotec.sim3g.entity.api.model.LinhaUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.EntityListUtils;

import java.util.Iterator;
import java.util.List;

public class GravaVinculoLinhaUsuarioBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		Usuario usuario = (Usuario) contexto.get("USUARIO");
		List vinculados = (List) contexto.get("LINHASVINCULADAS");
		List naoVinculados = (List) contexto.get("LINHASNAOVINCULADAS");

		ILinhaDAO dao = (ILinhaDAO) DAOFactory.getDao(Linha.class);
		List atuais = dao.busca(usuario);
		List removidos = EntityListUtils.intersecao(atuais, naoVinculados);
		List novos = EntityListUtils.disjuncao(vinculados, atuais);

		remove(usuario, removidos);
		cria(usuario, novos);
	}

	/**
	 * Deletes the LinhaUsuario row for each given line. Lines with no row are skipped, and a null
	 * list does nothing.
	 */
	private void remove(Usuario usuario, List itens) throws Exception {
		if (itens != null) {
			ILinhaUsuarioDAO dao = (ILinhaUsuarioDAO) DAOFactory.getDao(LinhaUsuario.class);
			Iterator it = itens.iterator();
			while (it.hasNext()) {
				Linha l = (Linha) it.next();
				LinhaUsuario ul = dao.busca(usuario, l);
				if (ul != null) {
					dao.remove(ul);
				}
			}
		}
	}

	/**
	 * Inserts a LinhaUsuario row for each given line, but only when the user–line pair has no row
	 * yet, so repeated runs do not duplicate links.
	 */
	private void cria(Usuario usuario, List itens) throws Exception {
		if (itens != null) {
			ILinhaUsuarioDAO dao = (ILinhaUsuarioDAO) DAOFactory.getDao(LinhaUsuario.class);
			Iterator it = itens.iterator();
			while (it.hasNext()) {
				Linha l = (Linha) it.next();
				LinhaUsuario ul = dao.busca(usuario, l);
				if (ul == null) {
					LinhaUsuario ul1 = new LinhaUsuario();
					ul1.setUsuario(usuario);
					ul1.setLinha(l);
					dao.persist(ul1);
				}
			}
		}
	}
}
