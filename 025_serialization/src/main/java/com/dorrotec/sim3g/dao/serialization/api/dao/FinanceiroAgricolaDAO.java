/*
 * Reads FinanceiroAgricola records of one partner, narrowed by local and by the
 * sglTipoFinancAgricola code. busca(Parceiro, Local, String) fetches every record of the partner
 * through manager.search and then removes, through the iterator, each record that fails the local
 * or type test, so the list it returns is the searched list itself. busca(Parceiro, String) hands
 * both of its conditions to a Search as criteria instead. Persistence failures in both lookups are
 * wrapped in DAOException.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.ILazyList;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IFinanceiroAgricolaDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.FinanceiroAgricola;
import com.dorrotec.sim3g.validation.api.entity.FinanceiroAgricolaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Iterator;
import java.util.List;

public class FinanceiroAgricolaDAO extends PocketDAO implements IFinanceiroAgricolaDAO {
    public FinanceiroAgricolaDAO() throws DAOException {
        super();
    }
    @Override
    public Class getAcessedClass() {
        return FinanceiroAgricola.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new FinanceiroAgricolaValidacao();
    }

    @Override
    public List busca(Parceiro parceiro, Local local, String tipo) throws DAOException {
        try {
            // The partner is the only search criterion; local and type are tested afterwards, in
            // memory, and local must be non-null because its key is read next.
            ILazyList dataList = manager.search(CriterionUtil.eq("parceiro", parceiro));
            long idLocal = local.getPK();
            Iterator it = dataList.iterator();
            while (it.hasNext()) {
                FinanceiroAgricola fa = (FinanceiroAgricola)it.next();
                Local l = fa.getLocal();
                // Type matching treats null as a value of its own: a null tipo keeps only records
                // with no type code, and a non-null tipo keeps only records whose code equals it.
                // Example: tipo null keeps a record with a null code and drops one with code "A".
                boolean ok = (tipo == null && fa.getSglTipoFinancAgricola() == null) || (tipo != null && fa.getSglTipoFinancAgricola() != null && fa.getSglTipoFinancAgricola().equals(tipo));
                // A record stays when its local is null or has the requested key and the type test
                // passed; every other record is removed from dataList. Example: local key 5 keeps
                // records at local 5 and at null local, and removes one at local 7.
                if ((l == null || l.getPK() == idLocal) && ok) {
                }else it.remove();
            }
            return dataList;
        } catch (PersistenceException e) {
           throw new DAOException(e);
        }
    }

    @Override
    public List busca(Parceiro parceiro, String tipo) throws DAOException {
        try {
            Search srch = manager.createSearch();
            srch.add(CriterionUtil.eq("parceiro", parceiro));
            // ne excludes records whose code equals tipo, so the result is the partner's records
            // of every other type.
            srch.add(CriterionUtil.ne("sglTipoFinancAgricola", tipo));
            List dataList = srch.list();
            return dataList;
        } catch (PersistenceException e) {
            throw new DAOException(e);
        }
    }

    @Override
    public List busca(Parceiro parceiro) throws DAOException {
        throw new DAOException("Não implementado...");
    }

    @Override
    public List busca(Local local) throws DAOException {
        throw new DAOException("Não implementado...");
    }

    @Override
    public List busca(List parceiroList, List localList) throws DAOException {
        throw new DAOException("Não implementado...");
    }

    @Override
    public Object busca(Usuario usuario, Byte idnEnviaClient) throws DAOException {
        throw new DAOException("Não implementado...");
    }

    @Override
    public List buscaPorHierarquia(Usuario usuario, Byte idnEnviaClient) throws DAOException {
        throw  new DAOException("not implemented yet");
    }
}
