/*
 * Declares the data-access contract for a user's e-mail records on top of IDAO. It lists a user's
 * e-mails, fetches the one returned as the default, runs a paged filtered search, and takes a
 * cache-clearing call per record. Every method here declares DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioEmail;

import java.util.List;

public interface IUsuarioEmailDAO extends IDAO {

    public List<UsuarioEmail> buscaPorUsuario(Usuario usuario) throws DAOException;

    public UsuarioEmail buscaEmailPadrao(Usuario usuario) throws DAOException;

    /**
     * idUsuario is a primitive long, so a user id must always be given. The text filters and the
     * status array are references.
     */
    public SearchReturn getUsuarioEmailList(long idUsuario,
                                            String email,
                                            String descricao,
                                            String finalidade,
                                            Byte[] situacoes,
                                            int primeiroResultado,
                                            int quantidadeResultados,
                                            Class classe) throws DAOException;

    public void limparCahe(UsuarioEmail usuarioEmail) throws DAOException;
}
