/*
 * Ties the LocalReferePagamento entity and its LocalReferePagamentoValidacao to the PocketDAO base
 * and implements the ISegmentoDAO interface. The entity class and the validator are the only
 * members here that return something built from the entity. The other interface methods are
 * declared, but none of them runs a query.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ISegmentoDAO;
import com.dorrotec.sim3g.entity.api.model.LocalReferePagamento;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.validation.api.entity.LocalReferePagamentoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;
import java.util.Set;

import org.apache.commons.lang.NotImplementedException;

public class LocalReferePagamentoDAO extends PocketDAO implements ISegmentoDAO {

    /**
     * Reports LocalReferePagamento as this DAO's entity class. The interface it implements is
     * ISegmentoDAO, so this value does not follow from that interface.
     */
    @Override
    public Class getAcessedClass() {
        return LocalReferePagamento.class;
    }

    /**
     * Each call builds a new LocalReferePagamentoValidacao, and no field keeps it.
     */
    @Override
    public EntityValidator getValidador() {
        return new LocalReferePagamentoValidacao();
    }

    @Override
    public List getList(String planoConta, String descricao, String codigo, String tipoSegmento,
        Byte[] idnAtivo, Byte[] idnConsomeCotaSupervisor, int firstResult, int maxResult, Class retorno) {
        return null;
    }

    @Override
    public int getCount(String planoConta, String descricao, String codigo, String tipoSegmento,
        Byte[] idnAtivo, Byte[] idnConsomeCotaSupervisor) {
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
    public List buscaValoresParaAnonimizacao(String campoConsulta, int qtd, Class retorno) {
        return null;
    }

    @Override
    public Object buscaEntidadeAnonima(Long idEntidade, Class retorno) {
        return null;
    }
}
