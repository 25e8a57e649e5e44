/*
 * Reads FinanceiroCheque records of one partner and splits them by due date into overdue and
 * not-yet-due. The variants taking a Local fetch all of the partner's cheques through
 * manager.search, then copy into a new ArrayList those whose local is null or has the given key
 * and whose due time lies on the required side of the current instant. The variants taking only a
 * Parceiro put the partner and the due-date bound into a Search as criteria and return its list,
 * with no local filter. Overdue means strictly before now and not-yet-due means at or after now,
 * so for one instant each cheque falls in exactly one of the two.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.ILazyList;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IFinanceiroChequeDAO;
import com.dorrotec.sim3g.entity.api.model.FinanceiroCheque;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.validation.api.entity.FinanceiroChequeValidacao;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FinanceiroChequeDAO extends PocketDAO implements IFinanceiroChequeDAO {
    public FinanceiroChequeDAO() throws DAOException {
        super();
    }
    @Override
    public Class getAcessedClass() {
        return FinanceiroCheque.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new FinanceiroChequeValidacao();
    }

    @Override
    public List buscaVencidos(Parceiro parceiro, Local local) throws DAOException {
        try {
            ILazyList dados = manager.search(CriterionUtil.eq("parceiro", parceiro));
            // local must be non-null; its key is read once and compared with each cheque's local
            // key.
            long idlocal = local.getPK();
            // The current time in milliseconds is read once so every cheque is compared with the
            // same instant; a cheque due at exactly that millisecond is not overdue.
            long hoje = DateUtil.newDate().getTime();
            List retorno = new ArrayList();
            Iterator it = dados.iterator();
            while(it.hasNext()) {
                FinanceiroCheque cheque = (FinanceiroCheque)it.next();
                Local l = cheque.getLocal();
                // A cheque with no local counts for every local. Example: local key 4 and three
                // cheques due yesterday at local 4, at null local and at local 9 return the first
                // two.
                if(l == null || l.getPK() == idlocal) {
                    long venc = cheque.getDataVencimento().getTime();
                    if(venc < hoje)
                        retorno.add(cheque);

                }
            }
            return retorno;
        } catch (PersistenceException e) {
            throw new DAOException(e);
        }
    }

    @Override
    public List buscaAVencer(Parceiro parceiro, Local local) throws DAOException {
        try {
            ILazyList dados = manager.search(CriterionUtil.eq("parceiro", parceiro));
            long idlocal = local.getPK();
            long hoje = DateUtil.newDate().getTime();
            List retorno = new ArrayList();
            Iterator it = dados.iterator();
            while(it.hasNext()) {
                FinanceiroCheque cheque = (FinanceiroCheque)it.next();
                Local l = cheque.getLocal();
                // The due time is read for every cheque of the partner before the local test, so
                // each of them needs a due date, not only those at the requested local.
                long venc = cheque.getDataVencimento().getTime();
                if((l == null || l.getPK() == idlocal) && venc >= hoje)
                    retorno.add(cheque);
            }
            return retorno;
        } catch (PersistenceException e) {
            throw new DAOException(e);
        }
    }

    @Override
    public List buscaAVencer(Parceiro cliente) throws DAOException {
        try {
            Search srch = manager.createSearch();
            srch.add(CriterionUtil.eq("parceiro", cliente));
            // ge against the current date keeps cheques due at or after now, with the comparison
            // done by the search rather than in memory.
            srch.add(CriterionUtil.ge("dataVencimento", DateUtil.newDate()));
            List dataList = srch.list();
            return dataList;
        } catch (PersistenceException e) {
            throw new DAOException(e);
        }
    }

    @Override
    public List buscaVencidos(Parceiro cliente) throws DAOException {
        try {
            Search srch = manager.createSearch();
            srch.add(CriterionUtil.eq("parceiro", cliente));
            // lt keeps cheques due strictly before now, the complement of buscaAVencer(Parceiro)
            // for the same instant.
            srch.add(CriterionUtil.lt("dataVencimento", DateUtil.newDate()));
            List dataList = srch.list();
            return dataList;
        } catch (PersistenceException e) {
            throw new DAOException(e);
        }
    }

    @Override
    public List busca(Parceiro cliente) throws DAOException {
        throw new DAOException("Não implementado");
    }

    @Override
    public List busca(List parceiroList, List localList) throws DAOException {
        throw new DAOException("Não implementado");
    }

    @Override
    public List busca(Usuario usuario, Byte idnEnviaClient) throws DAOException {
        throw new DAOException("Não implementado");
    }

    @Override
    public List buscaPorUsuarioESuaHierarquia(Usuario usuario, Byte idnEnviaClient) throws DAOException {
        throw new DAOException("Não implementado");
    }

}
