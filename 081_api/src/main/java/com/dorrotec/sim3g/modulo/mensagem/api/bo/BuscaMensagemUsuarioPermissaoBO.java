/*
 * Builds the list of users that USUARIO may message and removes those who are already recipients
 * of the optional MENSAGEM. It then stores the result under MENSAGEMUSUARIOPERMISSAOLIST, sorted
 * by user name through OrdenaListaBO.
 */
package com.dorrotec.sim3g.modulo.mensagem.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.OrdenaListaBO;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.entity.util.api.comparator.ComparaDescricao;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.field.ReturnUsuarioNome;
import com.dorrotec.sim3g.entity.api.model.Mensagem;
import com.dorrotec.sim3g.entity.api.model.MensagemDestinatario;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.EntityListUtils;

import java.util.Iterator;
import java.util.List;

public class BuscaMensagemUsuarioPermissaoBO implements ICommand
{

	public void execute(Context contexto) throws Exception
	{
		// The message is optional here, and the null check below covers its absence, while the
		// user is read as required.
		Mensagem mensagem = (Mensagem) contexto.getUnsafe("MENSAGEM");
		Usuario usuario = (Usuario) contexto.get("USUARIO");
		IDAOFactoryService daoFactory = DAOFactory.getFactory();
		IUsuarioDAO usuarioDao = (IUsuarioDAO) daoFactory.getDaoByEntity(Usuario.class);
		List usuarios = usuarioDao.buscaMensagemUsuarioPermissao(usuario);

		if (mensagem != null)
		{

			List destinatarios = mensagem.getMensagemDestinatarioList();
			if (destinatarios != null)
			{
				for (Iterator it = destinatarios.iterator(); it.hasNext();)
				{
					MensagemDestinatario md = (MensagemDestinatario) it.next();
					// Removing current recipients leaves only users not yet on the message. For
					// example, with permitted A, B and C and B already a recipient, A and C
					// remain.
					EntityListUtils.removeEntityFromList(md.getUsuarioDestinatario(), usuarios);
				}
			}
		}

		contexto.set("MENSAGEMUSUARIOPERMISSAOLIST", usuarios);
		// OrdenaListaBO receives the key name rather than the list, so the list has to be set
		// under that key first.
		new OrdenaListaBO("MENSAGEMUSUARIOPERMISSAOLIST", new ComparaDescricao(new ReturnUsuarioNome())).execute(contexto);

	}
}
