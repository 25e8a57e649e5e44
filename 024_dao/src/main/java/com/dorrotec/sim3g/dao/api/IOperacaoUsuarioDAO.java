/*
 * Declares lookups of OperacaoUsuario for a Usuario, either paired with one Operacao or across all
 * operations.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public interface IOperacaoUsuarioDAO extends IDAO{

	public OperacaoUsuario busca( Usuario usuario, Operacao operacao )throws DAOException;
	/**
	 * Unlike the single-result form, returns a raw List and declares plain Exception.
	 */
	public List busca( Usuario usuario )throws Exception;
}
