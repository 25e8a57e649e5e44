/*
 * Reports FaixaAns as the entity type and supplies a FaixaAnsValidacao to PocketDAO.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IFaixaAnsDAO;
import com.dorrotec.sim3g.entity.api.model.chamado.FaixaAns;
import com.dorrotec.sim3g.validation.api.entity.FaixaAnsValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class FaixaAnsDAO extends PocketDAO implements IFaixaAnsDAO {

    @Override
    public EntityValidator getValidador() {
        // A new FaixaAnsValidacao is built on each call, so no validator state carries over.
        return new FaixaAnsValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return FaixaAns.class;
    }

    @Override
    public List buscaFaixaSlaPorParceiro(Long idParceiro, Class clazz) {
        return null;
    }
}
