/*
 * Binds ContatoIdentificacao to PocketDAO by returning that entity class and a new
 * ContatoIdentificacaoValidacao on each getValidador call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IContatoIdentificacaoDAO;
import com.dorrotec.sim3g.entity.api.model.ContatoIdentificacao;
import com.dorrotec.sim3g.validation.api.entity.ContatoIdentificacaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class ContatoIdentificacaoDAO extends PocketDAO implements IContatoIdentificacaoDAO {

	public EntityValidator getValidador() {
		return new ContatoIdentificacaoValidacao();
	}

	public Class getAcessedClass() {
		return ContatoIdentificacao.class;
	}
	
}
