/*
 * Sets PERMITEADICIONARVIAGEM to whether USUARIOLOGADO passes regra.acesso.viagem.adicionareditar.
 * Acl.verificaPermissao signals denial by throwing WSException, which is caught and turned into
 * false, so a denial does not abort the chain.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.viagem;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.controleacesso.api.acl.Acl;
import com.dorrotec.util.api.exception.WSException;

/**
 * Verifica se o usuario possui permissao para a adicionar uma nova
 * viagem
 */
public class ValidaAdicionarViagemBO
	implements ICommand
{
	public void execute(Context contexto) throws Exception
	{
		Usuario usuarioLogado = (Usuario) contexto.get("USUARIOLOGADO");
		boolean permiteAdicionarViagem = true;
		try
		{
			Acl.verificaPermissao("regra.acesso.viagem.adicionareditar", usuarioLogado);
		}
		catch (WSException e)
		{
			permiteAdicionarViagem = false;
		}
		contexto.set("PERMITEADICIONARVIAGEM", new Boolean(permiteAdicionarViagem));
	}
}
