/*
 * Ties ChamadoCronograma to PocketDAO by reporting that class as the accessed type and returning a
 * new ChamadoCronogramaValidacao on each getValidador call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IChamadoCronogramaDAO;
import com.dorrotec.sim3g.entity.api.model.chamado.Chamado;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoCronograma;
import com.dorrotec.sim3g.validation.api.entity.ChamadoCronogramaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class ChamadoCronogramaDAO extends PocketDAO implements IChamadoCronogramaDAO {





	@Override
	public EntityValidator getValidador() {
		return new ChamadoCronogramaValidacao();
	}


	@Override
	public Class getAcessedClass() {
		return ChamadoCronograma.class;
	}

	@Override
	public List<ChamadoCronograma> buscaPorChamado(Chamado chamado) throws DAOException {
		// Returns null for any Chamado, not an empty list, so callers that iterate the result must
		// check for null first.
		return null;
	}
}
