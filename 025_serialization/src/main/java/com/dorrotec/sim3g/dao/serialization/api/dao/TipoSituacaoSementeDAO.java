/*
 * Connects the TipoSituacaoSemente entity to the PocketDAO base. It reports that entity class and
 * creates its validator on request.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITipoSituacaoSementeDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoSituacaoSemente;
import com.dorrotec.sim3g.validation.api.entity.TipoSituacaoSementeValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class TipoSituacaoSementeDAO extends PocketDAO implements ITipoSituacaoSementeDAO{

    @Override
    public Class getAcessedClass() {
        return TipoSituacaoSemente.class;
        
    }

    @Override
    public EntityValidator getValidador() {
        // Returns a freshly built TipoSituacaoSementeValidacao on every call.
        return new TipoSituacaoSementeValidacao();
    }
    
    
}
