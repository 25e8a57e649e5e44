/*
 * Extends IDAO with a paged produto search filtered by text, an excluded id set and a primitive
 * idCultura.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;
import java.util.Set;

public abstract interface IWAgrProdutoDAO
        extends IDAO
{
    /**
     * Unlike most paged methods here, first and rowsPg come before idsNotIn, idCultura and clazz.
     */
    public abstract List getProdutoList(String termo, String descricao, String codigo, int first, int rowsPg, Set<Long> idsNotIn, long idCultura, Class clazz);
}
