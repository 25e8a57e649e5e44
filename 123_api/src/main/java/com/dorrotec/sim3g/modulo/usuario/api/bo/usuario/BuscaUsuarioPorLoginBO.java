/*
 * Loads a user by LOGIN through the Usuario DAO's findByLogin and stores it under USUARIO, unless
 * a USUARIO is already in the context.
 */
package com.dorrotec.sim3g.modulo.usuario.api.bo.usuario;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class BuscaUsuarioPorLoginBO implements ICommand
{
	public void execute(Context contexto) throws Exception
	{

		// With a user placed earlier in the chain, that user is kept and LOGIN is not read at all.
		if(contexto.getUnsafe("USUARIO") == null){

			IDAOFactoryService daoFactory = DAOFactory.getFactory();
			IUsuarioDAO usuarioDao        = (IUsuarioDAO)daoFactory.getDaoByEntity(Usuario.class);

			String login       = (String)contexto.get("LOGIN");
			Usuario usuario  = usuarioDao.findByLogin(login);

			contexto.set("USUARIO", usuario);
		}

	}
}
