/*
 * Binds the DadoPessoalAcesso entity to the PocketDAO base by naming it as the accessed class and
 * giving it a validator.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IDadoPessoalAcessoDAO;
import com.dorrotec.sim3g.entity.api.model.DadoPessoalAcesso;
import com.dorrotec.sim3g.validation.api.entity.DadoPessoalAcessoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class DadoPessoalAcessoDAO extends PocketDAO implements IDadoPessoalAcessoDAO {

    @Override
    public Class getAcessedClass() {
        return DadoPessoalAcesso.class;
    }

    /**
     * Returns a new DadoPessoalAcessoValidacao on each call, so no validator instance is shared.
     */
    @Override
    public EntityValidator getValidador() {
        return new DadoPessoalAcessoValidacao();
    }
}
