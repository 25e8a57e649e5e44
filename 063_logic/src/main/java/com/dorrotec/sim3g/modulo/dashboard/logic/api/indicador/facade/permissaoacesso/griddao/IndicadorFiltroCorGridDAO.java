/*
 * Saves an ordering of colors onto an indicator for a slick grid of color filters. The constructor
 * passes the grid component to the base grid DAO, along with a command built from that same
 * component. save then writes the ordering string onto the indicator found by its key.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.facade.permissaoacesso.griddao;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IIndicadorDAO;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.FiltroCorTO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.IIndicadorAggregate;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.exception.WSException;

public class IndicadorFiltroCorGridDAO extends SlickGridDAO<Indicador, FiltroCorTO>{
	
	private IIndicadorAggregate indicador;

	public IndicadorFiltroCorGridDAO(IIndicadorAggregate indicador, SlickGridComponent<FiltroCorTO> slickGridCor) throws WSException {
		super(Indicador.class, new SlickGridCommand<FiltroCorTO>(slickGridCor), slickGridCor);
		this.indicador = indicador;
	}
	
	/**
	 * The ids string is stored as given on the indicator loaded by idIndicador. The lookup runs
	 * before the transaction opens, and only the setter runs between begin and commit; no DAO save
	 * call follows.
	 */
	public void save(String ids, Long idIndicador) throws WSException{
		IIndicadorDAO indDao = (IIndicadorDAO) DAOFactory.getDao(Indicador.class);
		Indicador i = indDao.findByPk(idIndicador);
		DAOFactory.getFactory().beginTransaction();
			i.setCorOrdenada(ids);
		DAOFactory.getFactory().commitTransaction();
	}
}
