/*
 * Loads the hierarchy entries above the user under USUARIO through the DAO's buscaSuperiores and
 * stores them under USUARIOHIERARQUIALIST. It writes the same key as
 * BuscaUsuarioHierarquiaListPorSuperiorBO, so whichever of the two runs later overwrites the
 * other's list.
 */
package com.dorrotec.sim3g.modulo.usuario.api.bo.usuario;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IUsuarioHierarquiaDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioHierarquia;

import java.util.List;

/**
 * The Class BuscaUsuarioHIerarquiaListSuperiorBO.
 */
public class BuscaUsuarioHIerarquiaListSuperiorBO implements ICommand {

	/** Construtor. */	
	public BuscaUsuarioHIerarquiaListSuperiorBO(){		
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.bo.api.ICommand#execute(com.dorrotec.bo.api.Context)
	 */
	public void execute(Context contexto) throws Exception {
		Usuario usuario = (Usuario)contexto.get("USUARIO");
		IUsuarioHierarquiaDAO dao = (IUsuarioHierarquiaDAO) DAOFactory
				.getDao(UsuarioHierarquia.class);
		List itens = dao.buscaSuperiores(usuario);
		contexto.set("USUARIOHIERARQUIALIST", itens);

	}
}
