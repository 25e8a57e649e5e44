/*
 * Connects the Tipologia entity to the PocketDAO base, supplying its class and a new
 * TipologiaValidacao on each request. criaConsulta builds queries by passing the inherited manager
 * to a new TipologiaConsulta, so each consulta works against the same manager as this DAO.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITipologiaDAO;
import com.dorrotec.sim3g.dao.serialization.api.consulta.TipologiaConsulta;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.validation.api.entity.TipologiaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class TipologiaDAO extends PocketDAO implements ITipologiaDAO {

    public Class getAcessedClass() {
        return Tipologia.class;
    }

    @Override
    public EntityValidator getValidador() {
        // Each call returns a separate TipologiaValidacao instance.
        return new TipologiaValidacao();
    }

    @Override
    public IConsulta criaConsulta() throws DAOException {
        // A new TipologiaConsulta is created on every call and receives this DAO's manager. No
        // consulta is cached between calls.
        return new TipologiaConsulta(manager);
    }

    public List busca(Local local) throws DAOException {
        throw new DAOException("Não implementado.");
    }

    public List busca(Long[] ids) throws DAOException {
        throw new DAOException("Não implementado.");
    }

    public List busca(TabelaPreco tabela) throws DAOException {
        throw new DAOException("Não implementado.");
    }

    @Override
    public List getList(String termo, String codigo, String descricao, Byte[] idnAtivo, int first, int rowsPg, Class clazz) {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }

    @Override
    public int getCountTipologia(String termo, String codigo, String descricao, Byte[] idnAtivo) {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }

    @Override
    public List buscaValoresParaAnonimizacao(String termo, int quantidade, Class clazz) {
        return null;
    }

    @Override
    public Object buscaEntidadeAnonima(Long idEntidade, Class clazz) {
        return null;
    }
}
