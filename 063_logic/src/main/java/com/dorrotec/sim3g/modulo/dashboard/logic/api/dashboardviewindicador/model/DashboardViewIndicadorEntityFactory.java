/*
 * Builds DashboardViewIndicadorEntity instances in four ways: from a persisted
 * DashboardViewIndicador, from a transfer object, as a blank entity with a fresh id, or by loading
 * a record by primary key through the DAO. The load path fetches the record and then hands it to
 * the persisted-record path.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboardviewindicador.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IDashboardViewIndicadorDAO;
import com.dorrotec.sim3g.entity.api.enums.ESglTipoGrafico;
import com.dorrotec.sim3g.entity.api.model.DashboardViewIndicador;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.to.DashboardViewIndicadorTO;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.to.IndicadorDashboardTO;
import com.dorrotec.util.api.exception.WSException;

public class DashboardViewIndicadorEntityFactory implements IFactory<DashboardViewIndicador> {

	/**
	 * The indicator's idnAtivo is read without a null check, so the record must have an indicator.
	 * A value of 1 maps to active and any other value to inactive.
	 */
	@Override
	public IEntity<DashboardViewIndicadorEntity> createFrom(DashboardViewIndicador indicador) {
		DashboardViewIndicadorEntity entity = new DashboardViewIndicadorEntity();
		entity.setIdDashboardViewIndicador(indicador.getPK());
		entity.setTamanhoX(indicador.getTamanhoX());
		entity.setTamanhoY(indicador.getTamanhoY());
		entity.setPosicaoX(indicador.getPosicaoX());
		entity.setPosicaoY(indicador.getPosicaoY());
		entity.setIndicador(new IndicadorDashboardTO(indicador.getIndicador(), false));
		if(indicador.getDashboardViewIndSuperior() != null){
			entity.setIdDashboardViewIndSuperior(indicador.getDashboardViewIndSuperior().getPK());
		}
		// Both the indicator and its chart type must be present. Otherwise sglTipoGrafico stays
		// null.
		if (indicador.getIndicador() != null && indicador.getIndicador().getTipoGrafico() != null) {
			entity.setSglTipoGrafico(ESglTipoGrafico.getInstance(indicador.getIndicador().getTipoGrafico().getSglTipoGrafico()));
		}
		entity.setIdnDrillDown(indicador.getIdnDrillDown());
		entity.setIdnDrillDownVisao(indicador.getIdnDrillDownVisao());
		entity.setAtivo(indicador.getIndicador().getIdnAtivo() == 1);
		return entity;
	}

	/**
	 * An id of 0 marks a new record. A generated id is then written back into the caller's TO, so
	 * the TO and the entity share that id afterwards. This path never sets
	 * idDashboardViewIndSuperior, so the result has no parent.
	 */
	public DashboardViewIndicadorEntity createFrom(DashboardViewIndicadorTO to) throws WSException {
		if (to.getIdDashboardViewIndicador() == 0) {
			to.setIdDashboardViewIndicador(ModelUtil.generateId(DashboardViewIndicador.class));
		}
		DashboardViewIndicadorEntity entity = new DashboardViewIndicadorEntity();
		entity.setIdDashboardViewIndicador(to.getIdDashboardViewIndicador());
		entity.setTamanhoX(to.getTamanhoX());
		entity.setTamanhoY(to.getTamanhoY());
		entity.setPosicaoX(to.getPosicaoX());
		entity.setPosicaoY(to.getPosicaoY());
		entity.setIndicador(to.getIndicador().refreshInfo(false));
		entity.setSglTipoGrafico(to.getGrafico());
		entity.setIdnDrillDown(to.getIdnDrillDown());
		entity.setIdnDrillDownVisao(to.getIdnDrillDownVisao());
		entity.setAtivo(to.getIdnAtivo());
		return entity;
	}

	/**
	 * Only the id is filled in; the rest keep their Java defaults. An indicator must be set before
	 * toEntity is called, since that method reads it directly.
	 */
	public DashboardViewIndicadorEntity createNew() throws WSException {
		DashboardViewIndicadorEntity entity = new DashboardViewIndicadorEntity();
		entity.setIdDashboardViewIndicador(ModelUtil.generateId(DashboardViewIndicador.class));
		return entity;
	}

	/**
	 * A DAOException from the lookup propagates to the caller. The loaded record is passed on with
	 * no check for a missing row.
	 */
	public IEntity<DashboardViewIndicadorEntity> createFrom(Long idDashboardViewIndicador) throws DAOException {
		IDashboardViewIndicadorDAO dao = (IDashboardViewIndicadorDAO) DAOFactory.getDao(DashboardViewIndicador.class);
		DashboardViewIndicador indicador = (DashboardViewIndicador) dao.findByPk(idDashboardViewIndicador);
		return createFrom(indicador);
	}
}
