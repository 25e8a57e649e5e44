/*
 * Connects PocketDAO to the LocalVinculoLocal entity by returning its class and a matching
 * validator.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ILocalVinculoLocalDAO;
import com.dorrotec.sim3g.entity.api.model.LocalVinculoLocal;
import com.dorrotec.sim3g.validation.api.entity.LocalVinculoLocalValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class LocalVinculoLocalDAO extends PocketDAO implements ILocalVinculoLocalDAO {

    /**
     * LocalVinculoLocal is the entity type the inherited PocketDAO operations deal with.
     */
    @Override
    public Class getAcessedClass() {
        return LocalVinculoLocal.class;
    }

    /**
     * Returns a freshly built LocalVinculoLocalValidacao each time.
     */
    @Override
    public EntityValidator getValidador() {
        return new LocalVinculoLocalValidacao();
    }


}
