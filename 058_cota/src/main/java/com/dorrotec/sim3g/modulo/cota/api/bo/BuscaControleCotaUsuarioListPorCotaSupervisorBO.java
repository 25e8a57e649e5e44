/*
 * Queries ControleCotaUsuario records by the ControleCotaSupervisor under CONTROLECOTASUPERVISOR
 * and stores the list under CONTROLECOTAUSUARIOLIST; it makes the same DAO call as
 * BuscaControleCotaUsuarioListPorSupervisorBO.
 */
package com.dorrotec.sim3g.modulo.cota.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IControleCotaUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.ControleCotaSupervisor;
import com.dorrotec.sim3g.entity.api.model.ControleCotaUsuario;

import java.util.List;

public class BuscaControleCotaUsuarioListPorCotaSupervisorBO implements ICommand {

	@SuppressWarnings("unchecked")
	public void execute(Context contexto) throws Exception {
		ControleCotaSupervisor ccs = (ControleCotaSupervisor) contexto.get("CONTROLECOTASUPERVISOR");
		IControleCotaUsuarioDAO dao = (IControleCotaUsuarioDAO) DAOFactory.getDao(ControleCotaUsuario.class);
		List dados = dao.busca(ccs);
		contexto.set("CONTROLECOTAUSUARIOLIST", dados);
	}
}
