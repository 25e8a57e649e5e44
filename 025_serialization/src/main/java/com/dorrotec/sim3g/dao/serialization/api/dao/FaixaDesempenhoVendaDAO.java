/*
 * Reports FaixaDesempenhoVenda as the entity type and supplies a FaixaDesempenhoVendaValidacao to
 * PocketDAO, which is what ties the inherited operations to this entity.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IFaixaDesempenhoVendaDAO;
import com.dorrotec.sim3g.entity.api.model.FaixaDesempenhoVenda;
import com.dorrotec.sim3g.validation.api.entity.FaixaDesempenhoVendaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.math.BigDecimal;
import java.util.List;

public class FaixaDesempenhoVendaDAO extends PocketDAO implements IFaixaDesempenhoVendaDAO {

    /**
     * Declares the checked DAOException, so any code that creates this DAO must catch it or
     * declare it in turn.
     */
    public FaixaDesempenhoVendaDAO() throws DAOException {
    }

    @Override
    public Class getAcessedClass() {
        // Identifies FaixaDesempenhoVenda as the entity class; sibling DAOs pass this same value
        // to factory.getEntityManager to build their searches.
        return FaixaDesempenhoVenda.class;
    }

    @Override
    public EntityValidator getValidador() {
        // Returns a new FaixaDesempenhoVendaValidacao on every call, so separate callers never
        // share one validator instance.
        return new FaixaDesempenhoVendaValidacao();
    }

    @Override
    public List getList(String termo, String descricao, BigDecimal percentualInicial,
                        BigDecimal percentualFinal, Byte[] idnRequerAprovacao, Byte[] idnPermiteFinalizarPedido,
                        Byte[] idnProdutoRequerAprovacao, int first, int rowsPg, Class clazz) {
        throw new UnsupportedClassVersionError("Not implemented, yet!");
    }

    @Override
    public int getCountFaixaDesempenho(String termo, String descricao, BigDecimal percentualInicial,
                                       BigDecimal percentualFinal, Byte[] idnRequerAprovacao, Byte[] idnPermiteFinalizarPedido,
                                       Byte[] idnProdutoRequerAprovacao) {
        throw new UnsupportedClassVersionError("Not implemented, yet!");
    }

    @Override
    public List getTO(long id, Class clazz) {
        throw new UnsupportedClassVersionError("Not implemented, yet!");
    }

    @Override
    public long getProximaOrdem() {
        throw new UnsupportedClassVersionError("Not implemented, yet!");
    }

}
