/*
 * Connects the PocketDAO base to the ChamadoAtualizacaoAnexo entity and its validator. It adds a
 * lookup of attachments by a set of ChamadoAtualizacao ids, which throws
 * UnsupportedOperationException on every call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IChamadoAtualizacaoAnexoDAO;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoAtualizacaoAnexo;
import com.dorrotec.sim3g.validation.api.entity.ChamadoAtualizacaoAnexoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;
import java.util.Set;

public class ChamadoAtualizacaoAnexoDAO extends PocketDAO implements IChamadoAtualizacaoAnexoDAO {


    /**
     * {@inheritDoc}
     */
    @Override
    public Class getAcessedClass() {
        return ChamadoAtualizacaoAnexo.class;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public EntityValidator getValidador() {
        return new ChamadoAtualizacaoAnexoValidacao();
    }

    /**
     * Neither idsChamadoAtualizacao nor clazz is read. Any input, including an empty or null set,
     * raises the same unchecked exception.
     */
    public List buscarPorChamadoAtualizacao(Set<Long> idsChamadoAtualizacao, Class clazz) {
        throw new UnsupportedOperationException("Não implementado");
    }

}
