/*
 * Implements ISegmentoDAO on the PocketDAO base for Segmento records. getAcessedClass reports
 * Segmento.class, and each getValidador call builds a new SegmentoValidacao, so no validator
 * instance is shared between callers.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ISegmentoDAO;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.validation.api.entity.SegmentoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;
import java.util.Set;

/**
 * PocketDAO subclass for Segmento records. It uses SegmentoValidacao.
 */
public class SegmentoDAO extends PocketDAO implements ISegmentoDAO {

     public Class getAcessedClass() {
        return Segmento.class;
    }

    public EntityValidator getValidador() {
        return new SegmentoValidacao();
    }

    @Override
    public List getList(String key, String descricao, String codigo, String sigla, Byte[] idnAtivo, Byte[] idnConsomeCotaSupervisor, int first, int rowsPg, Class classTO) {
        return null;
    }

    @Override
    public int getCount(String key, String descricao, String codigo, String sigla, Byte[] idnAtivo, Byte[] idnConsomeCotaSupervisor) {
        return 0;
    }

    public List buscaValoresParaAnonimizacao(String sql, int regs, Class classeDest) {
        return null;
    }

    public Object buscaEntidadeAnonima(Long id, Class c) {
        return null;
    }

    public Segmento getSegmentoAnonimizado() {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }

    public Set<Long> getIdsSegmentoRotaPorSegmento(long idSegmento) {
        return null;
    }

}
