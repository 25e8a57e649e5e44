/*
 * Stores under CONTROLECOTAUSUARIOLIST the ControleCotaUsuario records that the DAO returns for
 * the context's CONTROLECOTASUPERVISOR, the entry that
 * BuscaControleCotaSupervisorPorUsuarioECotaBO sets.
 */
package com.dorrotec.sim3g.modulo.cota.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IControleCotaUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.ControleCotaSupervisor;
import com.dorrotec.sim3g.entity.api.model.ControleCotaUsuario;

public class BuscaControleCotaUsuarioListPorSupervisorBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		ControleCotaSupervisor ccs = (ControleCotaSupervisor) contexto.get("CONTROLECOTASUPERVISOR");
		contexto.set("CONTROLECOTAUSUARIOLIST", ((IControleCotaUsuarioDAO) DAOFactory.getDao(ControleCotaUsuario.class)).busca(ccs));
	}
}
