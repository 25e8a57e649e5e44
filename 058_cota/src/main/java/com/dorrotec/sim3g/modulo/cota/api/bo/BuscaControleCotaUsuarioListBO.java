/*
 * Loads the ControleCotaUsuario DAO's getList result, which is called with no arguments, into
 * CONTROLECOTAUSUARIOLIST; AdicionaControleCotaUsuarioParaUsuarioListBO can then add entries for
 * users that lack one.
 */
package com.dorrotec.sim3g.modulo.cota.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IControleCotaUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.ControleCotaUsuario;

import java.util.List;

public class BuscaControleCotaUsuarioListBO implements ICommand {

	@SuppressWarnings("unchecked")
	public void execute(Context contexto) throws Exception {
		IControleCotaUsuarioDAO dao = (IControleCotaUsuarioDAO) DAOFactory.getDao(ControleCotaUsuario.class);
		List controleCotaUsuarioList = dao.getList();
		contexto.set("CONTROLECOTAUSUARIOLIST", controleCotaUsuarioList);
	}
}
