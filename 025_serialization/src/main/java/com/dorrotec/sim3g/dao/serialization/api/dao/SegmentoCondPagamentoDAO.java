package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.ISegmentoCondPagamentoDAO;
import com.dorrotec.sim3g.entity.api.model.SegmentoCota;
import com.dorrotec.sim3g.validation.api.entity.SegmentoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;
import java.util.Set;

/**
 * Handles SegmentoCota entities, the same class SegmentoCotaDAO reports, and validates them with
 * SegmentoValidacao, as the Segmento DAOs do.
 */
public class SegmentoCondPagamentoDAO extends PocketDAO implements ISegmentoCondPagamentoDAO {

    @Override
    public Class getAcessedClass() {
        return SegmentoCota.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new SegmentoValidacao();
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
