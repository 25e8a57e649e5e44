package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IAtendimentoContatoPessoaDAO;
import com.dorrotec.sim3g.entity.api.model.AtendimentoContatoPessoa;
import com.dorrotec.sim3g.validation.api.entity.AtendimentoContatoPessoaValidacao;
import com.dorrotec.validation.api.EntityValidator;

/**
 * Implementação dos métodos DAO básicos para a entidade AtendimentoContatoPessoa através
 * de DAO &lt;PocketDAO&gt; com o uso do serializador
 * &lt;com.dorrotec.serialization.api.ObjectManager&gt;
 */
public class AtendimentoContatoPessoaDAO extends PocketDAO implements IAtendimentoContatoPessoaDAO {

	@Override
	public EntityValidator getValidador() {
		// A new validator is created on each call, so no instance is shared between validations.
		return new AtendimentoContatoPessoaValidacao();
	}

	@Override
	public Class getAcessedClass() {
		// Reports AtendimentoContatoPessoa as the entity class this DAO handles.
		return AtendimentoContatoPessoa.class;
	}

}
