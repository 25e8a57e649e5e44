/*
 * Saves and deletes ProdutoAplicacao records together with their GPS point area, their
 * OcorrenciaIPrAplicacao and ProdutoRecProAplicacao children and their images. add copies an
 * entity onto the stored record, or onto a new one, and persists it. It then saves the GPS area
 * and each child, and persists the record a second time. Each remove variant deletes the dependent
 * rows before the record itself. The first variant works from collections loaded with the record;
 * the second works from keys held in a ProjetoAgricolaFactoryCache.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtoaplicacao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.dao.api.IPontoGpsAreaDao;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIPrAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacaoImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecProAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.IRepositoryAgricola;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtoaplicacaoimagem.ProdutoAplicacaoImagemEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtoaplicacaoimagem.ProdutoAplicacaoImagemEntityRepository;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.cache.ProjetoAgricolaFactoryCache;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Classe que acessa o banco de dados para consultas ligados a {@link ProdutoAplicacao}.
 * 
 */
public class ProdutoAplicacaoEntityRepository extends EntityRepository<ProdutoAplicacaoEntity> implements IRepositoryAgricola<ProdutoAplicacaoEntity, ProdutoAplicacao> {

	/**
	 * Construtor que inicializa os atributos.
	 * 
	 * @throws RepositoryException
	 *             Erro ao criar o DAO
	 */
	public ProdutoAplicacaoEntityRepository() throws RepositoryException {
		// Binds the base repository to the ProdutoAplicacao DAO and to the factory that builds
		// entities from records.
		super(ProdutoAplicacao.class, new ProdutoAplicacaoEntityFactory());
	}

	@Override
	public void add(ProdutoAplicacaoEntity entity) throws ValidationException, WSException {
		IDAO dao = this.getDao();
		// Starts empty, so a record that is not yet stored passes no old points to
		// gravarPontoGPSArea.
		List<PontoGps> pontosAntigos = new ArrayList<PontoGps>(0);
		ProdutoAplicacao produto = (ProdutoAplicacao) dao.findByPk(entity.pk);
		if (produto == null) {
			produto = new ProdutoAplicacao();
		} else {
			if (produto.getPontoGpsArea() != null) {
				// The stored points are captured before toProdutoAplicacao overwrites the record,
				// so gravarPontoGPSArea can weigh them against the entity's points.
				pontosAntigos = produto.getPontoGpsArea().getPontoGpsList();
			}
		}
		entity.toProdutoAplicacao(produto);
		// Every save sets the export flag back to 0, so an edited record counts as not yet
		// exported.
		produto.setIdnExportadoERP((byte) 0);
		dao.persist(produto);
		// The first persist gives a new record its key; copying it back lets the caller see the
		// stored id.
		entity.pk = produto.getPK();
		IDAO areaDAO = DAOFactory.getDao(ProjetoAgricolaArea.class);
		ProjetoAgricolaArea area = produto.getProjetoAgricolaArea();
		// The entity must carry an area: a null area fails here with a NullPointerException.
		ProjetoAgricolaArea areaSalva = (ProjetoAgricolaArea) areaDAO.findByPk(area.getPK());

		// With points, the existing GPS area is reused or a new one is made, filled and linked to
		// both area and record. With no points, any old area is deleted and the link is cleared.
		if (entity.getPontos().size() > 0) {
			IPontoGpsAreaDao gpsAreaDAO = (IPontoGpsAreaDao) DAOFactory.getDao(PontoGpsArea.class);
			PontoGpsArea gpsArea = produto.getPontoGpsArea();
			if (gpsArea == null) {
				gpsArea = new PontoGpsArea();
			}
			entity.pontosGPS.gravarPontoGPSArea(gpsArea, pontosAntigos);
			gpsArea.setProjetoAgricolaArea(areaSalva);
			gpsArea.setProdutoAplicacao(produto);
			gpsAreaDAO.persist(gpsArea);
			produto.setPontoGpsArea(gpsArea);
		} else {
			PontoGpsArea gpsArea = produto.getPontoGpsArea();
			if (gpsArea != null) {
				entity.pontosGPS.excluirPontoGpsArea(gpsArea);
			}
			produto.setPontoGpsArea(null);
		}
	
		// Each child in the two lists is saved through its own DAO; a null list is skipped.
		dao = DAOFactory.getDao(OcorrenciaIPrAplicacao.class);
		if (produto.getOcorrenciaIPrAplicacaoList() != null) {
			for (Object oipa : produto.getOcorrenciaIPrAplicacaoList()) {
				dao.persist((IPrimaryKey) oipa);
			}
		}

		dao = DAOFactory.getDao(ProdutoRecProAplicacao.class);
		if (produto.getProdutoRecProAplicacaoList() != null) {
			for (Object prpa : produto.getProdutoRecProAplicacaoList()) {
				dao.persist((IPrimaryKey) prpa);
			}
		}

		// The second persist stores the GPS area link that was set or cleared above.
		this.getDao().persist(produto);
	}

