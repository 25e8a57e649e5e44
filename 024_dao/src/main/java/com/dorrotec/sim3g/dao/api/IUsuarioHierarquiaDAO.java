/*
 * Declares the data-access contract for the user hierarchy on top of IDAO. It looks up a user's
 * entries, their superiors, a single user-superior pair, and the set of superior ids for a user
 * id. It also offers a pair check returning int and two paged searches returning SearchReturn.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioHierarquia;

import java.util.List;
import java.util.Set;

public interface IUsuarioHierarquiaDAO extends IDAO {

    public List busca(Usuario usuario) throws DAOException;

    public List buscaSuperiores(Usuario usuario) throws DAOException;

    public UsuarioHierarquia busca(Usuario usuario, Usuario superior) throws DAOException;

    /**
     * Returns an int rather than a boolean, so callers compare the number this method returns
     * instead of testing a flag.
     */
    public int verifyUsuarioInUsuarioHierarquia(Usuario u, Usuario sup) throws DAOException;

    /**
     * visivel is a boxed Boolean and may be null, while ativo is a primitive and is always set.
     */
    public SearchReturn buscaSuperiores(Long idUsuario, Boolean visivel, boolean ativo, int primeiroResultado, int quantidadeResultados,
                                        Class classe) throws DAOException;

    public Set<Long> getIdsUsuarioSuperiorPorUsuario(Long idUsuario);

    /**
     * Takes a Usuario entity rather than an id, plus a Set of ids passed as idsDesconsiderados.
     */
    public SearchReturn getList(String nome,
                                String login,
                                Usuario usuario,
                                Byte[] situacoes,
                                boolean ativo,
                                int primeiroResultado,
                                int quantidadeResultados,
                                Set<Long> idsDesconsiderados,
                                Class classe);

}
