/*
 * Connects the TipoSituacaoChamado entity to the PocketDAO base. It reports that entity class and
 * supplies its validator.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITipoSituacaoChamadoDAO;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoSituacaoChamado;
import com.dorrotec.sim3g.validation.api.entity.TipoSituacaoChamadoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class TipoSituacaoChamadoDAO extends PocketDAO implements ITipoSituacaoChamadoDAO{

    @Override
    public Class getAcessedClass() {
        return TipoSituacaoChamado.class;
    }

    @Override
    public List buscaAtivasOrdenados() throws DAOException {
        throw new DAOException("Não implementado");
    }

    @Override
    public EntityValidator getValidador() {
        // A new TipoSituacaoChamadoValidacao is built on each call, so every caller gets its own
        // validator object.
        return new TipoSituacaoChamadoValidacao();
    }

    @Override
    public TipoSituacaoChamado finalizado() throws DAOException {
        throw new DAOException("Não implementado");
    }

    @Override
    public TipoSituacaoChamado novo() throws DAOException {
        throw new DAOException("Não implementado");
    }

    @Override
    public TipoSituacaoChamado finalizadoCliente() throws DAOException {
        throw new DAOException("Não implementado");
    }
    
    @Override
    public List getList(String termo, String descricao, Byte[] idnAtivo, Byte[] idnCalculaTempoANS, Byte[] idnNovo, Byte[] idnFinalizado, Byte[] idnAguardaSolicitante, int first, int rowsPg, Class clazz) {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }
    
    @Override
    public int getCountTipoSituacaoChamado(String termo, String descricao, Byte[] idnAtivo, Byte[] idnCalculaTempoANS, Byte[] idnNovo, Byte[] idnFinalizado, Byte[] idnAguardaSolicitante) {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }

    @Override
    public TipoSituacaoChamado buscarPorSGL(String sgl) throws DAOException {
        throw new DAOException("Não implementado");
    }
    
    @Override
    public TipoSituacaoChamado reaberto() throws DAOException {
        throw new DAOException("Não implementado");
    }
    
}
