/*
 * Persists SementeEntity instances and keeps each one listed in its ProjetoAgricolaArea's
 * collection. add writes the entity onto the row with the same key, or onto a new row, sets the
 * export flag to 0, stores it, and then appends it to the area's list. remove detaches the record
 * from the area's list before deleting its row, and does nothing when no row has that key.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrareasemente;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaSemente;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.EntityRepositoryAgricola;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.IRepositoryAgricola;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;

public class SementeEntityRepository extends EntityRepositoryAgricola<SementeEntity, ProjetoAgrAreaSemente> implements
		IRepositoryAgricola<SementeEntity, ProjetoAgrAreaSemente> {

	public SementeEntityRepository() throws RepositoryException {
		super(ProjetoAgrAreaSemente.class, new SementeEntityFactory());
	}

	@Override
	public void add(SementeEntity entity) throws ValidationException, WSException {

		IDAO dao = getDao();
		ProjetoAgrAreaSemente semente = (ProjetoAgrAreaSemente) dao.findByPk(entity.getId().longValue());
		if (semente == null) {
			semente = new ProjetoAgrAreaSemente();
		}
		entity.toProjetoAgrAreaSemente(semente);
		// The flag is set to 0 on every save, updates included.
		semente.setIdnExportadoERP((byte) 0);
		dao.persist(semente);
		// Copies back the key held after persist, so the key of a new row reaches the caller's
		// entity.
		entity.alterarPk(semente.getPK());

		dao = DAOFactory.getDao(ProjetoAgricolaArea.class);
		ProjetoAgricolaArea areaAtual = semente.getProjetoAgricolaArea();
		// The area is reloaded by key through its own DAO. A null area reference, or a key with no
		// row, ends in a NullPointerException here, after the record itself has already been
		// persisted.
		ProjetoAgricolaArea projAgricolaArea = (ProjetoAgricolaArea) dao.findByPk(areaAtual.getPK());
		if (projAgricolaArea.getProjetoAgrAreaSementeList() == null) {
			projAgricolaArea.setProjetoAgrAreaSementeList(new ArrayList<ProjetoAgrAreaSemente>());
		}
		// Appends without a contains check, so saving an existing record again can add it to the
		// list a second time.
		projAgricolaArea.getProjetoAgrAreaSementeList().add(semente);
		dao.persist(projAgricolaArea);
	}

	@Override
	public void remove(SementeEntity entity) throws RepositoryException {
		try {
			IDAO dao = getDao();
			ProjetoAgrAreaSemente semente = (ProjetoAgrAreaSemente) dao.findByPk(entity.getId().longValue());
			if (semente != null) {

				dao = DAOFactory.getDao(ProjetoAgricolaArea.class);
				ProjetoAgricolaArea areaAtual = semente.getProjetoAgricolaArea();
				ProjetoAgricolaArea projAgricolaArea = (ProjetoAgricolaArea) dao.findByPk(areaAtual.getPK());
				// Detaching from the area's list and persisting the area before the row is deleted
				// keeps the area from still listing a removed record.
				projAgricolaArea.getProjetoAgrAreaSementeList().remove(semente);
				dao.persist(projAgricolaArea);

				getDao().remove(semente);
			}
		} catch (DAOException e) {
			throw new RepositoryException(e);
		} catch (ValidationException e) {
			throw new RepositoryException(e);
		}
	}

}
