/*
 * Saves and deletes occurrence records (OcorrenciaIdentificada) together with their dependent
 * rows: images, a GPS point area, product-application links and recommended-product links. add
 * copies an entity onto a stored or new record, persists it, updates its GPS area and images, then
 * deletes images from the earlier state that the record no longer lists. The two remove overloads
 * delete dependents before the record. One reads them from the entity and the loaded record; the
 * other reads them from a ProjetoAgricolaFactoryCache. The cache field, replaceable through
 * setCache, supplies the earlier image list during add.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciaidentificada;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.dao.api.IPontoGpsAreaDao;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIPrAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReOIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.IRepositoryAgricola;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciaidentificada.querybuilder.OcorrenciaIPrAplicacaQueryBuilder;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciaidentiimagem.OcorrenciaIdentImagemEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciaidentiimagem.OcorrenciaIdentImagemEntityRepository;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtoaplicacao.ProdutoAplicacaoEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtorecomendado.ProdutoRecomendadoEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtorecomendado.querybuilder.ProdutoReOIdentificadaQueryBuilder;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.cache.ProjetoAgricolaCache;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.cache.ProjetoAgricolaFactoryCache;
import com.dorrotec.util.api.EntityListUtils;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class OcorrenciaIdentificadaEntityRepository extends EntityRepository<OcorrenciaIdentificadaEntity> 
	implements IRepositoryAgricola<OcorrenciaIdentificadaEntity, OcorrenciaIdentificada>
{
	/**
	 * Starts as a cache built from an empty string list; if setCache passes null, add reads the
	 * earlier images straight from the loaded record instead.
	 */
	protected ProjetoAgricolaCache cache = new ProjetoAgricolaCache(new ArrayList<String>());
	
	/**
	 * Binds the base repository to the OcorrenciaIdentificada type and to the factory that builds
	 * its entities.
	 */
	public OcorrenciaIdentificadaEntityRepository() throws RepositoryException {
		super(OcorrenciaIdentificada.class, new OcorrenciaIdentificadaEntityFactory());
	}
	
	public void setCache(ProjetoAgricolaCache cache) {
		this.cache = cache;
	}
	
	/**
	 * Upsert that persists twice: once so the record has a PK before the GPS area and images refer
	 * to it, and again at the end so the PontoGpsArea link changed in between is saved.
	 * IdnExportadoERP is set to 0 on every call.
	 */
	@Override
	public void add(OcorrenciaIdentificadaEntity entity) throws ValidationException, WSException {
		IDAO dao = getDao();
		
		// Empty defaults mean a record not yet stored has no earlier images to compare and no
		// earlier GPS points to replace.
		List<OcorrenciaIdentImagem> imagensOriginal = new ArrayList<OcorrenciaIdentImagem>(0);
		List<PontoGps> pontosAntigos = new ArrayList<PontoGps>(0);
		// A null result means the id is not stored yet, so a fresh record is created in the else
		// branch.
		OcorrenciaIdentificada ocorrencia = (OcorrenciaIdentificada) dao.findByPk(entity.getId().longValue());
		if( ocorrencia != null ) {
			try {
				if( cache != null ) {
					// With a cache the earlier images come from it by PK; any exception from
					// either source is rethrown as WSException.
					imagensOriginal = cache.getImagensOcorrencia( ocorrencia.getPK() );
				} else {
					imagensOriginal = ocorrencia.getOcorrenciaIdentImagemList();
				}
			} catch( Exception e ) {
				throw new WSException(e);
			}

			if( ocorrencia.getPontoGpsArea() != null ) {
				pontosAntigos = ocorrencia.getPontoGpsArea().getPontoGpsList();
			}
		} else {
			ocorrencia = new OcorrenciaIdentificada();
		}
		
		// The earlier images and points are captured above, before this copy, so they reflect the
		// stored state and not the incoming one.
		entity.toOcorrenciaIdentificada(ocorrencia);
		ocorrencia.setIdnExportadoERP( (byte) 0 );
		dao.persist(ocorrencia);
		// Copies the PK assigned by persist back into the entity.
		entity.pk = ocorrencia.getPK();

		IDAO areaDAO = DAOFactory.getDao(ProjetoAgricolaArea.class);
		ProjetoAgricolaArea area = ocorrencia.getProjetoAgricolaArea();
		// Requires the record to have a ProjetoAgricolaArea; its PK is used to reload the area
		// through its own DAO before linking it.
		ProjetoAgricolaArea area1 = (ProjetoAgricolaArea) areaDAO.findByPk(area.getPK());
			
		// With points, the record's GPS area is reused or created, filled from the entity's points
		// with the earlier points passed along, linked to both the area and the record, and
		// persisted. With none, any existing area is deleted and the link cleared.
		if( entity.getPontos().size() > 0 ) {
			IPontoGpsAreaDao gpsAreaDAO = (IPontoGpsAreaDao) DAOFactory.getDao(PontoGpsArea.class);
			PontoGpsArea gpsArea = ocorrencia.getPontoGpsArea();
			if( gpsArea == null ) {
				gpsArea = new PontoGpsArea();
			}
			entity.pontosGPS.gravarPontoGPSArea(gpsArea, pontosAntigos);
			gpsArea.setProjetoAgricolaArea(area1);
			gpsArea.setOcorrenciaIdentificada(ocorrencia);
			gpsAreaDAO.persist(gpsArea);
			ocorrencia.setPontoGpsArea(gpsArea);
		} else {
			PontoGpsArea gpsArea = ocorrencia.getPontoGpsArea();
			if( gpsArea != null ) {
				entity.pontosGPS.excluirPontoGpsArea(gpsArea);
			}
			ocorrencia.setPontoGpsArea(null);
		}
		
		OcorrenciaIdentImagemEntityRepository repository = new OcorrenciaIdentImagemEntityRepository();
		// Each image is pointed at this occurrence's id and saved through the image repository.
		for( OcorrenciaIdentImagemEntity imagem : entity.getImagens() ) {
			imagem.alterarOcorrenciaIdentificada(entity.getId());
			repository.add(imagem);
		}
		//- removendo as imagens das ocorrencias que foram removidas
		IDAO daoImagem = DAOFactory.getDao(OcorrenciaIdentImagem.class);
		// Skipped when there is no earlier image list, as for a new record; otherwise
		// EntityListUtils.disjuncao of the earlier list and the record's current list yields the
		// images deleted here.
		if( ! imagensOriginal.isEmpty() ) {
			for( OcorrenciaIdentImagem imagem : (List<OcorrenciaIdentImagem>) EntityListUtils.disjuncao(imagensOriginal, ocorrencia.getOcorrenciaIdentImagemList()) ) {
				daoImagem.remove(imagem);;
			}
		}
		
		dao.persist(ocorrencia);
	}

	/**
	 * Deletes in this order: images listed on the entity; the record from its area's list,
	 * persisting the area; images still on the record; the GPS area; product-application and
	 * recommended-product links found by query; then the record. The record for the entity id must
	 * exist. DAO and validation failures are rethrown as RepositoryException.
	 */
	@Override
	public void remove(OcorrenciaIdentificadaEntity entity) throws RepositoryException {
		try {
			IDAO dao = getDao();
			
			OcorrenciaIdentificada ocorrencia = (OcorrenciaIdentificada) dao.findByPk(entity.getId().longValue());
			
			Collection<OcorrenciaIdentImagemEntity> imagens = entity.getImagens();
			if( imagens != null && ! imagens.isEmpty() ) {
				OcorrenciaIdentImagemEntityRepository ocorrenciaIdentImagemEntityRepository =  new OcorrenciaIdentImagemEntityRepository();
				for( Iterator<OcorrenciaIdentImagemEntity> iterator = imagens.iterator(); iterator.hasNext(); ) {
					OcorrenciaIdentImagemEntity oi = iterator.next();
					ocorrenciaIdentImagemEntityRepository.remove(oi);
				}	
			}	
				
			
			IDAO dao1 = DAOFactory.getDao(ProjetoAgricolaArea.class);
		
			
			ProjetoAgricolaArea area = (ProjetoAgricolaArea) dao1.findByPk(ocorrencia.getProjetoAgricolaArea().getPK());
			// Detaching the record from the area's list before persisting the area keeps the saved
			// area from still listing it.
			area.getOcorrenciaIdentificadaList().remove(ocorrencia);
			dao1.persist(area);
			
			dao1 = DAOFactory.getDao(OcorrenciaIdentImagem.class);
			for( OcorrenciaIdentImagem imagem : ocorrencia.getOcorrenciaIdentImagemList() ) {
				dao1.remove(imagem);
			}
			
			PontoGpsArea pontoGpsArea = ocorrencia.getPontoGpsArea();
			if( pontoGpsArea != null ) {
				entity.pontosGPS.excluirPontoGpsArea(pontoGpsArea);
			}
			
			IDAO dao2 = DAOFactory.getDao(OcorrenciaIPrAplicacao.class);
			for( ProdutoAplicacaoEntity produtoAplicacaoEntity : entity.getProdutosAplicados() ) {
				// Both restrictions are combined with AND. The builder drops any Identity that is
				// new, so such a restriction would not narrow the match.
				OcorrenciaIPrAplicacaQueryBuilder qry = OcorrenciaIPrAplicacaQueryBuilder.and();
				qry.produtoAplicacao(new Identity<ProdutoAplicacao>( produtoAplicacaoEntity.getId().longValue() ) );
				qry.ocorrenciaIdentificada(new Identity<OcorrenciaIdentificada>( entity.pk ) );
				for( OcorrenciaIPrAplicacao ocoIPrApl : qry.<OcorrenciaIPrAplicacao>getLista() ) {
					dao2.remove(ocoIPrApl);
				}
			}
			
			dao2 = DAOFactory.getDao(ProdutoReOIdentificada.class);
			for( ProdutoRecomendadoEntity produtoRecomendadoEntity : entity.getProdutosRecomendados() ) {
				ProdutoReOIdentificadaQueryBuilder query = ProdutoReOIdentificadaQueryBuilder.and();
				query.produtoRecomendado(new Identity<ProdutoRecomendado>( produtoRecomendadoEntity.getId().longValue() ) );
				query.ocorrenciaIdentificada(new Identity<OcorrenciaIdentificada>( entity.pk ) );
				for( ProdutoReOIdentificada prodROI : query.<ProdutoReOIdentificada>getLista() ) {
					dao2.remove(prodROI);
				}
			}
			
			getDao().remove(ocorrencia);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		} catch (ValidationException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Takes dependents from the preloaded cache rather than querying: images go through the image
	 * repository with the same cache, the GPS area is removed directly, and link rows are removed
	 * by PK. When the cache returns null for a kind, that step is skipped.
	 */
	@Override
	public void remove(OcorrenciaIdentificada entity, ProjetoAgricolaFactoryCache cache) throws Exception {
		
		List<OcorrenciaIdentImagem> imagens = cache.getImagemOcorrencia(entity); 
		
		if( imagens != null ) {

			OcorrenciaIdentImagemEntityRepository imagemRepository = new OcorrenciaIdentImagemEntityRepository();
			
			for( OcorrenciaIdentImagem imagem : imagens ) {
				imagemRepository.remove(imagem, cache);
			}

		}
		
		PontoGpsArea gpsArea = cache.getCachePontoGpsOcorrencia(entity); 
		if( gpsArea != null ) {
			IDAO dao = DAOFactory.getDao(PontoGpsArea.class);
			dao.remove(gpsArea);
		}
		
		Set<Long> pkOipas = cache.getOcorrenciaIPrAplicacao(entity);
		if( pkOipas != null ) {
			IDAO dao = DAOFactory.getDao(OcorrenciaIPrAplicacao.class);
			// A single instance is reused, with only its PK changed per iteration; containsPk
			// skips cached PKs no longer stored, so no remove is issued for them.
			OcorrenciaIPrAplicacao oipa = new OcorrenciaIPrAplicacao();
			for( Long pk : pkOipas ) {
				oipa.setPK(pk);
				boolean contemPK = dao.containsPk(pk);
				if( contemPK ) {
					dao.remove(oipa);
				}
			}
		}

		Set<Long> pkProis = cache.getProdutoReOIdentificada(entity);
		
		if( pkProis != null ) {
			IDAO dao = DAOFactory.getDao(ProdutoReOIdentificada.class);
			ProdutoReOIdentificada proi = new ProdutoReOIdentificada();
			for( Long pk : pkProis ) {
				proi.setPK(pk);
				boolean contemPK = dao.containsPk(pk);
				if( contemPK ) {
					dao.remove(proi);
				}
			}
		}

		// The record goes last, after all rows that refer to it.
		getDao().remove(entity);

	}

}
