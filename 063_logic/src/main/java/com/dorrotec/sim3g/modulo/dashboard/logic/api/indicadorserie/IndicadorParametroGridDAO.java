/*
 * Handles grid data access for indicator-parameter rows on top of the generic SlickGrid DAO. It
 * overrides removal so that the serie-param rows linked to a parameter are deleted before the
 * parameter itself. All of that work happens between one begin and one commit of the factory
 * transaction.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadorserie;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.IndicadorParametro;
import com.dorrotec.sim3g.entity.api.model.IndicadorSerieParam;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorParametroTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

public class IndicadorParametroGridDAO extends SlickGridDAO<IndicadorParametro, IndicadorParametroTO> {

	public IndicadorParametroGridDAO(Class<IndicadorParametro> clazz, SlickGridComponent<IndicadorParametroTO> slickGrid) throws WSException {
		super(clazz, slickGrid);
	}

	/**
	 * Retira os indicadores-serie-param de um indicador-parametro e então
	 * retira o proprio indicador-parametro.
	 */
	@Override
	protected void remove(Long id) throws InstantiationException, IllegalAccessException, WSException, ValidationException {
		// The transaction begins before the lookup so that the read and every delete share it.
		DAOFactory.getFactory().beginTransaction();
		IndicadorParametro pk = dao.findByPk(id);
		// An id that matches no row deletes nothing, but the transaction is still committed.
		if (pk != null) {
			List<IndicadorSerieParam> indicadorSerieParamList = pk.getIndicadorSerieParamList();
			// Linked rows are removed first, so none of them refers to the parameter when it is
			// removed.
			for (IndicadorSerieParam indicadorSerieParam : indicadorSerieParamList) {
				DAOFactory.getDao(IndicadorSerieParam.class).remove(indicadorSerieParam);
			}
			dao.remove(pk);
		}
		DAOFactory.getFactory().commitTransaction();
	}
}
