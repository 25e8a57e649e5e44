/*
 * DAO for PesquisaPergResulOpcao records on the PocketDAO serialization layer. It names
 * PesquisaPergResulOpcao as the entity class it serves and supplies the validator for that entity.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IPesquisaPergResulOpcaoDAO;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResulOpcao;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;
import com.dorrotec.sim3g.entity.api.model.PesquisaPerguntaOpcao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.validation.api.entity.PesquisaPergResulOpcaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Date;
import java.util.List;

public class PesquisaPergResulOpcaoDAO extends PocketDAO implements IPesquisaPergResulOpcaoDAO {
    public PesquisaPergResulOpcaoDAO() throws DAOException {
    }

    public List busca(Usuario usuario, Byte idnEnviaClient, Date dataFimVigencia) throws DAOException {
        throw new DAOException("Não implementado...");
    }

    public List buscaPorPesquisaPerguntaOpcao(PesquisaPerguntaOpcao pesquisaPerguntaOpcao) {
        return null;
    }

    public List buscaIdEntidadeEQtdeRespondidaPorPeriodo(PesquisaPergunta pp, Date dataIni, Date dataFim, Usuario usuario) throws DAOException {
        throw new DAOException("Não implementado...");
    }

    /**
     * The value is fixed to PesquisaPergResulOpcao, so changing it changes which entity type this
     * DAO says it handles.
     */
    public Class getAcessedClass() {
        return PesquisaPergResulOpcao.class;
    }

    /**
     * Each call builds a new PesquisaPergResulOpcaoValidacao, so callers never share validator
     * state through this DAO.
     */
    public EntityValidator getValidador() {
        return new PesquisaPergResulOpcaoValidacao();
    }
}
