/*
 * Builds an in-memory snapshot of one agricultural project: its areas, each area's child records,
 * the images of those children, the link rows between occurrences, recommendations and
 * applications, and the GPS point areas and points tied to any of them. loadCacheProjeto drives
 * the whole load in a fixed order, because each later query is filtered by PK sets filled by the
 * earlier ones. The per-kind PK sets hold the PKs of the rows just loaded and feed the next
 * level's query. Once loaded, the getters answer from the maps by parent PK or by a "PREFIX#pk"
 * string key, and clearCache drops every structure.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.cache;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.dao.api.IOcorrenciaIPrAplicacaoDAO;
import com.dorrotec.sim3g.dao.api.IPontoGpsDao;
import com.dorrotec.sim3g.dao.api.IProdutoReOIdentificadaDAO;
import com.dorrotec.sim3g.dao.api.IProdutoRecProAplicacaoDAO;
import com.dorrotec.sim3g.entity.api.IProjetoAgricolaCache;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIPrAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacaoImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReOIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecProAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendaImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrArFinanciada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocatario;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaSemente;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciaidentificada.querybuilder.OcorrenciaIPrAplicacaQueryBuilder;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciaidentificada.querybuilder.OcorrenciaIdentificadaQueryBuilder;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciaidentiimagem.querybuilder.OcorrenciaIdentImagemQueryBuilder;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtoaplicacao.querrybuilder.ProdutoAplicacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtoaplicacao.querrybuilder.ProdutoRecProAplicacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtoaplicacaoimagem.querybuilder.ProdutoAplicacaoImagemQueryBuilder;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtorecomendado.querybuilder.ProdutoReOIdentificadaQueryBuilder;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtorecomendado.querybuilder.ProdutoRecomendadoQueryBuilder;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtorecomendadosImagem.querybuilder.ProdutoRecomendadoImagemQueryBuilder;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrareafinanciada.querybuilder.ProjetoAgrArFinanciadaQueryBuilder;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrarealocacao.querybuilder.LocacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrarealocatario.querybuilder.LocatarioQueryBuilder;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrareaproducao.querybuilder.EstimativaProducaoQueryBuilder;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrareasemente.querybuilder.SementeQueryBuilder;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.querybuilder.IProjetoAgricolaCacheQuery;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.servicorealizado.query.ServicoRealizadoQueryBuilder;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.servicorealizadoimagem.querybuilder.ServicoRealizadoImagemQueryBuilder;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.ponto.componente.ICacheGPS;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.search.querybuilder.PontoGpsAreaQueryBuilder;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.search.querybuilder.PontoGpsQueryBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Per-project cache that also serves the GPS points of a point area through ICacheGPS; an instance
 * is meant to be filled once by loadCacheProjeto and then only read.
 */
