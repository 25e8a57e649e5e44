/*
 * Stores EstimativaProducaoEntity values as ProjetoAgrAreaProducao rows through the DAO layer and
 * keeps the owning ProjetoAgricolaArea's production list in step. add inserts or updates a row by
 * key and then appends it to its area's list. remove deletes the row and drops it from that list.
 * Reads go through the inherited repository using EstimativaProducaoEntityFactory.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrareaproducao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.EntityRepositoryAgricola;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.IRepositoryAgricola;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;

public class EstimativaProducaoEntityRepository extends EntityRepositoryAgricola<EstimativaProducaoEntity, ProjetoAgrAreaProducao>
implements IRepositoryAgricola<EstimativaProducaoEntity, ProjetoAgrAreaProducao> {

	public EstimativaProducaoEntityRepository() throws RepositoryException {
		super (ProjetoAgrAreaProducao.class, new EstimativaProducaoEntityFactory());
	}
	
	@Override
	public void add(EstimativaProducaoEntity aEntity) throws ValidationException, WSException {
		final IDAO dao = getDao();
		// An existing row with the same key is updated in place; otherwise a new row is filled, so
		// a clone from clonar with its fresh key is inserted.
		ProjetoAgrAreaProducao estimativa = (ProjetoAgrAreaProducao)dao.findByPk(aEntity.getId().longValue());
		if (estimativa == null) {
			estimativa =  new ProjetoAgrAreaProducao();
		}
		aEntity.toProjetoAgrAreaProducao(estimativa);
		// Every save, whether insert or update, resets the ERP export flag to 0.
		estimativa.setIdnExportadoERP((byte) 0);
		dao.persist(estimativa);
		// Copies the key held by the row after persist back into the entity.
		aEntity.pk = estimativa.getPK();
		
		IDAO daoArea = DAOFactory.getDao(ProjetoAgricolaArea.class);
		// The area comes from the row's reference, which toProjetoAgrAreaProducao set, so the
		// entity must have an area; the area is reloaded by key before its list changes.
		ProjetoAgricolaArea area = estimativa.getProjetoAgricolaArea();
		area = (ProjetoAgricolaArea) daoArea.findByPk(area.getPK());
		if (area.getProjetoAgrAreaProducaoList() == null) {
			area.setProjetoAgrAreaProducaoList(new ArrayList<ProjetoAgrAreaProducao>(0));
		}
		area.getProjetoAgrAreaProducaoList().add(estimativa);
		DAOFactory.getDao(ProjetoAgricolaArea.class).persist(area);
	}
	
	@Override
	public void remove(EstimativaProducaoEntity aEntity) throws RepositoryException {
		try {
			final IDAO dao = getDao();
			ProjetoAgrAreaProducao estimativa = (ProjetoAgrAreaProducao)dao.findByPk(aEntity.getId().longValue());
			dao.remove(estimativa);
			
			// The row is deleted first; the area's list is then updated and saved.
			ProjetoAgricolaArea area = estimativa.getProjetoAgricolaArea();
			area.getProjetoAgrAreaProducaoList().remove(estimativa);
			DAOFactory.getDao(ProjetoAgricolaArea.class).persist(area);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		} catch (ValidationException e) {
			throw new RepositoryException(e);
		}
		
	}
}
