package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.dao.serialization.api.delegator.FindBy;
import com.dorrotec.sim3g.dao.api.IAnimalGrausangueDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.AnimalGrauSangue;
import com.dorrotec.sim3g.validation.api.entity.AnimalGrauSangueValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

/**
 * Implementação dos métodos DAO basicos para a entidade AnimalGrauSangue através
 * de DAO &lt;PocketDAO&gt; com o uso do serializador &lt;com.dorrotec.serialization.api .ObjectManager&gt;
 * 
 */
public class AnimalGrauSangueDAO extends PocketDAO implements
		IAnimalGrausangueDAO {

	/**
	 * Instancia uma nova instância da classe AnimalGrauSangueDAO
	 *
	 * @throws DAOException  DAOException Falha na inicialização do serializador
	 */
	public AnimalGrauSangueDAO() throws DAOException {
		super();
	}

	@Override
	public Class getAcessedClass() {
		// Reports AnimalGrauSangue as the entity class this DAO handles.
		return AnimalGrauSangue.class;
	}

	@Override
	public EntityValidator getValidador() {
		// A new validator is created on each call, so no instance is shared between validations.
		return new AnimalGrauSangueValidacao();
	}
	
	@Override
	public List buscaAtivos() throws DAOException {
		// The byte 1 is the ativo flag value searched for; the DAO itself is handed to FindBy.
		return FindBy.findByAtivo((byte) 1, this);
	}
}
