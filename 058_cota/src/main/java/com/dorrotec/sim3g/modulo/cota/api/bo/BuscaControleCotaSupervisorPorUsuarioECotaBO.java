/*
 * Fetches the ControleCotaSupervisor that matches the context's USUARIO and the ControleCota under
 * CONTROLECOTA, and stores it under CONTROLECOTASUPERVISOR, the key that
 * BuscaControleCotaUsuarioListPorSupervisorBO and
 * BuscaControleCotaUsuarioPorUsuarioPorCotaSupervisorBO read.
 */
package com.dorrotec.sim3g.modulo.cota.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IControleCotaSupervisorDAO;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.ControleCotaSupervisor;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class BuscaControleCotaSupervisorPorUsuarioECotaBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		Usuario usuario = (Usuario) contexto.get("USUARIO");
		ControleCota cc = (ControleCota) contexto.get("CONTROLECOTA");
		contexto.set("CONTROLECOTASUPERVISOR", ((IControleCotaSupervisorDAO) DAOFactory.getDao(ControleCotaSupervisor.class)).busca(usuario, cc));
	}
}
