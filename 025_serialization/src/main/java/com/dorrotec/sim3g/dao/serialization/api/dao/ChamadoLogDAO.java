/*
 * Ties ChamadoLog to PocketDAO: getAcessedClass names ChamadoLog, and getValidador builds a new
 * ChamadoLogValidacao on every call, so no validator instance is shared; the class declares no
 * queries of its own.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IChamadoLogDAO;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoLog;
import com.dorrotec.sim3g.validation.api.entity.ChamadoLogValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class ChamadoLogDAO extends PocketDAO implements IChamadoLogDAO {


	
	@Override
	public EntityValidator getValidador() {
		return new ChamadoLogValidacao();
	}

	@Override
	public Class getAcessedClass() {
		return ChamadoLog.class;
	}

}
