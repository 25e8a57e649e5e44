/*
 * Deletes an Atendimento with its dependents: it refuses a transmitted record, deletes each
 * justification with a nonzero key, calls exclui on every registered
 * IUpdateVinculoAtendimentoService, then removes the record through ExcluiEntidadeBO.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.bo;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.ExcluiEntidadeBO;
import com.dorrotec.bo.api.util.entidade.VerificaEntidadeTransmitidaBO;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.AtendimentoJustificativa;
import com.dorrotec.sim3g.modulo.atendimentov3.api.service.IUpdateVinculoAtendimentoService;

import java.util.ArrayList;
import java.util.List;

public class ExcluiAtendimentoVinculoBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		Atendimento atendimento = (Atendimento) contexto.get("ATENDIMENTO");

		// A transmitted Atendimento raises a BusinessObjectException with a message key before
		// anything is changed.
		if (VerificaEntidadeTransmitidaBO.isTransmitida(atendimento)) {
			throw new BusinessObjectException(
					"atendimento.validacao.exclusaonaopermitida");
		}

		new Context();

		if (atendimento.getAtendimentoJustificativaList() != null) {
			// Iterates over a copy because each justification deletion removes entries from the
			// Atendimento's own list.
			List<AtendimentoJustificativa> atJustList = new ArrayList<AtendimentoJustificativa>(
					atendimento.getAtendimentoJustificativaList());
			Context ctx;
			for (AtendimentoJustificativa aj : atJustList) {
				// Only justifications with a nonzero key are deleted, each through a fresh Context
				// holding just the two entries that command reads.
				if (aj.getPK() != 0) {
					ctx = new Context();
					ctx.set("ATENDIMENTOJUSTIFICATIVA", aj);
					ctx.set("ATENDIMENTO", atendimento);
					new ExcluiAtendimentoJustificativaBO().execute(ctx);
				}
			}
		}

		List<IUpdateVinculoAtendimentoService> updateDpAtList = ServiceManager
				.getList(IUpdateVinculoAtendimentoService.class);
		for (IUpdateVinculoAtendimentoService updateDpAt : updateDpAtList) {
			updateDpAt.exclui(atendimento);
		}
		// ExcluiEntidadeBO receives the Atendimento under CHAVECONTEXTO in the caller's context.
		contexto.set("CHAVECONTEXTO", atendimento);
		new ExcluiEntidadeBO().execute(contexto);

	}

}