public class ProjetoAgricolaFactoryCache implements ICacheGPS
{
   /**
    * Areas of the project keyed by their own PK; its key set is the filter for every area-level
    * child query.
    */
   protected Map<Long, ProjetoAgricolaArea>                 cacheAreas                   = new HashMap<Long, ProjetoAgricolaArea>();
   /**
    * Lists in the child maps are keyed by the PK of the record's parent, as reported by getKey(),
    * so one area maps to all its estimates.
    */
   protected Map<Long, List<ProjetoAgrAreaProducao>>        cacheEstimativas             = new HashMap<Long, List<ProjetoAgrAreaProducao>>();
   /**
    * PKs of the child rows themselves, collected during loading and used as the filter for the
    * next level, such as images of these rows.
    */
   protected Set<Long>                                      pksEstimativas               = new HashSet<Long>();
   protected Map<Long, List<OcorrenciaIdentificada>>        cacheOcorrencias             = new HashMap<Long, List<OcorrenciaIdentificada>>();
   protected Set<Long>                                      pksOcorrencias               = new HashSet<Long>();
   protected Map<Long, List<OcorrenciaIdentImagem>>         cacheImagensOcorrencia       = new HashMap<Long, List<OcorrenciaIdentImagem>>();
   protected Set<Long>                                      pksImagemOcorrencia          = new HashSet<Long>();
   protected Map<Long, List<ProdutoRecomendado>>            cacheRecomendacao            = new HashMap<Long, List<ProdutoRecomendado>>();
   protected Set<Long>                                      pksRecomendacao              = new HashSet<Long>();
   protected Map<Long, List<ProdutoRecomendaImagem>>        cacheImagemRecomendacao      = new HashMap<Long, List<ProdutoRecomendaImagem>>();
   protected Set<Long>                                      pksImagemRecomendacao        = new HashSet<Long>();
   protected Map<Long, List<ProdutoAplicacao>>              cacheAplicacao               = new HashMap<Long, List<ProdutoAplicacao>>();
   protected Set<Long>                                      pksAplicacao                 = new HashSet<Long>();
   protected Map<Long, List<ProdutoAplicacaoImagem>>        cacheImagemAplicacao         = new HashMap<Long, List<ProdutoAplicacaoImagem>>();
   protected Set<Long>                                      pksImagemAplicacao           = new HashSet<Long>();
   protected Map<Long, List<ServicoRealizado>>              cacheServicoRealizado        = new HashMap<Long, List<ServicoRealizado>>();
   protected Set<Long>                                      pksServicoRealizado          = new HashSet<Long>();
   protected Map<Long, List<ProjetoAgrAreaLocacao>>         cacheLocacao                 = new HashMap<Long, List<ProjetoAgrAreaLocacao>>();
   protected Set<Long>                                      pksLocacao                   = new HashSet<Long>();
   protected Map<Long, List<ProjetoAgrAreaLocatario>>       cacheLocatarios              = new HashMap<Long, List<ProjetoAgrAreaLocatario>>();
   protected Set<Long>                                      pksLocatarios                = new HashSet<Long>();
   protected Map<Long, List<ServicoImagem>>                 cacheImagemServico           = new HashMap<Long, List<ServicoImagem>>();
   protected Set<Long>                                      pksImagemServico             = new HashSet<Long>();
   /**
    * The link maps below share one map per relation for both directions, so the key carries a
    * prefix like "OCORRENCIA#" or "APLICACAO#" to keep an occurrence and an application with the
    * same numeric PK apart.
    */
   protected Map<String, Set<Long>>                         cacheOcorrenciaAplicacao     = new HashMap<String, Set<Long>>();
   protected Map<String, Set<Long>>                         cacheOcorrenciaIPrAplicaao   = new HashMap<String, Set<Long>>();
   protected Map<String, Set<Long>>                         cacheRecomendacaoOcorrencia  = new HashMap<String, Set<Long>>();
   protected Map<String, Set<Long>>                         cacheProdutoReOIdentificada  = new HashMap<String, Set<Long>>();
   protected Map<String, Set<Long>>                         cacheRecomendacaoAplicacao   = new HashMap<String, Set<Long>>();
   protected Map<String, Set<Long>>                         cacheProdutoRecProAplciacao  = new HashMap<String, Set<Long>>();
   protected Map<Long, List<ProjetoAgrArFinanciada>>        cacheAreaFinanciada          = new HashMap<Long, List<ProjetoAgrArFinanciada>>();
   protected Map<Long, List<ProjetoAgrAreaSemente>>         cacheSemente                 = new HashMap<Long, List<ProjetoAgrAreaSemente>>();
   /**
    * Point areas keyed by "PREFIX#pk" of the single record each belongs to, filled by
    * loadPontosGpsArea.
    */
   protected Map<String, PontoGpsArea>                      cacheGpsArea                 = new HashMap<String, PontoGpsArea>();
   /**
    * PKs of every loaded point area, whatever its key, used by loadPontoGPS to fetch the points.
    */
   protected Set<Long>                                      pksGpsArea                   = new HashSet<Long>();
   /**
    * GPS points grouped by the PK of the point area they belong to.
    */
   protected Map<Long, List<PontoGps>>                      cachePontoGps                = new HashMap<Long, List<PontoGps>>();
   
   public ProjetoAgricolaFactoryCache() {
      
   }
   
