package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.dao.serialization.api.delegator.FindBy;
import com.dorrotec.sim3g.dao.api.IAnimalFnldProdutivaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.AnimalFinProdutiva;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoAnimal;
import com.dorrotec.sim3g.validation.api.entity.AnimalFinProdutivaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Classe de acesso a dados basico de FINALIDADE PRODUTIVA através de DAO
 * &lt;PocketDAO&gt; com o uso do serializador
 * &lt;com.dorrotec.serialization.api.ObjectManager&gt;
 * 
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class AnimalFinProdutivaDAO extends PocketDAO implements
		IAnimalFnldProdutivaDAO {

	/**
	 * Instancia uma nova instância da classe AnimalFinProdutivaDAO
	 * 
	 * @throws DAOException
	 *             Falha na inicialização do serializador
	 */
	public AnimalFinProdutivaDAO() throws DAOException {
		super();
	}

	@Override
	public Class getAcessedClass() {
		// Reports AnimalFinProdutiva as the entity class this DAO handles.
		return AnimalFinProdutiva.class;
	}

	/**
	 * Obtém o validador para a entidade AnimalFinProdutiva.
	 * 
	 * @return O validador para a entidade AnimalFinProdutiva
	 */
	@Override
	public EntityValidator getValidador() {
		// A new validator is created on each call, so no instance is shared between validations.
		return new AnimalFinProdutivaValidacao();
	}

	@Override
	public List buscaAtivos() throws DAOException {
		// The byte 1 is the ativo flag value, the same one busca compares getIdnAtivo against.
		return FindBy.findByAtivo((byte) 1, this);
	}

	// Returns only the finalities of tipoAnimal whose idnAtivo is 1, in list order. A null
	// tipoAnimal yields an empty list. The result is always a new list, so adding to it leaves
	// tipoAnimal's list untouched.
	@Override
	public List busca(TipoAnimal tipoAnimal) throws DAOException {
		List retorno = new ArrayList(0);

		if (tipoAnimal != null) {
			// getAnimalFinProdutivaList must not return null here.
			for (Iterator<AnimalFinProdutiva> it = tipoAnimal
					.getAnimalFinProdutivaList().iterator(); it.hasNext();) {
				AnimalFinProdutiva afp = it.next();
				if (afp.getIdnAtivo() == 1) {
					retorno.add(afp);
				}
			}
		}

		return retorno;
	}

}
