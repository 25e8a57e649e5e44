/*
 * Binds the WAgrCidade entity to the PocketDAO base and supplies a WAgrCidadeValidacao, so all
 * storage behaviour comes from the base class.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IWAgrCidadeDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrCidade;
import com.dorrotec.sim3g.validation.api.entity.WAgrCidadeValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class WAgrCidadeDAO extends PocketDAO implements IWAgrCidadeDAO{

    @Override
    public Class getAcessedClass(){
        return WAgrCidade.class;
    }

    @Override
    public EntityValidator getValidador() {
        // A new validator object is created on every call.
        return new  WAgrCidadeValidacao();
    }
}
