/*
 * Adds a MensagemDestinatario, linked to both the message and the user, for each user in the
 * optional USUARIOLIST who is not yet a recipient of MENSAGEM. adicionaDestinatarios is public and
 * can also be called directly with a message and a user list.
 */
package com.dorrotec.sim3g.modulo.mensagem.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Mensagem;
import com.dorrotec.sim3g.entity.api.model.MensagemDestinatario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CriaMensagemDestinatarioListPorUsuarioListBO implements ICommand
{

	public void execute(Context contexto) throws Exception
	{
		Mensagem mensagem  = (Mensagem) contexto.get("MENSAGEM");
		// Without USUARIOLIST, the message is left unchanged.
		List usuarios = (List) contexto.getUnsafe("USUARIOLIST");		
		if(usuarios != null){
			adicionaDestinatarios(mensagem,usuarios);
		}
	
	}
	
	public void adicionaDestinatarios(Mensagem mensagem, List usuarios){

		// Creating the list when it is absent lets the loop below append to it.
		if(mensagem.getMensagemDestinatarioList() == null) 
			mensagem.setMensagemDestinatarioList(new ArrayList());

		List listaDestinatarios = mensagem.getMensagemDestinatarioList();

		for(Iterator it = usuarios.iterator(); it.hasNext();)
		{
			Usuario usuario = (Usuario)it.next();

			// Duplicates are skipped, including repeats within usuarios itself, because each new
			// entry joins listaDestinatarios before the next check. For example, users [1, 1]
			// yield one recipient.
			if(!contemUsuario(listaDestinatarios,usuario))
			{
				MensagemDestinatario md = new MensagemDestinatario();
				md.setMensagem(mensagem);
				md.setUsuarioDestinatario(usuario);
				listaDestinatarios.add(md);
			}

		}
		
	}
	
	private boolean contemUsuario(List destinatarios,Usuario u){
		boolean contem= false;
		for(Iterator it = destinatarios.iterator(); it.hasNext();)
		{
			MensagemDestinatario d = (MensagemDestinatario)it.next();
			// Users are matched by getIdUsuario, and the first match ends the scan.
			if(d.getUsuarioDestinatario().getIdUsuario() == u.getIdUsuario())
				{
					contem = true;
					break;
				}
		}
		return contem;
	}

}