   /**
    * Runs the full load for the given project and returns this for chaining. The order is
    * required: image queries read pksOcorrencias, pksRecomendacao, pksAplicacao and
    * pksServicoRealizado, tenants read pksLocacao, and the link and GPS loads read all of these,
    * so moving a line up can make it query with an empty filter. A second call on the same
    * instance appends every child again to the lists already cached, so load once per instance.
    */
   public ProjetoAgricolaFactoryCache loadCacheProjeto(ProjetoAgricola projeto) throws Exception {
      this.loadCacheAreas(projeto);
      // Area-level children are queried with the key set of cacheAreas, which is a live view of
      // that map.
      this.loadIProjeAgricolaCache(new EstimativaProducaoQueryBuilder(), this.cacheEstimativas, this.pksEstimativas, this.cacheAreas.keySet());
      this.loadIProjeAgricolaCache(new OcorrenciaIdentificadaQueryBuilder(), this.cacheOcorrencias, this.pksOcorrencias, this.cacheAreas.keySet());
      // Must follow the occurrence load above, since pksOcorrencias is its filter.
      this.loadIProjeAgricolaCache(new OcorrenciaIdentImagemQueryBuilder(), this.cacheImagensOcorrencia, this.pksImagemOcorrencia, this.pksOcorrencias);
      this.loadIProjeAgricolaCache(new ProdutoRecomendadoQueryBuilder(), this.cacheRecomendacao, this.pksRecomendacao, this.cacheAreas.keySet());
      this.loadIProjeAgricolaCache(new ProdutoRecomendadoImagemQueryBuilder(), this.cacheImagemRecomendacao, this.pksImagemRecomendacao, this.pksRecomendacao);
      this.loadIProjeAgricolaCache(new ProdutoAplicacaoQueryBuilder(), this.cacheAplicacao, this.pksAplicacao, this.cacheAreas.keySet());
      this.loadIProjeAgricolaCache(new ProdutoAplicacaoImagemQueryBuilder(), this.cacheImagemAplicacao, this.pksImagemAplicacao, this.pksAplicacao);
      this.loadIProjeAgricolaCache(new ServicoRealizadoQueryBuilder(), this.cacheServicoRealizado, this.pksServicoRealizado, this.cacheAreas.keySet());
      this.loadIProjeAgricolaCache(new ServicoRealizadoImagemQueryBuilder(), this.cacheImagemServico, this.pksImagemServico, this.pksServicoRealizado);
      // A throwaway set is passed because no later step queries by financed-area PKs; the same
      // holds for seeds on the next line.
      this.loadIProjeAgricolaCache(new ProjetoAgrArFinanciadaQueryBuilder(), this.cacheAreaFinanciada, new HashSet<Long>(), this.cacheAreas.keySet());
      this.loadIProjeAgricolaCache(new SementeQueryBuilder(), this.cacheSemente, new HashSet<Long>(), this.cacheAreas.keySet());
      this.loadIProjeAgricolaCache(new LocacaoQueryBuilder(), this.cacheLocacao, this.pksLocacao, this.cacheAreas.keySet());
      // Tenants hang off leases, so this reads pksLocacao filled by the line above.
      this.loadIProjeAgricolaCache(new LocatarioQueryBuilder(), this.cacheLocatarios, this.pksLocatarios, this.pksLocacao);
      
      // The three link loads need both sides' PK sets complete, so they come after every child
      // load.
      this.loadOcorrenciaAplicacao();
      this.loadRecomendacaoOcorrencia();
      this.loadRecomendacaoAplicacao();
      // Point areas must load before points, since loadPontoGPS filters by pksGpsArea.
      this.loadPontosGpsArea();
      this.loadPontoGPS();
      return this;
   }
   
   /**
    * Returns a new list, so callers can change it without touching the cache; its order follows
    * the HashMap, not the project's own area list.
    */
   public List<ProjetoAgricolaArea> getAreas() {
      return new ArrayList<ProjetoAgricolaArea>(this.cacheAreas.values());
   }
   
   /**
    * Returns null for a PK that is not one of the project's areas.
    */
   public ProjetoAgricolaArea getArea(Long pkArea) {
      return this.cacheAreas.get(pkArea);
   }
   
   /**
    * Hands the parent PKs to the query, runs it, and files each result under the PK returned by
    * its getKey(), appending to any list already there; the entity's own PK goes into pksStorage.
    * For example, two estimates whose key PK is 7 end in one list under 7. A parent with no
    * results gets no entry at all, so the getters return null for it rather than an empty list.
    */
   protected <T extends IProjetoAgricolaCache> ProjetoAgricolaFactoryCache loadIProjeAgricolaCache(IProjetoAgricolaCacheQuery query, Map<Long, List<T>> cache, Set<Long> pksStorage, Set<Long> pksFind) throws Exception {
      query.cache(pksFind);
      List<T> entitys = query.getLista();
      for (T entity : entitys) {
         IPrimaryKey primaryKey = entity.getKey();
         // Raw List because the cache type is generic over T while the list is built untyped here.
         List list = cache.get(primaryKey.getPK());
         if (list == null) {
            list = new ArrayList();
         }
         list.add(entity);
         // Putting back the same list is harmless when it already existed and is what stores a
         // newly created one.
         cache.put(primaryKey.getPK(), list);
         // Collected so the next level can query the children of these rows.
         pksStorage.add(entity.getPK());
      }
      return this;
   }
   
