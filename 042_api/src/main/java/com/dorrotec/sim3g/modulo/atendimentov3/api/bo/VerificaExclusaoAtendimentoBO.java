/*
 * Prepares deletion of the context's ATENDIMENTO by filling three context keys. A transmitted
 * entity gets only an information message. Otherwise VerificaAtendimentoVinculoBO decides whether
 * a confirmation message key is set, and an ExcluiAtendimentoVinculoBO is supplied to perform the
 * deletion.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.VerificaEntidadeTransmitidaBO;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.util.api.AppMessages;

public class VerificaExclusaoAtendimentoBO implements ICommand
{
	public void execute(Context ctx) throws Exception
	{
		Atendimento at = (Atendimento)ctx.get("ATENDIMENTO");

		String msgInfo = null;
		String msgConf = null;
		ICommand bo = null;

		if (VerificaEntidadeTransmitidaBO.isTransmitida(at))
		{
			// A transmitted entity gets no deletion command, so BOEXCLUSAO ends up null.
			msgInfo = AppMessages.getString("atendimento.alerta.transmitido.remocao");

		} else
		{
			new VerificaAtendimentoVinculoBO().execute(ctx);

			Boolean idnVinculo = (Boolean) ctx.get("IDNEXISTEVINCULOATENDIMENTO");

			if(idnVinculo)
				msgConf = "atendimento.alerta.confirmacao.excluirvinculo";

			bo = new ExcluiAtendimentoVinculoBO();
		}

		// All three keys are written on every call, so values left by an earlier run are replaced,
		// with null where unused.
		ctx.set("MENSAGEMINFORMACAO", msgInfo);
		ctx.set("MENSAGEMCONFIRMACAO", msgConf);
		ctx.set("BOEXCLUSAO", bo);
	}
}
