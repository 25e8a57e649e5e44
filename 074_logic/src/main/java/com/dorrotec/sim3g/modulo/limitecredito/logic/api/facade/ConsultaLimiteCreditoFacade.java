/*
 * Answers lookup queries for credit-limit screens: the credit limits in force today for a client,
 * optionally narrowed to a local, the combo lists used by search dialogs, and a client's default
 * local id. Each method creates a fresh query builder and repository, sets its restrictions, and
 * runs the query. Every combo result is passed through ModelUtil.configureComboToList(list, true,
 * true) before it is returned. The only per-instance state is the listener delegator; the lookup
 * methods share nothing between calls.
 */
package com.dorrotec.sim3g.modulo.limitecredito.logic.api.facade;

import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.modulo.limitecredito.api.facade.IConsultaLimiteCreditoFacade;
import com.dorrotec.sim3g.modulo.limitecredito.api.listener.IConsultaLimiteCreditoFacadeListener;
import com.dorrotec.sim3g.modulo.limitecredito.api.to.DadosPesquisaLimiteCreditoTO;
import com.dorrotec.sim3g.modulo.limitecredito.api.to.LimiteCreditoTO;
import com.dorrotec.sim3g.modulo.limitecredito.logic.api.model.LimiteCreditoAggregateRepository;
import com.dorrotec.sim3g.modulo.limitecredito.logic.api.query.LimiteCreditoQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregateRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.ClienteQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.query.SegmentoQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntityRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ConsultaLimiteCreditoFacade implements IConsultaLimiteCreditoFacade {

	public ConsultaLimiteCreditoFacade() {

	}
	
	
	/**
	 * Each facade instance gets its own delegator, created when the instance is built.
	 * getEventDelegatorListener exposes it so callers can attach listeners.
	 */
	private IConsultaLimiteCreditoFacadeListener listener = EventDelegatorFactory.createEventDelegator(IConsultaLimiteCreditoFacadeListener.class);

	@SuppressWarnings({ "unchecked" })
	@Override
	public EventDelegatorFactory.IEventDelegator<IConsultaLimiteCreditoFacadeListener> getEventDelegatorListener() {
		// The unchecked cast relies on the object from createEventDelegator also implementing
		// IEventDelegator. If it did not, this line would throw ClassCastException.
		return (EventDelegatorFactory.IEventDelegator<IConsultaLimiteCreditoFacadeListener>) listener;
	}
	
	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.limitecredito.api.facade.IConsultaLimiteCreditoFacade#buscarLimiteCreditoTO(com.dorrotec.sim3g.modulo.limitecredito.api.to.DadosPesquisaLimiteCreditoTO)
	 */
	@Override
	public List<LimiteCreditoTO> buscarLimiteCreditoTO(DadosPesquisaLimiteCreditoTO dados) throws WSException {
		// The client and vigencia restrictions are always applied, and vigencia uses the current
		// date from DateUtil.newDate(). The local restriction is added only when getIdLocal() is
		// non-null. A null dados throws NullPointerException here.
		LimiteCreditoQueryBuilder lcQuery = new LimiteCreditoQueryBuilder();
		lcQuery.parceiro(dados.getIdCliente());
		lcQuery.vigencia(DateUtil.newDate());
		if (dados.getIdLocal() != null) {
		    lcQuery.local(dados.getIdLocal());
		}

		LimiteCreditoAggregateRepository repository = new LimiteCreditoAggregateRepository();
		return repository.buscarLimiteCreditoTOList(lcQuery);
	}
	
	
	@Override
	public List<ComboTO> buscaInfDialogSearchClientes() throws Exception {
		ClienteEntityRepository repository = new ClienteEntityRepository();
		ClienteQueryBuilder query = new ClienteQueryBuilder();
		query.somenteAtivos();
		
		List<ComboTO> list = repository.getComboTOList(query);
		// Only the client list is re-sorted here, case-insensitively by descricao; the other combo
		// lists keep repository order. Every descricao must be non-null, because
		// compareToIgnoreCase on or with null throws NullPointerException.
		Collections.sort(list, new Comparator<ComboTO>() {
			@Override
			public int compare(ComboTO o1, ComboTO o2) {
				return o1.getDescricao().compareToIgnoreCase(o2.getDescricao());
			}
		});
		return ModelUtil.configureComboToList(list, true, true);
	}
	
	
	@Override
	public List<ComboTO> buscaInfDialogSearchSegmentos() throws Exception {
		SegmentoEntityRepository repository = new SegmentoEntityRepository();
		SegmentoQueryBuilder query = new SegmentoQueryBuilder();
		// The restriction is set with the value 1; the same value is used for locals and users
		// below.
		query.idnAtivo((byte) 1);
		
		List<ComboTO> list = repository.getComboTOList(query);
		return ModelUtil.configureComboToList(list, true, true);
	}

	
	@Override
	public List<ComboTO> buscaInfDialogSearchLocal(Long idCliente) throws Exception {
		
		LocalAggregateRepository repository = new LocalAggregateRepository();
		LocalQueryBuilder query = new LocalQueryBuilder();
		query.idnAtivo((byte) 1);
		
		// The list starts empty and the query runs only for a non-null, non-zero idCliente, so 0
		// behaves like "no client". For example, idCliente = 0 returns the empty list after it
		// passes through configureComboToList.
		List<ComboTO> list = new ArrayList<ComboTO>(0);
		if(idCliente != null && idCliente !=0) {
			query.cliente(idCliente);
			list = repository.buscaComboTo(query);
		}
		return ModelUtil.configureComboToList(list, true, true);
	}
	
	
	@Override
	public List<ComboTO> buscaInfDialogSearchLocalFilial(Long idLocal) throws Exception {
		FilialEntityRepository repository = new FilialEntityRepository();
		FilialQueryBuilder query = new FilialQueryBuilder(IRestriction.AND);
		
		// Unlike the local lookup, an absent or zero idLocal does not skip the query. The query
		// still runs, just without the local restriction.
		if(idLocal != null && idLocal !=0) {
			Identity<LocalAggregate> ideLocal = new Identity<LocalAggregate>(idLocal);
			query.local(ideLocal);
		}
		
		List<ComboTO> list = repository.getListPorQueryBuilder(query);
		return ModelUtil.configureComboToList(list, true, true);
	}
	
	
	@Override
	public List<ComboTO> buscaInfDialogSearchUsuario(Long idUsuario) throws Exception {
		UsuarioEntityRepository repository = new UsuarioEntityRepository();
		UsuarioQueryBuilder query = new UsuarioQueryBuilder();
		query.idnAtivo((byte) 1);
		// idUsuario has no null or zero guard here. A null id throws NullPointerException when it
		// is unboxed.
		query.hierarquia(idUsuario.longValue());
		
		List<ComboTO> list = repository.getList(query);
		return ModelUtil.configureComboToList(list, true, true);
	}
	
	
	@Override
	public List<ComboTO> buscaInfDialogSearchProfissional() throws Exception {
		UsuarioEntityRepository repository = new UsuarioEntityRepository();
		UsuarioQueryBuilder query = new UsuarioQueryBuilder();
		query.idnAtivo((byte) 1);
		
		// This is the same query as buscaInfDialogSearchUsuario, minus the hierarchy restriction.
		List<ComboTO> list = repository.getList(query);
		return ModelUtil.configureComboToList(list, true, true);
	}

	
	@Override
	public Long getIdLocalPadrao(Long idCliente) throws Exception {
		// l stays null unless the client id is valid and exactly one local matches. For example, a
		// client with two locals yields null, as does a client with none. This query, unlike
		// buscaInfDialogSearchLocal, sets no idnAtivo restriction.
		Long l = null;
		if (idCliente != null && idCliente != 0) {
			LocalQueryBuilder query = LocalQueryBuilder.and();
			query.cliente(idCliente);

			List<Identity<LocalAggregate>> localList = new LocalAggregateRepository().getIdentityList(query);

			if (localList != null && localList.size() == 1) {
				l = localList.get(0).longValue();
			}
		}
		return l;
	}
}
