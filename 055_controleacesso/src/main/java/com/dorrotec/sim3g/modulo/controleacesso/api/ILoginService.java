/*
 * Service contract for login and logout callbacks, each offered in two forms: an entity user with
 * a business context, or a session-user abstraction.
 */
package com.dorrotec.sim3g.modulo.controleacesso.api;

import com.dorrotec.bo.api.Context;
import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.service.IUsuarioSessao;

public interface ILoginService extends IService {
	
	public void onLogin(Usuario usuario, Context contexto) throws Exception;
	
	public void onLogin(IUsuarioSessao usuarioSessao) throws Exception;

	public void onLogout(Usuario usuario, Context contexto) throws Exception;

	public void onLogout(IUsuarioSessao usuarioSessao) throws Exception;


}
