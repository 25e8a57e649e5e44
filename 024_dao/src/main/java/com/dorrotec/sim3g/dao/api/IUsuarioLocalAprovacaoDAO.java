/*
 * Declares lookups for user approval-location links: all links for a user, the approved ones, and
 * one link for a user and Local pair.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocalAprovacao;

import java.util.List;

public interface IUsuarioLocalAprovacaoDAO extends IDAO {

    public List busca(Usuario usuario) throws DAOException;

    public List buscaAprovados(Usuario usuario) throws DAOException;

    public UsuarioLocalAprovacao busca(Usuario usuario, Local local) throws DAOException;
}
