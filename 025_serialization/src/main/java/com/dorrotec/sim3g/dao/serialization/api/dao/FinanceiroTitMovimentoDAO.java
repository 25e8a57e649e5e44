/*
 * Binds the FinanceiroTitMovimento entity and a FinanceiroTitMovimentoValidacao to the PocketDAO
 * base through the two overridden hooks, and adds no query methods of its own.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IFinanceiroTitMovimentoDAO;
import com.dorrotec.sim3g.entity.api.model.FinanceiroTitMovimento;
import com.dorrotec.sim3g.validation.api.entity.FinanceiroTitMovimentoValidacao;
import com.dorrotec.validation.api.EntityValidator;

/**
 * With no constructor declared, Java supplies one that only calls the PocketDAO no-argument
 * constructor.
 */
public class FinanceiroTitMovimentoDAO extends PocketDAO implements IFinanceiroTitMovimentoDAO{

    @Override
    public Class getAcessedClass() {
        return FinanceiroTitMovimento.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new FinanceiroTitMovimentoValidacao();
    }
}
