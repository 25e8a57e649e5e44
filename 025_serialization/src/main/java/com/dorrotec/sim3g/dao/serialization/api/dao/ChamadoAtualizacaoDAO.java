/*
 * Connects the PocketDAO base to the ChamadoAtualizacao entity and its validator. It adds
 * ordenaAtualizacaoPorData, which always fails with a checked DAOException instead of returning
 * the updates of a Chamado.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IChamadoAtualizacaoDAO;
import com.dorrotec.sim3g.entity.api.model.chamado.Chamado;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoAtualizacao;
import com.dorrotec.sim3g.validation.api.entity.ChamadoAtualizacaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class ChamadoAtualizacaoDAO extends PocketDAO implements IChamadoAtualizacaoDAO {

    /**
     * {@inheritDoc}
     */
    @Override
    public Class getAcessedClass() {
        return ChamadoAtualizacao.class;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public EntityValidator getValidador() {
        return new ChamadoAtualizacaoValidacao();
    }

    /**
     * Unlike the sibling DAOs that throw unchecked exceptions, this method throws the declared
     * checked DAOException. Callers must therefore catch or propagate it, and a null chamado fails
     * the same way.
     */
    public List<ChamadoAtualizacao> ordenaAtualizacaoPorData(Chamado chamado) throws DAOException {
        throw new DAOException("Nao implementado'");
    }
}
