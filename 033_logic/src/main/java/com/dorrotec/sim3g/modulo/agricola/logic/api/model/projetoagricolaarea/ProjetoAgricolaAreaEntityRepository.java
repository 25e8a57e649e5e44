/*
 * Saves and deletes agricultural project areas together with their dependent records: one seed
 * record, one financed-area record, a GPS point area with its points, and a central GPS point. add
 * looks up the stored area by primary key and remembers its old children. It then copies the
 * entity onto the area, persists it, and saves or deletes each child, reusing the old keys so that
 * edits update rows rather than insert them. Last, it persists the area a second time. Both remove
 * methods delete the children through their own repositories or DAOs before deleting the area; one
 * works from the entity, the other from lists held by ProjetoAgricolaFactoryCache.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.IPontoGpsAreaDao;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrArFinanciada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaSemente;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.EntityRepositoryAgricola;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.IRepositoryAgricola;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciaidentificada.OcorrenciaIdentificadaEntityRepository;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtoaplicacao.ProdutoAplicacaoEntityRepository;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtorecomendado.ProdutoRecomendadoEntityRepository;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrareafinanciada.ProjetoAgrArFinanciadaEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrareafinanciada.ProjetoAgrArFinanciadaEntityRepository;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrarealocacao.LocacaoEntityRepository;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrareaproducao.EstimativaProducaoEntityRepository;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrareasemente.SementeEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrareasemente.SementeEntityRepository;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.cache.ProjetoAgricolaFactoryCache;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.servicorealizado.ServicoRealizadoEntityRepository;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.ponto.PontoGpsEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.ponto.PontoGpsEntityFactory;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.ponto.PontoGpsEntityRepository;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class ProjetoAgricolaAreaEntityRepository extends EntityRepositoryAgricola<ProjetoAgricolaAreaEntity, ProjetoAgricolaArea>
implements IRepositoryAgricola<ProjetoAgricolaAreaEntity, ProjetoAgricolaArea>
	{
	/**
	 * Construtor da classe ProjetoAgricolaAreaEntityRepository
	 * 
	 * @throws RepositoryException
	 */
	public ProjetoAgricolaAreaEntityRepository() throws RepositoryException
		{
		// Gives the base class the persistent type and the factory that this repository uses for
		// its entities.
		super(ProjetoAgricolaArea.class, new ProjetoAgricolaAreaEntityFactory());
		}

	@Override
	public void add(final ProjetoAgricolaAreaEntity entity) throws ValidationException, WSException
		{
		final IDAO dao = getDao();
		// Starts as an empty list so that gravarPontoGPSArea gets a non-null list when the area is
		// new or has no point area.
		List<PontoGps> pontosAntigos = new ArrayList<PontoGps>(0);
		ProjetoAgrAreaSemente sementeAntiga = null;
		ProjetoAgrArFinanciada projetoAgrFinanciadaAntiga = null;
		PontoGps pontoCentralAntigo = null;

		// Para ser uma edição, é necessário que a área já exista, então
		// recupera a área através do primary key. Se encontrar, então atualiza
		// ela. Senão, recria ela.

		ProjetoAgricolaArea area = (ProjetoAgricolaArea) dao.findByPk(entity.pk);
		// A null result means nothing is stored under this key, so a fresh ProjetoAgricolaArea is
		// built and the first persist inserts it.
		if (area != null)
			{

			if (area.getPontoGpsArea() != null)
				pontosAntigos = area.getPontoGpsArea().getPontoGpsList();

			// Only the first element of the seed and financing lists is used; the code treats each
			// area as having at most one of each.
			if (area.getProjetoAgrAreaSementeList() != null && area.getProjetoAgrAreaSementeList().size() > 0)
				sementeAntiga = area.getProjetoAgrAreaSementeList().get(0);

			if (area.getProjetoAgrArFinanciadaList() != null && area.getProjetoAgrArFinanciadaList().size() > 0)
				projetoAgrFinanciadaAntiga = area.getProjetoAgrArFinanciadaList().get(0);

			if (area.getPontoGpsCentral() != null)
				pontoCentralAntigo = area.getPontoGpsCentral();

			}
		else
			area = new ProjetoAgricolaArea();

		// The stored children were read above because, once this call copies the entity's values
		// onto the area, the area's lists and points reflect the entity.
		entity.toProjetoAgricolaArea(area);
		// The export flag is reset to 0 on every save, and set again before the final persist.
		area.setIdnExportadoERP((byte) 0);
		dao.persist(area);
		// This first persist gives a new area its key, which the children need before they are
		// linked to it by setProjetoAgricolaArea.
		entity.pk = area.getPK();

		// ***************Grava Semente********************
		final IDAO sementeDAO = DAOFactory.getDao(ProjetoAgrAreaSemente.class);

		if (area.getProjetoAgrAreaSementeList().size() > 0)
			{
			final ProjetoAgrAreaSemente semente = area.getProjetoAgrAreaSementeList().get(0);

			// Copying the old seed's key makes persist update the existing row; without it every
			// edit would store one more seed row for the area.
			if (sementeAntiga != null)
				semente.setPK(sementeAntiga.getPK());

			semente.setProjetoAgricolaArea(area);
			sementeDAO.persist(semente);
			// Passes the stored key back to the entity's seed so it matches the saved row.
			entity.semente.alterarPk(semente.getPK());

			}
		else
			{
			// An empty seed list after the copy means the seed was dropped, so the old row is
			// deleted.
			if (sementeAntiga != null)
				sementeDAO.remove(sementeAntiga);
			}

		// ***************Grava Área Financiada********************
		final IDAO financiadaDAO = DAOFactory.getDao(ProjetoAgrArFinanciada.class);

		if (area.getProjetoAgrArFinanciadaList().size() > 0)
			{
			final ProjetoAgrArFinanciada financiamento = area.getProjetoAgrArFinanciadaList().get(0);

			if (projetoAgrFinanciadaAntiga != null)
				financiamento.setPK(projetoAgrFinanciadaAntiga.getPK());

			financiamento.setProjetoAgricolaArea(area);
			financiadaDAO.persist(financiamento);
			// The financing key is wrapped in an Identity because the financed entity's alterarPk
			// takes that type.
			final Identity<ProjetoAgrArFinanciadaEntity> idn = Identity.createFrom(financiamento.getPK());
			entity.getFinanciada().alterarPk(idn);

			}
		else
			{
			if (projetoAgrFinanciadaAntiga != null)
				financiadaDAO.remove(projetoAgrFinanciadaAntiga);
			}

		// ***************Grava Pontos de GPS********************
		final boolean fullLoadPoints = entity.isFullLoadPoints();

		// Here an empty point list removes the stored point area. When the points were not fully
		// loaded, an empty list keeps the existing points.
		if (entity.getPontosGPS().size() <= 0 && fullLoadPoints)
			{
			if (fullLoadPoints)
				{
				// Example: a fully loaded entity with zero points deletes the stored point area
				// through excluirPontoGpsArea, even if the area had many points.
				final PontoGpsArea gpsArea = area.getPontoGpsArea();
				if (gpsArea != null)
					entity.pontosGPS.excluirPontoGpsArea(gpsArea);

				// Clearing the reference lets the final persist store the area with no point area.
				area.setPontoGpsArea(null);
				}
			}
		else
			{
			final IPontoGpsAreaDao gpsAreaDAO = (IPontoGpsAreaDao) DAOFactory.getDao(PontoGpsArea.class);

			PontoGpsArea gpsArea = area.getPontoGpsArea();
			// A new point area made here is persisted only when the entity has points; otherwise
			// it is discarded.
			if (gpsArea == null)
				gpsArea = new PontoGpsArea();

			// An empty list here (points not fully loaded) saves nothing.
			if (entity.getPontosGPS().size() > 0)
				{
				// Passes the points that were stored before the edit, or an empty list for a new
				// area.
				entity.pontosGPS.gravarPontoGPSArea(gpsArea, pontosAntigos);

				gpsArea.setProjetoAgricolaArea(area);
				// The point area is linked to the area before it is saved, and the area points
				// back to it so the final persist keeps the link.
				gpsAreaDAO.persist(gpsArea);
				area.setPontoGpsArea(gpsArea);
				}
			}

		// *************GRAVA PONTO GPS CENTRAL************
		if (area.getPontoGpsCentral() != null)
			{

			final PontoGps pontoCentral = area.getPontoGpsCentral();
			// Persist inserts or updates the central point; its key is then copied into the
			// entity's central point.
			DAOFactory.getDao(PontoGps.class).persist(pontoCentral);
			area.setPontoGpsCentral(pontoCentral);

			entity.pontoCentral.alterarPk(pontoCentral.getPK());

			}
		else
			{
			// The entity no longer has a central point, so the previously stored one is deleted
			// and the reference cleared.
			if (pontoCentralAntigo != null)
				{
				final PontoGps pontoCentral = pontoCentralAntigo;
				if (pontoCentral != null)
					DAOFactory.getDao(PontoGps.class).remove(pontoCentral);
				area.setPontoGpsCentral(null);
				}
			}

		area.setIdnExportadoERP((byte) 0);

		// This second persist saves the references changed after the first one: the point area,
		// the central point and the export flag.
		dao.persist(area);

		}

	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.model.api.IRepository#remove(com.dorrotec.model.api.IEntity)
	 */
	@Override
	public void remove(final ProjetoAgricolaAreaEntity entity) throws RepositoryException
		{
		try
			{
			// Dependent records are deleted before the area itself, starting with the production,
			// location, service, product and occurrence lists, then the financing, seed and
			// central point.
			remove(new EstimativaProducaoEntityRepository(), entity.getEstimativasProducao());
			remove(new LocacaoEntityRepository(), entity.getLocacoes());
			remove(new ServicoRealizadoEntityRepository(), entity.getServicosRealizados());
			remove(new ProdutoAplicacaoEntityRepository(), entity.getProdutosAplicados());
			remove(new ProdutoRecomendadoEntityRepository(), entity.getProdutosRecomendados());
			remove(new OcorrenciaIdentificadaEntityRepository(), entity.getOcorrenciasIdentificada());

			if (entity.getFinanciada() != null)
				remove(new ProjetoAgrArFinanciadaEntityRepository(), Arrays.asList(new ProjetoAgrArFinanciadaEntity[] { entity.getFinanciada() }));

			if (entity.getSemente() != null)
				remove(new SementeEntityRepository(), Arrays.asList(new SementeEntity[] { entity.getSemente() }));

			if (entity.getPontoCentral() != null)
				remove((IRepository) new PontoGpsEntityRepository(), Arrays.asList(new PontoGpsEntity[] { entity.getPontoCentral() }));

			IDAO dao = getDao();
			ProjetoAgricolaArea area = (ProjetoAgricolaArea) dao.findByPk(entity.getId().longValue());

			dao = DAOFactory.getDao(ProjetoAgricola.class);
			ProjetoAgricola projeto = area.getProjetoAgricola();
			// The area is taken out of its project's list and the project persisted, so the
			// project no longer lists the deleted area.
			projeto.getProjetoAgricolaAreaList().remove(area);
			dao.persist(projeto);

			final PontoGpsArea pontoGpsArea = area.getPontoGpsArea();
			if (pontoGpsArea != null)
				entity.pontosGPS.excluirPontoGpsArea(pontoGpsArea);
			getDao().remove(area);
			}
		catch (DAOException e)
			{
			// DAO and validation failures both reach the caller as a RepositoryException.
			throw new RepositoryException(e);
			}
		catch (ValidationException e)
			{
			throw new RepositoryException(e);
			}
		}

	/**
	 * Remove entidades filhas
	 * @param repositorio
	 * @param entitys
	 * @throws RepositoryException
	 */
	private void remove(IRepository repositorio, Collection<? extends IEntity> entitys) throws RepositoryException
		{
		// Removes each entity in turn through the given repository; an empty collection does
		// nothing, and a null one throws NullPointerException.
		for (IEntity entity : entitys)
			{
			repositorio.remove(entity);
			}
		}

	/**
	 * Remove entidades filhas
	 * @param repositorio
	 * @param entitys
	 * @param cache
	 * @throws Exception
	 */
	private void remove(IRepositoryAgricola repositorio, List<? extends IPrimaryKey> entitys, ProjetoAgricolaFactoryCache cache) throws Exception
		{
		// Unlike the other helper, a null list is treated as nothing to remove.
		if (entitys != null)
			{
			for (IPrimaryKey entity : entitys)
				{
				repositorio.remove(entity, cache);
				}
			}
		}

	@Override
	public void remove(ProjetoAgricolaArea area, ProjetoAgricolaFactoryCache cache) throws Exception
		{
		// Same order of deletion as remove(entity), but the child lists come from the cache rather
		// than from a loaded entity.
		remove(new EstimativaProducaoEntityRepository(), cache.getEstimativasArea(area), cache);
		remove(new LocacaoEntityRepository(), cache.getLocacaoArea(area), cache);
		remove(new ServicoRealizadoEntityRepository(), cache.getServicoRealizadoArea(area), cache);
		remove(new ProdutoRecomendadoEntityRepository(), cache.getRecomendacaoArea(area), cache);
		remove(new ProdutoAplicacaoEntityRepository(), cache.getAplicacaoArea(area), cache);
		remove(new OcorrenciaIdentificadaEntityRepository(), cache.getOcorrenciaArea(area), cache);
		remove(new ProjetoAgrArFinanciadaEntityRepository(), cache.getAreaFinanciada(area), cache);
		remove(new SementeEntityRepository(), cache.getSementeArea(area), cache);

		if (area.getPontoGpsCentral() != null)
			{
			List<PontoGpsEntity> pontos = new ArrayList<PontoGpsEntity>();
			// The stored central point is wrapped in a PontoGpsEntity because the point repository
			// works on entities.
			pontos.add(new PontoGpsEntityFactory().create(area.getPontoGpsCentral()));
			remove((IRepository) new PontoGpsEntityRepository(), (Collection) pontos);
			}

		// The point area and its points are looked up in the cache by key, the area's key and then
		// the point area's key, rather than through the area's own references.
		PontoGpsArea gpsArea = cache.getCachePontoGpsArea(area.getPK());
		if (gpsArea != null)
			{
			List<PontoGps> pontos = cache.getCachePontoGps(gpsArea.getPK());
			IDAO dao = DAOFactory.getDao(PontoGps.class);
			for (PontoGps ponto : pontos)
				{
				dao.remove(ponto);
				}
			// After the points are deleted one by one, the list is cleared so the point area is
			// removed without its point references.
			gpsArea.setPontoGpsList(null);
			DAOFactory.getDao(PontoGpsArea.class).remove(gpsArea);
			}

		// The area row is deleted last, after every record that refers to it.
		getDao().remove(area);
		}
	}
