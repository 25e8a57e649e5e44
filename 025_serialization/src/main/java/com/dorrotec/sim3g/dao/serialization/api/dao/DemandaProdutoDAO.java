/*
 * Binds DemandaProduto to a PocketDAO subclass and builds a new DemandaProdutoValidacao per call.
 * getList throws WSRuntimeException for any input.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IDemandaProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.DemandaProduto;
import com.dorrotec.sim3g.validation.api.entity.DemandaProdutoValidacao;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.validation.api.EntityValidator;

public class DemandaProdutoDAO extends PocketDAO implements IDemandaProdutoDAO {

    @Override
    public EntityValidator getValidador() {
        return new DemandaProdutoValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return DemandaProduto.class;
    }

    @Override
    public SearchReturn getList(String condSqlLike, String condQuemInformouLikeIgnoreCase, String condNomeProdutoLikeIgnoreCase, long condIdDemanda, int primeiroRegistro, int qtdRegistroPorPagina, Class demandaProdutoTOClass) {
        throw new WSRuntimeException("Not implemented!");
    }
}
