/*
 * Looks up the ControleCotaUsuario for the context's USUARIO under the ControleCotaSupervisor in
 * CONTROLECOTASUPERVISOR and stores it under CONTROLECOTAUSUARIO.
 */
package com.dorrotec.sim3g.modulo.cota.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IControleCotaUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.ControleCotaSupervisor;
import com.dorrotec.sim3g.entity.api.model.ControleCotaUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class BuscaControleCotaUsuarioPorUsuarioPorCotaSupervisorBO implements ICommand {

	@SuppressWarnings("unchecked")
	public void execute(Context contexto) throws Exception {
		Usuario usuario = (Usuario) contexto.get("USUARIO");
		ControleCotaSupervisor ccs = (ControleCotaSupervisor) contexto.get("CONTROLECOTASUPERVISOR");
		IControleCotaUsuarioDAO dao  = (IControleCotaUsuarioDAO) DAOFactory.getDao(ControleCotaUsuario.class);
		// Unlike the lookup by cota, a missing or inactive record raises no error here; whatever
		// the DAO returns, null included, is stored as it is.
		ControleCotaUsuario controleCotaUsuario = dao.busca(usuario, ccs);
		contexto.set("CONTROLECOTAUSUARIO", controleCotaUsuario);
	}
}
