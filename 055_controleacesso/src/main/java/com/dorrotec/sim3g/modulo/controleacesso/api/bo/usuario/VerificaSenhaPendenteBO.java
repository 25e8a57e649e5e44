package com.dorrotec.sim3g.modulo.controleacesso.api.bo.usuario;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.controleacesso.api.bo.login.AlteracaoSenhaPendenteException;

/**
 * Lança exception caso a operação de mudança de senha tenha sido alterada mais não utilizada. 
 */
public class VerificaSenhaPendenteBO implements ICommand {

	public void execute(Context context) throws Exception {
		// A null user passes without any exception.
		Usuario usuario = (Usuario) context.getUnsafe("USUARIO");
		// A change counts as pending when a WsUsuarioSenha exists and its idnReprovada is 0.
		if (usuario != null && usuario.getWsUsuarioSenha() != null && usuario.getWsUsuarioSenha().getIdnReprovada()==0){            
			throw new AlteracaoSenhaPendenteException();
		}
	}

}
