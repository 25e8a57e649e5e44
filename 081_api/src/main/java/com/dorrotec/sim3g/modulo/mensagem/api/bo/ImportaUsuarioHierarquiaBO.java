package com.dorrotec.sim3g.modulo.mensagem.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioHierarquia;
import com.dorrotec.sim3g.modulo.usuario.api.bo.usuario.BuscaUsuarioHierarquiaListPorSuperiorBO;
import com.dorrotec.sim3g.modulo.usuario.api.bo.usuario.BuscaUsuarioListAtivosBO;
import com.dorrotec.util.api.EntityListUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * <p>Classe que faz a importação da hierarquia de um determinado usuário.</p>
 * <p>A importação pode levar em consideração os usuários adicionados ou não à lista de
 * usuários com permissão para envio de mensagem.</p>
 *
 */
public class ImportaUsuarioHierarquiaBO implements ICommand {

	/**
	 * By default the import keeps the permissions the user already has.
	 */
	public void execute(Context contexto) throws Exception {
		execute(contexto, true);
	}
	
	/**
	 * Método que importa a hierarquia do usuário.
	 * @param contexto O contexto da aplicaçao.
	 * @param considerarExistentes Uma flag se a importação considera os usuários que já possuem permissão ou nao 
	 * @throws Exception
	 */
	public void execute(Context contexto, boolean considerarExistentes) throws Exception {
		Usuario usuario = (Usuario) contexto.get("USUARIO");
		List hierarquia = getHierarquia(usuario);
		List permitidos;
		
		// The hierarchy users not yet permitted are appended to the existing list, so there are no
		// duplicates. Permitted {A} plus hierarchy {A, B} gives {A, B}.
		if (considerarExistentes) {
			new InicializaListagemMensagemUsuarioPermissaoBO().execute(contexto);
			permitidos = (List) contexto.get("USUARIOPERMISSAOLIST");	
			permitidos.addAll(EntityListUtils.disjuncao(hierarquia, permitidos));
		} else {
			// Without existing permissions, the hierarchy replaces the permitted list entirely.
			permitidos = hierarquia;
			new BuscaUsuarioListAtivosBO().execute(contexto);
		}

		List ativos = (List) contexto.get("USUARIOATIVOLIST");
		// Permitted users are taken out of the active list, so no user appears on both sides of
		// the picklist.
		ativos = EntityListUtils.disjuncao(ativos, permitidos);
		
		contexto.set("USUARIOATIVOLIST", ativos);
		contexto.set("USUARIOPERMISSAOLIST", permitidos);
	}
	
	/**
	 * Runs the lookup in its own context, so SUPERIOR and USUARIOHIERARQUIALIST never reach the
	 * caller's context. An empty hierarchy returns an empty list.
	 */
	public List getHierarquia(Usuario usuario) throws Exception {
		Context contexto = new Context();
		contexto.set("SUPERIOR", usuario);
		new BuscaUsuarioHierarquiaListPorSuperiorBO().execute(contexto);
		List hierarquia = (List) contexto.get("USUARIOHIERARQUIALIST");
		List retorno = new ArrayList(0);
		
		for (Iterator it = hierarquia.iterator(); it.hasNext();) {
			UsuarioHierarquia uh = (UsuarioHierarquia) it.next();
			retorno.add(uh.getUsuario());
		}

		return retorno;
	}

}
