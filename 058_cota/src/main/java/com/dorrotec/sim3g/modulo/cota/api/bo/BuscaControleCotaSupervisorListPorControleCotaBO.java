/*
 * Queries ControleCotaSupervisor records by the ControleCota under CONTROLECOTA and stores the
 * DAO's list under CONTROLECOTASUPERVISORLIST.
 */
package com.dorrotec.sim3g.modulo.cota.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IControleCotaSupervisorDAO;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.ControleCotaSupervisor;

import java.util.List;

public class BuscaControleCotaSupervisorListPorControleCotaBO implements ICommand {

	@SuppressWarnings("unchecked")
	public void execute(Context contexto) throws Exception {
		// CONTROLECOTA comes from an earlier command, such as
		// BuscaControleCotaProximoInicioPeriodoPorJalveRixBO, which stores null there when it
		// finds nothing.
		ControleCota cc = (ControleCota) contexto.get("CONTROLECOTA");
		IControleCotaSupervisorDAO dao = (IControleCotaSupervisorDAO) DAOFactory.getDao(ControleCotaSupervisor.class);
		List supervisores = dao.busca(cc);
		contexto.set("CONTROLECOTASUPERVISORLIST", supervisores);
	}
}
