/*
 * Binds the AgendaImagem entity to the PocketDAO storage base and supplies AgendaImagemValidacao
 * as its validator; it adds no queries of its own.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IAgendaImagemDAO;
import com.dorrotec.sim3g.entity.api.model.AgendaImagem;
import com.dorrotec.sim3g.validation.api.entity.AgendaImagemValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class AgendaImagemDAO extends PocketDAO implements IAgendaImagemDAO {

	public AgendaImagemDAO() throws DAOException {
		super();
	}
	
	public Class getAcessedClass() {
		return AgendaImagem.class;
	}
	
	public EntityValidator getValidador() {
		// A new validator is created on each call.
		return new AgendaImagemValidacao();
	}
}
