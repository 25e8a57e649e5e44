package com.dorrotec.sim3g.modulo.agendav2.logic.api.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendamentoFacade;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendamentoFacadeFactory;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.model.AgendaEntityRepository;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.WeakValueHashMap;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.ControleAcessoObserver;

public class AgendamentoFacadeFactory implements IAgendamentoFacadeFactory {
	
	/**
	 * Cache of facades by agendamento id and user id. Values are weakly held, so an entry can
	 * vanish once nothing else uses the facade, and createFrom then builds a new one.
	 */
	private WeakValueHashMap instances = new WeakValueHashMap();

	/**
	 * Método para criação do facade.
	 * 
	 * @return IAgendamentoFacade
	 */
	public IAgendamentoFacade novo() {
		return (IAgendamentoFacade) ControleAcessoObserver
				.criarObservador(new AgendamentoFacade(),
						IAgendamentoFacade.class);
	}

	/**
	 * Método para criação do facade para um novo agendamento.
	 * 
	 * @return IAgendamentoFacade
	 */
	public IAgendamentoFacade create(long idUsuarioLogado) {
		return (IAgendamentoFacade) ControleAcessoObserver.criarObservador(
				new AgendamentoFacade(null, idUsuarioLogado),
				IAgendamentoFacade.class);
	}

	/**
	 * Método para criação do facade para um agendamento específico.
	 * 
	 * @param idAgendamento Identificador do agendamento
	 * @return IAgendamentoFacade 
	 */
	public IAgendamentoFacade createFrom(long idAgendamento, long idUsuarioLogado)
			throws WSException {		
		AgendaEntityRepository rep = new AgendaEntityRepository();
		
		// The cache is keyed by agendamento id and user id, so a hit returns the facade built for
		// the same user.
		IAgendamentoFacade facade = get(idAgendamento, idUsuarioLogado);
		if(facade == null){
			Identity.createFrom(idUsuarioLogado);
			facade = (IAgendamentoFacade) ControleAcessoObserver.criarObservador(
					new AgendamentoFacade(rep.getByPk(idAgendamento), idUsuarioLogado),
					IAgendamentoFacade.class);
			
			add(idAgendamento, idUsuarioLogado, facade);
		}
		
		return facade;
	}
	
	protected void add(long idAgendamentoEntity, long idUsuarioLogado, IAgendamentoFacade iAgendamentoFacade){
		IAmbienteService ambiente = ServiceManager.get(IAmbienteService.class);
		// Under Hibernate nothing is cached, so every createFrom loads the entity and builds a new
		// facade.
		if(!ambiente.isHibernate()){
			instances.put(idAgendamentoEntity + ":" + idUsuarioLogado,iAgendamentoFacade);
		}
	}
	
	protected IAgendamentoFacade get(long idAgendamentoEntity, long idUsuarioLogado){
		return (IAgendamentoFacade) instances.get(idAgendamentoEntity + ":" + idUsuarioLogado);
	}

}
