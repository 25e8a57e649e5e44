/*
 * Supplies the serialization-layer PocketDAO with ProdutoCondicaoPagto as its entity class and
 * ProdutoCondicaoPagtoValidacao as its validator, and declares the ISegmentoDAO query and
 * anonymization methods.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ISegmentoDAO;
import com.dorrotec.sim3g.entity.api.model.ProdutoCondicaoPagto;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.validation.api.entity.ProdutoCondicaoPagtoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;
import java.util.Set;

import org.apache.commons.lang.NotImplementedException;

public class ProdutoCondicaoPagtoDAO extends PocketDAO implements ISegmentoDAO {

    /**
     * Names ProdutoCondicaoPagto as the entity class handled by this DAO.
     */
    @Override
    public Class getAcessedClass() {
        return ProdutoCondicaoPagto.class;
    }

    /**
     * Each call builds a new ProdutoCondicaoPagtoValidacao, so no validator instance is shared
     * between callers.
     */
    @Override
    public EntityValidator getValidador() {
        return new ProdutoCondicaoPagtoValidacao();
    }

    @Override
    public List getList(String termo, String descricao, String codigo, String sigla, Byte[] idnAtivo, Byte[] idnConsomeCotaSupervisor, int first, int rowPg, Class classReturn) {
        return null;
    }

    @Override
    public int getCount(String termo, String descricao, String codigo, String sigla, Byte[] idnAtivo, Byte[] idnConsomeCotaSupervisor) {
        return 0;
    }

    public Set<Long> getIdsSegmentoRotaPorSegmento(long idSegmento) {
        return null;
    }

    @Override
    public Segmento getSegmentoAnonimizado() {
        throw new NotImplementedException();
    }

    @Override
    public List buscaValoresParaAnonimizacao(String coluna, int linhasPorPagina, Class clazz) {
        return null;
    }

    @Override
    public Object buscaEntidadeAnonima(Long idEntidade, Class clazz) {
        return null;
    }

}
