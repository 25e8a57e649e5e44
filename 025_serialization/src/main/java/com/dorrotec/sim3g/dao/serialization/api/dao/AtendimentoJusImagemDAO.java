/*
 * Registers AtendimentoJusImagem with PocketDAO, supplying only the entity class and a new
 * AtendimentoJusImagemValidacao per request; every other operation comes from PocketDAO.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IAtendimentoJusImagemDAO;
import com.dorrotec.sim3g.entity.api.model.AtendimentoJusImagem;
import com.dorrotec.sim3g.validation.api.entity.AtendimentoJusImagemValidacao;
import com.dorrotec.validation.api.EntityValidator;

@SuppressWarnings("unchecked")
public class AtendimentoJusImagemDAO extends PocketDAO	implements IAtendimentoJusImagemDAO {

	public EntityValidator getValidador() {
		return new AtendimentoJusImagemValidacao();
	}

	public Class getAcessedClass() {
		return AtendimentoJusImagem.class;
	}
}