	@Override
	public void remove(ProdutoAplicacaoEntity entity) throws RepositoryException {
		try {
			IDAO dao = this.getDao();
			// If no record has this id, produto is null and the area lookup below fails.
			ProdutoAplicacao produto = (ProdutoAplicacao) dao.findByPk(entity.getId().longValue());
			Collection<ProdutoAplicacaoImagemEntity> imagens = entity.getImagens();
			// Each image is deleted through the image repository, using the entity's own image
			// list rather than the stored one.
			if (imagens != null && !imagens.isEmpty()) {
				ProdutoAplicacaoImagemEntityRepository produtoAplicacaoImagemEntityRepository = new ProdutoAplicacaoImagemEntityRepository();
				ProdutoAplicacaoImagemEntity pri;
				Iterator<ProdutoAplicacaoImagemEntity> iterator = imagens.iterator();
				while (iterator.hasNext()) {
					pri = iterator.next();
					produtoAplicacaoImagemEntityRepository.remove(pri);
				}
			}

			IDAO areaDao = DAOFactory.getDao(ProjetoAgricolaArea.class);
			ProjetoAgricolaArea area = (ProjetoAgricolaArea) areaDao.findByPk(produto.getProjetoAgricolaArea().getPK());
			// The record is taken out of the area's list and the area is saved, so the area no
			// longer refers to it when the record is deleted.
			area.getProdutoAplicacaoList().remove(produto);
			areaDao.persist(area);
		
			if(produto.getOcorrenciaIPrAplicacaoList() != null) {
				List<OcorrenciaIPrAplicacao> oipas = produto.getOcorrenciaIPrAplicacaoList();
				IDAO idao = DAOFactory.getDao(OcorrenciaIPrAplicacao.class);
				for(OcorrenciaIPrAplicacao oipa : oipas) {
					idao.remove(oipa);
				}
			}
			
			if(produto.getProdutoRecProAplicacaoList() != null) {
				List<ProdutoRecProAplicacao> prpas = produto.getProdutoRecProAplicacaoList();
				IDAO idao = DAOFactory.getDao(ProdutoRecProAplicacao.class);
				for(ProdutoRecProAplicacao prpa : prpas) {
					idao.remove(prpa);
				}
			}
			
			PontoGpsArea pontoGpsArea = produto.getPontoGpsArea();
			if(pontoGpsArea != null) {
				entity.pontosGPS.excluirPontoGpsArea(pontoGpsArea);
			}
			
			this.getDao().remove(produto);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		} catch (ValidationException e) {
			throw new RepositoryException(e);
		}
	}

	@Override
	public void remove(ProdutoAplicacao entity, ProjetoAgricolaFactoryCache cache) throws Exception {
		// deletar a imagem
		List<ProdutoAplicacaoImagem> imagens = cache.getImagemAplicacao(entity);
		// A null list from the cache means there are no images to delete.
		if (imagens != null) {
			ProdutoAplicacaoImagemEntityRepository imagemRepository = new ProdutoAplicacaoImagemEntityRepository();
			for (ProdutoAplicacaoImagem imagem : imagens) {
				imagemRepository.remove(imagem, cache);
			}
		}
		
		// deletar o ponto GPS e a ocorrencia OIPR e prodRecOIPR
		PontoGpsArea gpsArea = cache.getCachePontoGpsAplicacao(entity);	
		// Here the GPS area is deleted straight through its DAO instead of through
		// excluirPontoGpsArea.
		if(gpsArea != null)	{
			IDAO dao = DAOFactory.getDao(PontoGpsArea.class);
			dao.remove(gpsArea);
		}
		
		Set<Long> pkOipas = cache.getOcorrenciaIPrAplicacao(entity);
		if(pkOipas != null) {
			IDAO dao = DAOFactory.getDao(OcorrenciaIPrAplicacao.class);
			// One instance is reused for all keys, with only its PK changed each time; containsPk
			// skips keys whose rows are already gone.
			OcorrenciaIPrAplicacao oipa = new OcorrenciaIPrAplicacao();
			for(Long pk : pkOipas) {
				oipa.setPK(pk);
				boolean contemPK = dao.containsPk(pk);
				if(contemPK) {
					dao.remove(oipa);
				}
			}
		}
		
		Set<Long> pkPrpa = cache.getProdutoRecProAplicacao(entity);
		if(pkPrpa != null) {
			IDAO dao = DAOFactory.getDao(ProdutoRecProAplicacao.class);
			ProdutoRecProAplicacao prpa = new ProdutoRecProAplicacao();
			for(Long pk : pkPrpa) {
				prpa.setPK(pk);
				boolean contemPK = dao.containsPk(pk);
				if(contemPK) {
					dao.remove(prpa);
				}
			}
		}
		
		// The record is deleted last, after every row that refers to it.
		this.getDao().remove(entity);
	}
}
