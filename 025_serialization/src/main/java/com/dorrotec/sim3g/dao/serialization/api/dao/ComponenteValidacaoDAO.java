/*
 * Binds ComponenteValidacao to the PocketDAO base and adds no queries; it only names the entity
 * class and builds a new ComponenteValidacaoValidacao each time a validator is requested.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IComponenteValidacaoDAO;
import com.dorrotec.sim3g.entity.api.model.ComponenteValidacao;
import com.dorrotec.sim3g.validation.api.entity.ComponenteValidacaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class ComponenteValidacaoDAO extends PocketDAO implements IComponenteValidacaoDAO {
    

    @Override
    public EntityValidator getValidador() {
        return new ComponenteValidacaoValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return ComponenteValidacao.class;
    }
}