   /**
    * Carrega as areas do projeto em cache
    */
   protected ProjetoAgricolaFactoryCache loadCacheAreas(ProjetoAgricola projeto) {
      // An area whose PK repeats in the project list replaces the earlier one in the map.
      List<ProjetoAgricolaArea> areas = projeto.getProjetoAgricolaAreaList();
      for (ProjetoAgricolaArea area : areas) {
         this.cacheAreas.put(area.getPK(), area);
      }
      return this;
   }
   
   /**
    * Loads the links between occurrences and applications and indexes them both ways. The OR
    * restriction returns rows that match either the occurrence set or the application set, so
    * links to a record outside the project on one side are still cached. For a link with PK 40
    * joining occurrence 5 and application 9, cacheOcorrenciaAplicacao gets "OCORRENCIA#5" to {9}
    * and "APLICACAO#9" to {5}, while cacheOcorrenciaIPrAplicaao gets both keys mapped to {40}.
    */
   protected ProjetoAgricolaFactoryCache loadOcorrenciaAplicacao() throws Exception {
      IOcorrenciaIPrAplicacaoDAO dao = (IOcorrenciaIPrAplicacaoDAO) DAOFactory.getDao(OcorrenciaIPrAplicacao.class);
      OcorrenciaIPrAplicacaQueryBuilder query = new OcorrenciaIPrAplicacaQueryBuilder(IRestriction.OR);
      query.ocorrenciaIdentificada(this.pksOcorrencias).produtoAplicacao(this.pksAplicacao);
      List<OcorrenciaIPrAplicacao> oipas = query.getLista();
      for (OcorrenciaIPrAplicacao oipa : oipas) {
         // PKs of both sides are read through the DAO from the link row.
         long pkOcorrencia = dao.getIdOcorrenciaIdentificada(oipa);
         long pkAplicacao = dao.getIdProdutoAplicacao(oipa);
         // Inside the loop pksAplicacao is this local set, which shadows the field of the same
         // name used in the query above; it holds the applications already linked to this
         // occurrence.
         Set<Long> pksAplicacao = this.cacheOcorrenciaAplicacao.get("OCORRENCIA#" + pkOcorrencia);
         Set<Long> pksOcorrencia = this.cacheOcorrenciaAplicacao.get("APLICACAO#" + pkAplicacao);
         Set<Long> pksOipaApli = this.cacheOcorrenciaIPrAplicaao.get("APLICACAO#" + pkAplicacao);
         Set<Long> pksOipaOcor = this.cacheOcorrenciaIPrAplicaao.get("OCORRENCIA#" + pkOcorrencia);
         // A missing entry means this is the first link seen for that key, so a new set is
         // started.
         if (pksOcorrencia == null) {
            pksOcorrencia = new HashSet<Long>();
         }
         if (pksAplicacao == null) {
            pksAplicacao = new HashSet<Long>();
         }
         if (pksOipaApli == null) {
            pksOipaApli = new HashSet<Long>();
         }
         if (pksOipaOcor == null) {
            pksOipaOcor = new HashSet<Long>();
         }
         pksOcorrencia.add(dao.getIdOcorrenciaIdentificada(oipa));
         pksAplicacao.add(dao.getIdProdutoAplicacao(oipa));
         pksOipaApli.add(oipa.getPK());
         pksOipaOcor.add(oipa.getPK());
         // Each set is stored under the opposite side's key: the occurrence key maps to
         // application PKs and the application key to occurrence PKs.
         this.cacheOcorrenciaAplicacao.put("OCORRENCIA#" + pkOcorrencia, pksAplicacao);
         this.cacheOcorrenciaAplicacao.put("APLICACAO#" + pkAplicacao, pksOcorrencia);
         this.cacheOcorrenciaIPrAplicaao.put("APLICACAO#" + pkAplicacao, pksOipaApli);
         this.cacheOcorrenciaIPrAplicaao.put("OCORRENCIA#" + pkOcorrencia, pksOipaOcor);
      }
      return this;
   }
   
