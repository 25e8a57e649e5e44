package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.dao.serialization.api.delegator.FindBy;
import com.dorrotec.sim3g.dao.api.IAnimalColoracaoDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.AnimalColoracao;
import com.dorrotec.sim3g.validation.api.entity.AnimalColoracaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

/**
 * Implementação dos métodos DAO basicos para a entidade AnimalColoracao através
 * de DAO &lt;PocketDAO&gt; com o uso do serializador
 * &lt;com.dorrotec.serialization.api
 * .ObjectManager&gt;
 *
 */
public class AnimalColoracaoDAO extends PocketDAO implements
		IAnimalColoracaoDAO {

	/**
	 * Instancia uma nova instância da classe AnimalColoracaoDAO
	 * 
	 * @throws DAOException
	 *             Falha na inicialização do serializador
	 */
	public AnimalColoracaoDAO() throws DAOException {
		super();
	}

	@Override
	public Class getAcessedClass() {
		// Reports AnimalColoracao as the entity class this DAO handles.
		return AnimalColoracao.class;
	}

	/**
	 * Obtém o validador para a entidade AnimalColoracao.
	 * 
	 * @return O validador para a entidade AnimalColoracao
	 */
	@Override
	public EntityValidator getValidador() {
		// A new validator is created on each call, so no instance is shared between validations.
		return new AnimalColoracaoValidacao();
	}

	@Override
	public List buscaAtivos() throws DAOException {
		// The byte 1 is the ativo flag value searched for; the DAO itself is handed to FindBy
		// together with that flag.
		return FindBy.findByAtivo((byte) 1, this);
	}

}
