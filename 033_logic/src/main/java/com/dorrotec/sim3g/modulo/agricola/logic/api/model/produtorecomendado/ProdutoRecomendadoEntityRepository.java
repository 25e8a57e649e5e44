/*
 * Persists and deletes recommended products together with their dependent rows: the parent area's
 * product list, the GPS area, occurrence link rows, application link rows and images. add works as
 * an upsert: it loads any existing row by key, copies the entity onto it, saves it, appends it to
 * the area's list, then writes or deletes the GPS area to match the entity's points. The
 * entity-based remove reads dependents from the stored row. The cache-based remove takes their
 * keys from a ProjetoAgricolaFactoryCache. Both removes delete the product row itself last.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtorecomendado;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.dao.api.IPontoGpsAreaDao;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReOIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecProAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendaImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.IRepositoryAgricola;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtorecomendadosImagem.ProdutoRecomendadoImagemEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtorecomendadosImagem.ProdutoRecomendadoImagemEntityRepository;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.cache.ProjetoAgricolaFactoryCache;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ProdutoRecomendadoEntityRepository extends EntityRepository<ProdutoRecomendadoEntity> implements IRepositoryAgricola<ProdutoRecomendadoEntity, ProdutoRecomendado> {

	public ProdutoRecomendadoEntityRepository() throws RepositoryException {
		// The factory is built without a cache or area, so it cannot reuse cached application
		// entities.
		super(ProdutoRecomendado.class, new ProdutoRecomendadoEntityFactory());
	}

	@Override
	public void add(ProdutoRecomendadoEntity entity) throws ValidationException, WSException {

		IDAO dao = getDao();
		// An existing row with the entity's key is updated; otherwise a new row is created.
		ProdutoRecomendado produto = (ProdutoRecomendado) dao.findByPk(entity.pk);
		List<PontoGps> pontosAntigos = new ArrayList<PontoGps>(0);
		if (produto == null) {
			produto = new ProdutoRecomendado();
		} else if (produto.getPontoGpsArea() != null) {
			// The old GPS points are captured before toProdutoRecomendado overwrites the row, so
			// gravarPontoGPSArea can be given the previous set alongside the entity's new points.
			pontosAntigos = produto.getPontoGpsArea().getPontoGpsList();
		}

		entity.toProdutoRecomendado(produto);
		// The export flag is set to 0 on every add, whether the row is new or updated.
		produto.setIdnExportadoERP((byte) 0);
		dao.persist(produto);
		// The key assigned by persist is copied back, so a newly created entity carries its
		// database key afterwards.
		entity.pk = produto.getPK();
		// Persiste o Produto na Area
		IDAO areaDAO = DAOFactory.getDao(ProjetoAgricolaArea.class);
		final ProjetoAgricolaArea area = produto.getProjetoAgricolaArea();
		// The area is reloaded by key and the product is appended to its list, which is created
		// first if it is null, before the area is persisted.
		final ProjetoAgricolaArea area1 = (ProjetoAgricolaArea) areaDAO.findByPk(area.getPK());
		if (area1.getProdutoRecomendadoList() == null) {
			area1.setProdutoRecomendadoList(new ArrayList<ProdutoRecomendado>(0));
		}
		area1.getProdutoRecomendadoList().add(produto);
		areaDAO.persist(area1);

		// Grava o PontoGpsListArea
		if (entity.getPontos().size() > 0) {
			// When the entity has points, the existing GPS area is reused or a new one is created,
			// filled, linked to both area and product, and persisted.
			IPontoGpsAreaDao gpsAreaDAO = (IPontoGpsAreaDao) DAOFactory.getDao(PontoGpsArea.class);
			PontoGpsArea gpsArea = produto.getPontoGpsArea();
			if (gpsArea == null) {
				gpsArea = new PontoGpsArea();
			}
			entity.pontosGPS.gravarPontoGPSArea(gpsArea, pontosAntigos);
			gpsArea.setProjetoAgricolaArea(area1);
			gpsArea.setProdutoRecomendado(produto);
			gpsAreaDAO.persist(gpsArea);

			// The link is set on the product only after the GPS area is saved; the final persist
			// below writes it.
			produto.setPontoGpsArea(gpsArea);
		} else {
			PontoGpsArea gpsArea = produto.getPontoGpsArea();
			if (gpsArea != null) {
				entity.pontosGPS.excluirPontoGpsArea(gpsArea);
			}
			// With no points, any stored GPS area is deleted and the product's link is cleared.
			produto.setPontoGpsArea(null);
		}

		// Persiste a lista de OcorrenciaIdentificada do Produto
		dao = DAOFactory.getDao(ProdutoReOIdentificada.class);
		// Occurrence link rows are persisted one by one before the product is saved a second time.
		for (Object pro : produto.getProdutoReOIdentificadaList()) {
			dao.persist((IPrimaryKey) pro);
		}
		getDao().persist(produto);

	}

	@Override
	public void remove(ProdutoRecomendadoEntity entity) throws RepositoryException {
		try {
			IDAO dao = getDao();
			// The dependent rows are removed before the product itself: images, the area list
			// entry, occurrence links, application links, then the GPS area.
			ProdutoRecomendado produto = (ProdutoRecomendado) dao.findByPk(entity.getId().longValue());
			
			Collection<ProdutoRecomendadoImagemEntity> imagens = entity.getImagens();
			if(imagens!=null && !imagens.isEmpty()){
				ProdutoRecomendadoImagemEntityRepository produtoRecomendadoImagemEntityRepository = new ProdutoRecomendadoImagemEntityRepository();
				Iterator<ProdutoRecomendadoImagemEntity> iterator = imagens.iterator();
				while(iterator.hasNext()){
					ProdutoRecomendadoImagemEntity pri = iterator.next();
					produtoRecomendadoImagemEntityRepository.remove(pri);
				}
			}

			// Remove o Produto da Area
			IDAO dao1 = DAOFactory.getDao(ProjetoAgricolaArea.class);
			final ProjetoAgricolaArea area = produto.getProjetoAgricolaArea();
			final ProjetoAgricolaArea area1 = (ProjetoAgricolaArea) dao1.findByPk(area.getPK());
			// The product is removed from the reloaded area's list, and the area is persisted,
			// before any row is deleted.
			area1.getProdutoRecomendadoList().remove(produto);
			dao1.persist(area1);

			// Remove a lista de OcorrenciaIdentificada do Produto
			List<ProdutoReOIdentificada> pros = produto.getProdutoReOIdentificadaList();
			if (pros != null && pros.size() > 0) {
				dao1 = DAOFactory.getDao(ProdutoReOIdentificada.class);
				for (ProdutoReOIdentificada pro : pros) {
					dao1.remove(pro);
				}
			}

			// Remove a lista de Aplicacao do Produto
			List<ProdutoRecProAplicacao> prpas = produto.getProdutoRecProAplicacaoList();
			if (prpas != null && prpas.size() > 0) {
				final IDAO dao2 = DAOFactory.getDao(ProdutoRecProAplicacao.class);
				for (final ProdutoRecProAplicacao prpa : prpas) {
					dao2.remove(prpa);
				}
			}
			PontoGpsArea pontoGpsArea = produto.getPontoGpsArea();
			if (pontoGpsArea != null) {
				entity.pontosGPS.excluirPontoGpsArea(pontoGpsArea);

			}

			// DAO and validation failures anywhere above are rethrown wrapped in a
			// RepositoryException.
			getDao().remove(produto);

		} catch (DAOException e) {
			throw new RepositoryException(e);
		} catch (ValidationException e) {
			throw new RepositoryException(e);
		}

	}

	@Override
	public void remove(ProdutoRecomendado entity, ProjetoAgricolaFactoryCache cache) throws Exception {
		// Every dependent is found through the cache, not through the row's lists, so the cache
		// must be non-null.
		List<ProdutoRecomendaImagem> imagens = cache.getImagemRecomendacao(entity);

		//IMAGENS
		if (imagens != null) {
			ProdutoRecomendadoImagemEntityRepository imagemRepository = new ProdutoRecomendadoImagemEntityRepository();
			for (ProdutoRecomendaImagem imagem : imagens)
				imagemRepository.remove(imagem, cache);
		}
		//PONTOS
		PontoGpsArea gpsArea = cache.getCachePontoGpsRecomendacao(entity);
		if (gpsArea != null) {
			IDAO dao = DAOFactory.getDao(PontoGpsArea.class);
			dao.remove(gpsArea);
		}
		//OCORRENCIAS
		Set<Long> pkProis = cache.getProdutoReOIdentificada(entity);

		if (pkProis != null) {
			IDAO dao = DAOFactory.getDao(ProdutoReOIdentificada.class);
			// One placeholder row is reused for every id: its key is set each time, and it is
			// removed only while the DAO still holds that key, so ids already deleted are skipped.
			ProdutoReOIdentificada proi = new ProdutoReOIdentificada();
			for (Long pk : pkProis) {
				proi.setPK(pk);
				boolean contemPK = dao.containsPk(pk);
				if (contemPK) {
					dao.remove(proi);
				}
			}
		}

		//APLICACAO
		Set<Long> pkPrpas = cache.getProdutoRecProAplicacao(entity);

		if (pkPrpas != null) {
			final IDAO dao = DAOFactory.getDao(ProdutoRecProAplicacao.class);
			// Application link rows are removed the same way as the occurrence links, through one
			// reused placeholder whose key changes per id.
			ProdutoRecProAplicacao prpa = new ProdutoRecProAplicacao();
			for (Long pk : pkPrpas) {
				prpa.setPK(pk);

				boolean contemPK = dao.containsPk(pk);
				if (contemPK) {
					dao.remove(prpa);
				}
			}
		}
		
		// The product row is deleted only after its images, GPS area and link rows.
		getDao().remove(entity);
	}

}
