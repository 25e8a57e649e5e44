/*
 * Declares the contract for a user's phone records: a paged search filtered by number, area code,
 * type and statuses, and a lookup of the phone returned as the user's default.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioTelefone;

/**
 * The search takes a primitive long user id, so a user is always given. Its text filters and
 * status array are references.
 */
public interface IUsuarioTelefoneDAO extends IDAO {

    /**
     *
     * @param idUsuario
     * @param numero
     * @param ddd
     * @param tipo
     * @param situacoes
     * @param primeiroResultado
     * @param quantidadeResultados
     * @param classe
     * @return
     */
    public SearchReturn getUsuarioTelefonelList(long idUsuario,
                                                String numero,
                                                String ddd,
                                                String tipo,
                                                Byte[] situacoes,
                                                int primeiroResultado,
                                                int quantidadeResultados,
                                                Class classe);

    /**
     * Takes the Usuario entity rather than its id and may throw DAOException.
     */
    public UsuarioTelefone buscaTelefonePadrao(Usuario usuario) throws DAOException;
}
