/*
 * Looks up VwFinanceiroResumo rows through the inherited manager, filtering by partner, local and
 * financial type code. Lookups build their criteria with CriterionUtil, run them via
 * manager.search or a Search from manager.createSearch, and rewrap any PersistenceException as a
 * DAOException. Two partner lookups post-process in memory. One keeps rows whose local matches a
 * given local, counting a missing local as key 0. The other merges rows sharing a type code by
 * adding their values. Single-row lookups cast the result of Search.unique.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IVwFinanceiroResumoDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.VwFinanceiroResumo;
import com.dorrotec.sim3g.validation.api.entity.VwFinanceiroResumoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class VwFinanceiroResumoDAO extends PocketDAO implements IVwFinanceiroResumoDAO {

    public VwFinanceiroResumoDAO() throws DAOException {
    }

    @Override
    public Class getAcessedClass() {
        return VwFinanceiroResumo.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new VwFinanceiroResumoValidacao();
    }

    /**
     * Fetches every row of the partner, then filters locals in memory, not in the query. Example:
     * with a local of key 7, rows with local 7 stay and rows with local 3 or none are dropped; a
     * local of key 0 instead keeps the rows that have no local.
     */
    @Override
    public List busca(Parceiro parceiro, Local local) throws DAOException {
        try {
            // Read before the search, so a null local fails with a NullPointerException before the
            // manager is queried.
            long idlocal = local.getPK();
            List list = manager.search(CriterionUtil.eq("parceiro", parceiro));
            ArrayList retorno = new ArrayList();
            long localLista;
            for (Iterator it = list.iterator(); it.hasNext();) {
                VwFinanceiroResumo vfr = (VwFinanceiroResumo) it.next();
                // Reset for each row so that a row without a local cannot inherit the previous
                // row's key.
                localLista = 0;
                if (vfr.getLocal() != null) {
                    localLista = vfr.getLocal().getPK();
                }
                if (localLista == idlocal) {
                    retorno.add(vfr);
                }
            }
            return retorno;
        } catch (PersistenceException e) {
            throw new DAOException(e);
        }
    }

    public List busca(Usuario usuario, Byte idnEnviaClient) throws DAOException {
        throw new UnsupportedOperationException("Not yet implemented!");
    }

    @Override
    public List busca(Collection parceiroList, Collection localList, List financeiroTituloPagoList) throws DAOException {
        throw new DAOException("Não implementado");
    }

    @Override
    public List busca(Usuario usuario, Byte idnEnviaClient, List financeiroTituloPagoList) throws DAOException {
        return null;
    }

    /**
     * Returns the search list as it comes, with no in-memory filtering or merging.
     */
    @Override
    public List busca(Local local) throws DAOException {
        try {
            Search srch = manager.createSearch();
            srch.add(CriterionUtil.eq("local", local));
            return srch.list();
        } catch (PersistenceException e) {
            throw new DAOException(e);
        }
    }

    /**
     * Collapses the partner's rows to one per type code, summing valor. Rows must have non-null
     * type codes and values, since equals and add are called on them.
     */
    @Override
    public List busca(Parceiro parceiro) throws DAOException {
        try {

            Search srch = manager.createSearch();
            srch.add(CriterionUtil.eq("parceiro", parceiro));
            List list = srch.list();
            List retorno = new ArrayList();
            // Not reset between rows, but whenever retorno is non-empty the inner loop runs at
            // least once and sets it on every pass, so it reflects only the current row.
            boolean existe = false;
            // Holds the earlier row that matched; the initial empty instance is only read when
            // existe is true, by which time it has been replaced.
            VwFinanceiroResumo vfr3 = new VwFinanceiroResumo();

            // Sums the values of entries with the same financial type, ignoring the local
            for (Iterator it = list.iterator(); it.hasNext();) {
                VwFinanceiroResumo vfr = (VwFinanceiroResumo) it.next();
                // Clears local on the objects returned by the search, in place, so merged results
                // carry no location.
                vfr.setLocal(null);
                if (retorno.size() > 0) {
                    for (Iterator j = retorno.iterator(); j.hasNext();) {
                        VwFinanceiroResumo vfr2 = (VwFinanceiroResumo) j.next();
                        vfr2.setLocal(null);
                        if (!vfr2.getSglTipoFinanceiro().equals(vfr.getSglTipoFinanceiro())) {
                            existe = false;
                        } else {
                            existe = true;
                            vfr3 = vfr2;
                            break;
                        }
                    }
                    if (existe) {
                        // The new row absorbs the earlier total and takes its place, so the merged
                        // type moves to the end. Example: rows X=10, Y=5, X=3 give [X=10], then
                        // [X=10, Y=5], then [Y=5, X=13].
                        vfr.setValor(vfr.getValor().add(vfr3.getValor()));
                        retorno.remove(vfr3);
                        retorno.add(vfr);
                    } else {
                        retorno.add(vfr);
                    }
                } else {
                    retorno.add(vfr);
                }
            }
            return retorno;
        } catch (PersistenceException e) {
            throw new DAOException(e);
        }
    }

    @Override
    public VwFinanceiroResumo busca(Local local, String sglTipoFinanceiro) throws DAOException {
        try {
            Search srch = manager.createSearch();
            srch.add(CriterionUtil.eq("local", local));
            srch.add(CriterionUtil.eq("sglTipoFinanceiro", sglTipoFinanceiro));
            return (VwFinanceiroResumo) srch.unique();
        } catch (PersistenceException e) {
            throw new DAOException(e);
        }
    }

    /**
     * Unlike the three-argument variant, which matches a given local, this one constrains local
     * only through CriterionUtil.nullOrZeroLong.
     */
    @Override
    public VwFinanceiroResumo busca(Parceiro parceiro, String sglTipoFinanceiro) throws DAOException {
        try {
            Search srch = manager.createSearch();
            srch.add(CriterionUtil.eq("parceiro", parceiro));
            srch.add(CriterionUtil.eq("sglTipoFinanceiro", sglTipoFinanceiro));
            srch.add(CriterionUtil.nullOrZeroLong("local"));
            return (VwFinanceiroResumo) srch.unique();
        } catch (PersistenceException e) {
            throw new DAOException(e);
        }
    }

    /**
     * Partner, local and type code are applied as three equality criteria, all of which the row
     * returned by unique must meet.
     */
    @Override
    public VwFinanceiroResumo busca(Parceiro parceiro, Local local, String sglTipoFinanceiro) throws DAOException {
        try {
            Search srch = manager.createSearch();
            srch.add(CriterionUtil.eq("parceiro", parceiro));
            srch.add(CriterionUtil.eq("local", local));
            srch.add(CriterionUtil.eq("sglTipoFinanceiro", sglTipoFinanceiro));
            return (VwFinanceiroResumo) srch.unique();
        } catch (PersistenceException e) {
            throw new DAOException(e);
        }
    }

}
