/*
 * Saves ServicoRealizado records built from ServicoRealizadoEntity and deletes them together with
 * their images and GPS point area. add loads the stored record by key or starts a new one, copies
 * the entity into it, persists it, appends it to its ProjetoAgricolaArea's list, then writes or
 * drops the PontoGpsArea and persists again. One remove overload works from the entity and also
 * unlinks the record from its area; the other finds images and GPS area through a
 * ProjetoAgricolaFactoryCache.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.servicorealizado;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.dao.api.IPontoGpsAreaDao;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.IRepositoryAgricola;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.cache.ProjetoAgricolaFactoryCache;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.servicorealizadoimagem.ServicoRealizadoImagemEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.servicorealizadoimagem.ServicoRealizadoImagemEntityRepository;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class ServicoRealizadoEntityRepository extends EntityRepository<ServicoRealizadoEntity>
	implements IRepositoryAgricola<ServicoRealizadoEntity, ServicoRealizado>{

	public ServicoRealizadoEntityRepository() throws RepositoryException {
		super(ServicoRealizado.class, new ServicoRealizadoEntityFactory());
	}

	@Override
	public void add(ServicoRealizadoEntity entity) throws ValidationException, WSException {
		IDAO dao = getDao();

		// Stays empty for a new record or one with no GPS area, so gravarPontoGPSArea then
		// receives no previous points.
		List<PontoGps> pontosAntigos = new ArrayList<>(0);
		ServicoRealizado servico = (ServicoRealizado) dao.findByPk(entity.pk);

		if(servico == null) {
			servico =	new ServicoRealizado();
		} else if(servico.getPontoGpsArea() != null){
			// Read before toServicoRealizado overwrites the record, so this is still the stored
			// point list.
			pontosAntigos = servico.getPontoGpsArea().getPontoGpsList();
		}

		entity.toServicoRealizado(servico);
		// Reset to 0 on every save, whether the record is new or edited.
		servico.setIdnExportadoERP((byte)0);
		// This first persist gives the record its key before the area list and the GPS area refer
		// to it; the key is then copied back into the entity.
		dao.persist(servico);
		entity.pk = servico.getPK();

		IDAO areaDAO = DAOFactory.getDao(ProjetoAgricolaArea.class);
		ProjetoAgricolaArea area = servico.getProjetoAgricolaArea();
		// The area is reloaded through its own DAO by key, and its list is created when null so
		// the append cannot fail on it.
		ProjetoAgricolaArea areaCarregada = (ProjetoAgricolaArea) areaDAO.findByPk(area.getPK());

		if(areaCarregada.getServicoRealizadoList() == null) {
			areaCarregada.setServicoRealizadoList(new ArrayList<ServicoRealizado>());
		}
		areaCarregada.getServicoRealizadoList().add(servico);
		areaDAO.persist(areaCarregada);

		// With points, the GPS area is reused or created, filled with the new points against the
		// old ones, and tied to both the record and its area; with none, any stored GPS area is
		// deleted and the link cleared.
		if(entity.getPontos().size() > 0){
			IPontoGpsAreaDao gpsAreaDAO = (IPontoGpsAreaDao) DAOFactory.getDao(PontoGpsArea.class);

			PontoGpsArea gpsArea = servico.getPontoGpsArea();
			if(gpsArea == null){
				gpsArea = new PontoGpsArea();
			}

			entity.pontosGPS.gravarPontoGPSArea(gpsArea, pontosAntigos);
			gpsArea.setServicoRealizado(servico);
			gpsArea.setProjetoAgricolaArea(servico.getProjetoAgricolaArea());

			gpsAreaDAO.persist(gpsArea);
			servico.setPontoGpsArea(gpsArea);
		} else {
			PontoGpsArea gpsArea = servico.getPontoGpsArea();
			if(gpsArea != null){
				entity.pontosGPS.excluirPontoGpsArea(gpsArea);
			}
			servico.setPontoGpsArea(null);
		}
		// The second persist stores the GPS area link set or cleared above.
		dao.persist(servico);
	}

	@Override
	public void remove(ServicoRealizadoEntity entity) throws RepositoryException {
		try{
			IDAO dao = getDao();
			ServicoRealizado servico = (ServicoRealizado) dao.findByPk((entity.getId().longValue()));

			// Images come from the entity passed in, not from the stored record, and are deleted
			// one by one before the record.
			Collection<ServicoRealizadoImagemEntity> imagens = entity.getImagens();
			if(imagens != null && !imagens.isEmpty()){
				ServicoRealizadoImagemEntityRepository servicoRealizadoImagemEntityRepository =
						new ServicoRealizadoImagemEntityRepository();
				for(Iterator<ServicoRealizadoImagemEntity> iterator = imagens.iterator(); iterator.hasNext();) {
					ServicoRealizadoImagemEntity si = iterator.next();
					servicoRealizadoImagemEntityRepository.remove(si);
				}
			}

			IDAO areaDao = DAOFactory.getDao(ProjetoAgricolaArea.class);
			ProjetoAgricolaArea area = servico.getProjetoAgricolaArea();
			ProjetoAgricolaArea areaCarregada = (ProjetoAgricolaArea) areaDao.findByPk(area.getPK());
			// The record leaves the area's list and the area is saved before the record itself is
			// removed.
			areaCarregada.getServicoRealizadoList().remove(servico);
			areaDao.persist(areaCarregada);

			PontoGpsArea pontoGpsArea = servico.getPontoGpsArea();

			if(pontoGpsArea != null){
				entity.pontosGPS.excluirPontoGpsArea(pontoGpsArea);
			}

			getDao().remove(servico);
		}catch (DAOException e) {
			throw new RepositoryException(e);
		} catch (ValidationException e) {
			throw new RepositoryException(e);
		}
	}
	
	/**
	 * Unlike the entity overload, this one leaves the area's list untouched and deletes the GPS
	 * area straight through its DAO instead of through excluirPontoGpsArea.
	 */
	@Override
	public void remove(ServicoRealizado entity, ProjetoAgricolaFactoryCache cache) throws Exception {
		List<ServicoImagem> imagens = cache.getImagemServicoRealizado(entity);
		if(imagens != null) {
			ServicoRealizadoImagemEntityRepository imagemRepository = new ServicoRealizadoImagemEntityRepository();
			for(ServicoImagem imagem : imagens) {
				imagemRepository.remove(imagem, cache);
			}
		}

		PontoGpsArea gpsArea = cache.getCachePontoGpsServico(entity);
		if(gpsArea != null) {
			DAOFactory.getDao(PontoGpsArea.class).remove(gpsArea);
		}
		getDao().remove(entity);
	}
}
