/*
 * buscaAtivos plus two busca overloads, by TipoAnimal or by AnimalFinProdutiva; the first overload
 * declares no checked exception, the second the broad Exception.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.AnimalFinProdutiva;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoAnimal;

import java.util.List;

public interface IAnimalEstagioDAO extends IDAO {
	List buscaAtivos() throws DAOException;
	
	List busca(TipoAnimal tipoAnimal);
	
	List busca(AnimalFinProdutiva animalFnldProdutiva) throws Exception;
}
