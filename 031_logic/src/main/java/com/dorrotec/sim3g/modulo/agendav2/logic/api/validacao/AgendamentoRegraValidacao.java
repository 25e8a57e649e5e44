/*
 * Checks an appointment for time conflicts with existing agenda entries and throws an
 * AgendamentoConflitoException carrying a message key when one is found.
 * verificaConflitosAgendamento runs three rules. regra2 and regra3 first turn the invited user ids
 * into agenda ids through buscaAgendaConvidados. Each rule then asks executeQuery whether the
 * repository returns any overlapping row.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.validacao;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendamentoTO;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.exception.AgendamentoConflitoException;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.model.AgendaEntity;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.model.AgendaEntityRepository;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.query.AgendaQueryBuilder;
import com.dorrotec.util.api.to.ComboTO;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AgendamentoRegraValidacao {

	/**
	 * The rules run in the order 3, 2, 1. The first rule whose query returns a row throws, and the
	 * rules after it are not run, so only that rule's message key is reported.
	 */
	public void verificaConflitosAgendamento(AgendamentoTO to, long idAgenda) throws Exception {
		
		Set<Long> idsUsuario = null;
		
		regra3(idsUsuario, idAgenda, to);
		regra2(idsUsuario, idAgenda, to);
		regra1(idsUsuario, idAgenda, to);

	}

	/*
	 * Usuária vinculando participação de forma isolada sem participantes vinculados
	 */
	private void regra1(Set<Long> idsUsuario, long idAgenda, AgendamentoTO to) throws Exception, AgendamentoConflitoException {
		// Only the responsible user is searched here. An empty agenda-id set is passed, whereas
		// the other rules substitute a placeholder 0 when that set is empty.
		Set<Long> idsUsuarioBusca = new HashSet<Long>(0);
		idsUsuarioBusca.add(new Long(to.getUsuarioResponsavel()));
		
		if(this.executeQuery(idsUsuarioBusca, idAgenda, to, to.getUsuarioResponsavel(), new HashSet<Long>(0)))
			throw new AgendamentoConflitoException("agenda.conflito.usuarioresponsavel");

	}
	
	/*
	 * Usuária vinculando outros usuários sem participação
	 */
	private void regra2(Set<Long> idsUsuario, long idAgenda, AgendamentoTO to) throws Exception, AgendamentoConflitoException {
		Set<Long> idsUsuarioBusca = new HashSet<Long>(0);
		Long[] usuarios = to.getIdsUsuario();
		
		if (usuarios!= null)
			for (Long id : usuarios) {
				idsUsuarioBusca.add(id);
			}
		
		// A null or empty guest list becomes the single id 0, so buscaAgendaConvidados never
		// receives an empty set.
		if (idsUsuarioBusca!= null && idsUsuarioBusca.size()<=0)		
			idsUsuarioBusca.add(new Long(0L));
		
		Set<Long> idsAgenda = this.buscaAgendaConvidados(idsUsuarioBusca);
		
		// If no agenda is found for the guests, the id 0 is used, so the conflict query always
		// gets a non-empty agenda set.
		if (idsAgenda != null && idsAgenda.size()<=0)
			idsAgenda.add(new Long(0L));
		
		// Passes 0 in place of the responsible user. This argument and the message key are the
		// only differences from regra3.
		if(this.executeQuery(idsUsuarioBusca, idAgenda, to, 0, idsAgenda))
			throw new AgendamentoConflitoException("agenda.conflito.convidados");	

		
	}	
	
	
	/*
	 * Usuária vincula ela mesma e outros participantes do módulo
	 */
	private void regra3(Set<Long> idsUsuario, long idAgenda, AgendamentoTO to) throws Exception, AgendamentoConflitoException {
		Set<Long> idsUsuarioBusca = new HashSet<Long>(0);
		Long[] usuarios = to.getIdsUsuario();
		
		if (usuarios!= null)
			for (Long id : usuarios) {
				idsUsuarioBusca.add(id);
			}

		if (idsUsuarioBusca!= null && idsUsuarioBusca.size()<=0)		
			idsUsuarioBusca.add(new Long(0L));
		
		Set<Long> idsAgenda = this.buscaAgendaConvidados(idsUsuarioBusca);
		
		if (idsAgenda != null && idsAgenda.size()<=0)
			idsAgenda.add(new Long(0L));
		
		// Uses the same guest lookup as regra2, but the responsible user is also passed to the
		// conflict query.
		if(this.executeQuery(idsUsuarioBusca, idAgenda, to, to.getUsuarioResponsavel(), idsAgenda))
			throw new AgendamentoConflitoException("agenda.conflito.usuarioreponsaveleconvidados");
	}


	
	private boolean executeQuery(Set<Long> idsUsuario, long idAgenda, AgendamentoTO to, long usuarioResp, Set<Long> idsAgenda) throws Exception {
		AgendaQueryBuilder query = new AgendaQueryBuilder();
		// The query is built from the appointment's start and end dates and hours, the given
		// responsible user, the agenda ids and idAgenda.
		query.agendaConflitos(to.getDataInicio(), to.getDataFim(), to.getHoraInicio(), to.getHoraFim(), usuarioResp, idsAgenda, idAgenda);

		AgendaEntityRepository repository = new AgendaEntityRepository();
		List<ComboTO> toList = repository.getComboTOList(query);
		
		// A null or empty result counts as no conflict. A single returned row is enough to report
		// one.
		return ( toList != null && toList.size()>0);
	
	}
	
	private Set<Long> buscaAgendaConvidados(Set<Long> idsUsuario) throws RepositoryException {
		AgendaQueryBuilder query = new AgendaQueryBuilder();
		query.usuario(idsUsuario, false);
		
		AgendaEntityRepository repository = new AgendaEntityRepository();
		List<Identity<AgendaEntity>> idsAgendaIdentity = repository.getIdentityList(query);
		Set<Long> idsAgenda = new HashSet<Long>(0); 
		
		// Each identity's long value goes into a set, so two entries with the same id yield one
		// element.
		for(int i=0; i< idsAgendaIdentity.size(); i++){
			idsAgenda.add(idsAgendaIdentity.get(i).longValue());
		}
		
		return idsAgenda;	
	}

}
