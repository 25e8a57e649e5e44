/*
 * Serves the ModuloAmbiente entity under the plain IDAO contract rather than an entity-specific
 * interface. Besides naming the class and validator, it offers criaConsulta, which builds a
 * ModuloAmbienteConsulta over the inherited manager so query objects share this DAO's storage.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.serialization.api.consulta.ModuloAmbienteConsulta;
import com.dorrotec.sim3g.entity.api.model.ModuloAmbiente;
import com.dorrotec.sim3g.validation.api.entity.ModuloAmbienteValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class ModuloAmbienteDAO extends PocketDAO implements IDAO {


	@Override
	public EntityValidator getValidador() {
		return new ModuloAmbienteValidacao();
	}

	@Override
	public Class getAcessedClass() {
		return ModuloAmbiente.class;
	}

	public IConsulta criaConsulta() {
		// Each call returns a new consulta bound to the same inherited manager.
		return new ModuloAmbienteConsulta(manager);
	}
	
}
