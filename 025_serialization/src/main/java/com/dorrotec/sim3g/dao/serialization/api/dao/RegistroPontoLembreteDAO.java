/*
 * Binds PocketDAO to the RegistroPontoLembrete entity by naming its class and supplying its
 * validator, with no queries of its own.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IRegistroPontoLembreteDAO;
import com.dorrotec.sim3g.entity.api.model.RegistroPontoLembrete;
import com.dorrotec.sim3g.validation.api.entity.RegistroPontoLembreteValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class RegistroPontoLembreteDAO extends PocketDAO implements IRegistroPontoLembreteDAO {

	/**
	 * A new validator is built on every call.
	 */
	public EntityValidator getValidador() {
		return new RegistroPontoLembreteValidacao();
	}

	public Class getAcessedClass() {
		return RegistroPontoLembrete.class;
	}

}
