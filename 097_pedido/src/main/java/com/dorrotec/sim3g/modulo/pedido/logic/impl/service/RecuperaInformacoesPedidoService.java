/*
 * Turns the logged-in user's orders into a list of labelled fields for an entity information
 * service. Web calls load the user's scheduled orders through the order DAO. Other calls query the
 * order aggregate repository by user and, when given, a start date. Each summary becomes a map
 * with four keyed entries, whose third constructor argument, 0 to 3, orders the fields.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.impl.service;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.dao.api.IPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.modulo.pedido.api.controller.cliente.PedidoResumoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controller.PedidoAggregateQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controller.PedidoAggregateRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.service.IRecuperaInformacoesEntidadeService;
import com.dorrotec.util.api.to.InformacaoEntidadeTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Classe para recuperar informacoes para API.
 * 
 * 
 */
public class RecuperaInformacoesPedidoService implements IRecuperaInformacoesEntidadeService {

	@SuppressWarnings("unchecked")
	public List<Map<String, InformacaoEntidadeTO>> getInformacoesEntidadeList(Date inicio, Date fim, long idUsuarioLogado, boolean isWeb) throws Exception {

		List<PedidoResumoTO> retornoList;
		// On the web path the inicio and fim arguments do not affect the query.
		if (isWeb) {
			IPedidoDAO dao = (IPedidoDAO) DAOFactory.getDao(Pedido.class);
			retornoList = dao.getListAgendamentoPedido(idUsuarioLogado, PedidoResumoTO.class);
		} 
		else
		{
			PedidoAggregateRepository repository = new PedidoAggregateRepository();
			PedidoAggregateQueryBuilder query = new PedidoAggregateQueryBuilder();
			Identity<UsuarioEntity> usuario = Identity.createFrom(idUsuarioLogado);
			
			// Only the start is bound; the end of the range is passed as null.
			if (inicio != null) {

				// Com Data Fim DESABILITADO
				query.data(inicio, null);
			}
			
			query.usuario(usuario);
			retornoList = repository.list(query.getQueryObject());
		}

		List<Map<String, InformacaoEntidadeTO>> itens = new ArrayList<Map<String, InformacaoEntidadeTO>>();

		for (PedidoResumoTO to : retornoList) {

			// A new map per order, so each entry in the result is independent.
			Map<String, InformacaoEntidadeTO> item = new HashMap<String, InformacaoEntidadeTO>();
			item.put("numeropedido", new InformacaoEntidadeTO("Numero pedido", to.getNumeroPedido(), 0));
			item.put("data", new InformacaoEntidadeTO("Data", to.getData(), 1));
			item.put("hora", new InformacaoEntidadeTO("Hora", to.getHora(), 2));
			item.put("usuario", new InformacaoEntidadeTO("Usuario", to.getUsuario(), 3));

			itens.add(item);
		}

		return itens;
	}

	/**
	 * Marks this service as the one that answers for the order entity type.
	 */
	public ENomeEntidade getNomeEntidade() {
		return IRecuperaInformacoesEntidadeService.ENomeEntidade.PEDIDO;
	}

}
