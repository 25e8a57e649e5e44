/*
 * Adds one lookup by user and description that returns a raw List and declares DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public interface IWsDadoAcessoSequenceDAO extends IDAO {
	List busca(Usuario usuario, String descricao) throws DAOException;
}
