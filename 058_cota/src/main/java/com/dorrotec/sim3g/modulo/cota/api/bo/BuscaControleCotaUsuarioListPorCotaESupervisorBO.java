/*
 * Queries ControleCotaUsuario records through buscaPorSupervisor, with USUARIO as the supervisor
 * and CONTROLECOTA as the cota, and stores them under CONTROLECOTAUSUARIOLIST.
 */
package com.dorrotec.sim3g.modulo.cota.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IControleCotaUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.ControleCotaUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public class BuscaControleCotaUsuarioListPorCotaESupervisorBO implements ICommand {

	@SuppressWarnings("unchecked")
	public void execute(Context contexto) throws Exception {
		// USUARIO is read here as the supervisor, while the other commands pass the same key to
		// their queries as the plain user.
		Usuario supervisor = (Usuario) contexto.get("USUARIO");
		ControleCota cc    = (ControleCota) contexto.get("CONTROLECOTA");
		IControleCotaUsuarioDAO dao = (IControleCotaUsuarioDAO) DAOFactory.getDao(ControleCotaUsuario.class);
		List dados = dao.buscaPorSupervisor(supervisor,cc);
		contexto.set("CONTROLECOTAUSUARIOLIST", dados);
	}
}
