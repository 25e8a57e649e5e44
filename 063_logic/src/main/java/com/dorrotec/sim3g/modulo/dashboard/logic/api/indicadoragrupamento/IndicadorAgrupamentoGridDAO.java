/*
 * Binds IndicadorAgrupamento entities to a SlickGrid table whose rows are IndicadorAgrupamentoTO
 * objects, and adds no behaviour beyond the SlickGridDAO base class.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadoragrupamento;

import com.dorrotec.sim3g.entity.api.model.IndicadorAgrupamento;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorAgrupamentoTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.exception.WSException;

public class IndicadorAgrupamentoGridDAO extends SlickGridDAO <IndicadorAgrupamento,IndicadorAgrupamentoTO>{

	/**
	 * Only forwards the entity class and the grid component to the base constructor, which may
	 * throw WSException.
	 */
	public IndicadorAgrupamentoGridDAO(Class<IndicadorAgrupamento> clazz, SlickGridComponent<IndicadorAgrupamentoTO> slickGrid) throws WSException {
		super(clazz, slickGrid);
	}
	
}
