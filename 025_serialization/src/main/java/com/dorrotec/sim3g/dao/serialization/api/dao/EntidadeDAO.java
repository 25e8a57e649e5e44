/*
 * Binds the Entidade entity and EntidadeValidacao rules to the inherited PocketDAO behaviour, with
 * no extra queries and the implicit default constructor.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IEntidadeDAO;
import com.dorrotec.sim3g.entity.api.model.Entidade;
import com.dorrotec.sim3g.validation.api.entity.EntidadeValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class EntidadeDAO extends PocketDAO implements IEntidadeDAO {

    @Override
    public EntityValidator getValidador() {
        return new EntidadeValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return Entidade.class;
    }
}
