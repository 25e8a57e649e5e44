/*
 * Extends IDAO with busca overloads over VwFinanceiroResumo, picked at compile time by argument
 * types. Overloads that take sglTipoFinanceiro return one VwFinanceiroResumo, while the rest
 * return raw Lists. The last two take Usuario or Collections together with a
 * financeiroTituloPagoList.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.VwFinanceiroResumo;

import java.util.Collection;
import java.util.List;

public abstract interface IVwFinanceiroResumoDAO
        extends IDAO
{
    public abstract List busca(Local local)
            throws DAOException;

    public abstract List busca(Parceiro parceiro)
            throws DAOException;

    public abstract List busca(Parceiro parceiro, Local local)
            throws DAOException;

    /**
     * With sglTipoFinanceiro added, the return type narrows from a List to one VwFinanceiroResumo,
     * so callers must allow for a null result.
     */
    public abstract VwFinanceiroResumo busca(Local local, String sglTipoFinanceiro)
            throws DAOException;

    public abstract VwFinanceiroResumo busca(Parceiro parceiro, Local local, String sglTipoFinanceiro)
            throws DAOException;

    public abstract VwFinanceiroResumo busca(Parceiro parceiro, String sglTipoFinanceiro)
            throws DAOException;

    /**
     * Takes a boxed Byte idnEnviaClient, which may be null, and a raw List of
     * financeiroTituloPagoList.
     */
    public abstract List busca(Usuario usuario, Byte idnEnviaClient, List financeiroTituloPagoList)
            throws DAOException;

    /**
     * Both collections are raw, so any element type compiles here.
     */
    public abstract List busca(Collection parceiroList, Collection localList, List financeiroTituloPagoList)
            throws DAOException;
}
