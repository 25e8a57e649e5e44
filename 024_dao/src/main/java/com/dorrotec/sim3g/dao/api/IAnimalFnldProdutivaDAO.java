/*
 * Adds buscaAtivos and a busca keyed by TipoAnimal, both raw-List queries declaring DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoAnimal;

import java.util.List;

public interface IAnimalFnldProdutivaDAO extends IDAO {
	List buscaAtivos() throws DAOException;
	
	List busca(TipoAnimal tipoAnimal) throws DAOException;
}
