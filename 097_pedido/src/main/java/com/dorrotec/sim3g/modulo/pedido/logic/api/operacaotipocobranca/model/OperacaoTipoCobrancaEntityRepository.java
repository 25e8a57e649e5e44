/*
 * Offers read-only access to OperacaoTipoCobrancaEntity. Each lookup fetches rows through the DAO
 * obtained from DAOFactory and maps them with OperacaoTipoCobrancaEntityFactory. Any DAOException
 * is rethrown wrapped in a RepositoryException, so callers handle a single exception type.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.operacaotipocobranca.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.OperacaoTipoCobranca;
import com.dorrotec.sim3g.modulo.pedido.logic.api.operacaotipocobranca.query.OperacaoTipoCobrancaQueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class OperacaoTipoCobrancaEntityRepository implements IRepository<OperacaoTipoCobrancaEntity> {

    /**
     * Writes are not supported: add and remove always throw RepositoryException.
     */
    @Override
    public void add(OperacaoTipoCobrancaEntity entity) throws RepositoryException, LogicException {
        throw new RepositoryException("Não implementado.");
    }

    @Override
    public void remove(OperacaoTipoCobrancaEntity entity) throws RepositoryException {
        throw new RepositoryException("Não implementado.");
    }

    @Override
    public OperacaoTipoCobrancaEntity getByPk(long pk) throws RepositoryException {

        OperacaoTipoCobrancaEntity entity;
        try {

            // Whatever findByPk returns goes straight to the factory, so if the DAO yields null
            // for a missing key, this method returns null.
            OperacaoTipoCobranca operacao = DAOFactory.getDao(OperacaoTipoCobranca.class).findByPk(pk);
            entity = new OperacaoTipoCobrancaEntityFactory().create(operacao);

        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
        return entity;
    }

    @Override
    public OperacaoTipoCobrancaEntity get(Identity<OperacaoTipoCobrancaEntity> idEntity) throws RepositoryException {
        // A null identity returns null without querying the DAO.
        return idEntity == null ? null : getByPk(idEntity.longValue());
    }

    /**
     * Runs the query and maps only the first row, in the order the DAO returns rows. A null or
     * empty result gives null, and any further rows are ignored.
     */
    public OperacaoTipoCobrancaEntity getEntity(OperacaoTipoCobrancaQueryBuilder queryOpTipoCobra) throws RepositoryException {
        OperacaoTipoCobrancaEntity entity;
        try {

            List<OperacaoTipoCobranca> operacoes = DAOFactory.getDao(OperacaoTipoCobranca.class)
                    .execute(queryOpTipoCobra.getQueryObject());

            entity = operacoes != null && operacoes.size() > 0 ? new OperacaoTipoCobrancaEntityFactory().create(operacoes.get(0)) : null;

        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
        return entity;
    }

    /**
     * Método getEntityList.
     *
     * @param query
     * @throws RepositoryException
     */
    public List<OperacaoTipoCobrancaEntity> getEntityList(OperacaoTipoCobrancaQueryBuilder query) throws RepositoryException {
        try {
            // Unlike getEntity, this maps every row returned by the query.
            List<OperacaoTipoCobranca> list = DAOFactory.getDao(OperacaoTipoCobranca.class).execute(query.getQueryObject());
            // The result list starts empty, so the method returns an empty list rather than null
            // when the DAO returns null or no rows.
            List<OperacaoTipoCobrancaEntity> retorno = new ArrayList<>(0);
            if (list != null) {
                // One factory instance is reused for all rows in the loop.
                OperacaoTipoCobrancaEntityFactory factory = new OperacaoTipoCobrancaEntityFactory();
                for (OperacaoTipoCobranca opracaoTipoCobranca : list) {
                    retorno.add(factory.create(opracaoTipoCobranca));
                }
            }
            return retorno;
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }
}
