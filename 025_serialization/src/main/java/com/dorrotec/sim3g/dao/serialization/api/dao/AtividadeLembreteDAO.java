/*
 * Binds AtividadeLembrete to PocketDAO: getAcessedClass returns the entity class, and getValidador
 * builds a new AtividadeLembreteValidacao on each call. All other behaviour is inherited.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IAtividadeLembreteDAO;
import com.dorrotec.sim3g.entity.api.model.AtividadeLembrete;
import com.dorrotec.sim3g.validation.api.entity.AtividadeLembreteValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class AtividadeLembreteDAO extends PocketDAO implements IAtividadeLembreteDAO {

    public EntityValidator getValidador() {
        return new AtividadeLembreteValidacao();
    }

    public Class getAcessedClass() {
        return AtividadeLembrete.class;
    }
}
