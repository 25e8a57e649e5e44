/*
 * Sets PERMITEEDITARPERCURSO from two gates. ValidaEditarViagemBO must allow trip editing, and
 * USUARIOLOGADO must then pass regra.acesso.viagem.percurso.adicionareditar. A caught WSException
 * or a refused trip edit leaves the result false.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.viagem;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.controleacesso.api.acl.Acl;
import com.dorrotec.util.api.exception.WSException;

/**
 * Verifica se pode editar percurso da viagem
 */
public class ValidaEditarViagemPercursoBO
	implements ICommand
{

	public void execute(Context contexto)
		throws Exception
	{
		boolean permiteEditarPercurso = true;
		
		// Also overwrites PERMITEEDITARVIAGEM in the shared context as a side effect.
		new ValidaEditarViagemBO().execute(contexto);
		Boolean permiteEditarViagem = (Boolean) contexto.get("PERMITEEDITARVIAGEM");
		if(permiteEditarViagem)
		{
			Usuario usuarioLogado = (Usuario) contexto.get("USUARIOLOGADO");
			try
			{
				Acl.verificaPermissao("regra.acesso.viagem.percurso.adicionareditar", usuarioLogado);
			}
			catch (WSException e)
			{
				permiteEditarPercurso = false;
			}
		}
		else
		{
			permiteEditarPercurso = false;
		}
		contexto.set("PERMITEEDITARPERCURSO", new Boolean(permiteEditarPercurso));
	}

}
