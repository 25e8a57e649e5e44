package com.dorrotec.sim3g.modulo.pedido.logic.api.operacaocondpagamento;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.IOperacaoCondiPagamentoDAO;
import com.dorrotec.sim3g.dao.api.IOperacaoDAO;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoCondiPagamento;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

/**
 * Repositorio para a entidade OperacaoCondicaoPagamentoEntity
 */
public class OperacaoCondicaoPagamentoEntityRepository implements IRepository<OperacaoCondicaoPagamentoEntity>{

    IOperacaoCondiPagamentoDAO dao;
    IOperacaoDAO operacaoDAO;
    OperacaoCondicaoPagamentoEntityFactory factory;

    /**
     * Both DAOs are looked up through DAOFactory. A DAOException is rethrown as
     * RepositoryException, so construction either sets all three fields or fails.
     */
    public OperacaoCondicaoPagamentoEntityRepository() throws RepositoryException{

        try {
            dao = (IOperacaoCondiPagamentoDAO) DAOFactory.getDao(OperacaoCondiPagamento.class);
            operacaoDAO = (IOperacaoDAO) DAOFactory.getDao(Operacao.class);
            factory = new OperacaoCondicaoPagamentoEntityFactory();
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    /**
     * Uses the DAOs as given, for example in tests. Only the factory is created here.
     */
    public OperacaoCondicaoPagamentoEntityRepository(IOperacaoCondiPagamentoDAO dao, IOperacaoDAO operacaoDAO){

        this.dao = dao;
        this.operacaoDAO = operacaoDAO;
        this.factory = new OperacaoCondicaoPagamentoEntityFactory();
    }


    /**
     * Adiciona um valor a uma operacao
     * @param entity Entidade adicionada
     */
    @Override
    public void add(OperacaoCondicaoPagamentoEntity entity) throws RepositoryException{

        try {
            // The row is loaded by the entity's pk before it is persisted. Both DAO and validation
            // failures surface as RepositoryException.
            OperacaoCondiPagamento opCondicaoPgto = dao.findByPk(entity.getId().longValue());
            dao.persist(opCondicaoPgto);
        } catch (DAOException e) {
            throw new RepositoryException(e);
        } catch (ValidationException e) {
            throw new RepositoryException(e);
        }
    }

    /**
     * Busca o valor por sua pk
     * @param pk Pk que identifica a entidade de forma unica
     * @return Um valor de uma operacao
     */
    @Override
    public OperacaoCondicaoPagamentoEntity getByPk(long pk) throws RepositoryException{

        try {
            OperacaoCondiPagamento opCondicaoPgto = dao.findByPk(pk);
            // If findByPk yields null, the factory also returns null instead of throwing.
            return new OperacaoCondicaoPagamentoEntityFactory().createFrom(opCondicaoPgto);
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    /**
     * Remove um valor de uma operacao da base de dados
     * @param entity Entidade a ser removida
     */
    @Override
    public void remove(OperacaoCondicaoPagamentoEntity entity) throws RepositoryException{

        try {
            // The row is looked up by pk, and that loaded instance is the one handed to remove.
            OperacaoCondiPagamento opCondicaoPgto = dao.findByPk(entity.getId().longValue());
            dao.remove(opCondicaoPgto);
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    /**
     * Busca uma OperacaoCondicaoPagamento de acordo com sua identidade
     * @param opCondicaoPgto Identidade que identifica a entidade de forma unica
     * @return Uma entidade de OperacaoCondicaoPagamento
     */
    @Override
    public OperacaoCondicaoPagamentoEntity get(Identity<OperacaoCondicaoPagamentoEntity> opCondicaoPgto) throws RepositoryException{

        // Delegates to getByPk, so it handles a missing row the same way.
        return getByPk(opCondicaoPgto.longValue());
    }

    /**
     * Busca uma OperacaoCondicaoPagamento de acordo com um objeto de busca
     * @param query Objeto que retorna a consulta para se obter o objeto
     * @return Uma entidade de OperacaoCondicaoPagamento
     */
    public OperacaoCondicaoPagamentoEntity get(OperacaoCondicaoPagamentoQueryBuilder query) throws RepositoryException{

        try {
            // Only the first row is mapped and any further rows are ignored, so the query should
            // identify one row. A null or empty result gives null.
            List<OperacaoCondiPagamento> opcList = dao.execute(query.getQueryObject());

            return (opcList != null && opcList.size() > 0) ? factory.createFrom(opcList.get(0)) : null;
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }
}
