/*
 * Extends IDAO with a busca by Usuario and boxed Byte idnEnviaClient that declares no
 * DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public abstract interface IWAgrEstoqueDAO
        extends IDAO
{
    public abstract List busca(Usuario usuario, Byte idnEnviaClient);
}
