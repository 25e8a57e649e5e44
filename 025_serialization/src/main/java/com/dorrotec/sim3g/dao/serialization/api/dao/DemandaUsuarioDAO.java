/*
 * Declares DemandaUsuario as the entity class handled by this PocketDAO subclass and hands out a
 * new DemandaUsuarioValidacao on each getValidador call, with no queries of its own.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IDemandaUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.DemandaUsuario;
import com.dorrotec.sim3g.validation.api.entity.DemandaUsuarioValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class DemandaUsuarioDAO extends PocketDAO implements IDemandaUsuarioDAO {

    @Override
    public EntityValidator getValidador() {
        return new DemandaUsuarioValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return DemandaUsuario.class;
    }
}
