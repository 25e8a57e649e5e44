/*
 * Declares a single paged search over user-to-user-type links, returning SearchReturn.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

import java.util.Set;

public interface IUsuarioTipoUsuarioDAO extends IDAO {

    /**
     * exibeExpandido is a primitive boolean, so it is always set. idUsuario is a boxed Long and
     * can be null.
     */
    public SearchReturn getList(String nome,
                                String login,
                                Long idUsuario,
                                boolean exibeExpandido,
                                int primeiroResultado,
                                int quantidadeResultados,
                                Set<Long> ids,
                                Class classe);
}
