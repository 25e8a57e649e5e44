/*
 * Binds CondicaoPagtoParcela to the PocketDAO base by naming it as the accessed class and
 * returning a new CondicaoPagtoParcelaValidacao from each getValidador call. Installment data is
 * reached only through what the base class provides.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ICondicaoPagtoParcelaDAO;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagtoParcela;
import com.dorrotec.sim3g.validation.api.entity.CondicaoPagtoParcelaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class CondicaoPagtoParcelaDAO extends PocketDAO implements ICondicaoPagtoParcelaDAO {

    public List findByAtivo(byte ativo) throws DAOException {
        throw new DAOException("nao implementado");
    }

    @Override
    public Class getAcessedClass() {
        return CondicaoPagtoParcela.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new CondicaoPagtoParcelaValidacao();
    }
}
