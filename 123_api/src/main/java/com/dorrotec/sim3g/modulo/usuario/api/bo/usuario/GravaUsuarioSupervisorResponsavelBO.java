/*
 * Makes the USUARIO–USUARIOSUPERIOR link the responsible one. BuscaUsuarioSuperiorResponsavelBO
 * places the current responsible link under "USUARIOHIERARQUIA", and that link is unflagged and
 * saved first.
 */
package com.dorrotec.sim3g.modulo.usuario.api.bo.usuario;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IUsuarioHierarquiaDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioHierarquia;

public class GravaUsuarioSupervisorResponsavelBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		Usuario usuario = (Usuario) contexto.get("USUARIO");
		Usuario supervisor = (Usuario) contexto.get("USUARIOSUPERIOR");
		IUsuarioHierarquiaDAO dao = (IUsuarioHierarquiaDAO) DAOFactory.getDao(UsuarioHierarquia.class);
		new BuscaUsuarioSuperiorResponsavelBO().execute(contexto);
		UsuarioHierarquia uh = (UsuarioHierarquia) contexto.get("USUARIOHIERARQUIA");
		if (uh != null) {
			uh.setIdnUsuarioResponsavel((byte) 0);
			dao.persist(uh);
		}
		// Clearing before setting leaves the flag at 1 when the old and new links coincide. The
		// pair must already be linked, or the next line fails on null.
		uh = dao.busca(usuario, supervisor);
		uh.setIdnUsuarioResponsavel((byte) 1);
		dao.persist(uh);
	}

}
