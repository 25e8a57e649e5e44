/*
 * Builds a new realized service in memory, dated now through DateUtil and linked to the context's
 * LOCAL and optional ATENDIMENTO. It then publishes the service as SERVICOREALIZADO. Nothing is
 * persisted here; saving is left to later commands.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.servicomanejo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;
import com.dorrotec.util.api.date.DateUtil;

public class NovoServicoRealizadoBO implements ICommand {
	/**
	 * CONTEXTO ENTRADA: LOCAL (Local) ATENDIMENTO (OPCIONAL)
	 * (Atendimento)
	 *
	 * CONTEXTO SAIDA: SERVICOREALIZADO (ServicoRealizado)
	 */
	public void execute(Context contexto) throws Exception {
		ServicoRealizado servico = new ServicoRealizado();
		servico.setData(DateUtil.newDate());

		// getUnsafe is used here because ATENDIMENTO is optional under the contract above, while
		// the required LOCAL is read with get.
		Atendimento atendimento = (Atendimento) contexto.getUnsafe("ATENDIMENTO");
		Local local = (Local) contexto.get("LOCAL");
		servico.setAtendimento(atendimento);
		servico.setLocal(local);
		contexto.set("SERVICOREALIZADO", servico);
	}
}
