/*
 * Builds ProjetoAgricola facades. create() returns a new, uncached facade. Both createFrom
 * overloads return the facade cached for the project id when present. Otherwise they load the
 * project, wrap a new facade with ControleAcessoObserver.criarObservador as an
 * IProjetoAgricolaFacade, and try to cache it. Caching is skipped in a Hibernate environment.
 * removeFacadeMemory drops an entry so the next createFrom rebuilds it.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.facade;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.modulo.agricolav2.api.facade.IProjetoAgricolaFacade;
import com.dorrotec.sim3g.modulo.agricolav2.api.facade.IProjetoAgricolaFacadeFactory;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.WeakValueHashMap;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.ControleAcessoObserver;

public class ProjetoAgricolaFacadeFactory implements IProjetoAgricolaFacadeFactory {

	/**
	 * Cache of facades keyed by project id.
	 */
	private WeakValueHashMap instances = new WeakValueHashMap();

	@Override
	public IProjetoAgricolaFacade create() throws Exception {
		return new ProjetoAgricolaFacade();
	}

	@Override
	public IProjetoAgricolaFacade createFrom(long idProjetoAgricola, long idUsuarioLogado, long idAtendimento) throws WSException {
		// On a hit the cached facade is returned as is, ignoring this call's idUsuarioLogado and
		// idAtendimento.
		IProjetoAgricolaFacade facade = get(idProjetoAgricola);
		if (facade == null) {
			// Loads the project with idProjetoAgricola as a unique result.
			ProjetoAgricola pa = new QueryBuilder<>(ProjetoAgricola.class).field("idProjetoAgricola", idProjetoAgricola).getUniqueResult(false, true, false);
			facade = ControleAcessoObserver.criarObservador(new ProjetoAgricolaFacade(pa, idUsuarioLogado, idAtendimento), IProjetoAgricolaFacade.class);
			add(idProjetoAgricola, facade);
		}
		return facade;
	}

	@Override
	public IProjetoAgricolaFacade createFrom(long idProjetoAgricola, long idUsuarioLogado) throws WSException {
		IProjetoAgricolaFacade facade = get(idProjetoAgricola);
		if (facade == null) {
			ProjetoAgricola pa = new QueryBuilder<>(ProjetoAgricola.class).field("idProjetoAgricola", idProjetoAgricola).getUniqueResult(false, true, false);
			// Falls back to 0 when the project has no atendimento; otherwise uses its primary key.
			Long idAtendimento = pa.getAtendimento() != null ? pa.getAtendimento().getPK() : 0;
			facade = ControleAcessoObserver.criarObservador(new ProjetoAgricolaFacade(pa, idUsuarioLogado, idAtendimento), IProjetoAgricolaFacade.class);
			add(idProjetoAgricola, facade);
		}
		return facade;
	}

	/**
	 * In this class it is called only after a cache miss in createFrom.
	 */
	protected void add(long idProjetoAgricola, IProjetoAgricolaFacade iProjetoAgricolaFacade) {
		//em ambiente Hibernate a fachada não é mantida em memória, forçando a recarga do banco de dados
		IAmbienteService ambiente = ServiceManager.get(IAmbienteService.class);
		// Under Hibernate nothing is stored, so get always misses and every createFrom queries the
		// project again.
		if (!ambiente.isHibernate()) {
			instances.put(idProjetoAgricola, iProjetoAgricolaFacade);
		}
	}

	/**
	 * A null result is what createFrom treats as a miss.
	 */
	protected IProjetoAgricolaFacade get(long idProjetoAgricola) {
		return (IProjetoAgricolaFacade) instances.get(idProjetoAgricola);
	}

	/**
	 * Forces the next createFrom for this id to reload the project and build a new facade.
	 */
	public void removeFacadeMemory(long idProjetoAgricola) {
		instances.remove(idProjetoAgricola);
	}
}
