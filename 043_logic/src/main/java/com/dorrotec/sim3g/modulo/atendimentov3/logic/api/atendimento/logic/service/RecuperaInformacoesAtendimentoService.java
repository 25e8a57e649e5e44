/*
 * Builds a list of row maps that describe a user's Atendimentos for display. Web callers get rows
 * from the DAO's scheduling query, keyed by the logged-in user id. Other callers get rows from
 * AtendimentoEntityRepository, filtered by start date and professional. Each AtendimentoResumoTO
 * from either source becomes one map of five labelled fields. getNomeEntidade tags the result as
 * belonging to ATENDIMENTO.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.logic.service;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IAtendimentoDAO;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model.AtendimentoEntityRepository;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query.AtendimentoQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoResumoTO;
import com.dorrotec.util.api.service.IRecuperaInformacoesEntidadeService;
import com.dorrotec.util.api.to.InformacaoEntidadeTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecuperaInformacoesAtendimentoService implements IRecuperaInformacoesEntidadeService {

	@Override
	public List<Map<String, InformacaoEntidadeTO>> getInformacoesEntidadeList(Date inicio, Date fim, long idUsuarioLogado, boolean isWeb)
			throws Exception {
		List<AtendimentoResumoTO> retornoList;
		if (isWeb) {
			IAtendimentoDAO dao = ((IAtendimentoDAO) DAOFactory.getDao(Atendimento.class));
			retornoList = dao.getListAgendamentoAtendimento(idUsuarioLogado, AtendimentoResumoTO.class);
		} else {
		
			// The query builder collects the filters, and the repository turns them into summary
			// TOs.
			AtendimentoEntityRepository repository = new AtendimentoEntityRepository();
			AtendimentoQueryBuilder query = new AtendimentoQueryBuilder();
			query.inicio(inicio);
			query.profissional(idUsuarioLogado);
			
			retornoList = repository.getAtendimentoResumoTO(query,true);
		}
		
		List<Map<String, InformacaoEntidadeTO>> itens = new ArrayList<Map<String, InformacaoEntidadeTO>>();
		
		// Each map is new per row, so one row's fields never overwrite another's.
		for (AtendimentoResumoTO to : retornoList) {
			Map<String, InformacaoEntidadeTO> item = new HashMap<String, InformacaoEntidadeTO>();
			// Each entry holds a display label, the value and a position. The positions 0 to 4
			// follow the same sequence as the puts, so client, date, time, end date, end time keep
			// their order even though a HashMap does not.
			item.put("parceiroatendido", new InformacaoEntidadeTO("Parceiro atendido", to.getCliente(), 0));
			item.put("data", new InformacaoEntidadeTO("Data", to.getData(), 1));
			item.put("hora", new InformacaoEntidadeTO("Hora", to.getHora(), 2));
			item.put("datafim", new InformacaoEntidadeTO("Data fim", to.getDataFim(), 3));
			item.put("horafim", new InformacaoEntidadeTO("Hora fim", to.getHoraFim(), 4));
			itens.add(item);
		}
		
		return itens;
	}

	@Override
	public ENomeEntidade getNomeEntidade() {
		return ENomeEntidade.ATENDIMENTO;
	}

}