   /**
    * Same two-way indexing as the occurrence and application links, for recommended products and
    * occurrences: "RECOMENDACAO#r" maps to occurrence PKs, "OCORRENCIA#o" to recommendation PKs,
    * and cacheProdutoReOIdentificada maps both keys to the link rows' own PKs.
    */
   protected ProjetoAgricolaFactoryCache loadRecomendacaoOcorrencia() throws Exception {
      IProdutoReOIdentificadaDAO dao = (IProdutoReOIdentificadaDAO) DAOFactory.getDao(ProdutoReOIdentificada.class);
      ProdutoReOIdentificadaQueryBuilder query = new ProdutoReOIdentificadaQueryBuilder(IRestriction.OR);
      // OR keeps rows matching either filter set.
      query.produtoRecomendado(this.pksRecomendacao).ocorrenciaIdentificada(this.pksOcorrencias);
      List<ProdutoReOIdentificada> prois = query.getLista();
      for (ProdutoReOIdentificada proi : prois) {
         long pkRecomendacao = dao.getIdProdutoRecomendado(proi);
         long pkOcorrencia = dao.getIdOcorrenciaIdentificada(proi);
         Set<Long> pksOcorrencia = this.cacheRecomendacaoOcorrencia.get("RECOMENDACAO#" + pkRecomendacao);
         Set<Long> pksRecomendados = this.cacheRecomendacaoOcorrencia.get("OCORRENCIA#" + pkOcorrencia);
         Set<Long> pksProiOco = this.cacheProdutoReOIdentificada.get("OCORRENCIA#" + pkOcorrencia);
         Set<Long> pksProiRec = this.cacheProdutoReOIdentificada.get("RECOMENDACAO#" + pkRecomendacao);
         if (pksRecomendados == null) {
            pksRecomendados = new HashSet<Long>();
         }
         if (pksOcorrencia == null) {
            pksOcorrencia = new HashSet<Long>();
         }
         if (pksProiOco == null) {
            pksProiOco = new HashSet<Long>();
         }
         if (pksProiRec == null) {
            pksProiRec = new HashSet<Long>();
         }
         pksRecomendados.add(dao.getIdProdutoRecomendado(proi));
         pksOcorrencia.add(dao.getIdOcorrenciaIdentificada(proi));
         pksProiOco.add(proi.getPK());
         pksProiRec.add(proi.getPK());
         // Sets cross over as in the other link loads: the recommendation key stores occurrences,
         // the occurrence key stores recommendations.
         this.cacheRecomendacaoOcorrencia.put("RECOMENDACAO#" + pkRecomendacao, pksOcorrencia);
         this.cacheRecomendacaoOcorrencia.put("OCORRENCIA#" + pkOcorrencia, pksRecomendados);
         this.cacheProdutoReOIdentificada.put("OCORRENCIA#" + pkOcorrencia, pksProiOco);
         this.cacheProdutoReOIdentificada.put("RECOMENDACAO#" + pkRecomendacao, pksProiRec);
      }
      return this;
   }
   
   /**
    * Two-way index of links between recommended products and applications: "RECOMENDACAO#r" maps
    * to application PKs, "APLICACAO#a" to recommendation PKs, and cacheProdutoRecProAplciacao maps
    * both keys to the link rows' own PKs.
    */
   protected ProjetoAgricolaFactoryCache loadRecomendacaoAplicacao() throws Exception {
      IProdutoRecProAplicacaoDAO dao = (IProdutoRecProAplicacaoDAO) DAOFactory.getDao(ProdutoRecProAplicacao.class);
      ProdutoRecProAplicacaoQueryBuilder query = new ProdutoRecProAplicacaoQueryBuilder(IRestriction.OR);
      query.produtoRecomendacao(this.pksRecomendacao).produtoAplicacao(this.pksAplicacao);
      List<ProdutoRecProAplicacao> prpas = query.getLista();
      for (ProdutoRecProAplicacao prpa : prpas) {
         long pkRecomendacao = dao.getIdProdutoRecomendado(prpa);
         long pkAplicacao = dao.getIdProdutoAplicacao(prpa);
         // The locals pksAplicacao and pksRecomendacao shadow the fields used in the query above;
         // inside the loop they mean these per-key sets.
         Set<Long> pksAplicacao = this.cacheRecomendacaoAplicacao.get("RECOMENDACAO#" + pkRecomendacao);
         Set<Long> pksRecomendacao = this.cacheRecomendacaoAplicacao.get("APLICACAO#" + pkAplicacao);
         Set<Long> pksPrpaRec = this.cacheProdutoRecProAplciacao.get("RECOMENDACAO#" + pkRecomendacao);
         Set<Long> pksPrpaApli = this.cacheProdutoRecProAplciacao.get("APLICACAO#" + pkAplicacao);
         if (pksRecomendacao == null) {
            pksRecomendacao = new HashSet<Long>();
         }
         if (pksAplicacao == null) {
            pksAplicacao = new HashSet<Long>();
         }
         if (pksPrpaRec == null) {
            pksPrpaRec = new HashSet<Long>();
         }
         if (pksPrpaApli == null) {
            pksPrpaApli = new HashSet<Long>();
         }
         pksRecomendacao.add(dao.getIdProdutoRecomendado(prpa));
         pksAplicacao.add(dao.getIdProdutoAplicacao(prpa));
         pksPrpaRec.add(prpa.getPK());
         pksPrpaApli.add(prpa.getPK());
         // The recommendation key holds applications and the application key holds
         // recommendations.
         this.cacheRecomendacaoAplicacao.put("RECOMENDACAO#" + pkRecomendacao, pksAplicacao);
         this.cacheRecomendacaoAplicacao.put("APLICACAO#" + pkAplicacao, pksRecomendacao);
         this.cacheProdutoRecProAplciacao.put("RECOMENDACAO#" + pkRecomendacao, pksPrpaRec);
         this.cacheProdutoRecProAplciacao.put("APLICACAO#" + pkAplicacao, pksPrpaApli);
      }
      return this;
   }
   
