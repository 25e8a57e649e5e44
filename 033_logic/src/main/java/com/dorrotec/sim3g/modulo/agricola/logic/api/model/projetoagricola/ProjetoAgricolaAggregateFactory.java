/*
 * Builds ProjetoAgricolaAggregate objects, either new from identities or a transfer object, or
 * rebuilt from a persisted ProjetoAgricola with all its areas. The transfer-object overload
 * converts each id to an Identity and delegates to the full createNew. That method creates one
 * edit area, fills it, validates the aggregate and then adds the area. createFrom loads one cache
 * per project and builds every area through a shared area factory. setLowQuality and setIdAreas
 * must be called before createFrom for them to affect the per-area GPS point budget.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricola;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.agricola.impl.to.projetoagricola.ProjetoAgricolaTO;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.cultura.CulturaEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.niveltecnologico.NivelTecnologicoEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricola.validacao.ValidarProjetoAgricola;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.ProjetoAgricolaAreaEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.ProjetoAgricolaAreaEntityFactory;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.cache.ProjetoAgricolaFactoryCache;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.safra.SafraEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.safra.SafraEntityRepository;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.variedade.VariedadeEntity;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model.AtendimentoEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.search.querybuilder.PontoGpsAreaQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.time.Cronometro;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

public class ProjetoAgricolaAggregateFactory implements IFactory<ProjetoAgricola> {

	
	/**
	 * Area PKs kept as strings, and null means no filter. It is read only in low-quality mode, and
	 * areas outside the list still join the aggregate, just with a budget of zero points.
	 */
	private List<String> idAreas;
	/**
	 * When false, every area is built with a point budget of -1 and no point totals are counted.
	 */
	private boolean lowQuality = false;
	/**
	 * Number of GPS points shared out among all areas of a project in low-quality mode.
	 */
	private int QTD_PONTOS_GPS_POR_TELA = 800;

	public ProjetoAgricolaAggregate createNew(Identity<SafraEntity> safra, Identity<CulturaEntity> cultura, Identity<VariedadeEntity> variedade, 
			Identity<NivelTecnologicoEntity> nivel, BigDecimal tamanhoArea, Identity<LocalAggregate> local, Identity<ClienteEntity> cliente, 
			Identity<UsuarioEntity> usuario, Identity<AtendimentoEntity> atendimento) throws ValidationException, WSException {
		
		ProjetoAgricolaAggregate aggregate = new ProjetoAgricolaAggregate();
		
		aggregate.pk = ModelUtil.generateId(ProjetoAgricola.class);
		aggregate.data = DateUtil.newDate();
		aggregate.local = local;
		aggregate.safra = safra;
		aggregate.cultura = cultura;
		aggregate.cliente = cliente;
		aggregate.usuario = usuario;
		aggregate.areaEdicao = null;
		aggregate.atendimento = atendimento;
		aggregate.areas = new HashMap<String, ProjetoAgricolaAreaEntity>();
		
		// criarArea must run first, because the following calls act on the area returned by
		// getAreaEdicao().
		aggregate.criarArea(null);
		// The safra identity is resolved to its entity through the repository, because the area
		// takes the full entity.
		aggregate.getAreaEdicao().alterarAnoAgricola(new SafraEntityRepository().get(safra));
		aggregate.getAreaEdicao().alterarNivelTecnologico(nivel);
		aggregate.getAreaEdicao().alterarTamanhoArea(tamanhoArea);
		aggregate.getAreaEdicao().alterarVariedade(variedade);

		// Validation runs on the assembled aggregate before the edit area is put into the areas
		// map.
		ValidarProjetoAgricola validator = new ValidarProjetoAgricola(tamanhoArea);
		validator.isValid(aggregate);
		
		aggregate.adicionarArea(aggregate.getAreaEdicao());
		
		return aggregate;
	}

	/**
	 * Returns a bare aggregate whose pk, identities and areas map are left unset, unlike the other
	 * overloads.
	 */
	public ProjetoAgricolaAggregate createNew() { return new ProjetoAgricolaAggregate(); }
	
	public ProjetoAgricolaAggregate createNew(ProjetoAgricolaTO projetoAgricola) throws ValidationException, WSException {
		
		Identity<SafraEntity> safra = Identity.createFrom(projetoAgricola.getAnoAgricola());
		Identity<CulturaEntity> cultura = Identity.createFrom(projetoAgricola.getCultura());
		Identity<ClienteEntity> cliente = Identity.createFrom(projetoAgricola.getIdCliente());
		Identity<UsuarioEntity> usuario = Identity.createFrom(projetoAgricola.getIdUsuario());
		Identity<LocalAggregate> local = Identity.createFrom(projetoAgricola.getIdlocal());
		Identity<VariedadeEntity> variedade = Identity.createFrom(projetoAgricola.getIdVariedade());
		Identity<AtendimentoEntity> atendimento = Identity.createFrom(projetoAgricola.getIdAtendimento());
		Identity<NivelTecnologicoEntity> nivel = Identity.createFrom(projetoAgricola.getIdNivelTecnologico());
		
		return createNew(safra, cultura, variedade, nivel, projetoAgricola.getArea(), local, cliente, usuario, atendimento);
	}

	@Override
	public ProjetoAgricolaAggregate createFrom(ProjetoAgricola projeto) {
		try {
			
			Cronometro c = new Cronometro().start();
			
			ProjetoAgricolaAggregate aggregate = new ProjetoAgricolaAggregate();
			
			aggregate.pk = projeto.getPK();
			aggregate.data = projeto.getData();
			aggregate.safra = Identity.createFrom(projeto.getSafra());
			aggregate.cultura = Identity.createFrom(projeto.getCultura());
			aggregate.areaEdicao = null;
			
			aggregate.local = Identity.createFrom(projeto.getLocal());
			aggregate.cliente = Identity.createFrom(projeto.getParceiro());
			aggregate.usuario = Identity.createFrom(projeto.getUsuario());
			
			aggregate.atendimento = Identity.createFrom(projeto.getAtendimento());
			
			aggregate.areas = new HashMap<String, ProjetoAgricolaAreaEntity>();
			
			ProjetoAgricolaAreaEntityFactory factory = new ProjetoAgricolaAreaEntityFactory();
			
			Cronometro cronometroCache = new Cronometro("Tempo para carregar cache").start();
			
			// The cache is loaded once and handed to the factory for each area, so the areas share
			// one set of preloaded data.
			ProjetoAgricolaFactoryCache cacheProjeto = new ProjetoAgricolaFactoryCache().loadCacheProjeto(projeto);
			
			cronometroCache.stop().printTimeMilis();
			
			
			List<ProjetoAgricolaArea> areas = projeto.getProjetoAgricolaAreaList(); 
			
			Cronometro cArea1 = new Cronometro("Criar todas as áreas").start(); 
			long quantidadeTotalPontos = 0;
			// The project-wide point total is fetched only in low-quality mode and otherwise stays
			// 0.
			if (lowQuality){
				quantidadeTotalPontos = cacheProjeto.countTotalPontos();
			}
			
			Cronometro cronometro2 = new Cronometro("Tempo total para areas").start();
			for (ProjetoAgricolaArea area : areas) {
				
				// -1 is what the area factory receives when low-quality mode is off.
				int qtdPontosGpsPorAreaParaVisualizacao = -1; 
				if (lowQuality){
					Cronometro cronometro1 = new Cronometro("Calcular qtde pontos por area, area: " + area.getPK()).start();
					// Zero is kept when the area is filtered out, has no PontoGpsArea, or there is
					// nothing to divide by.
					qtdPontosGpsPorAreaParaVisualizacao = 0;
						
					if (idAreas == null || idAreas.contains(String.valueOf(area.getPK()))){// sem filtro de áreas, todas as áreas são carregadas
						PontoGpsArea pontoGpsArea = cacheProjeto.getCachePontoGpsArea(area.getPK());
						if (pontoGpsArea != null) {
							int size = cacheProjeto.getCachePontoGps(pontoGpsArea.getPK()).size();
							// This guard prevents a division by a zero total and skips areas that
							// have no points.
							if (size != 0 && quantidadeTotalPontos != 0) {
								// Each area gets its share of the screen budget. For example, 200
								// of 1000 points gives 0.2, and 0.2 × 800 = 160. intValue
								// truncates the result, so 159.9 becomes 159.
								float percentualDePontosParaCarregar = (float) size / quantidadeTotalPontos;
								float f = QTD_PONTOS_GPS_POR_TELA * percentualDePontosParaCarregar;
								qtdPontosGpsPorAreaParaVisualizacao = (new Float(f)).intValue();
							}
						}
					}
					cronometro1.stop().printTimeMilis();
				}
				factory.setCache(cacheProjeto);
				ProjetoAgricolaAreaEntity areaEntity = factory.createFrom(area, qtdPontosGpsPorAreaParaVisualizacao);
				aggregate.adicionarAreaComPK(areaEntity);
			}
			
			cronometro2.stop().printTimeMilis();
			cArea1.stop().printTime();
			c.stop().printTime();
			// The cache is cleared only after every area has been built, because the factory reads
			// it inside the loop. System.gc then only requests a collection.
			cacheProjeto.clearCache();
			System.gc();
			return aggregate;
		}catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Reuses the given builder, so the clear() call drops any earlier filters. It returns true
	 * when at least one point-area row matches the area pk.
	 */
	private boolean temAreaMapeada(PontoGpsAreaQueryBuilder paqb, long pk) throws DAOException {
		paqb.clear().projetoAgricolaArea(pk);
		Integer count = paqb.count();
		
		boolean temAreaMapeada;
		
		if (count > 0) {
			temAreaMapeada = true;	
		} else {
			temAreaMapeada = false;
		}
		return temAreaMapeada;
	}
	
	public void setLowQuality(boolean lowQuality){
		this.lowQuality = lowQuality;
	}
	
	public void setIdAreas(List<String> idAreas) {
		this.idAreas = idAreas;			
	}
	
	/**
	 * Exposes the per-screen point budget, which stays at 800 because no setter changes it.
	 */
	public int getQTD_PONTOS_GPS_POR_TELA() {
		return QTD_PONTOS_GPS_POR_TELA;
	}
}
