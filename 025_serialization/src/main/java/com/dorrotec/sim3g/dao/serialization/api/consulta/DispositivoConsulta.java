/*
 * Dispositivo query on the serialization EntityManager. Its only filter,
 * dispositivoPorUsuarioDispositivo, returns without effect, so the given id set never narrows the
 * inherited result.
 */
package com.dorrotec.sim3g.dao.serialization.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.consulta.SerializationConsulta;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.sim3g.dao.api.consulta.IDispositivoConsulta;

import java.util.Set;

public class DispositivoConsulta extends SerializationConsulta implements IDispositivoConsulta {
	
	public DispositivoConsulta(EntityManager em) throws DAOException {
		super(em);
	}
	
	@Override
	public void dispositivoPorUsuarioDispositivo(Set<Long> ids) {
	}
	
}
