/*
 * Supplies trip summaries for the logged-in user as a list of maps, one map per trip, keyed by
 * field name. For the web it takes the user's trip scheduling list from IViagemDAO; otherwise it
 * builds a query from BuscasViagem for the start date, narrows it to the user as professional, and
 * runs it as an entity list. Each map holds origin, destination, and arrival and departure dates
 * and times, each as a labelled InformacaoEntidadeTO.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.service;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.dao.api.IViagemDAO;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagem.model.ViagemEntity;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagem.query.BuscasViagem;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagem.query.ViagemQueryBuilder;
import com.dorrotec.util.api.service.IRecuperaInformacoesEntidadeService;
import com.dorrotec.util.api.to.InformacaoEntidadeTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecuperaInformacoesViagemService implements
		IRecuperaInformacoesEntidadeService {

	@Override
	public List<Map<String, InformacaoEntidadeTO>> getInformacoesEntidadeList(Date inicio, Date fim, long idUsuarioLogado, boolean isWeb) throws Exception {
		List<ViagemEntity> viagens;
		if (isWeb) {
			IViagemDAO dao = (IViagemDAO) DAOFactory.getDao(Viagem.class);
			// In this branch only the user id filters the list; inicio and fim play no part.
			viagens = dao.getListAgendamentoViagem(idUsuarioLogado, ViagemEntity.class);
		} else {
			ViagemQueryBuilder query = BuscasViagem.buscarPorUsuarioEData(null, inicio);
			Identity<UsuarioEntity> usuario = Identity.createFrom(idUsuarioLogado);
			// The user filter is added only when createFrom yields an identity.
			if (usuario != null) {
				query.usuarioProfissional(usuario);
			}
			viagens = query.getEntityList();
		}

		List<Map<String, InformacaoEntidadeTO>> itens = new ArrayList<Map<String, InformacaoEntidadeTO>>();
		for (ViagemEntity e : viagens) {
			Map<String, InformacaoEntidadeTO> item = new HashMap<String, InformacaoEntidadeTO>();
			// The third argument is 0 for origin and destination, then 1 to 4 for arrival date,
			// departure date, arrival time and departure time.
			item.put("origem", new InformacaoEntidadeTO("Origem", e.getOrigem(), 0));
			item.put("destino", new InformacaoEntidadeTO("Destino", e.getDestino(), 0));
			item.put("datachegada", new InformacaoEntidadeTO("Data chegada", e.getDataChegada(), 1));
			item.put("datasaida", new InformacaoEntidadeTO("Data saida", e.getDataSaida(), 2));
			item.put("horachegada", new InformacaoEntidadeTO("Hora chegada", e.getHoraChegada(), 3));
			item.put("horasaida", new InformacaoEntidadeTO("Hora saida", e.getHoraSaida(), 4));
			itens.add(item);
		}
		return itens;
	}

	@Override
	public ENomeEntidade getNomeEntidade() {
		// Marks these summaries as belonging to the VIAGEM entity type.
		return ENomeEntidade.VIAGEM;
	}
}
