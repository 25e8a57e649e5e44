/*
 * Builds ProdutoAplicacaoEntity objects, either from a stored ProdutoAplicacao record or from
 * values supplied by the caller. createFrom copies the scalar fields, then fills occurrences,
 * recommended products, images and GPS points from one of two sources: the
 * ProjetoAgricolaFactoryCache when one is set, or otherwise the record's own related lists plus
 * DAO lookups. The TO-based createNew parses ids and delegates to the long createNew, which
 * assigns everything as given and starts with an empty GPS component. The cache is the only state,
 * and every createFrom call on the same factory shares it.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtoaplicacao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.dao.api.IOcorrenciaIPrAplicacaoDAO;
import com.dorrotec.sim3g.dao.api.IProdutoRecProAplicacaoDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIPrAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacaoImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecProAplicacao;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ProdutoAgricolaTO;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciaidentificada.OcorrenciaIdentificadaEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtoaplicacaoimagem.ProdutoAplicacaoImagemEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtoaplicacaoimagem.ProdutoAplicacaoImagemEntityFactory;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtocompendio.ProdutoCompendioEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtorecomendado.ProdutoRecomendadoEntity;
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

public class ProdutoAplicacaoEntityFactory implements IFactory<ProdutoAplicacao> {

    /**
     * Optional cache; whether it is null decides, in each section of createFrom, which data source
     * is used.
     */
    protected ProjetoAgricolaFactoryCache cacheProjeto;

    /**
     * Leaves the cache null, so createFrom reads related data from the record and through DAOs.
     */
    public ProdutoAplicacaoEntityFactory() {
    }

	public ProdutoAplicacaoEntityFactory(ProjetoAgricolaFactoryCache cache) {
		this.cacheProjeto = cache;

	}

	public void setCacheProjeto(ProjetoAgricolaFactoryCache cacheProjeto) {
		this.cacheProjeto = cacheProjeto;
	}

	@Override
    public ProdutoAplicacaoEntity createFrom(ProdutoAplicacao produto) {
        ProdutoAplicacaoEntity entity = new ProdutoAplicacaoEntity();
        entity.pk = produto.getPK();
        entity.data = produto.getData();
        entity.vazao = produto.getVazao();
        entity.dosagem = produto.getDosagem();
        entity.doseBomba = produto.getDoseBomba();
        entity.descricao = produto.getDescricao();
        entity.tamanhoArea = produto.getTamanhoArea();
        entity.modoAplicacao = produto.getModoAplicacao();
        entity.dataAplicacao = produto.getDataAplicacao();
        entity.resultadoAplicacao = produto.getResultadoAplicacao();
        entity.capacidadePulverizador = produto.getCapacidadePulverizador();
        entity.percentualAcertoAplicacao = produto.getPercentualAcertoAplicacao();
        entity.area = Identity.createFrom(produto.getProjetoAgricolaArea());
        entity.usuario = Identity.createFrom(produto.getUsuario());
        entity.produto = Identity.createFrom(produto.getProduto());
        entity.atendimento = Identity.createFrom(produto.getAtendimento());
        entity.unidadeMedida = Identity.createFrom(produto.getUnidadeMedida());
        entity.produtoCompendio = Identity.createFrom(produto.getProdutoCompendio());
        
        // A failed DAO lookup is only printed and leaves the DAO null; this DAO is used only in
        // the occurrence branch that runs without a cache.
        IOcorrenciaIPrAplicacaoDAO ocorrenciaIPrAplicacaoDAO = null;
        try {
			ocorrenciaIPrAplicacaoDAO = (IOcorrenciaIPrAplicacaoDAO) DAOFactory.getDao(OcorrenciaIPrAplicacao.class);
		} catch (DAOException e) {
			e.printStackTrace();
		}
        
        // COLLECT - OCORRENCIA
        if(this.cacheProjeto != null && cacheProjeto.getOcorrenciaAplicacao(produto) != null){
        	// With a cache, occurrence ids come from it. If the cache has no entry for this
        	// record, the field is left unassigned. There is no fallback to the record's own list,
        	// because the other branch requires a null cache.
        	entity.ocorrenciaIdentificada = new ArrayList<Identity<OcorrenciaIdentificadaEntity>>();
        	for (Long pkOcorrencia : cacheProjeto.getOcorrenciaAplicacao(produto)) {
        		Identity<OcorrenciaIdentificadaEntity> identity = Identity.createFrom(pkOcorrencia);
                entity.ocorrenciaIdentificada.add(identity);
			}
        } else if (this.cacheProjeto == null && produto.getOcorrenciaIPrAplicacaoList() != null && produto.getOcorrenciaIPrAplicacaoList().size() > 0) {
        	// Without a cache, each link row is mapped to its identified occurrence id through the
        	// DAO, and the loop is timed by a Cronometro that prints its result.
        	Cronometro c = new Cronometro("produto.getOcorrenciaIPrAplicacaoList()").start();
            entity.ocorrenciaIdentificada = new ArrayList<Identity<OcorrenciaIdentificadaEntity>>();
            for (Object oipa : produto.getOcorrenciaIPrAplicacaoList()) {
                OcorrenciaIPrAplicacao oipaEsp = (OcorrenciaIPrAplicacao) oipa;
                long pk = ocorrenciaIPrAplicacaoDAO.getIdOcorrenciaIdentificada(oipaEsp);
                Identity<OcorrenciaIdentificadaEntity> identity = Identity.createFrom(pk);
                entity.ocorrenciaIdentificada.add(identity);
            }
            c.stop().printTime();
        }
        
        // Handled the same way as the occurrence DAO: a failure is printed and the DAO stays null.
        IProdutoRecProAplicacaoDAO prpaDAO = null;
        try {
        	prpaDAO = (IProdutoRecProAplicacaoDAO) DAOFactory.getDao(ProdutoRecProAplicacao.class);
		} catch (DAOException e) {
			e.printStackTrace();
		}
        
        // Recommended products follow the same two-source rule as occurrences, with the DAO
        // turning each link row into a recommended product id when there is no cache.
        if(this.cacheProjeto != null && cacheProjeto.getRecomendacaoAplicacao(produto) != null){
        	entity.produtoRecomendado = new ArrayList<Identity<ProdutoRecomendadoEntity>>();
        	for (Long pkRecomendacao : cacheProjeto.getRecomendacaoAplicacao(produto)) {
        		Identity<ProdutoRecomendadoEntity> identity = Identity.createFrom(pkRecomendacao);
                entity.produtoRecomendado.add(identity);
			}
        }
        else if(this.cacheProjeto == null && produto.getProdutoRecProAplicacaoList() != null && !produto.getProdutoRecProAplicacaoList().isEmpty()) {
        	
            entity.produtoRecomendado = new ArrayList<Identity<ProdutoRecomendadoEntity>>();
            for (Object prpa : produto.getProdutoRecProAplicacaoList()) {
                ProdutoRecProAplicacao prpaEsp = (ProdutoRecProAplicacao) prpa;
                long pk = prpaDAO.getIdProdutoRecomendado(prpaEsp);
                Identity<ProdutoRecomendadoEntity> identity = Identity.createFrom(pk);
                entity.produtoRecomendado.add(identity);
            }
        }
        
        // SAFRA
        entity.safra = Identity.createFrom(produto.getProjetoAgricolaArea().getProjetoAgricola().getSafra());
        // Safra and crop are taken from the area's agricultural project, not from the application
        // record itself.
        entity.cultura = Identity.createFrom(produto.getProjetoAgricolaArea().getProjetoAgricola().getCultura());
        
        // COLLECT IMAGENS
        entity.imagens = new HashMap<String, ProdutoAplicacaoImagemEntity>();
        // The image map created just above exists even when neither branch adds images, so the
        // entity never holds a null map here. Entries are keyed by the image identity as text, so
        // when two images share an id only the last one stays.
        if(this.cacheProjeto != null && cacheProjeto.getImagemAplicacao(produto) != null){
        	List<ProdutoAplicacaoImagem> imagemList = cacheProjeto.getImagemAplicacao(produto);
            ProdutoAplicacaoImagemEntityFactory factory = new ProdutoAplicacaoImagemEntityFactory();
            for (ProdutoAplicacaoImagem imagem : imagemList) {
            	ProdutoAplicacaoImagemEntity imagemEntity = factory.createFrom(imagem);
                entity.imagens.put(imagemEntity.getId().toString(), imagemEntity);
            }
        }
        else if(this.cacheProjeto == null && !produto.getProdutoAplicacaoImagemList().isEmpty()) {
            List<ProdutoAplicacaoImagem> imagemList = produto.getProdutoAplicacaoImagemList();
            ProdutoAplicacaoImagemEntityFactory factory = new ProdutoAplicacaoImagemEntityFactory();
            for (ProdutoAplicacaoImagem imagem : imagemList) {
            	ProdutoAplicacaoImagemEntity imagemEntity = factory.createFrom(imagem);
                entity.imagens.put(imagemEntity.getId().toString(), imagemEntity);
            }
        }
        
        // COLLECT PONTOS GPS
        PontoGpsComponente componente = new PontoGpsComponente();
        // The component holds the factory's cache only while the points are created and is
        // detached from it before being stored.
        componente.setCache(cacheProjeto);
        
        // With a cache but no point entry for this record, criarPontoGPS is never called and the
        // entity keeps a component with no points created.
        if(this.cacheProjeto != null && this.cacheProjeto.getCachePontoGpsAplicacao(produto) != null) {
        	componente.criarPontoGPS(this.cacheProjeto.getCachePontoGpsAplicacao(produto));
        }
        else if (this.cacheProjeto == null) {
        	componente.criarPontoGPS(produto.getPontoGpsArea());
        }
        
        componente.setCache(null);
        entity.pontosGPS = componente;
        
        return entity;
    }

    /**
     * The TO key must be a decimal number string: "15" becomes 15, while a non-numeric key makes
     * Long.valueOf throw NumberFormatException.
     */
    public ProdutoAplicacaoEntity createNew(ProdutoAgricolaTO produtoTO) {
        // collect
        Long pk = Long.valueOf(produtoTO.getChave());
        Identity<UsuarioEntity> usuario = Identity.<UsuarioEntity>createFrom(produtoTO.getIdUsuario());
        Identity<ProdutoAggregate> produto = Identity.createFrom(produtoTO.getIdProduto());
        Identity<AtendimentoEntity> atendimento = Identity.createFrom(produtoTO.getIdAtendimento());
        Identity<ProdutoCompendioEntity> produtoCompendio = Identity.createFrom(produtoTO.getIdProdutoCompendio());
        Identity<UnidadeMedidaEntity> unidadeMedida = Identity.createFrom(produtoTO.getIdUnidadeMedida());
        
        // The recommended-product and occurrence lists are always non-null; a null or empty TO
        // list leaves them empty, and each string id becomes an Identity.
        List<Identity<ProdutoRecomendadoEntity>> produtoRecomendadoList = new ArrayList<Identity<ProdutoRecomendadoEntity>>();
        List<String> lista = produtoTO.getProdutoRecomendadoList();
        if(lista != null && lista.size() > 0) {
	        for (String id : lista) {
	        	Identity<ProdutoRecomendadoEntity> identity = Identity.createFrom(id);
	        	produtoRecomendadoList.add(identity);
	        }
        }
        
        List<Identity<OcorrenciaIdentificadaEntity>> ocorrenciaList = new ArrayList<Identity<OcorrenciaIdentificadaEntity>>();
        List<String> ocoLista = produtoTO.getOcorrenciaIdentificadaList();
        if(ocoLista != null && ocoLista.size() > 0) {
	        for (String id : ocoLista) {
	        	Identity<OcorrenciaIdentificadaEntity> identity = Identity.createFrom(id);
	        	ocorrenciaList.add(identity);
	        }
        }

        // The description is passed as null and the images as a new empty map; area, safra and
        // cultura are not set on this path.
        return this.createNew(pk, produtoTO.getData(), produtoTO.getDataAplicacao(), produtoTO.getVazao(), produtoTO.getDosagem(), 
        		produtoTO.getDoseBomba(), null, produtoTO.getTamanhoArea(), 
        		produtoTO.getModoAplicacao(), produtoTO.getResultadoAplicacao(), produtoTO.getCapacidadePulverizador(),
        		produtoTO.getPercentualAcerto(), produto, usuario, atendimento, ocorrenciaList, produtoCompendio, produtoRecomendadoList,
        		new HashMap<String, ProdutoAplicacaoImagemEntity>(), unidadeMedida);
    }

    /**
     * Assigns each argument as given, so the lists and the map are the caller's own objects; area,
     * safra and cultura are not assigned here.
     */
    public ProdutoAplicacaoEntity createNew(long pk, Date data, Date dataAplicacao, BigDecimal vazao, BigDecimal dosagem, BigDecimal doseBomba, 
    		String descricao, BigDecimal tamanhoArea, String modoAplicacao, String resultadoAplicacao, BigDecimal capacidadePulverizador,
    		BigDecimal percentualAcerto, Identity<ProdutoAggregate> produto, Identity<UsuarioEntity> usuario,
            Identity<AtendimentoEntity> atendimento, List<Identity<OcorrenciaIdentificadaEntity>> ocorrencia, Identity<ProdutoCompendioEntity> produtoCompendio,
            List<Identity<ProdutoRecomendadoEntity>> produtoRecomendado, Map<String, ProdutoAplicacaoImagemEntity> imagens, 
            Identity<UnidadeMedidaEntity> unidadeMedida) {
        ProdutoAplicacaoEntity entity = new ProdutoAplicacaoEntity();
        entity.pk = pk;
        entity.data = data;
        entity.vazao = vazao;
        entity.dosagem = dosagem;
        entity.doseBomba = doseBomba;
        entity.descricao = descricao;
        entity.tamanhoArea = tamanhoArea;
        entity.modoAplicacao = modoAplicacao;
        entity.dataAplicacao = dataAplicacao;
        entity.resultadoAplicacao = resultadoAplicacao;
        entity.capacidadePulverizador = capacidadePulverizador;
        entity.percentualAcertoAplicacao = percentualAcerto;
        entity.produto = produto;
        entity.usuario = usuario;
        entity.atendimento = atendimento;
        entity.produtoCompendio = produtoCompendio;
        entity.produtoRecomendado = produtoRecomendado;
        entity.ocorrenciaIdentificada = ocorrencia;
        entity.unidadeMedida = unidadeMedida;
        entity.imagens = imagens;
        // Every new entity starts with its own fresh GPS point component, with no cache attached.
        entity.pontosGPS = new PontoGpsComponente();
        return entity;
    }
}
