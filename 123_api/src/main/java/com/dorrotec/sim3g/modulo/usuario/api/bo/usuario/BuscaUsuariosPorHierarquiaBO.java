/*
 * Lists users by hierarchy for USUARIO through the Usuario DAO, passing an IDNENVIACLIENT flag and
 * an optional ATIVOS filter, and stores both the list and its ModelUtil conversion.
 */
package com.dorrotec.sim3g.modulo.usuario.api.bo.usuario;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public class BuscaUsuariosPorHierarquiaBO implements ICommand {

	public void execute(Context contexto) throws Exception {

		Usuario usuario = (Usuario) contexto.get("USUARIO");

		Byte idnEnviaClient = (Byte) contexto.getUnsafe("IDNENVIACLIENT");
		// A missing flag defaults to 0; any value that is present, including 1 or -1, is passed
		// unchanged.
		if (idnEnviaClient == null){
			idnEnviaClient = new Byte((byte)0);
		}

		// ATIVOS is not defaulted, so null reaches the DAO when it is absent.
		Boolean ativos = (Boolean)contexto.getUnsafe("ATIVOS");

		IDAOFactoryService fcty 		  = DAOFactory.getFactory();
		IUsuarioDAO usuarioDao 			  = (IUsuarioDAO) fcty.getDaoByEntity(Usuario.class);
		List usuarios 					  = usuarioDao.buscaUsuarioPorHierarquia(usuario,idnEnviaClient, ativos);

		contexto.set("USUARIOLIST", usuarios);

		// The second key holds the same users converted by ModelUtil.iDescricaoToComboTO.
		contexto.set("USUARIOHIERARQUIATOLIST",ModelUtil.iDescricaoToComboTO(usuarios));

	}

}
