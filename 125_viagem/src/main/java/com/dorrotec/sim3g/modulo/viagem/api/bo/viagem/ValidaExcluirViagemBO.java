package com.dorrotec.sim3g.modulo.viagem.api.bo.viagem;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.VerificaEntidadeTransmitidaBO;
import com.dorrotec.sim3g.entity.api.enums.EnumSglOrigem;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.util.api.exception.WSException;

/**
 * Verifica se viagem pode ser excluida:
 * 
 * - verifica se a viagem foi criada no Sim3G Web - verifica se a viagem foi
 * criada no ambiente que está sendo executado - verifica se viagem está
 * finalizada e ainda não foi transmitida
 */
public class ValidaExcluirViagemBO
	implements ICommand
{

	/**
	 * Throws WSException at the first rule that forbids deletion and returns quietly when deletion
	 * is allowed. Every rule uses the same message key, and unlike editing, no access permission
	 * is checked.
	 */
	public void execute(Context contexto)
		throws Exception
	{
		Viagem viagem = (Viagem) contexto.get("VIAGEM");
		String sglAmbienteExecucao = (String) contexto.get("SGLAMBIENTEEXECUCAO");

		if (viagem.getSglOrigem() == null)
		{
			throw new WSException("standard.viagem.excluir.viagem.erro");
		}
		else if (viagem.getSglOrigem().equals(EnumSglOrigem.ERP.toString()))
		{
			throw new WSException("standard.viagem.excluir.viagem.erro");
		}
		else
		{
			if (viagem.isFinalizada())
			{
				//viagem finalizada originada no Sim3G Web nao pode ser excluida
				if(viagem.getSglOrigem().equals(EnumSglOrigem.SIM3G_WEB.toString()))
				{
						throw new WSException("standard.viagem.excluir.viagem.erro");
				}
				else //é possivel excluir se e somente se nao foi transmitida ainda
				{
					// Other finalized trips may be deleted from any environment until they are
					// transmitted. This writes ENTIDADETRANSMITIDA into the context.
					new VerificaEntidadeTransmitidaBO("VIAGEM", "ENTIDADETRANSMITIDA").execute(contexto);
					Boolean transmitida = (Boolean) contexto.get("ENTIDADETRANSMITIDA");
					if (transmitida)
					{
						throw new WSException("standard.viagem.excluir.viagem.erro");
					}
				}
			}
			else if (!viagem.getSglOrigem().equals(sglAmbienteExecucao))
			{
				throw new WSException("standard.viagem.excluir.viagem.erro");
			}
		}
	}
}
