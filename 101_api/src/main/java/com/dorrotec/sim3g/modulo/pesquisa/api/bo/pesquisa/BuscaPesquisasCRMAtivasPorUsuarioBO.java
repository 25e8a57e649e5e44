/*
 * Fetches the active surveys of the USUARIO in the context through the Pesquisa DAO and exposes
 * them as PESQUISACRMLIST, with no further sorting or filtering.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IPesquisaDAO;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public class BuscaPesquisasCRMAtivasPorUsuarioBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		Usuario usuario = (Usuario)contexto.get("USUARIO");
		
		IPesquisaDAO dao = (IPesquisaDAO)DAOFactory.getFactory().getDaoByEntity(Pesquisa.class);
		List pesquisas = dao.buscaPesquisasAtivasPorUsuario(usuario);
		
		contexto.set("PESQUISACRMLIST", pesquisas);
	}

}
