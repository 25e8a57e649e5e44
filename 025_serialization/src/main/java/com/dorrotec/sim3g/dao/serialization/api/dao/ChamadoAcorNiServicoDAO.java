/*
 * Connects the PocketDAO base to the ChamadoAcorNiServico entity and its validator. It adds a
 * lookup over a set of chamado ids that throws UnsupportedOperationException instead of returning
 * a list.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IChamadoAcorNiServicoDAO;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoAcorNiServico;
import com.dorrotec.sim3g.validation.api.entity.ChamadoAcorNiServicoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;
import java.util.Set;

public class ChamadoAcorNiServicoDAO extends PocketDAO implements IChamadoAcorNiServicoDAO {

    /**
     * {@inheritDoc}
     */
    @Override
    public EntityValidator getValidador() {
        return new ChamadoAcorNiServicoValidacao();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Class getAcessedClass() {
        return ChamadoAcorNiServico.class;
    }

    /**
     * Throws on every call before idsChamado is read, so an empty, null or populated set all end
     * in the same unchecked exception.
     */
    @Override
    public List buscaPorChamados(Set<Long> idsChamado) {
        throw new UnsupportedOperationException("Não implementado");
    }

}