   /**
    * Fetches point areas tied to the areas, occurrences, recommendations, applications or services
    * of the project, with OR so a row matching any filter is returned.
    */
   protected ProjetoAgricolaFactoryCache loadPontosGpsArea() throws Exception {
      PontoGpsAreaQueryBuilder query = new PontoGpsAreaQueryBuilder(IRestriction.OR);
      query.projetoAgricolaArea(this.cacheAreas.keySet());
      query.ocorrencia(pksOcorrencias).recomendacao(pksRecomendacao);
      query.aplciacao(pksAplicacao).servicoRealizado(pksServicoRealizado);
      List<PontoGpsArea> gpsAreas = query.getLista();
      for (PontoGpsArea gpsArea : gpsAreas) {
         // Each point area is filed under exactly one key: the first non-null link in the order
         // occurrence, recommendation, application, service, otherwise its area. A row linked to
         // both an occurrence and an application is reachable only through "OCORRENCIA#".
         if (gpsArea.getOcorrenciaIdentificada() != null) {
            OcorrenciaIdentificada ocorrencia = gpsArea.getOcorrenciaIdentificada();
            this.cacheGpsArea.put("OCORRENCIA#" + ocorrencia.getPK(), gpsArea);
         }
         else if (gpsArea.getProdutoRecomendado() != null) {
            ProdutoRecomendado produto = gpsArea.getProdutoRecomendado();
            this.cacheGpsArea.put("RECOMENDACAO#" + produto.getPK(), gpsArea);
         }
         else if (gpsArea.getProdutoAplicacao() != null) {
            ProdutoAplicacao produto = gpsArea.getProdutoAplicacao();
            this.cacheGpsArea.put("APLICACAO#" + produto.getPK(), gpsArea);
         }
         else if (gpsArea.getServicoRealizado() != null) {
            ServicoRealizado servico = gpsArea.getServicoRealizado();
            this.cacheGpsArea.put("SERVICO#" + servico.getPK(), gpsArea);
         }
         else {
            ProjetoAgricolaArea area = gpsArea.getProjetoAgricolaArea();
            // If two point areas produce the same key, the later one replaces the earlier in the
            // map.
            this.cacheGpsArea.put("AREA#" + area.getPK(), gpsArea);
         }
         // Added for every row, whichever branch ran, so points of all loaded point areas are
         // fetched.
         this.pksGpsArea.add(gpsArea.getPK());
      }
      return this;
   }
   
   /**
    * Fetches the points of every cached point area and groups them by the point-area PK read
    * through the DAO.
    */
   protected ProjetoAgricolaFactoryCache loadPontoGPS() throws Exception {
      PontoGpsQueryBuilder query = new PontoGpsQueryBuilder();
      query.pontoGpsArea(this.pksGpsArea);
      List<PontoGps> pontos = query.getLista();
      IPontoGpsDao dao = (IPontoGpsDao) DAOFactory.getDao(PontoGps.class);
      for (PontoGps ponto : pontos) {
         Long pkArea = dao.getPkPontoGPSArea(ponto);
         List<PontoGps> list = this.cachePontoGps.get(pkArea);
         if (list == null) {
            list = new ArrayList<PontoGps>();
         }
         list.add(ponto);
         this.cachePontoGps.put(pkArea, list);
      }
      return this;
   }
   
   
   /**
    * Sums the sizes of all point lists; with two point areas holding 3 and 4 points the result is
    * 7. Returns 0 when nothing was loaded.
    */
   public Integer countTotalPontos() {
      Integer count = 0;
      for (List<PontoGps> pontos : this.cachePontoGps.values()) {
         count += pontos.size();
      }
      return count;
   }
   
   // Getters
   public PontoGpsArea getCachePontoGpsArea(Long pkProjetoAgricolaArea) {
      return this.cacheGpsArea.get("AREA#"+pkProjetoAgricolaArea);
   }
   
