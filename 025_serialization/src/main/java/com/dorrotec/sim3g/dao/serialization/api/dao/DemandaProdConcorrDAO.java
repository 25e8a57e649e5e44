/*
 * Binds DemandaProdConcorr to a PocketDAO subclass and returns a new DemandaProdConcorrValidacao
 * per call. Its getList throws WSRuntimeException instead of querying.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IDemandaProdConcorrDAO;
import com.dorrotec.sim3g.entity.api.model.DemandaProdConcorr;
import com.dorrotec.sim3g.validation.api.entity.DemandaProdConcorrValidacao;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.validation.api.EntityValidator;

public class DemandaProdConcorrDAO extends PocketDAO implements IDemandaProdConcorrDAO {

    @Override
    public EntityValidator getValidador() {
        return new DemandaProdConcorrValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return DemandaProdConcorr.class;
    }

    @Override
    public SearchReturn getList(String condSqlLike, String condQuemInformouLikeIgnoreCase, String condNomeProdutoLikeIgnoreCase, long condIdDemanda, int primeiroRegistro, int qtdRegistroPorPagina, Class demadaProdConcorrTOClass) {
        throw new WSRuntimeException("Not implemented!");
    }
}
