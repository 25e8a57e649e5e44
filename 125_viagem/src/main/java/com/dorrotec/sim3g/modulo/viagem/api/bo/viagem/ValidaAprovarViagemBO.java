package com.dorrotec.sim3g.modulo.viagem.api.bo.viagem;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.controleacesso.api.acl.Acl;
import com.dorrotec.util.api.exception.WSException;

/**
 * Verifica se o usuario logado pode aprovar uma viagem,
 * a partir da regra de acesso regra.acesso.viagem.aprovar
 */
public class ValidaAprovarViagemBO
	implements ICommand
{
	/**
	 * A missing approve permission never throws. It becomes false in PERMITEAPROVARVIAGEM, while
	 * exceptions other than WSException still propagate.
	 */
	public void execute(Context contexto) throws Exception
	{
		Usuario usuarioLogado = (Usuario) contexto.get("USUARIOLOGADO");
		boolean permiteAprovarViagem = true;
		try
		{
			Acl.verificaPermissao("regra.acesso.viagem.aprovar", usuarioLogado);
		}
		catch (WSException e)
		{
			permiteAprovarViagem = false;
		}
		contexto.set("PERMITEAPROVARVIAGEM", new Boolean(permiteAprovarViagem));
	}
}
