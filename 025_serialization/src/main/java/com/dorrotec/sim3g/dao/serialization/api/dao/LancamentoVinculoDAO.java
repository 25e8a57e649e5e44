/*
 * Supplies PocketDAO with the LancamentoVinculo entity class and a LancamentoVinculoValidacao
 * validator, exposed through the ILocalVinculoLocalDAO interface. No constructor is declared, so
 * the default one only calls the PocketDAO no-argument constructor.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ILocalVinculoLocalDAO;
import com.dorrotec.sim3g.entity.api.model.LancamentoVinculo;
import com.dorrotec.sim3g.validation.api.entity.LancamentoVinculoValidacao;
import com.dorrotec.validation.api.EntityValidator;

/**
 * Being deprecated, every use of this class draws a compiler warning.
 */
@Deprecated
public class LancamentoVinculoDAO extends PocketDAO implements ILocalVinculoLocalDAO {

    @Override
    public Class getAcessedClass() {
        return LancamentoVinculo.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new LancamentoVinculoValidacao();
    }
}
