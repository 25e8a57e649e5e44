/*
 * Read access to OperacaoCadOpcoes option records. The constructor obtains and stores a DAO from
 * DAOFactory. getByPk and get load one record and convert it through
 * OperacaoCadOpcoesEntityFactory. buscaOpcoesOperacaoCadastro filters by one parent id;
 * getOpcoesOperacaoCadastro filters by a set of parent ids. Both keep only active options, sort
 * them by ordem ascending and map them to OperacaoCadOpcoesTO. DAOException is rethrown wrapped in
 * a RepositoryException.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.operacaocadopcoes;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.IOperacaoCadOpcoesDAO;
import com.dorrotec.sim3g.entity.api.model.OperacaoCadOpcoes;
import com.dorrotec.sim3g.modulo.parceiro.api.to.OperacaoCadOpcoesTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.operacaocadopcoes.query.OperacaoCadOpcoesQueryBuilder;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

public class OperacaoCadOpcoesEntityRepository implements IRepository<OperacaoCadOpcoesEntity>  {

    private IDAOFactoryService factory;
    private IOperacaoCadOpcoesDAO dao;

    /**
     * A failed DAO lookup aborts construction with a RepositoryException.
     */
    public OperacaoCadOpcoesEntityRepository() throws RepositoryException {
        try {
            factory = DAOFactory.getFactory();
            dao = (IOperacaoCadOpcoesDAO) factory.getDaoByEntity(OperacaoCadOpcoes.class);
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    @Override
    public void add(OperacaoCadOpcoesEntity entity) throws ValidationException, WSException {
        throw new RepositoryException("Não Implementado");
    }

    @Override
    public void remove(OperacaoCadOpcoesEntity entity) throws RepositoryException {
        throw new RepositoryException("Não Implementado");
    }

    @Override
    public OperacaoCadOpcoesEntity getByPk(long pk) throws RepositoryException {
        try {
            // Looks the DAO up again through the static DAOFactory.getDao instead of using the dao
            // field.
            IOperacaoCadOpcoesDAO dao = (IOperacaoCadOpcoesDAO)DAOFactory.getDao(OperacaoCadOpcoes.class);

            OperacaoCadOpcoes operacaoCadOpcoes = (OperacaoCadOpcoes)dao.findByPk(pk);
            return (OperacaoCadOpcoesEntity)new OperacaoCadOpcoesEntityFactory().createFrom(operacaoCadOpcoes);
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }


    @Override
    public OperacaoCadOpcoesEntity get(Identity<OperacaoCadOpcoesEntity> idEntity) throws RepositoryException {
        // Delegates using the Identity's long value; a null idEntity throws a
        // NullPointerException.
        return getByPk(idEntity.longValue());
    }

    /**
     * Restricts to one parent operation id and to active options, then runs the query on the
     * stored DAO.
     */
    public List<OperacaoCadOpcoesTO> buscaOpcoesOperacaoCadastro(long idOperacaoCadastro) throws RepositoryException {

        try {
            OperacaoCadOpcoesQueryBuilder query = OperacaoCadOpcoesQueryBuilder.and();

            query.operacaoCadastro(idOperacaoCadastro);
            query.somenteAtivos();

            List<OperacaoCadOpcoes> lista = (List<OperacaoCadOpcoes>)dao.execute(query.getQueryObject());
            // Sorts the DAO's list in place, ascending by ordem. For example, ordem 2, 0, 1
            // becomes 0, 1, 2; equal values keep their DAO order because the sort is stable.
            Collections.sort(lista, new Comparator<OperacaoCadOpcoes>(){
                @Override
                public int compare(OperacaoCadOpcoes o1, OperacaoCadOpcoes o2) {
                    return Long.valueOf(o1.getOrdem()).compareTo(Long.valueOf(o2.getOrdem()));
                }

            });
            return toTO(lista);

        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }
    
    /**
     * Same filtering as buscaOpcoesOperacaoCadastro, but for any of several parent ids.
     */
    public List<OperacaoCadOpcoesTO> getOpcoesOperacaoCadastro(Set<Long> ids) throws RepositoryException{
        try {
            OperacaoCadOpcoesQueryBuilder query = OperacaoCadOpcoesQueryBuilder.and();

            query.operacaoCadastro(ids);
            query.somenteAtivos();

            // Here the builder runs the query itself through getLista, instead of passing
            // getQueryObject to the stored dao.
            List<OperacaoCadOpcoes> lista = query.getLista();
            Collections.sort(lista, new Comparator<OperacaoCadOpcoes>() {

                @Override
                public int compare(OperacaoCadOpcoes o1, OperacaoCadOpcoes o2) {
                    // Explicit three-way comparison, giving the same ascending order as
                    // Long.compareTo. Because it never subtracts, a pair such as Long.MIN_VALUE
                    // and 1 compares correctly: the result is -1 with no overflow.
                    return o1.getOrdem() > o2.getOrdem() ? 1 : o1.getOrdem() < o2.getOrdem() ? -1 : 0;
                }

            });
            return toTO(lista);
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
   }

    private OperacaoCadOpcoesTO toTO(OperacaoCadOpcoes operacaoCadOpcoes) {
        return OperacaoCadOpcoesTO.createFrom(operacaoCadOpcoes);
    }

    /**
     * Builds one TO per record, preserving the sorted order; an empty list maps to an empty list.
     */
    private List<OperacaoCadOpcoesTO> toTO(List<OperacaoCadOpcoes> operacaoCadOpcoesList) {
        List<OperacaoCadOpcoesTO> operacaoCadastroTOList = new ArrayList<OperacaoCadOpcoesTO>();
        for (OperacaoCadOpcoes operacaoCadOpcoes : operacaoCadOpcoesList) {
            operacaoCadastroTOList.add(toTO(operacaoCadOpcoes));
        }
        return operacaoCadastroTOList;
    }
}
