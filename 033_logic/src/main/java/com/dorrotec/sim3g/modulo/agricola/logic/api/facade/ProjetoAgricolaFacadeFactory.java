/*
 * Produces IProjetoAgricolaFacade instances and keeps them in a map keyed by project id string.
 * The createNew variants build a ProjetoAgricolaAggregate, wrap it in a facade, save it through
 * gravarProjetoAgricola and only then store it in the map. The create variants return the stored
 * facade when one exists. Otherwise, or when a reload is asked for, they load the aggregate from
 * ProjetoAgricolaAggregateRepository and replace the stored entry. Facades built with no aggregate
 * are neither saved nor stored.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.facade.IProjetoAgricolaFacade;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.facade.IProjetoAgricolaFacadeFactory;
import com.dorrotec.sim3g.modulo.agricola.impl.to.projetoagricola.ProjetoAgricolaTO;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.cultura.CulturaEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.niveltecnologico.NivelTecnologicoEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricola.ProjetoAgricolaAggregate;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricola.ProjetoAgricolaAggregateFactory;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricola.ProjetoAgricolaAggregateRepository;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.safra.SafraEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.variedade.VariedadeEntity;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model.AtendimentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.WeakValueHashMap;

import java.math.BigDecimal;

public class ProjetoAgricolaFacadeFactory implements IProjetoAgricolaFacadeFactory {

	/**
	 * Keys are the aggregate id's toString(). create looks entries up with the caller's raw
	 * string, so a stored facade is only found when that string equals getId().toString().
	 */
	private WeakValueHashMap facades = new WeakValueHashMap();
	
	@Override
	public IProjetoAgricolaFacade createNew() {
		// Wraps a null aggregate: nothing is saved or cached here.
		return new ProjetoAgricolaFacade(null);
	}

	@Override
	public IProjetoAgricolaFacade createNew(
			String idSafra, 
			String idCultura,
			String idVariedade,
			String idNivelTecnologico,
			String idUsuario,
			String idLocal,
			String idCliente,
			String idAtendimento,
			BigDecimal tamanhoArea) throws Exception {

		
		// Each id string becomes a typed Identity. The type parameter only fixes which entity the
		// id refers to.
		Identity<SafraEntity> identityIdSafra = Identity.createFrom(idSafra);
		Identity<CulturaEntity> identityIdCultura = Identity.createFrom(idCultura);
		Identity<ClienteEntity> identityIdCliente = Identity.createFrom(idCliente);
		Identity<UsuarioEntity> identityIdUsuario = Identity.createFrom(idUsuario);
		Identity<LocalAggregate> identityIdLocal = Identity.createFrom(idLocal);
		Identity<VariedadeEntity> identityIdVariedade = Identity.createFrom(idVariedade);
		Identity<AtendimentoEntity> identityIdAtendimento = Identity.createFrom(idAtendimento);
		Identity<NivelTecnologicoEntity> identityIdNivelTecnologico = Identity.createFrom(idNivelTecnologico);
		
		ProjetoAgricolaAggregateFactory factoryProjetoAgricolaAggregate = new ProjetoAgricolaAggregateFactory();
		// The aggregate factory takes its arguments in its own order (variedade, nivel tecnologico
		// and tamanhoArea before local, cliente, usuario and atendimento), not in this method's
		// order. Keep the mapping aligned if either signature changes.
		ProjetoAgricolaAggregate projetoAgricola = factoryProjetoAgricolaAggregate.createNew(
				identityIdSafra,
				identityIdCultura,
				identityIdVariedade,
				identityIdNivelTecnologico,
				tamanhoArea,
				identityIdLocal,
				identityIdCliente,
				identityIdUsuario,
				identityIdAtendimento
				);
		
			ProjetoAgricolaFacade facade = new ProjetoAgricolaFacade(projetoAgricola);		
			// Saving comes before caching. If gravarProjetoAgricola throws, the exception
			// propagates and no entry is stored.
			facade.gravarProjetoAgricola();
			// Keyed by the id of the saved aggregate, so later create calls with that id return
			// this same facade.
			facades.put(projetoAgricola.getId().toString(), facade);
		
		
		return facade;
		
		
	}
	
	@Override
	public IProjetoAgricolaFacade createNew(ProjetoAgricolaTO projetoAgricolaTO) throws Exception {
		
		
		ProjetoAgricolaAggregateFactory factoryProjetoAgricolaAggregate = new ProjetoAgricolaAggregateFactory();
		// The transfer object supplies all the fields, and the same save-then-cache order follows.
		ProjetoAgricolaAggregate projetoAgricola = factoryProjetoAgricolaAggregate.createNew(projetoAgricolaTO);
		
		ProjetoAgricolaFacade facade = new ProjetoAgricolaFacade(projetoAgricola);
		facade.gravarProjetoAgricola();
		facades.put(projetoAgricola.getId().toString(), facade);
		
		
		return facade;
	}
	
	
	@Override
	public IProjetoAgricolaFacade create(String idProjetoAgricola, boolean recarrega) throws Exception {
		// Delegates with simpleLoad false, so a cache miss does a full load.
		return create(idProjetoAgricola, recarrega, false);
	}

	@Override
	public IProjetoAgricolaFacade create(String idProjetoAgricola, boolean recarrega, boolean simpleLoad) throws Exception {
		
		// A hit returns the existing facade without touching the repository.
		IProjetoAgricolaFacade facade = (IProjetoAgricolaFacade)facades.get(idProjetoAgricola);
		
		// On a miss or when recarrega is true, a new facade replaces the map entry. Facades
		// returned earlier for the same id keep their old aggregate.
		if (facade == null || recarrega){
			Identity<ProjetoAgricolaAggregate> identityProjetoAgricola = Identity.createFrom(idProjetoAgricola); 
			
			ProjetoAgricolaAggregateRepository projetoAgricolaRepository = new ProjetoAgricolaAggregateRepository();
			
			// simpleLoad is passed through unchanged to the repository.
			ProjetoAgricolaAggregate projetoAgricola = projetoAgricolaRepository.get(identityProjetoAgricola, null, simpleLoad);
			facade = new ProjetoAgricolaFacade(projetoAgricola);		
			facades.put(projetoAgricola.getId().toString(), facade);
		}
		
		return facade;
		
	}	
	
	@Override
	public IProjetoAgricolaFacade create(String idProjetoAgricola) throws Exception {
		// Equivalent to create(id, false, false): use the stored facade when present, otherwise
		// fully load it.
		return create(idProjetoAgricola, false);
	}

	
	
	
}
