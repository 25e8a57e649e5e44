/*
 * Loads the blocks for the current location through BuscaBloqueioListPorLocalBO. It stores under
 * BLOQUEIO the first block that applies to USUARIO: a block with no user applies to everyone, and
 * one tied to a user applies only when that user's PK matches.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Bloqueio;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Iterator;
import java.util.List;

public class VerificaBloqueioVendaPorLocalBO implements ICommand
{
	public void execute(Context contexto) throws Exception
	{
		Usuario usuario = (Usuario) contexto.get("USUARIO");

		new BuscaBloqueioListPorLocalBO().execute(contexto);
		List bloqueioList = (List)contexto.get("BLOQUEIOLIST");
		// BLOQUEIO is overwritten on each pass until a block that applies is found; an empty list
		// leaves it unchanged.
		for(Iterator i = bloqueioList.iterator(); i.hasNext();)
		{
			Bloqueio bloqueio = (Bloqueio) i.next();

			Usuario usuarioBloqueio;
			if (bloqueio != null)
				usuarioBloqueio = bloqueio.getUsuario();
			else
				usuarioBloqueio = null;

			// Example: a block for user PK 7 checked for user PK 5 is set to null, written as
			// null, and the loop moves on to the next block.
			if (usuarioBloqueio != null )
				if ( usuario.getPK() != usuarioBloqueio.getPK())
					bloqueio = null;

			contexto.set("BLOQUEIO", bloqueio);
			if (bloqueio != null)
				break;
		}
	}
}
