/*
 * Declares one raw-List query keyed by a Usuario and a situation code.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public interface IConjugeDAO extends IDAO {

    /**
     * The situation is a boxed Byte, so a null argument compiles.
     */
    public abstract List busca( Usuario usuario, Byte idSituacao ) throws DAOException;

}
