/*
 * Binds the inherited PocketDAO behaviour to UsuarioRegiao by naming the entity class and
 * supplying its validator.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioRegiaoDAO;
import com.dorrotec.sim3g.entity.api.model.UsuarioRegiao;
import com.dorrotec.sim3g.validation.api.entity.UsuarioRegiaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class UsuarioRegiaoDAO extends PocketDAO implements IUsuarioRegiaoDAO{

    public UsuarioRegiaoDAO() {
    }

    /**
     * A new validator instance is created each time one is asked for.
     */
    public EntityValidator getValidador() {
      return new UsuarioRegiaoValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return UsuarioRegiao.class;
    }
}
