package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.dao.serialization.api.delegator.FindBy;
import com.dorrotec.sim3g.dao.api.IAnimalRacaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.AnimalRaca;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoAnimal;
import com.dorrotec.sim3g.validation.api.entity.AnimalRacaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementação dos métodos DAO basicos para a entidade AnimalRaca através de DAO
 * &lt;PocketDAO&gt; com o uso do serializador
 * &lt;com.dorrotec.serialization.api .ObjectManager&gt;
 * 
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class AnimalRacaDAO extends PocketDAO implements IAnimalRacaDAO {

	/**
	 * Instancia uma nova instância da classe AnimalRacaDAO
	 * 
	 * @throws DAOException
	 *             Falha na inicialização do serializador
	 */
	public AnimalRacaDAO() throws DAOException {
		super();
	}

	@Override
	public Class getAcessedClass() {
		// Reports AnimalRaca as the entity class this DAO handles.
		return AnimalRaca.class;
	}

	@Override
	public EntityValidator getValidador() {
		return new AnimalRacaValidacao();
	}

	@Override
	public List buscaAtivos() throws DAOException {
		// The byte 1 is the ativo flag value searched for; the DAO itself is handed to FindBy.
		return FindBy.findByAtivo((byte) 1, this);
	}

	// tipo must not be null. A null breed list becomes a new empty list. Otherwise the entity's
	// own list is returned with no ativo filtering. getAnimalRacaList is called twice, so both
	// calls must give the same value.
	@Override
	public List busca(TipoAnimal tipo) throws DAOException {
		return tipo.getAnimalRacaList() == null ? new ArrayList()
				: tipo.getAnimalRacaList();
	}

	@Override
	public List buscaAtivos(TipoAnimal tipo) throws DAOException {
		// TODO unimplemented
		throw new DAOException("Não implementado");
	}

}
