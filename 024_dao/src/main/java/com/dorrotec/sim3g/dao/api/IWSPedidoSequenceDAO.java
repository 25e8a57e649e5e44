/*
 * Extends IDAO with a busca by Usuario and serial and two isExistsFaixa overloads that test a
 * range of boxed ids.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public abstract interface IWSPedidoSequenceDAO
        extends IDAO
{
    public abstract List busca(Usuario usuario, String serial)
            throws DAOException;

    public abstract boolean isExistsFaixa(Long idBegin, Long idEnd);

    /**
     * The extra notBegin and notEnd pair makes this a separate overload, chosen by passing four
     * arguments instead of two.
     */
    public abstract boolean isExistsFaixa(Long idBegin, Long idEnd, Long notBegin, Long notEnd);
}
