/*
 * Declares Regra lookups on top of IDAO: by one String key, by an ID array, by a list of keys, by
 * PerfilAcesso, plus a first-level listing and the keys for a profile; every method declares
 * DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.Regra;

import java.util.List;

/**
 * Interface DAO para objetos <code>Regra</code>.
 * 
 */
public interface IRegraDAO extends IDAO {

	Regra busca(String chave) throws DAOException;

	List buscaPrimeiroNivel() throws DAOException;

	List busca(Long[] ids) throws DAOException;

	List<Regra> buscaList(List<String> chaves) throws DAOException;

	List busca(PerfilAcesso perfilAcesso) throws DAOException;

	List<String> buscaChavePorPerfilACesso(PerfilAcesso perfilAcesso) throws DAOException;
}
