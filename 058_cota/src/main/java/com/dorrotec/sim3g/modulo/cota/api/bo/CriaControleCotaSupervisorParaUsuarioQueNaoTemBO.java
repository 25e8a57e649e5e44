/*
 * Adds a ControleCotaSupervisor with zero quantities for each supervisor the DAO reports as
 * lacking one for the given ControleCota. The new records are appended to any list already in the
 * context, or to a new one, and the result is stored back under CONTROLECOTASUPERVISORLIST. The
 * records are only built in memory here.
 */
package com.dorrotec.sim3g.modulo.cota.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.ControleCotaSupervisor;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 *  Cria os registros de ControleCotaSupervisor para todos os usuarios
 *  supervisores que nao possuem registro.
 *  <p>
 *  Entrada:<br>
 *  - CONTROLECOTA<br>
 *  - CONTROLECOTASUPERVISORLIST <i>(opcional)</i>.<br>
 *  <p>
 *  Saida:<br>
 *    -CONTROLECOTASUPERVISORLIST (todos os ControleCotaSupervisor, existentes
 *  e os novos.)<br>
 *
 */
public class CriaControleCotaSupervisorParaUsuarioQueNaoTemBO implements
		ICommand {

	public void execute(Context contexto) throws Exception {
		ControleCota cc = (ControleCota) contexto.get("CONTROLECOTA");

		// Optional input: an earlier step's list is extended in place, not replaced, so its
		// existing entries stay ahead of the new ones.
		List ccsList = (List) contexto.getUnsafe("CONTROLECOTASUPERVISORLIST");

		if (ccsList == null) {
			ccsList = new ArrayList();
		}

		IUsuarioDAO dao = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);

		List usuarios = dao.buscaSupervisoresSemCota(cc);

		Iterator it = usuarios.iterator();

		while (it.hasNext()) {
			Usuario u = (Usuario) it.next();

			ControleCotaSupervisor ccs = new ControleCotaSupervisor();

			ccs.setUsuarioSupervisor(u);
			// Both quantities start at zero; e.g. with two supervisors lacking records and three
			// existing entries, the output holds five.
			ccs.setQuantidadeCedida(BigDecimal.valueOf(0l));
			ccs.setQuantidadeDisponivel(BigDecimal.valueOf(0l));

			ccsList.add(ccs);
		}

		contexto.set("CONTROLECOTASUPERVISORLIST", ccsList);
	}

}
