/*
 * Binds PocketDAO to LimiteCreditoMovimento by giving it the entity class and a freshly built
 * validator, with no lookups of its own.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ILimiteCreditoMovimentoDAO;
import com.dorrotec.sim3g.entity.api.model.LimiteCreditoMovimento;
import com.dorrotec.sim3g.validation.api.entity.LimiteCreditoMovimentoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class LimiteCreditoMovimentoDAO extends PocketDAO implements ILimiteCreditoMovimentoDAO {
    public Class getAcessedClass() {
        return LimiteCreditoMovimento.class;
    }

    /**
     * Each call returns a new LimiteCreditoMovimentoValidacao instance.
     */
    public EntityValidator getValidador() {
        return new LimiteCreditoMovimentoValidacao();
    }

}
