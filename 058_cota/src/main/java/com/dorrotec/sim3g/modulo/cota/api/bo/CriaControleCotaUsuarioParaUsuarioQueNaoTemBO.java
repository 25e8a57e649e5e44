/*
 * Appends a new ControleCotaUsuario for each user the DAO reports as having none under the given
 * ControleCotaSupervisor, linked to that supervisor control with zero available and ceded
 * quantities. Any list already under CONTROLECOTAUSUARIOLIST is extended, otherwise a new list is
 * used. The result is written back under the same key, and nothing is persisted here.
 */
package com.dorrotec.sim3g.modulo.cota.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.ControleCotaSupervisor;
import com.dorrotec.sim3g.entity.api.model.ControleCotaUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 *  Cria controleCotaUsuario para usuarios sem controleCotaUsuario associado
 *  ao controleCotaSupervisor.
 *  <p>
 *  Entrada:<br>
 *  - CONTROLECOTASUPERVISOR<br>
 *  - CONTROLECOTAUSUARIOLIST <i>(opcional).</i>.<br>
 *  <p>
 *  Saida:<br>
 *    - CONTROLECOTAUSUARIOLIST (com todos os Usuarios adicionados a lista).
 */
public class CriaControleCotaUsuarioParaUsuarioQueNaoTemBO implements ICommand {

	public void execute(Context ctx) throws Exception {
		ControleCotaSupervisor ccs = (ControleCotaSupervisor) ctx.get("CONTROLECOTASUPERVISOR");

		List cotaUsuarioList = (List) ctx.getUnsafe("CONTROLECOTAUSUARIOLIST");
		
		// A missing input list is treated as empty; e.g. no list and two users found gives a
		// two-entry list.
		if(cotaUsuarioList == null){
			cotaUsuarioList = new ArrayList();
		}
		
		IUsuarioDAO dao = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);

		List usuarios = dao.buscaUsuariosSemCota(ccs);
		
		Iterator it = usuarios.iterator();
		
		while (it.hasNext()) {
			Usuario usuario = (Usuario) it.next();
			
			ControleCotaUsuario ccu = new ControleCotaUsuario();
			
			ccu.setUsuario(usuario);
			ccu.setControleCotaSupervisor(ccs);
			ccu.setQuantidadeDisponivel(BigDecimal.valueOf(0l));
			ccu.setQuantidadeCedida(BigDecimal.valueOf(0l));
			
			cotaUsuarioList.add(ccu);
		}
		
		ctx.set("CONTROLECOTAUSUARIOLIST" , cotaUsuarioList);
	}

}
