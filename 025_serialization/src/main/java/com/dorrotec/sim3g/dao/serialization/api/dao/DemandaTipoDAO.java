/*
 * Binds DemandaTipo to a PocketDAO subclass with a fresh DemandaTipoValidacao per call. Its
 * filtered getList throws RuntimeException.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IDemandaTipoDAO;
import com.dorrotec.sim3g.entity.api.model.DemandaTipo;
import com.dorrotec.sim3g.validation.api.entity.DemandaTipoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class DemandaTipoDAO extends PocketDAO implements IDemandaTipoDAO {
    
    @Override
    public EntityValidator getValidador() {
        return new DemandaTipoValidacao();
    }
    
    @Override
    public Class getAcessedClass() {
        return DemandaTipo.class;
    }

    @Override
    public SearchReturn getList(String condSqlLikeIgnoreCase, String condSglLike, String condDescTipoDemandaLikeIgnoreCase, String condObsTipoDemandaLikeIgnoreCase, Byte[] condIdnSistemaIn, Byte[] condIdnAtivoIn, int first, int rowsPg, Class demandaTipoTOClass) {
        throw new RuntimeException("Não implementado");
    }
}
