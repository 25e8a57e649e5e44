/*
 * Grants USUARIO permission to message the users whose ids are in USUARIOADICIONADOS. It loads
 * each id, keeps the result of EntityListUtils.disjuncao against the users already permitted, and
 * saves one MensagemUsuarioPermissao per remaining user through GravarMensagemUsuarioPermissaoBO.
 * Each saved user is also appended to the user's in-memory permission list. Both context keys must
 * be set before execute runs.
 */
package com.dorrotec.sim3g.modulo.mensagem.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.MensagemUsuarioPermissao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.EntityListUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AdicionarMensagemUsuarioPermissaoBO implements ICommand
{

	public void execute(Context contexto) throws Exception
	{
		Usuario usuario = (Usuario) contexto.get("USUARIO");
		Long[] ids = (Long[]) contexto.get("USUARIOADICIONADOS");

		IDAOFactoryService fcty = DAOFactory.getFactory();
		IUsuarioDAO dao = (IUsuarioDAO) fcty.getDaoByEntity(Usuario.class);
		// These are the users already permitted, which the disjunction below compares with the
		// requested ones.
		List usuariosOriginal = dao.buscaMensagemUsuarioPermissao(usuario);

		List usuarios = new ArrayList(ids.length);

		for (int i = 0; i < ids.length; i++)
		{
			java.lang.Long id = ids[i];
			// Null ids are skipped, so the list can end up shorter than ids.length.
			if (id != null)
			{
				IPrimaryKey user = dao.findByPk(id);
				usuarios.add(user);
			}
		}
		List usuariosNovos = EntityListUtils.disjuncao(usuarios, usuariosOriginal);

		// The computed list is published under USUARIOADICIONADOLIST and then read back from the
		// context to drive the loop.
		contexto.set("USUARIOADICIONADOLIST", usuariosNovos);

		List usuariosPermitidos = (List) contexto.get("USUARIOADICIONADOLIST");
		for (Iterator it = usuariosPermitidos.iterator(); it.hasNext();)
		{
			Usuario usuarioPermissaoCorrente = (Usuario) it.next();

			MensagemUsuarioPermissao mup = new MensagemUsuarioPermissao();

			mup.setUsuario(usuario);
			mup.setUsuarioPermitido(usuarioPermissaoCorrente);
			// The permission is placed under MENSAGEMUSUARIOPERMISSAO just before the save command
			// runs, which replaces the value left by the previous iteration.
			contexto.set("MENSAGEMUSUARIOPERMISSAO", mup);
			(new GravarMensagemUsuarioPermissaoBO()).execute(contexto);

			// The contains check keeps a user out of the in-memory list when that user is already
			// there.
			if (!EntityListUtils.contains(usuarioPermissaoCorrente, usuario.getMensagemUsuarioPermissaoList()))
			{
				usuario.getMensagemUsuarioPermissaoList().add(usuarioPermissaoCorrente);
			}

		}
	}
}
