/*
 * Binds AtividadeUsuario to PocketDAO: getAcessedClass returns the entity class, and getValidador
 * builds a new AtividadeUsuarioValidacao on each call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IAtividadeUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.AtividadeUsuario;
import com.dorrotec.sim3g.validation.api.entity.AtividadeUsuarioValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Set;

public class AtividadeUsuarioDAO extends PocketDAO implements IAtividadeUsuarioDAO {

    public EntityValidator getValidador() {
        return new AtividadeUsuarioValidacao();
    }

    public Class getAcessedClass() {
        return AtividadeUsuario.class;
    }

    @Override
    public Set<Long> getAtividadeUsuario(Long idAtividade) {
        //TODO Pocket android
        return null;
    }
}
