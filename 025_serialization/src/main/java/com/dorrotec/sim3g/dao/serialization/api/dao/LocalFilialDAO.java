/*
 * Resolves the LocalFilial record joining a Local to one of its branch Locals. busca(Local, Local)
 * runs a Search on the inherited manager with equality on both ends and expects at most one row.
 * The entity class and LocalFilialValidacao validator configure the PocketDAO parent, and persist
 * passes straight through to it.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.ILazyList;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.ILocalFilialDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalFilial;
import com.dorrotec.sim3g.validation.api.entity.LocalFilialValidacao;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.validation.api.EntityValidator;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;
import java.util.Set;

public class LocalFilialDAO
    extends PocketDAO
    implements ILocalFilialDAO {

    public Class getAcessedClass() {
        return LocalFilial.class;
    }

    public IPrimaryKey persist(IPrimaryKey element) throws DAOException, ValidationException {
        return super.persist(element);
    }


    @Override
    public EntityValidator getValidador() {
        return new LocalFilialValidacao();
    }

    public LocalFilial busca(Local local, Local filial) throws DAOException {
        // The search is created outside the try, so only adding the criteria and listing the
        // results are covered by the PersistenceException handler.
        Search sch = manager.createSearch();
        try {
            sch.add(CriterionUtil.eq("local", local));
            sch.add(CriterionUtil.eq("filial", filial));
            ILazyList list = sch.list();
            // Exactly one row returns that LocalFilial. A null list, zero rows, or two or more
            // rows all fall through to null.
            if (list != null && list.size() > 0) {
                if (list.size() == 1) {
                    return (LocalFilial) list.get(0);
                } else {
                    // With two or more rows the duplicate is only logged at error level with the
                    // local's PK, not thrown. Callers therefore get the same null as when nothing
                    // matches.
                    Log.getLogger(getClass())
                        .error("O local de id " + local.getPK() + " possui mais de uma filial com idnPadrao = 1 na tabela LocalFilial.");
                }
            }
        } catch (PersistenceException e) {
            // Wraps PersistenceException in a DAOException, keeping the cause.
            throw new DAOException(e);
        }
        return null;
    }

    public List buscaLocalRelatorioCoordenadaGPS() throws DAOException {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }

    public SearchReturn getList(String termo, String descricao, Byte[] idnAtivo, long idLocal, int first, int rowsPg, Set<Long> idsNotIn, Class clazz) {
        return null;
    }

    public List getListComboTO(long idLocal) {
        return null;
    }

    public IConsulta criaConsulta() {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }
}
