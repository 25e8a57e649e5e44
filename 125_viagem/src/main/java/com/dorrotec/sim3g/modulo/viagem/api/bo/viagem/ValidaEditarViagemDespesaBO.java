/*
 * Sets PERMITEEDITARDESPESA. Expense editing needs trip editing allowed by ValidaEditarViagemBO,
 * plus USUARIOLOGADO passing regra.acesso.viagem.despesa.adicionareditar. Either failure gives
 * false, and the ACL check is skipped when the trip itself cannot be edited.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.viagem;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.controleacesso.api.acl.Acl;
import com.dorrotec.util.api.exception.WSException;

/**
 * Verifica se pode editar despesa da viagem
 */
public class ValidaEditarViagemDespesaBO
	implements ICommand
{

	public void execute(Context contexto)
		throws Exception
	{
		boolean permiteEditarDespesa = true;
		
		new ValidaEditarViagemBO().execute(contexto);
		Boolean permiteEditarViagem = (Boolean) contexto.get("PERMITEEDITARVIAGEM");
		// Unboxing is safe only because ValidaEditarViagemBO sets PERMITEEDITARVIAGEM on every
		// path that returns normally.
		if(permiteEditarViagem)
		{
			Usuario usuarioLogado = (Usuario) contexto.get("USUARIOLOGADO");
			try
			{
				Acl.verificaPermissao("regra.acesso.viagem.despesa.adicionareditar", usuarioLogado);
			}
			catch (WSException e)
			{
				permiteEditarDespesa = false;
			}
		}
		else
		{
			permiteEditarDespesa = false;
		}
		contexto.set("PERMITEEDITARDESPESA", new Boolean(permiteEditarDespesa));
	}

}
