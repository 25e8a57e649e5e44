/*
 * Builds the IAgendaV2Aggregate for one loaded Agenda. It indexes the agenda's image, user,
 * partner, contact and expense child lists into maps keyed by id. It also turns a single
 * recurrence record, together with its weekday rows read through the repository, into an
 * AgendaRecorrenciaVO. These pieces, along with the GPS point, are passed to AgendaV2Aggregate,
 * which is then wrapped by ObservarAlteracoes.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.v2;

import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.AgendaDespesa;
import com.dorrotec.sim3g.entity.api.model.AgendaImagem;
import com.dorrotec.sim3g.entity.api.model.AgendaParceiro;
import com.dorrotec.sim3g.entity.api.model.AgendaRecorrencia;
import com.dorrotec.sim3g.entity.api.model.AgendaUsuario;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.modulo.agendav2.api.v2.IAgendaV2Aggregate;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.v2.repository.AgendaV2Repository;
import com.dorrotec.util.api.helper.ObservarAlteracoes;
import com.dorrotec.util.api.to.ComboTO;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AgendaV2AggregateFactory {

	/**
	 * Fails on a null agenda. Any null child list leaves its map empty, and the recurrence becomes
	 * null unless exactly one record exists.
	 */
	public IAgendaV2Aggregate create(Agenda agenda, AgendaV2Repository repository) {

		Map<Long, AgendaImagem> mapImagem = new HashMap<Long, AgendaImagem>();
		Map<Long, AgendaUsuario> mapUsuario = new HashMap<Long, AgendaUsuario>();
		Map<Long, AgendaParceiro> mapParceiro = new HashMap<Long, AgendaParceiro>();
		Map<Long, AgendaContatoPessoa> mapContatoPessoa = new HashMap<Long, AgendaContatoPessoa>();
		Map<Long, AgendaDespesa> mapDespesa = new HashMap<Long, AgendaDespesa>();
		AgendaRecorrenciaVO recorrenciaVO = null;

		if (agenda == null) {
			throw new NullPointerException("O registro de agenda não existe");
		}

		List<AgendaImagem> agendaImagemList = agenda.getAgendaImagemList();
		if (agendaImagemList != null) {
			for (AgendaImagem ai : agendaImagemList) {
				// Images and expenses are keyed by their own row id, but users, partners and
				// contacts are keyed by the id of the linked entity. Two rows with the same key
				// leave only the later one in the map.
				mapImagem.put(ai.getIdAgendaImagem(), ai);
			}
		}

		List<AgendaUsuario> agendaUsuarioList = agenda.getAgendaUsuarioList();
		if (agendaUsuarioList != null) {
			for (AgendaUsuario agendaUsuario : agendaUsuarioList) {
				// Reads getUsuario() without a null check, so a row without a user throws here.
				// The same holds for getParceiro and getContatoPessoa below.
				long idUsuario = agendaUsuario.getUsuario().getIdUsuario();
				mapUsuario.put(idUsuario, agendaUsuario);
			}
		}

		List<AgendaParceiro> agendaParceiroList = agenda.getAgendaParceiroList();
		if (agendaParceiroList != null) {
			for (AgendaParceiro agendaParceiro : agendaParceiroList) {
				long idParceiro = agendaParceiro.getParceiro().getIdParceiro();
				mapParceiro.put(idParceiro, agendaParceiro);
			}
		}

		List<AgendaContatoPessoa> agendaContatoPessoaList = agenda.getAgendaContatoPessoaList();
		if (agendaContatoPessoaList != null) {
			for (AgendaContatoPessoa agendaContatoPessoa : agendaContatoPessoaList) {
				long idContatoPessoa = agendaContatoPessoa.getContatoPessoa().getIdContatoPessoa();
				mapContatoPessoa.put(idContatoPessoa, agendaContatoPessoa);
			}
		}

		List<AgendaDespesa> agendaDespesaList = agenda.getAgendaDespesaList();
		if (agendaDespesaList != null) {
			for (AgendaDespesa ad : agendaDespesaList) {
				long idAgendaDespesa = ad.getIdAgendaDespesa();
				mapDespesa.put(idAgendaDespesa, ad);
			}
		}

		PontoGps pontoGps = agenda.getPontoGps();

		List<AgendaRecorrencia> agendaRecorrenciaList = agenda.getAgendaRecorrenciaList();

		// não é permitido mais de uma recorrência para uma agenda
		if (agendaRecorrenciaList != null && agendaRecorrenciaList.size() == 1) {

			AgendaRecorrencia agendaRecorrencia = agendaRecorrenciaList.get(0);
			long idAgendaRecorrencia = agendaRecorrencia.getIdAgendaRecorrencia();
			// The weekday rows are fetched by the recurrence id, not taken from the agenda's
			// loaded lists.
			List<ComboTO> diaSemanaRecorrenciaList = repository.buscarDiaSemanaRecorrenciaList(idAgendaRecorrencia);
			Set<Integer> dias = new HashSet<Integer>();

			for (ComboTO comboTO : diaSemanaRecorrenciaList) {
				// Each description must be a decimal integer string, such as "3", which is stored
				// as 3. Anything else makes Integer.valueOf throw NumberFormatException and aborts
				// the build. Repeated values collapse in the set.
				dias.add(Integer.valueOf(comboTO.getDescricao()));
			}

			recorrenciaVO = new AgendaRecorrenciaVO(agendaRecorrencia, dias);

		} else if (agendaRecorrenciaList != null && agendaRecorrenciaList.size() > 1) {
			// With two or more records, the method only prints this message. recorrenciaVO stays
			// null, so the aggregate is still built, but with no recurrence.
			System.out.println("Existe mais de um registro em AgendaRecorrencia para a agenda selecionada => idagenda = " + agenda.getIdAgenda());
		}

		// Callers receive the proxy from ObservarAlteracoes.criarObservador, not the
		// AgendaV2Aggregate itself.
		return ObservarAlteracoes.criarObservador(IAgendaV2Aggregate.class, new AgendaV2Aggregate(agenda, repository, mapImagem, mapUsuario, mapParceiro, mapContatoPessoa, mapDespesa, pontoGps, recorrenciaVO));

	}
}
