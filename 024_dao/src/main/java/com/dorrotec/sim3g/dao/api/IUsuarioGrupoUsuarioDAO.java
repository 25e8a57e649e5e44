/*
 * Declares two raw-List lookups of user-group links, one by group and user ids and one by a list
 * of ids and a user id.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface IUsuarioGrupoUsuarioDAO extends IDAO {
    public List getGrupoByCampos(Long idGrupo, Long idUsuario);
    public List getGrupoByCamposToRemove(List<Long> ids, Long idUsuario);
}
