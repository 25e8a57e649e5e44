/*
 * A read-side repository for departments, built on the Departamento DAO obtained from DAOFactory.
 * Lookups by pk or Identity fetch the model and convert it through DepartamentoEntityFactory.
 * Combo lists map query results to id and description pairs. Paged listing and counting delegate
 * to IDepartamentoDAO with the same filter arguments. Adding and removing always throw
 * RepositoryException.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.entity.departamento;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.IDepartamentoDAO;
import com.dorrotec.sim3g.entity.api.model.Departamento;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.departamento.DepartamentoTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class DepartamentoEntityRepository implements IRepository<DepartamentoEntity> {

    @Override
    public void add(DepartamentoEntity entity) throws RepositoryException {
        throw new RepositoryException("Não implementado.");
    }

    @Override
    public void remove(DepartamentoEntity entity) throws RepositoryException {
        throw new RepositoryException("Não implementado.");
    }

    @Override
    public DepartamentoEntity getByPk(long pk) throws RepositoryException {
        try {
            // DAOException is rewrapped as RepositoryException. If findByPk yields null, the
            // factory turns it into a null result.
            Departamento departamento = (Departamento) DAOFactory.getDao(Departamento.class).findByPk(pk);
            DepartamentoEntityFactory factory = new DepartamentoEntityFactory();
            return factory.create(departamento);
        } catch (DAOException ex) {
            throw new RepositoryException(ex);
        }
    }

    @Override
    public DepartamentoEntity get(Identity<DepartamentoEntity> idEntity) throws RepositoryException {
        // A null identity returns null without a DAO call. Otherwise its long value goes through
        // getByPk.
        return (idEntity == null)? null : this.getByPk(idEntity.longValue());
    }

    public List<ComboTO> getComboTOList(IQueryBuilder query) throws RepositoryException {
        try {
            List<Departamento> lista = DAOFactory.getDao(Departamento.class).execute(query.getQueryObject());

            // The list starts at capacity zero and grows as each result is added, so an empty
            // result gives an empty list.
            List<ComboTO> retorno = new ArrayList<>(0);

            for (Departamento departamento : lista) {
                retorno.add(new ComboTO(departamento.getPK(), departamento.getDescricao()));
            }

            return retorno;
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    public List<DepartamentoTO> getList(String termo, String descricao, String observacao,
                                        String departamentoSuperior, Long[] profissional, Byte[] idnAtivo,
                                        int first, int rowsPg, Class clazz) throws DAOException{

        // The cast assumes DAOFactory returns an IDepartamentoDAO for Departamento; any other type
        // raises ClassCastException here and in getListCount. The values first and rowsPg are
        // passed through unchanged for paging.
        IDepartamentoDAO dao = (IDepartamentoDAO) DAOFactory.getDao(Departamento.class);
        return dao.getList(termo, descricao, observacao, departamentoSuperior, profissional, idnAtivo,
                first, rowsPg, clazz);
    }

    public int getListCount(String termo, String descricao, String observacao,
                            String departamentoSuperior, Long[] profissional, Byte[] idnAtivo) throws DAOException{

        IDepartamentoDAO dao = (IDepartamentoDAO) DAOFactory.getDao(Departamento.class);
        // Takes the same six filters as getList but without paging or a target class.
        return dao.getCount(termo, descricao, observacao, departamentoSuperior, profissional, idnAtivo);
    }
}
