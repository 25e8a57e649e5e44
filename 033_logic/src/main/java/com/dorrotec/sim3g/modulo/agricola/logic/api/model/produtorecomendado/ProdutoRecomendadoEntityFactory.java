/*
 * Turns stored recommended-product rows, or a transfer object, into ProdutoRecomendadoEntity
 * instances that carry identities for their linked product, user, visit, unit, occurrences,
 * applications, images and GPS points. createNew builds an entity from plain values, and its
 * transfer-object overload wraps each id in an Identity and delegates to it. createFrom reads a
 * persisted row. When a ProjetoAgricolaFactoryCache is set, createFrom takes the linked lists from
 * the cache and reuses application entities already held by the configured area. When there is no
 * cache, it walks the row's own link lists. Callers that use a cache should call setArea before
 * createFrom.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtorecomendado;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.dao.api.IProdutoReOIdentificadaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReOIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecProAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendaImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ProdutoAgricolaTO;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciaidentificada.OcorrenciaIdentificadaEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtoaplicacao.ProdutoAplicacaoEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtoaplicacao.ProdutoAplicacaoEntityFactory;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtocompendio.ProdutoCompendioEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtorecomendadosImagem.ProdutoRecomendadoImagemEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtorecomendadosImagem.ProdutoRecomendadoImagemEntityFactory;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.ProjetoAgricolaAreaEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.cache.ProjetoAgricolaFactoryCache;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model.AtendimentoEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.ponto.componente.PontoGpsComponente;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.unidademedida.model.UnidadeMedidaEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.time.Cronometro;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProdutoRecomendadoEntityFactory implements IFactory<ProdutoRecomendado> {

	/**
	 * Area whose already built application entities createFrom looks up by id in the cache path;
	 * it must be set through setArea before createFrom runs with a cache that returns application
	 * ids.
	 */
	protected ProjetoAgricolaAreaEntity area;
	/**
	 * Optional project cache. When it is non-null, createFrom reads occurrences, applications and
	 * images only from it and never falls back to the row's own lists, even for a product the
	 * cache has no entry for.
	 */
	protected ProjetoAgricolaFactoryCache cacheProjeto;

	public ProdutoRecomendadoEntityFactory() {
		super();
	}

	public ProdutoRecomendadoEntityFactory(ProjetoAgricolaFactoryCache cacheProjeto) {
		this.cacheProjeto = cacheProjeto;
	}

	public void setCache(ProjetoAgricolaFactoryCache cache) {
		cacheProjeto = cache;
	}

	/**
	 * Setta a área na qual a recomendação deve ser criada.
	 *
	 * @param area
	 *            área onde a recomendação será criada.
	 */
	public void setArea(ProjetoAgricolaAreaEntity area) {
		this.area = area;
	}

	/**
	 * Cria uma nova entidade.
	 */
	public ProdutoRecomendadoEntity createNew(long pk, Date data, Date dataAplicacao, BigDecimal vazao, BigDecimal dosagem,
	                                          BigDecimal doseBomba, String descricao, BigDecimal tamanhoArea, String modoAplicacao,
	                                          BigDecimal capacidadePulverizador, Identity<ProdutoAggregate> produto, Identity<UsuarioEntity> usuario,
	                                          Identity<AtendimentoEntity> atendimento, List<Identity<OcorrenciaIdentificadaEntity>> ocorrencia, Identity<ProdutoCompendioEntity> produtoCompendio,
	                                          ProdutoAplicacaoEntity produtosAplicados, Map<String, ProdutoRecomendadoImagemEntity> imagens, Identity<UnidadeMedidaEntity> unidadeMedida) {

		// The GPS component and the applied-products map always start empty here. The occurrence
		// list and image map are stored by reference, so later changes to the caller's collections
		// show up in the entity.
		ProdutoRecomendadoEntity entity = new ProdutoRecomendadoEntity();

		entity.pk = pk;
		entity.data = data;
		entity.vazao = vazao;
		entity.dosagem = dosagem;
		entity.doseBomba = doseBomba;
		entity.descricao = descricao;
		entity.tamanhoArea = tamanhoArea;
		entity.modoAplicacao = modoAplicacao;
		entity.dataAplicacao = dataAplicacao;
		entity.capacidadePulverizador = capacidadePulverizador;
		entity.produto = produto;
		entity.usuario = usuario;
		entity.atendimento = atendimento;
		entity.pontosGPS = new PontoGpsComponente();
		entity.ocorrencias = ocorrencia;
		entity.produtosAplicado = new HashMap<String, ProdutoAplicacaoEntity>();
		entity.produtoCompendio = produtoCompendio;
		entity.imagens = imagens;
		entity.unidadeMedida = unidadeMedida;
		return entity;
	}

	/**
	 * Wraps each id from the transfer object in an Identity and delegates to the full createNew,
	 * with an empty image map.
	 */
	public ProdutoRecomendadoEntity createNew(ProdutoAgricolaTO ProdutoTO) {

		Long pk = Long.valueOf(ProdutoTO.getChave());

		Identity<UsuarioEntity> usuario = Identity.createFrom(ProdutoTO.getIdUsuario());
		Identity<ProdutoAggregate> produto = Identity.createFrom(ProdutoTO.getIdProduto());
		Identity<AtendimentoEntity> atendimento = Identity.createFrom(ProdutoTO.getIdAtendimento());
		Identity<UnidadeMedidaEntity> unidadeMedida = Identity.createFrom(ProdutoTO.getIdUnidadeMedida());

		List<Identity<OcorrenciaIdentificadaEntity>> listaOcorrencias = new ArrayList<>();

		// A null or empty occurrence list in the transfer object yields an empty list, so this
		// path never stores a null occurrence list.
		if (ProdutoTO.getOcorrenciaIdentificadaList() != null && ProdutoTO.getOcorrenciaIdentificadaList().size() > 0) {
			for (String idOcorrencia : ProdutoTO.getOcorrenciaIdentificadaList()) {
				Identity<OcorrenciaIdentificadaEntity> ocorrencia = Identity.createFrom(idOcorrencia);

				listaOcorrencias.add(ocorrencia);
			}
		}

		Identity<ProdutoCompendioEntity> produtoCompendio = Identity.createFrom(ProdutoTO.getIdProdutoCompendio());

		return createNew(pk, ProdutoTO.getData(), ProdutoTO.getDataAplicacao(), ProdutoTO.getVazao(), ProdutoTO.getDosagem(), ProdutoTO.getDoseBomba(),
				ProdutoTO.getDescricaoArea(), ProdutoTO.getTamanhoArea(), ProdutoTO.getModoAplicacao(), ProdutoTO.getCapacidadePulverizador(), produto, usuario,
				atendimento, listaOcorrencias, produtoCompendio, null, new HashMap<String, ProdutoRecomendadoImagemEntity>(), unidadeMedida);
	}

	@Override
	public ProdutoRecomendadoEntity createFrom(ProdutoRecomendado prod) {

		// All scalar fields are copied directly; only the linked objects become Identity values.
		final ProdutoRecomendadoEntity entity = new ProdutoRecomendadoEntity();

		/* Propriedades */
		entity.pk = prod.getPK();
		entity.data = prod.getData();
		entity.vazao = prod.getVazao();
		entity.dosagem = prod.getDosagem();
		entity.doseBomba = prod.getDoseBomba();
		entity.descricao = prod.getDescricao();
		entity.observacao = prod.getObservacao();
		entity.tamanhoArea = prod.getTamanhoArea();
		entity.modoAplicacao = prod.getModoAplicacao();
		entity.precoVendaOrcado = prod.getPrecoVendaOrcado();
		entity.quantidadeCompra = prod.getQuantidadeCompra();
		entity.quantidadeEstoque = prod.getQuantidadeEstoque();
		entity.dataAplicacao = prod.getDataSugestaoAplicacao();
		entity.capacidadePulverizador = prod.getCapacidadePulverizador();

		entity.area = Identity.createFrom(prod.getProjetoAgricolaArea());
		entity.unidadeMedida = Identity.createFrom(prod.getUnidadeMedida());

		entity.produto = Identity.createFrom(prod.getProduto());
		entity.atendimento = Identity.createFrom(prod.getAtendimento());
		entity.usuario = Identity.createFrom(prod.getUsuario());
		entity.produtoCompendio = Identity.createFrom(prod.getProdutoCompendio());
		// Safra and cultura are reached through the area's project, so the row must have an area
		// with a project or this chain throws.
		entity.safra = Identity.createFrom(prod.getProjetoAgricolaArea().getProjetoAgricola().getSafra());
		entity.cultura = Identity.createFrom(prod.getProjetoAgricolaArea().getProjetoAgricola().getCultura());

		/* Listas */

		IProdutoReOIdentificadaDAO produtoReOIdentificadaDAO = null;
		try {
			// The DAO is looked up on every call, even when the cache branch runs. It is only used
			// to resolve each link row's occurrence id when there is no cache.
			produtoReOIdentificadaDAO = (IProdutoReOIdentificadaDAO) DAOFactory.getDao(ProdutoReOIdentificada.class);
		} catch (DAOException e) {
			e.printStackTrace();
		}
		// With a cache, occurrences come from the cached primary keys. Without one, they come from
		// the row's link rows. In any other case, such as a cache with no entry for this product
		// or no cache and no link rows, the field is left unassigned.
		if (cacheProjeto != null && cacheProjeto.getProdutoOcorrencia(prod) != null) {
			entity.ocorrencias = new ArrayList<Identity<OcorrenciaIdentificadaEntity>>();

			for (Long pkOcorrencia : cacheProjeto.getProdutoOcorrencia(prod)) {
				Identity<OcorrenciaIdentificadaEntity> ocoIdentity = Identity.createFrom(pkOcorrencia);
				entity.ocorrencias.add(ocoIdentity);

			}
		} else if (cacheProjeto == null && prod.getProdutoReOIdentificadaList() != null && prod.getProdutoReOIdentificadaList().size() > 0) {
			entity.ocorrencias = new ArrayList<Identity<OcorrenciaIdentificadaEntity>>();
			for (Object pro : prod.getProdutoReOIdentificadaList()) {
				// Each link row is resolved to its occurrence's primary key through the DAO, and
				// only that key is kept as an Identity.
				long pk = produtoReOIdentificadaDAO.getIdOcorrenciaIdentificada((ProdutoReOIdentificada) pro);
				Identity<OcorrenciaIdentificadaEntity> ocoIdentity = Identity.createFrom(pk);
				entity.ocorrencias.add(ocoIdentity);
			}
		}

		// The map is always created, so callers get an empty map rather than null. Entries are
		// keyed by the application id string, and a repeated id replaces the earlier entry.
		entity.produtosAplicado = new HashMap<String, ProdutoAplicacaoEntity>();
		if (cacheProjeto != null && cacheProjeto.getRecomendacaoAplicacao(prod) != null) {
			Set<Long> idsAplicacao = cacheProjeto.getRecomendacaoAplicacao(prod);

			for (Long idAplicacao : idsAplicacao) {

				// Application entities are taken from the area and not rebuilt. Ids that the area
				// does not know return null and are skipped.
				final ProdutoAplicacaoEntity entityAplicacao = area.getProdutoAplicado(idAplicacao.toString());
				if (entityAplicacao != null) {
					entity.produtosAplicado.put(entityAplicacao.getId().toString(), entityAplicacao);
				}
			}
		} else if (cacheProjeto == null && !prod.getProdutoRecProAplicacaoList().isEmpty()) {
			// Without a cache, each link row's application is rebuilt through a fresh factory, and
			// the elapsed time is printed.
			Cronometro c = new Cronometro("produto.getProdutoRecProAplicacaoList()").start();
			List<ProdutoRecProAplicacao> prpas = prod.getProdutoRecProAplicacaoList();
			final ProdutoAplicacaoEntityFactory factory = new ProdutoAplicacaoEntityFactory();

			for (ProdutoRecProAplicacao prpa : prpas) {
				ProdutoAplicacaoEntity entityAplicacao = factory.createFrom(prpa.getProdutoAplicacao());
				entity.produtosAplicado.put(entityAplicacao.getId().toString(), entityAplicacao);
			}
			c.stop().printTime();
		}

		// Images follow the same pattern as applications: an always-created map keyed by image id
		// string, filled from the cache when one is set, or from the row's list when there is no
		// cache.
		entity.imagens = new HashMap<String, ProdutoRecomendadoImagemEntity>();

		if (cacheProjeto != null && cacheProjeto.getImagemRecomendacao(prod) != null) {
			List<ProdutoRecomendaImagem> imagemList = cacheProjeto.getImagemRecomendacao(prod);
			ProdutoRecomendadoImagemEntityFactory factory = new ProdutoRecomendadoImagemEntityFactory();
			for (ProdutoRecomendaImagem imagem : imagemList) {
				ProdutoRecomendadoImagemEntity imagemEntity = factory.createFrom(imagem);
				entity.imagens.put(imagemEntity.getId().toString(), imagemEntity);
			}

		} else if (cacheProjeto == null && !prod.getProdutoRecomendaImagemList().isEmpty()) {

			Cronometro c = new Cronometro("produto.getProdutoRecomendaImagemList()").start();
			List<ProdutoRecomendaImagem> imagemList = prod.getProdutoRecomendaImagemList();
			ProdutoRecomendadoImagemEntityFactory factory = new ProdutoRecomendadoImagemEntityFactory();
			for (ProdutoRecomendaImagem imagem : imagemList) {
				ProdutoRecomendadoImagemEntity imagemEntity = factory.createFrom(imagem);
				entity.imagens.put(imagemEntity.getId().toString(), imagemEntity);

			}
			c.stop().printTime();

		}

		PontoGpsComponente componente = new PontoGpsComponente();
		componente.setCache(cacheProjeto);

		// GPS points prefer the cache entry. Unlike the lists above, a set cache with no entry
		// still falls back to the row's own GPS area.
		if (cacheProjeto != null && cacheProjeto.getCachePontoGpsRecomendacao(prod) != null) {
			componente.criarPontoGPS(cacheProjeto.getCachePontoGpsRecomendacao(prod));
		} else if (prod.getPontoGpsArea() != null) {
			componente.criarPontoGPS(prod.getPontoGpsArea());

		}
		// The cache is handed to the component only while it builds the points. It is then
		// cleared, so the component kept in the entity holds no reference to it.
		componente.setCache(null);
		entity.pontosGPS = componente;

		// When neither source gave the points a color, a fixed default color string is assigned.
		if (entity.pontosGPS != null && entity.pontosGPS.getCorAreaMapeada() == null) {
			entity.pontosGPS.setCorAreaMapeada("00FF00");
		}

		return entity;
	}
}
