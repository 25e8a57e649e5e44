/*
 * Extends IDAO with one busca that maps a raw List of tabelaPrecoProduto entries to a raw List
 * result.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;

import java.util.List;

public abstract interface IWAliTabelaPrecoProdutoDAO
        extends IDAO
{
    public abstract List busca(List tabelaPrecoProdutoList)
            throws DAOException;
}
