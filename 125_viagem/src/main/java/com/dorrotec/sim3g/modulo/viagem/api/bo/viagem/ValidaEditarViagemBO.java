package com.dorrotec.sim3g.modulo.viagem.api.bo.viagem;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.VerificaEntidadeTransmitidaBO;
import com.dorrotec.sim3g.entity.api.enums.EnumSglOrigem;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.modulo.controleacesso.api.acl.Acl;
import com.dorrotec.util.api.exception.WSException;

/**
 * Verifica se pode editar viagem:
 * 
 * - verifica se ela pode ser editada no ambiente sem conexão (exceto se for uma
 * viagem finalizada) - verifica se o usuário possui permissão para editar
 */
public class ValidaEditarViagemBO
	implements ICommand
{

	/**
	 * Always writes PERMITEEDITARVIAGEM and never throws for a denied permission. Trips with no
	 * origin or an ERP origin are never editable, and for them no permission check is made.
	 */
	public void execute(Context contexto)
		throws Exception
	{
		Viagem viagem = (Viagem) contexto.get("VIAGEM");
		String sglAmbienteExecucao = (String) contexto.get("SGLAMBIENTEEXECUCAO");
		boolean permiteEditarViagem = true;
		
		//verificando se ambiente de execução suporta a edição dessa entidade
		if (viagem.getSglOrigem() == null)
		{
			permiteEditarViagem = false;
		}
		else if (viagem.getSglOrigem().equals(EnumSglOrigem.ERP.toString()))
		{
			permiteEditarViagem = false;
		}
		else
		{
			if (viagem.isFinalizada())
			{
				//viagem finalizada originada no Sim3G Web
				if(viagem.getSglOrigem().equals(EnumSglOrigem.SIM3G_WEB.toString()))
				{
					Usuario usuarioLogado = (Usuario) contexto.get("USUARIOLOGADO");
					
					//só é possivel editar se possuir a permissao de aprovar e se a viagem NAO estiver aprovada
					if(Acl.temPermissao("regra.acesso.viagem.aprovar", usuarioLogado) && !viagem.isAprovado())
					{
						permiteEditarViagem = true;
					}
					else
					{
						permiteEditarViagem = false;
					}
				}
				else //é possivel editar se e somente se nao foi transmitida ainda
				{
					// Other finalized trips are editable from any environment until they are
					// transmitted. This writes ENTIDADETRANSMITIDA into the context.
					new VerificaEntidadeTransmitidaBO("VIAGEM", "ENTIDADETRANSMITIDA").execute(contexto);
					Boolean transmitida = (Boolean) contexto.get("ENTIDADETRANSMITIDA");
					if (transmitida)
					{
						permiteEditarViagem = false;
					}
				}
			}
			else if (!viagem.getSglOrigem().equals(sglAmbienteExecucao))
			{
				permiteEditarViagem = false;
			}
			
			// Every path still allowed at this point also needs the add/edit permission.
			if (permiteEditarViagem)
			{
				Usuario usuarioLogado = (Usuario) contexto.get("USUARIOLOGADO");
				try
				{
					Acl.verificaPermissao("regra.acesso.viagem.adicionareditar", usuarioLogado);
				}
				catch (WSException e)
				{
					permiteEditarViagem = false;
				}
			}
		}
		contexto.set("PERMITEEDITARVIAGEM", new Boolean(permiteEditarViagem));
	}

}