   public PontoGpsArea getCachePontoGpsOcorrencia(OcorrenciaIdentificada ocorrencia) {
      return this.cacheGpsArea.get("OCORRENCIA#"+ocorrencia.getPK());
   }
   
   public PontoGpsArea getCachePontoGpsAplicacao(ProdutoAplicacao aplicacao) {
      return this.cacheGpsArea.get("APLICACAO#"+aplicacao.getPK());
   }
   
   public PontoGpsArea getCachePontoGpsServico(ServicoRealizado servico) {
      return this.cacheGpsArea.get("SERVICO#"+servico.getPK());
   }
   
   public PontoGpsArea getCachePontoGpsRecomendacao(ProdutoRecomendado recomendacao) {
      return this.cacheGpsArea.get("RECOMENDACAO#"+recomendacao.getPK());
   }
   
   /**
    * Unlike the other getters this never returns null. A missing entry yields a new empty list
    * that is not stored, while a found entry is the cached list itself, so changes to it show in
    * later calls.
    */
   public List<PontoGps> getCachePontoGps(Long pkPontoGpsArea) {
      List<PontoGps> list = this.cachePontoGps.get(pkPontoGpsArea);
      return (list == null) ? new ArrayList<PontoGps>() : list;
   }
   
   /**
    * Returns the cached list itself, or null when the area has no applications; the other list
    * getters below behave the same way.
    */
   public List<ProdutoAplicacao> getAplicacaoArea(ProjetoAgricolaArea area) {
      return this.cacheAplicacao.get(area.getPK());
   }
   
   public List<ServicoRealizado> getServicoRealizadoArea(ProjetoAgricolaArea area) {
      return this.cacheServicoRealizado.get(area.getPK());
   }
   
   public List<ProjetoAgrAreaProducao> getEstimativasArea(ProjetoAgricolaArea area) {
      return this.cacheEstimativas.get(area.getPK());
   }
   
   public List<ProdutoRecomendado> getRecomendacaoArea(ProjetoAgricolaArea area) {
      return this.cacheRecomendacao.get(area.getPK());
   }
   
   public List<OcorrenciaIdentificada> getOcorrenciaArea(ProjetoAgricolaArea area) {
      return this.cacheOcorrencias.get(area.getPK());
   }
   
   public List<OcorrenciaIdentImagem> getImagemOcorrencia(OcorrenciaIdentificada ocorrencia) {
      return this.cacheImagensOcorrencia.get(ocorrencia.getPK());
   }
   
   public List<ProdutoAplicacaoImagem> getImagemAplicacao(ProdutoAplicacao aplicacao) {
      return this.cacheImagemAplicacao.get(aplicacao.getPK());
   }
   
   public List<ServicoImagem> getImagemServicoRealizado(ServicoRealizado servico) {
      return this.cacheImagemServico.get(servico.getPK());
   }
   

   public List<ProdutoRecomendaImagem> getImagemRecomendacao(ProdutoRecomendado recomendacao) {
      return this.cacheImagemRecomendacao.get(recomendacao.getPK());
   }
   
   public List<ProjetoAgrAreaLocacao> getLocacaoArea(ProjetoAgricolaArea area) {
      return this.cacheLocacao.get(area.getPK());
   }
   
   
   /**
    * Keyed by the lease PK, since tenants were loaded with pksLocacao as their filter.
    */
   public List<ProjetoAgrAreaLocatario> getLocatarios(ProjetoAgrAreaLocacao locacao) {
      return this.cacheLocatarios.get(locacao.getPK());
   }
   
   /**
    * Returns the occurrence PKs linked to this application, or null when there is no link.
    */
   public Set<Long> getOcorrenciaAplicacao(ProdutoAplicacao aplicacao) {
      return this.cacheOcorrenciaAplicacao.get("APLICACAO#" + aplicacao.getPK());
   }
   
   /**
    * Returns the application PKs linked to this occurrence, or null.
    */
   public Set<Long> getOcorrenciaAplicacao(OcorrenciaIdentificada ocorrencia) {
      return this.cacheOcorrenciaAplicacao.get("OCORRENCIA#" + ocorrencia.getPK());
   }
   
   /**
    * Returns the PKs of the link rows themselves, not of the occurrences or applications.
    */
   public Set<Long> getOcorrenciaIPrAplicacao(OcorrenciaIdentificada ocorrencia) {
      return this.cacheOcorrenciaIPrAplicaao.get("OCORRENCIA#" + ocorrencia.getPK());
   }
   
