/*
 * Compares the users the DAO reports as permitted for the "USUARIO" owner with the edited list
 * under "USUARIOLIST". It stores the two list differences under "USUARIOREMOVIDOLIST" and
 * "USUARIOADICIONADOLIST".
 */
package com.dorrotec.sim3g.modulo.mensagem.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.EntityListUtils;

import java.util.List;

public class SeparaListaMensagemUsuarioPermissaoBO implements ICommand
{
      public void execute(Context contexto) throws Exception
      {
		  Usuario usuario = (Usuario)contexto.get("USUARIO");
		  List usuariosModificados = (List)contexto.get("USUARIOLIST");
		  IUsuarioDAO dao = (IUsuarioDAO)DAOFactory.getDao(Usuario.class);
		  List usuariosOriginal = dao.buscaMensagemUsuarioPermissao(usuario);
		  // The two calls swap their arguments: removed users come from the DAO's stored list
		  // compared against the edited list, and new users from the edited list compared against
		  // the stored one.
		  List usuariosRemovidos = EntityListUtils.disjuncao(usuariosOriginal, usuariosModificados);
		  List usuariosNovos = EntityListUtils.disjuncao(usuariosModificados, usuariosOriginal);
		  contexto.set("USUARIOREMOVIDOLIST",usuariosRemovidos);
		  contexto.set("USUARIOADICIONADOLIST",usuariosNovos);
	}		
}
