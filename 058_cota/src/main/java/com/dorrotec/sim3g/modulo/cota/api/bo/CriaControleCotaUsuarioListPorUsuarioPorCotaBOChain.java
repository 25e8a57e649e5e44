package com.dorrotec.sim3g.modulo.cota.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.ControleCotaSupervisor;
import com.dorrotec.sim3g.entity.api.model.ControleCotaUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.ArrayList;
import java.util.List;

/** 
 *  Cria uma lista de controle de cota usuario para todos os usuarios de um cota.
 *  <p>
 *  Entrada:<br>
 *    - USUARIOLIST (lista de usuarios para a criacao da lista de controleCotaUsuario.<br>
 *    - CONTROLECOTASUPERVISOR (Controle de cota para os usuarios da lista)<br>
 *  <p>
 *  Saida:<br>
 *   - CONTROLECOTAUSUARIOLIST (Lista com registros para todos os usuarios do controleCotaSupervisor)
 */
public class CriaControleCotaUsuarioListPorUsuarioPorCotaBOChain implements
		ICommand {

	public void execute(Context contexto) throws Exception {
		ControleCotaSupervisor ccs = (ControleCotaSupervisor) contexto.get("CONTROLECOTASUPERVISOR");

		List usuarioList = (List) contexto.getUnsafe("USUARIOLIST");
		
		// A missing USUARIOLIST yields an empty CONTROLECOTAUSUARIOLIST rather than an error.
		if(usuarioList == null){
			usuarioList = new ArrayList();
		}
		
		List controleCotaUsuarioList = new ArrayList();
		
		for (int i = 0; i < usuarioList.size(); i++) {
			Usuario usuario = (Usuario) usuarioList.get(i);
			// USUARIO is overwritten on each pass and still holds the last user after the loop.
			contexto.set("USUARIO", usuario);
			BuscaControleCotaUsuarioPorUsuarioPorCotaBO buscaBO = new BuscaControleCotaUsuarioPorUsuarioPorCotaBO();
			buscaBO.execute(contexto);
			
			// The result is read back from the context. When it is null, a new unpersisted record
			// is built with only the user and supervisor set.
			ControleCotaUsuario controleCotaUsuario = (ControleCotaUsuario) contexto.get("CONTROLECOTAUSUARIO");
			
			if(controleCotaUsuario == null){
				controleCotaUsuario = new ControleCotaUsuario();
				controleCotaUsuario.setUsuario(usuario);
				controleCotaUsuario.setControleCotaSupervisor(ccs);
			}
			
			controleCotaUsuarioList.add(controleCotaUsuario);
		}
		
		contexto.set("CONTROLECOTAUSUARIOLIST" , controleCotaUsuarioList);
	}

}
