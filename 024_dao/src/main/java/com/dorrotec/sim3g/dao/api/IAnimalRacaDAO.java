/*
 * Three raw-List queries, each declaring DAOException: buscaAtivos with no arguments or narrowed
 * by TipoAnimal, and busca by TipoAnimal.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoAnimal;

import java.util.List;

public interface IAnimalRacaDAO extends IDAO {
	List buscaAtivos() throws DAOException;
	
	List buscaAtivos(TipoAnimal tipoAnimal) throws DAOException;
	
	List busca(TipoAnimal tipoAnimal) throws DAOException;
}