   public Set<Long> getOcorrenciaIPrAplicacao(ProdutoAplicacao aplicacao) {
      return this.cacheOcorrenciaIPrAplicaao.get("APLICACAO#" + aplicacao.getPK());
   }
   
   /**
    * Returns occurrence PKs linked to this recommendation.
    */
   public Set<Long> getProdutoOcorrencia(ProdutoRecomendado recomendacao) {
      return this.cacheRecomendacaoOcorrencia.get("RECOMENDACAO#" + recomendacao.getPK());
   }
   
   /**
    * Returns recommendation PKs linked to this occurrence.
    */
   public Set<Long> getProdutoOcorrencia(OcorrenciaIdentificada ocorrencia) {
      return this.cacheRecomendacaoOcorrencia.get("OCORRENCIA#" + ocorrencia.getPK());
   }
   
   /**
    * Returns the PKs of the link rows between recommendations and occurrences.
    */
   public Set<Long> getProdutoReOIdentificada(ProdutoRecomendado recomendado) {
      return this.cacheProdutoReOIdentificada.get("RECOMENDACAO#" + recomendado.getPK());
   }
   
   public Set<Long> getProdutoReOIdentificada(OcorrenciaIdentificada ocorrencia) {
      return this.cacheProdutoReOIdentificada.get("OCORRENCIA#" + ocorrencia.getPK());
   }
   
   /**
    * Returns application PKs linked to this recommendation.
    */
   public Set<Long> getRecomendacaoAplicacao(ProdutoRecomendado recomendacao) {
      return this.cacheRecomendacaoAplicacao.get("RECOMENDACAO#" + recomendacao.getPK());
   }
   
   public Set<Long> getRecomendacaoAplicacao(ProdutoAplicacao aplicacao) {
      return this.cacheRecomendacaoAplicacao.get("APLICACAO#" + aplicacao.getPK());
   }
   
   /**
    * Returns the PKs of the link rows between recommendations and applications.
    */
   public Set<Long> getProdutoRecProAplicacao(ProdutoRecomendado recomendado) {
      return this.cacheProdutoRecProAplciacao.get("RECOMENDACAO#" + recomendado.getPK());
   }
   
   public Set<Long> getProdutoRecProAplicacao(ProdutoAplicacao aplicado) {
      return this.cacheProdutoRecProAplciacao.get("APLICACAO#" + aplicado.getPK());
   }

   @Override
   public List<PontoGps> getPontosArea(PontoGpsArea pontoGPSArea) {
      return getCachePontoGps(pontoGPSArea.getPK());
   }
   
   public List<ProjetoAgrArFinanciada> getAreaFinanciada(ProjetoAgricolaArea area) {
      return this.cacheAreaFinanciada.get(area.getPK());
   }
   
   public List<ProjetoAgrAreaSemente> getSementeArea(ProjetoAgricolaArea area) {
      return this.cacheSemente.get(area.getPK());
   }
   
   /**
    * Sets every map and set to null rather than emptying them, so afterwards any getter or load on
    * this instance throws NullPointerException; a new instance is needed to load again.
    */
   public void clearCache() {
      this.cacheAreas = null;
      this.cacheEstimativas = null;
      this.pksEstimativas = null;
      this.cacheOcorrencias = null;
      this.pksOcorrencias = null;
      this.cacheImagensOcorrencia = null;
      this.pksImagemOcorrencia = null;
      this.cacheRecomendacao = null;
      this.pksRecomendacao = null;
      this.cacheImagemRecomendacao = null;
      this.pksImagemRecomendacao = null;
      this.cacheAplicacao = null;
      this.pksAplicacao = null;
      this.cacheImagemAplicacao = null;
      this.pksImagemAplicacao = null;
      this.cacheServicoRealizado = null;
      this.pksServicoRealizado = null;
      this.cacheLocacao = null;
      this.pksLocacao = null;
      this.cacheLocatarios = null;
      this.pksLocatarios = null;
      this.cacheImagemServico = null;
      this.pksImagemServico = null;
      this.cacheGpsArea = null;
      this.pksGpsArea = null;
      this.cachePontoGps = null;
      this.cacheOcorrenciaAplicacao = null;
      this.cacheRecomendacaoOcorrencia = null;
      this.cacheRecomendacaoAplicacao = null;
      this.cacheOcorrenciaIPrAplicaao = null;
      this.cacheProdutoRecProAplciacao = null;
      this.cacheProdutoReOIdentificada = null;
      this.cacheAreaFinanciada = null;
      this.cacheSemente = null;
   }
}
