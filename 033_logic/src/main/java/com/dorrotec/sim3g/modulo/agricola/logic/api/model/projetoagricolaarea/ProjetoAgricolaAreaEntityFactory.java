/*
 * Turns persisted ProjetoAgricolaArea rows into ProjetoAgricolaAreaEntity objects, and also builds
 * new, empty area entities. createNew fills fields from its arguments and starts every child map
 * empty. createFrom copies the row, wraps related rows as identities, builds the safra and culture
 * from the parent project, and then fills six child maps. An optional cache set with setCache
 * before createFrom decides the source: with a cache, GPS points and child rows come only from it;
 * without one, they come from the row's own lists.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.vo.VigenciaVO;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrArFinanciada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaSemente;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.cultura.CulturaEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.cultura.CulturaEntityFactory;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.cultura.CulturaEntityRepository;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.estagio.EstagioEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.niveltecnologico.NivelTecnologicoEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciaidentificada.OcorrenciaIdentificadaEntityFactory;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtoaplicacao.ProdutoAplicacaoEntityFactory;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtorecomendado.ProdutoRecomendadoEntityFactory;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrareafinanciada.ProjetoAgrArFinanciadaEntityFactory;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrarealocacao.LocacaoEntityFactory;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrareaproducao.EstimativaProducaoEntityFactory;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrareasemente.SementeEntityFactory;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.cache.ProjetoAgricolaFactoryCache;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.safra.SafraEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.safra.SafraEntityFactory;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.servicorealizado.ServicoRealizadoEntityFactory;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.tipoirrigacao.TipoIrrigacaoEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.variedade.VariedadeEntity;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model.AtendimentoEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.ponto.PontoGpsEntityFactory;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.ponto.componente.PontoGpsComponente;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjetoAgricolaAreaEntityFactory implements IFactory<ProjetoAgricolaArea> {

	/**
	 * Null unless setCache is called. Whether it is set changes every source choice in createFrom;
	 * it is passed to most child factories and, briefly, to the GPS component.
	 */
	protected ProjetoAgricolaFactoryCache cacheProjeto;

	public void setCache(ProjetoAgricolaFactoryCache cache) {
		cacheProjeto = cache;
	}

	/**
	 * Builds a fresh area stamped with the current date. Planting and harvest periods start with
	 * null bounds, the six child maps start empty, and the GPS component gets only the default
	 * color.
	 */
	public ProjetoAgricolaAreaEntity createNew(long pk, SafraEntity anoAgricola,
			Identity<TipoIrrigacaoEntity> tipoIrrigacao, Identity<CulturaEntity> cultura, Identity<VariedadeEntity> variedade,
			Identity<NivelTecnologicoEntity> nivelTecnologico, Identity<EstagioEntity> estagio,
			Identity<AtendimentoEntity> atendimento, Identity<UsuarioEntity> usuario, BigDecimal tamanhoArea,
			String descricaoArea, BigDecimal plantas, BigDecimal valorCustoMedioArea) throws WSException {
		ProjetoAgricolaAreaEntity entity = new ProjetoAgricolaAreaEntity();

		entity.pk = pk;
		entity.data = DateUtil.newDate();
		entity.plantas = plantas;
		entity.usuario = usuario;
		// Unlike the other related records, which stay as the identities passed in, the culture is
		// resolved to a full entity through the repository.
		entity.cultura = new CulturaEntityRepository().get(cultura);
		entity.variedade = variedade;
		entity.atendimento = atendimento;
		entity.tamanhoArea = tamanhoArea;
		entity.anoAgricola = anoAgricola;
		entity.descricaoArea = descricaoArea;
		entity.tipoIrrigacao = tipoIrrigacao;
		entity.nivelTecnologico = nivelTecnologico;
		entity.valorCustoMedioArea = valorCustoMedioArea;
		entity.plantio = new VigenciaVO(null, null);
		entity.colheita = new VigenciaVO(null, null);
		entity.estagio = estagio;

		entity.locacoes = new HashMap();
		entity.produtosAplicados = new HashMap();
		entity.servicosRealizados = new HashMap();
		entity.estimativasProducao = new HashMap();
		entity.produtosRecomendados = new HashMap();
		entity.ocorrenciasIdentificada = new HashMap();

		entity.pontosGPS = new PontoGpsComponente();
		entity.pontosGPS.setCorAreaMapeada("FF0000");

		return entity;
	}

	@Override
	public ProjetoAgricolaAreaEntity createFrom(ProjetoAgricolaArea area) {
		// Delegates with 0 as the number of GPS points per area for visualization.
		return createFrom(area, 0);
	}

	/**
	 * Copies scalar fields and wraps related rows as identities, then builds GPS data and the
	 * child maps. The area's primary key is both the entity pk and the key used to look up GPS
	 * points in the cache.
	 */
	@SuppressWarnings("unchecked")
	public ProjetoAgricolaAreaEntity createFrom(ProjetoAgricolaArea area, int qtdPontosGpsPorAreaParaVisualizacao) {
		ProjetoAgricolaAreaEntity entity = new ProjetoAgricolaAreaEntity();
		entity.pk = area.getPK();
		// Set from the indicator here, but forced back to false below when the seed list is null
		// or empty; areaFinanciada follows the same rule.
		entity.producaoSemente = area.getIdnProducaoSemente() == 1 ? true : false;
		entity.areaFinanciada = area.getIdnAreaFinanciada() == 1 ? true : false;

		entity.data = area.getData();
		entity.dataInicioEstagio = area.getDataInicioEstagio();
		entity.numeroART = area.getNumeroART();
		entity.descricaoArea = area.getDescricao();

		entity.estagio = Identity.createFrom(area.getEstagio());
		entity.usuario = Identity.createFrom(area.getUsuario());
		entity.variedade = Identity.createFrom(area.getVariedade());
		entity.atendimento = Identity.createFrom(area.getAtendimento());
		entity.tipoPlantio = Identity.createFrom(area.getTipoPlantio());
		entity.tipoIrrigacao = Identity.createFrom(area.getTipoIrrigacao());
		entity.nivelTecnologico = Identity.createFrom(area.getNivelTecnologico());
		entity.projetoAgricola = Identity.createFrom(area.getProjetoAgricola());
		entity.stand = area.getStand();
		entity.plantas = BigDecimal.valueOf(area.getNumeroPlanta());
		entity.semeadura = area.getSemeadura();
		entity.tamanhoArea = area.getTamanhoArea();
		entity.metroLinear = area.getMetroLinear();
		entity.espacamentoRua = area.getEspacamentoRua();
		entity.espacamentoLinha = area.getEspacamentoLinha();
		entity.valorCustoMedioArea = area.getValorCustoMedioArea();

		entity.plantio = new VigenciaVO(area.getDataInicioPlantio(), area.getDataFimPlantio());
		entity.colheita = new VigenciaVO(area.getDataInicioColheita(), area.getDataFimColheita());
		entity.locacoes = new HashMap();
		entity.produtosAplicados = new HashMap();
		entity.servicosRealizados = new HashMap();
		entity.estimativasProducao = new HashMap();
		entity.produtosRecomendados = new HashMap();
		entity.ocorrenciasIdentificada = new HashMap();
		// The component holds the cache only while its points are built and is cleared afterwards,
		// so the entity keeps a component with no cache reference.
		PontoGpsComponente componete = new PontoGpsComponente();

		componete.setCache(cacheProjeto);
		// There are three cases. With a cache that holds points for this pk, the points are built
		// from it. With no cache, they are built from the row's own points. Otherwise, including a
		// cache with no entry for this area, the component only gets the default color, even if
		// the row has points.
		if (cacheProjeto != null && cacheProjeto.getCachePontoGpsArea(area.getPK()) != null) {
			componete.criarPontoGPS(cacheProjeto.getCachePontoGpsArea(area.getPK()), qtdPontosGpsPorAreaParaVisualizacao);
		} else if (cacheProjeto == null && area.getPontoGpsArea() != null) {
			componete.criarPontoGPS(area.getPontoGpsArea(), qtdPontosGpsPorAreaParaVisualizacao);
		} else {
			componete.setCorAreaMapeada("FF0000");
		}

		componete.setCache(null);
		entity.pontosGPS = componete;

		// Both come from the parent project, so area.getProjetoAgricola() must not be null at this
		// point.
		entity.anoAgricola = new SafraEntityFactory().createFrom(area.getProjetoAgricola().getSafra());
		entity.cultura = new CulturaEntityFactory().create(area.getProjetoAgricola().getCultura());

		// The central point is set only when the row has one.
		if (area.getPontoGpsCentral() != null) {
			entity.pontoCentral = new PontoGpsEntityFactory().create(area.getPontoGpsCentral());
		}

		// Objetos Dependentes
		if (area.getIdnProducaoSemente() == 1 && area.getProjetoAgrAreaSementeList() != null && area.getProjetoAgrAreaSementeList().size() > 0) {
			// Only the first seed row is read; any further rows are ignored.
			ProjetoAgrAreaSemente semente = area.getProjetoAgrAreaSementeList().get(0);
			entity.semente = new SementeEntityFactory().createFrom(semente);
		} else {
			// Clears the flag when the indicator is not 1 or there is no seed row, so
			// producaoSemente ends true only when a semente entity was built.
			entity.producaoSemente = false;
		}

		// Same rule as for seeds: the financed flag ends true only when the indicator is 1 and the
		// first financed row became an entity.
		if (area.getIdnAreaFinanciada() == 1 && area.getProjetoAgrArFinanciadaList() != null && area.getProjetoAgrArFinanciadaList().size() > 0) {
			ProjetoAgrArFinanciada financiada = area.getProjetoAgrArFinanciadaList().get(0);
			entity.financiada = new ProjetoAgrArFinanciadaEntityFactory().createFrom(financiada);
		} else {
			entity.areaFinanciada = false;
		}

		// Each child map follows this pattern. With a cache, rows come from it, and a missing
		// cache entry leaves the map empty, because the row's own list is read only when there is
		// no cache. Without a cache, the row's list is used and must not be null, since isEmpty is
		// called on it.
		if (cacheProjeto != null && cacheProjeto.getLocacaoArea(area) != null) {
			LocacaoEntityFactory factory = new LocacaoEntityFactory(cacheProjeto);
			criarEntity(factory, cacheProjeto.getLocacaoArea(area), entity.locacoes);
		} else if (cacheProjeto == null && !area.getProjetoAgrAreaLocacaoList().isEmpty()) {
			criarEntity(new LocacaoEntityFactory(), area.getProjetoAgrAreaLocacaoList(), entity.locacoes);
		}

		if (cacheProjeto != null && cacheProjeto.getAplicacaoArea(area) != null) {
			ProdutoAplicacaoEntityFactory factory = new ProdutoAplicacaoEntityFactory(cacheProjeto);
			criarEntity(factory, cacheProjeto.getAplicacaoArea(area), entity.produtosAplicados);
		} else if (cacheProjeto == null && !area.getProdutoAplicacaoList().isEmpty()) {
			criarEntity(new ProdutoAplicacaoEntityFactory(), area.getProdutoAplicacaoList(), entity.produtosAplicados);
		}

		if (cacheProjeto != null && cacheProjeto.getServicoRealizadoArea(area) != null) {
			ServicoRealizadoEntityFactory factory = new ServicoRealizadoEntityFactory(cacheProjeto);
			criarEntity(factory, cacheProjeto.getServicoRealizadoArea(area), entity.servicosRealizados);
		} else if (cacheProjeto == null && !area.getServicoRealizadoList().isEmpty()) {
			criarEntity(new ServicoRealizadoEntityFactory(), area.getServicoRealizadoList(), entity.servicosRealizados);
		}

		if (cacheProjeto != null && cacheProjeto.getEstimativasArea(area) != null) {
			// Unlike the other children, the estimate factory is built without the cache even in
			// the cache branch.
			criarEntity(new EstimativaProducaoEntityFactory(), cacheProjeto.getEstimativasArea(area), entity.estimativasProducao);
		} else if (cacheProjeto == null && !area.getProjetoAgrAreaProducaoList().isEmpty()) {
			criarEntity(new EstimativaProducaoEntityFactory(), area.getProjetoAgrAreaProducaoList(), entity.estimativasProducao);
		}

		if (cacheProjeto != null && cacheProjeto.getRecomendacaoArea(area) != null) {
			ProdutoRecomendadoEntityFactory factory = new ProdutoRecomendadoEntityFactory(cacheProjeto);
			// Only in the cache branch is the recommendation factory also given the area entity
			// under construction, whose maps already exist at this point.
			factory.setArea(entity);
			criarEntity(factory, cacheProjeto.getRecomendacaoArea(area), entity.produtosRecomendados);
		} else if (cacheProjeto == null && !area.getProdutoRecomendadoList().isEmpty()) {
			criarEntity(new ProdutoRecomendadoEntityFactory(), area.getProdutoRecomendadoList(), entity.produtosRecomendados);
		}

		if (cacheProjeto != null && cacheProjeto.getOcorrenciaArea(area) != null) {
			OcorrenciaIdentificadaEntityFactory factory = new OcorrenciaIdentificadaEntityFactory(cacheProjeto);
			// As with recommendations, only the cache branch hands the area entity to the
			// occurrence factory.
			factory.setArea(entity);
			criarEntity(factory, cacheProjeto.getOcorrenciaArea(area), entity.ocorrenciasIdentificada);
		} else if (cacheProjeto == null && !area.getOcorrenciaIdentificadaList().isEmpty()) {
			criarEntity(new OcorrenciaIdentificadaEntityFactory(), area.getOcorrenciaIdentificadaList(), entity.ocorrenciasIdentificada);
		}

		return entity;
	}

	/**
	 * Converts each persisted row with the given factory and puts the result in the map under its
	 * id as a string. Rows whose ids give the same string overwrite one another, so the last one
	 * wins; an empty list leaves the map unchanged.
	 */
	@SuppressWarnings("unchecked")
	private void criarEntity(IFactory factory, List<? extends IPrimaryKey> objetos, Map entitys) {
		for (IPrimaryKey entidade : objetos) {
			IEntity entity = factory.createFrom(entidade);
			entitys.put(entity.getId().toString(), entity);
		}
	}
}
