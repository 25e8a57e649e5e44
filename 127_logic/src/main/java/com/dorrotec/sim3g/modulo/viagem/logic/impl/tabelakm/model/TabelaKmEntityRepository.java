/*
 * Runs a built TabelaKm query through the DAO and wraps every returned record as a TabelaKmEntity.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.tabelakm.model;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.EntityHelper;
import com.dorrotec.sim3g.entity.api.model.TabelaKm;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.tabelakm.query.TabelaKmQueryBuilder;
import com.dorrotec.util.api.exception.WSException;

import java.util.ArrayList;
import java.util.List;

public class TabelaKmEntityRepository {
    public static List<TabelaKmEntity> getEntityList(TabelaKmQueryBuilder query) throws WSException {
        List<TabelaKmEntity> retorno = new ArrayList<TabelaKmEntity>();
        // The DAO result is cast unchecked to TabelaKm records.
        List<TabelaKm> lista = (List<TabelaKm>) DAOFactory.getDao(TabelaKm.class).execute(query.getQueryObject());
        // A null result leaves the list empty, so callers never receive null.
        if (lista != null) {
            for (TabelaKm tabelaKm : lista) {
                retorno.add(EntityHelper.getEntity(tabelaKm, TabelaKmEntity.class));
            }
        }
        return retorno;
    }
}
