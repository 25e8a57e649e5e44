/*
 * Read access to OperacaoCadastro records. The constructor obtains a DAO from DAOFactory once and
 * stores it. getByPk and get load a single record and turn it into an entity through
 * OperacaoCadastroEntityFactory. getListOperacaCadastro builds a filtered query, runs it on the
 * stored DAO, sorts the result by ordem and maps each record to an OperacaoCadastroTO. Any
 * DAOException is rethrown wrapped in a RepositoryException.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.operacaocadastro;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.IOperacaoCadastroDAO;
import com.dorrotec.sim3g.entity.api.model.OperacaoCadastro;
import com.dorrotec.sim3g.modulo.parceiro.api.to.OperacaoCadastroTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.operacaocadastro.query.OperacaoCadastroQueryBuilder;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OperacaoCadastroEntityRepository implements IRepository<OperacaoCadastroEntity> {

    private IDAOFactoryService factory;
    private IOperacaoCadastroDAO dao;

    /**
     * If the DAO lookup fails, construction fails with a RepositoryException, so no instance
     * exists without a DAO.
     */
    public OperacaoCadastroEntityRepository() throws RepositoryException {
        try {
            factory = DAOFactory.getFactory();
            dao = (IOperacaoCadastroDAO) factory.getDaoByEntity(OperacaoCadastro.class);
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    @Override
    public void add(OperacaoCadastroEntity entity) throws ValidationException, WSException {
        throw new RepositoryException("Não implementado");
    }

    @Override
    public void remove(OperacaoCadastroEntity entity) throws RepositoryException {
        throw new RepositoryException("Não implementado");
    }

    @Override
    public OperacaoCadastroEntity getByPk(long pk) throws RepositoryException {
        try {
            // Fetches its own DAO through the static DAOFactory.getDao rather than using the field
            // set by the constructor.
            IOperacaoCadastroDAO dao = (IOperacaoCadastroDAO) DAOFactory.getDao(OperacaoCadastro.class);

            OperacaoCadastro operacaoCadastro = (OperacaoCadastro) dao.findByPk(pk);

            // If findByPk yields null, the factory returns null, so the caller gets null instead
            // of an exception.
            return (OperacaoCadastroEntity) new OperacaoCadastroEntityFactory().createFrom(operacaoCadastro);
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    @Override
    public OperacaoCadastroEntity get(Identity<OperacaoCadastroEntity> idEntity) throws RepositoryException {
        // Unwraps the Identity to its long value and delegates; a null idEntity throws a
        // NullPointerException here.
        return getByPk(idEntity.longValue());
    }

    public List<OperacaoCadastroTO> getListOperacaCadastro(String localExibicao,String ambienteExibicao) throws RepositoryException {

        try {

            OperacaoCadastroQueryBuilder query = OperacaoCadastroQueryBuilder.and();

            // Null or empty filters add no restriction. The builder also drops whitespace-only
            // values after trimming, so "  " is ignored as well.
            if (localExibicao != null && !localExibicao.equals("")) {
                query.sglLocalExibicao(localExibicao);
            }
            if (ambienteExibicao != null && !ambienteExibicao.equals("")) {
                query.sglAmbienteExibicao(ambienteExibicao);
            }

            // The result is always restricted to records with idnAtivo equal to 1, whatever
            // filters were given.
            query.somenteAtivos();


            List<OperacaoCadastro> lista = (List<OperacaoCadastro>)dao.execute(query.getQueryObject());
            
            // The list returned by the DAO is sorted in place in ascending ordem, so it must be
            // modifiable. For example, ordem 3, 1, 2 becomes 1, 2, 3. Collections.sort is stable,
            // so records with equal ordem keep the DAO's order.
            Collections.sort(lista, new Comparator<OperacaoCadastro>(){
                @Override
                public int compare(OperacaoCadastro o1, OperacaoCadastro o2) {
                    return Long.valueOf(o1.getOrdem()).compareTo(Long.valueOf(o2.getOrdem()));
                }

            });
            return toTO(lista);

        } catch (DAOException e) {
            throw new RepositoryException(e);
        }

    }

    private OperacaoCadastroTO toTO(OperacaoCadastro operacaoCadastro) {
        return OperacaoCadastroTO.createFrom(operacaoCadastro);
    }

    /**
     * Produces one TO per record in the same order; an empty input gives an empty list.
     */
    private List<OperacaoCadastroTO> toTO(List<OperacaoCadastro> operacaoCadastroList) {
        List<OperacaoCadastroTO> operacaoCadastroTOList = new ArrayList<OperacaoCadastroTO>();
        for (OperacaoCadastro operacaoCadastro : operacaoCadastroList) {
            operacaoCadastroTOList.add(toTO(operacaoCadastro));
        }
        return operacaoCadastroTOList;
    }
}
