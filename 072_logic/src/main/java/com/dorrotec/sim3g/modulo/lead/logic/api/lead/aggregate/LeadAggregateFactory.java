/*
 * Builds an ILeadAggregate for a user and a lead id. A stored lead is loaded by key. If none
 * exists, a new Lead is created with a generated key and the initial stage, and is marked as new.
 * The aggregate is returned wrapped by ObservarAlteracoes.criarObservador, so callers use it only
 * through the interface.
 */
package com.dorrotec.sim3g.modulo.lead.logic.api.lead.aggregate;

import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Lead;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.lead.api.lead.and.ILeadAggregate;
import com.dorrotec.sim3g.modulo.lead.logic.api.lead.LeadEntityRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.ObservarAlteracoes;

public class LeadAggregateFactory {

	public ILeadAggregate create(long idUsuarioLogado, Long idLead) throws WSException {
		LeadEntityRepository repository = new LeadEntityRepository();
		boolean isNew = false;
		Lead lead = repository.getLeadByPk(idLead);
		Usuario usuarioLogado = (Usuario) UsuarioQueryBuilder.and().idUsuario(idUsuarioLogado).getUniqueResult();

		// When no lead is stored, the new entity gets its key and starting stage here, before the
		// aggregate is built.
		if (lead == null) {
			isNew = true;
			lead = new Lead();
			lead.setPK(ModelUtil.generateId(Lead.class));

			lead.setLeadEtapa(repository.buscarLeadEtapaInicial());
		}

		ILeadAggregate aggregate = ObservarAlteracoes.criarObservador(ILeadAggregate.class, new LeadAggregate(lead, usuarioLogado, repository, isNew));
		return aggregate;
	}
}
