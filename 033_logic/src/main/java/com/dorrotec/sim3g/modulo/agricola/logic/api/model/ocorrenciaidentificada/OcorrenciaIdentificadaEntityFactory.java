/*
 * Builds OcorrenciaIdentificadaEntity objects in three ways: from explicit field values, from a
 * transfer object, or from a persisted OcorrenciaIdentificada record. The record path copies the
 * scalar fields, wraps related records as Identity references, builds a GPS point component, and
 * fills the image, recommended-product and applied-product maps. Those maps come from the
 * ProjetoAgricolaFactoryCache when one is set, or otherwise from the record's own lists. With a
 * cache set and product ids returned by it, products are resolved through the area given by
 * setArea, so that area must be set before createFrom runs.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciaidentificada;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIPrAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReOIdentificada;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.OcorrenciaIdentificadaTO;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.estagio.EstagioEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.nivelcomprometimento.NivelComprometimentoEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciadegenerativa.OcorrenciaDegenerativaEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciaidentiimagem.OcorrenciaIdentImagemEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciaidentiimagem.OcorrenciaIdentImagemEntityFactory;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtoaplicacao.ProdutoAplicacaoEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtoaplicacao.ProdutoAplicacaoEntityFactory;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtorecomendado.ProdutoRecomendadoEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtorecomendado.ProdutoRecomendadoEntityFactory;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.ProjetoAgricolaAreaEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.cache.ProjetoAgricolaFactoryCache;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.tipoocorrencia.TipoOcorrenciaEntity;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model.AtendimentoEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.ponto.componente.PontoGpsComponente;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.time.Cronometro;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OcorrenciaIdentificadaEntityFactory implements IFactory<OcorrenciaIdentificada> {

    /**
     * Read only by createFrom, and only when cacheProjeto is non-null, to resolve recommended and
     * applied products by their id string.
     */
    protected ProjetoAgricolaAreaEntity area;
    /**
     * When null, createFrom reads GPS points, images and products straight from the persisted
     * record instead of the cache.
     */
    protected ProjetoAgricolaFactoryCache cacheProjeto;

    /**
     * Leaves both fields null, so createFrom takes the record-only path until setCacheProjeto is
     * called.
     */
    public OcorrenciaIdentificadaEntityFactory() {
    }

    public OcorrenciaIdentificadaEntityFactory(ProjetoAgricolaFactoryCache cacheProjeto) {
        this.cacheProjeto = cacheProjeto;
    }

    public void setCacheProjeto(ProjetoAgricolaFactoryCache cacheProjeto) {
        this.cacheProjeto = cacheProjeto;
    }

    public void setArea(ProjetoAgricolaAreaEntity area) {
        this.area = area;
    }

    /**
     * Assigns each argument directly to the new entity, storing the given maps by reference. Area
     * and safra are left unset here, unlike createFrom, and pontosGPS starts as a fresh empty
     * component.
     */
    public OcorrenciaIdentificadaEntity createNew(long pk, Date data, String observacao, BigDecimal percentualPerda, Identity<EstagioEntity> estagio, Identity<NivelComprometimentoEntity> nivel, Identity<OcorrenciaDegenerativaEntity> ocorrencia, Identity<TipoOcorrenciaEntity> tipo, Identity<UsuarioEntity> usuario, BigDecimal tamanhoArea, Map<String, ProdutoAplicacaoEntity> produtoAplicacao, Map<String, ProdutoRecomendadoEntity> produtoRecomendados, Map<String, OcorrenciaIdentImagemEntity> imagens, Identity<AtendimentoEntity> atendimento) {
        OcorrenciaIdentificadaEntity entity = new OcorrenciaIdentificadaEntity();
        entity.pk = pk;
        entity.data = data;
        entity.observacao = observacao;
        entity.tamanhoArea = tamanhoArea;
        entity.percentualPerda = percentualPerda;
        entity.tipo = tipo;
        entity.usuario = usuario;
        entity.estagio = estagio;
        entity.imagens = imagens;
        entity.pontosGPS = new PontoGpsComponente();
        entity.atendimento = atendimento;
        entity.nivelComprometimento = nivel;
        entity.ocorrenciaDegenerativa = ocorrencia;
        entity.produtoAplicacao = produtoAplicacao;
        entity.produtosRecomendados = produtoRecomendados;
        return entity;
    }

    public OcorrenciaIdentificadaEntity createNew(OcorrenciaIdentificadaTO ocorrenciaTO) {
        // The key from the transfer object is converted to a Long and then unboxed into the long
        // pk parameter of the other createNew.
        Long pk = Long.valueOf(ocorrenciaTO.getChave());
        Identity<EstagioEntity> estagio = Identity.createFrom(ocorrenciaTO.getIdEstagio());
        Identity<UsuarioEntity> usuario = Identity.createFrom(ocorrenciaTO.getIdUsuario());
        Identity<TipoOcorrenciaEntity> tipo = Identity.createFrom(ocorrenciaTO.getIdTipo());
        Identity<AtendimentoEntity> atendimento = Identity.createFrom(ocorrenciaTO.getIdAtendimento());
        Identity<NivelComprometimentoEntity> nivel = Identity.createFrom(ocorrenciaTO.getIdNivelComprometimento());
        Identity<OcorrenciaDegenerativaEntity> ocorrencia = Identity.createFrom(ocorrenciaTO.getIdOcorrenciaDegenerativa());
        // Fresh empty maps are passed so that products and images can be added to the new entity
        // later without null checks.
        return this.createNew(pk, ocorrenciaTO.getData(), ocorrenciaTO.getObservacao(), ocorrenciaTO.getPercentualPerda(), estagio, nivel, ocorrencia, tipo, usuario, ocorrenciaTO.getTamanhoArea(), new HashMap<String, ProdutoAplicacaoEntity>(), new HashMap<String, ProdutoRecomendadoEntity>(), new HashMap<String, OcorrenciaIdentImagemEntity>(), atendimento);
    }

    @Override
    public OcorrenciaIdentificadaEntity createFrom(OcorrenciaIdentificada ocorrencia) {
        OcorrenciaIdentificadaEntity entity = new OcorrenciaIdentificadaEntity();
        entity.pk = ocorrencia.getPK();
        entity.data = ocorrencia.getData();
        entity.observacao = ocorrencia.getObservacao();
        entity.tamanhoArea = ocorrencia.getTamanhoArea();
        entity.percentualPerda = ocorrencia.getPercentualPerda();
        // The type is taken from the degenerative occurrence, not from a direct field of the
        // record, so getOcorrenciaDegenerativa must be non-null.
        entity.tipo = Identity.createFrom(ocorrencia.getOcorrenciaDegenerativa().getTipoOcorrencia());
        entity.area = Identity.createFrom(ocorrencia.getProjetoAgricolaArea());
        entity.usuario = Identity.createFrom(ocorrencia.getUsuario());
        entity.estagio = Identity.createFrom(ocorrencia.getEstagio());
        entity.atendimento = Identity.createFrom(ocorrencia.getAtendimento());
        entity.nivelComprometimento = Identity.createFrom(ocorrencia.getNivelComprometimento());
        entity.ocorrenciaDegenerativa = Identity.createFrom(ocorrencia.getOcorrenciaDegenerativa());
        // Safra is reached through area, then projeto agricola, then safra, so every link in that
        // chain must be non-null.
        entity.safra = Identity.createFrom(ocorrencia.getProjetoAgricolaArea().getProjetoAgricola().getSafra());
        // These maps start empty and are filled below, each keyed by the toString of the element's
        // id, so a repeated id overwrites the earlier entry.
        entity.imagens = new HashMap<String, OcorrenciaIdentImagemEntity>();
        entity.produtosRecomendados = new HashMap<String, ProdutoRecomendadoEntity>();
        entity.produtoAplicacao = new HashMap<String, ProdutoAplicacaoEntity>();
        PontoGpsComponente pontosGPS = new PontoGpsComponente();
        pontosGPS.setCache(cacheProjeto);
        // With a cache, the points come from a cache lookup keyed by this record; without one,
        // they come from the record's getPontoGpsArea.
        if (cacheProjeto != null) {
            pontosGPS.criarPontoGPS(cacheProjeto.getCachePontoGpsOcorrencia(ocorrencia));
        } else {
            pontosGPS.criarPontoGPS(ocorrencia.getPontoGpsArea());
        }
        pontosGPS.setCache(null);
        entity.pontosGPS = pontosGPS;
        // With a cache that returns null for this record, the image map stays empty, and the
        // record's own image list is not consulted.
        if (cacheProjeto != null && cacheProjeto.getImagemOcorrencia(ocorrencia) != null) {
            List<OcorrenciaIdentImagem> imagemList = cacheProjeto.getImagemOcorrencia(ocorrencia);
            OcorrenciaIdentImagemEntity imagemEntity;
            OcorrenciaIdentImagemEntityFactory factory = new OcorrenciaIdentImagemEntityFactory();
            for (OcorrenciaIdentImagem imagem : imagemList) {
                imagemEntity = factory.createFrom(imagem);
                entity.imagens.put(imagemEntity.getId().toString(), imagemEntity);
            }
        } else if (cacheProjeto == null && !ocorrencia.getOcorrenciaIdentImagemList().isEmpty()) {
            List<OcorrenciaIdentImagem> imagemList = ocorrencia.getOcorrenciaIdentImagemList();
            OcorrenciaIdentImagemEntity imagemEntity;
            OcorrenciaIdentImagemEntityFactory factory = new OcorrenciaIdentImagemEntityFactory();
            for (OcorrenciaIdentImagem imagem : imagemList) {
                imagemEntity = factory.createFrom(imagem);
                entity.imagens.put(imagemEntity.getId().toString(), imagemEntity);
            }
        }

        // The cache supplies a set of recommended-product ids. Each id is looked up in the area,
        // and ids the area does not know are skipped.
        if (cacheProjeto != null && cacheProjeto.getProdutoOcorrencia(ocorrencia) != null) {
            Set<Long> idsRecomendados = cacheProjeto.getProdutoOcorrencia(ocorrencia);
            ProdutoRecomendadoEntity entityRecomendado;
            for (Long idRecomendado : idsRecomendados) {
                entityRecomendado = area.getProdutoRecomento(idRecomendado.toString());
                if (entityRecomendado != null) {
                    entity.produtosRecomendados.put(entityRecomendado.getId().toString(), entityRecomendado);
                }
            }
        } else if (cacheProjeto == null && !ocorrencia.getProdutoReOIdentificadaList().isEmpty()) {
            Cronometro c = new Cronometro("ocorrencia.getProdutoReOIdentificadaList()").start();
            ProdutoRecomendadoEntity entityRecomendado;
            ProdutoRecomendadoEntityFactory factoryRecomendado = new ProdutoRecomendadoEntityFactory();
            List<ProdutoReOIdentificada> pros = ocorrencia.getProdutoReOIdentificadaList();
            for (ProdutoReOIdentificada produto : pros) {
                // Each link record holds one recommended product, which is converted through a new
                // ProdutoRecomendadoEntityFactory.
                entityRecomendado = factoryRecomendado.createFrom(produto.getProdutoRecomendado());
                entity.produtosRecomendados.put(entityRecomendado.getId().toString(), entityRecomendado);
            }
            c.stop().printTime();
        }
        // Applied products are all-or-nothing. If the area holds every id the cache lists, only
        // those are added; otherwise every applied product of the area is added.
        if (cacheProjeto != null && cacheProjeto.getOcorrenciaAplicacao(ocorrencia) != null) {
            ProdutoAplicacaoEntity entityProduto;
            boolean contains = true;
            Set<Long> idsOcorrenciasAplicadas = cacheProjeto.getOcorrenciaAplicacao(ocorrencia);
            for (Long idOcorrencia : idsOcorrenciasAplicadas) {
                if (area.getProdutoAplicado(idOcorrencia.toString()) == null) {
                    contains = false;
                    break;
                }
            }
            if (contains) {
                // Every id was confirmed non-null in the loop above, so getProdutoAplicado can be
                // dereferenced here without a further check.
                for (Long idOcorrencia : idsOcorrenciasAplicadas) {
                    entityProduto = area.getProdutoAplicado(idOcorrencia.toString());
                    entity.produtoAplicacao.put(entityProduto.getId().toString(), entityProduto);
                }
            } else {
                // Fallback path: each applied product of the area is looked up again by its own id
                // string and added under that id.
                Collection<ProdutoAplicacaoEntity> idsProdutosAplicados = area.getProdutosAplicados();
                for (ProdutoAplicacaoEntity produtoAplicacaoEntity : idsProdutosAplicados) {
                    Identity<ProdutoAplicacaoEntity> id = produtoAplicacaoEntity.getId();
                    entityProduto = area.getProdutoAplicado(id.toString());
                    entity.produtoAplicacao.put(entityProduto.getId().toString(), entityProduto);
                }
            }
        } else if (cacheProjeto == null && ocorrencia.getOcorrenciaIPrAplicacaoList() != null && !ocorrencia.getOcorrenciaIPrAplicacaoList().isEmpty()) {
            Cronometro c = new Cronometro("oocorrencia.getOcorrenciaIPrAplicacaoList()").start();
            ProdutoAplicacaoEntity entityProduto;
            ProdutoAplicacaoEntityFactory factoryAplicado = new ProdutoAplicacaoEntityFactory();
            List<OcorrenciaIPrAplicacao> oipas = ocorrencia.getOcorrenciaIPrAplicacaoList();
            for (OcorrenciaIPrAplicacao oipa : oipas) {
                // Each link record holds one applied product, which is converted through a new
                // ProdutoAplicacaoEntityFactory. The resulting entity is keyed by its id string.
                entityProduto = factoryAplicado.createFrom(oipa.getProdutoAplicacao());
                entity.produtoAplicacao.put(entityProduto.getId().toString(), entityProduto);
            }
            c.stop().printTime();
        }

        // Any map whose source was null or empty is returned empty, never null.
        return entity;
    }
}
