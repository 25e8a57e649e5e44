package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.dao.serialization.api.delegator.FindBy;
import com.dorrotec.sim3g.dao.api.IAnimalEstagioDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.AnimalEstagio;
import com.dorrotec.sim3g.entity.api.model.agricola.AnimalFinProdutiva;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoAnimal;
import com.dorrotec.sim3g.validation.api.entity.AnimalEstagioValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementação dos métodos DAO basicos para a entidade AnimalEstagio através
 * de DAO &lt;PocketDAO&gt; com o uso do serializador
 * &lt;com.dorrotec.serialization.api .ObjectManager&gt;
 * 
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class AnimalEstagioDAO extends PocketDAO implements IAnimalEstagioDAO {

	/**
	 * Instancia uma nova instância da classe AnimalEstagioDAO
	 * 
	 * @throws DAOException
	 *             DAOException Falha na inicialização do serializador
	 */
	public AnimalEstagioDAO() throws DAOException {
		super();
	}

	@Override
	public Class getAcessedClass() {
		// Reports AnimalEstagio as the entity class this DAO handles.
		return AnimalEstagio.class;
	}

	@Override
	public EntityValidator getValidador() {
		// A new validator is created on each call, so no instance is shared between validations.
		return new AnimalEstagioValidacao();
	}

	@Override
	public List buscaAtivos() throws DAOException {
		// The byte 1 is the ativo flag value searched for, the same value other DAOs here filter
		// on.
		return FindBy.findByAtivo((byte) 1, this);
	}

	@Override
	public List busca(TipoAnimal tipoAnimal) {
		throw new UnsupportedOperationException("Não implementado");
	}

	// A null afp yields a new empty list. Otherwise the stage list held by afp is returned as is,
	// with no filtering by ativo, so inactive stages are included.
	@Override
	public List busca(AnimalFinProdutiva afp) throws Exception {
		return afp != null ? afp.getAnimalEstagioList() : new ArrayList(0);
	}

}
