package com.dorrotec.sim3g.modulo.controleacesso.api.bo.usuario;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/**
 * Verifica se já existe um usuario com o login digitado no banco.
 */
public class VerificaUsuarioLoginBO implements ICommand {

	public void execute(Context context) throws Exception {
		String login = (String) context.get("LOGIN");
		Long idUsuario = (Long) context.get("IDUSUARIO");
		IUsuarioDAO dao = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);

		// A blank or whitespace-only login is never available, and no lookup is made. login must
		// not be null.
		if(login.trim().equals("")){
			context.set("DISPONIVEL", new Boolean(false));	
		}else{
			Usuario usuario = dao.findByLogin(login);
			// The login is available when nobody has it, or when its owner is the user being
			// edited. A user can therefore keep their own login. idUsuario may be unset when no
			// user is found. For a new user (idUsuario not set), any owner makes it unavailable.
			if (usuario != null && (idUsuario == null || usuario.getPK() != idUsuario.longValue())) {
				context.set("DISPONIVEL", new Boolean(false));	
			}else{
				context.set("DISPONIVEL", new Boolean(true));	
			}
		}
	}

}
