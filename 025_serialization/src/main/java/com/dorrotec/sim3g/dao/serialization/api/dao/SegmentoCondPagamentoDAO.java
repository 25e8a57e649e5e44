/*
 * Implements ISegmentoCondPagamentoDAO on the PocketDAO base, with getAcessedClass reporting
 * SegmentoCondPagamento.class as the entity this DAO works with.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.ISegmentoCondPagamentoDAO;
import com.dorrotec.sim3g.entity.api.model.SegmentoCondPagamento;
import com.dorrotec.sim3g.validation.api.entity.SegmentoCondPagamentoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;
import java.util.Set;

/**
 * Handles SegmentoCondPagamento entities and validates them with SegmentoCondPagamentoValidacao.
 */
public class SegmentoCondPagamentoDAO extends PocketDAO implements ISegmentoCondPagamentoDAO {

    @Override
    public Class getAcessedClass() {
        return SegmentoCondPagamento.class;
    }

    @Override
    public EntityValidator getValidador() {
        // A new instance is created per call rather than cached in a field, so no validator object
        // is reused between validations.
        return new SegmentoCondPagamentoValidacao();
    }

    @Override
    public List getList(String descricao, long idSegmento, int first, int rowsPg, Class classTO) throws DAOException {
        return null;
    }

    @Override
    public SearchReturn getCondPagamentoList(String key, String descricao, long idSegmento, int first, int rowsPg, Set<Long> idsCondPagto, Class classTO) {
        return null;
    }

    @Override
    public Set<Long> getIdsSegmentoCondPagamentoPorSegmento(long idSegmento) {
        return null;
    }

}
