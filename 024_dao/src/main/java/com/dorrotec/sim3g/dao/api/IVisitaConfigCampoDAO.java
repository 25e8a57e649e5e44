/*
 * Extends IDAO with counts and id sets of linked campos, a filtered paged search and an unpaged
 * list per idVisitaConfig. It also gives the highest order value stored for an idVisitaConfig.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

import java.util.Set;

public abstract interface IVisitaConfigCampoDAO
        extends IDAO
{
    public abstract Long getCountCampoVinculado(long idCampo);

    public abstract Set<Long> getIdsCamposVinculados(long idVisitaConfig);

    /**
     * The id parameter is a primitive long, so it can never be null.
     */
    public abstract SearchReturn getList(String termo, String descricao, long id, int first, int rowsPg, Class clazz);

    public abstract SearchReturn getListVisitaConfigCampo(long idVisitaConfig, Class clazz);

    /**
     * Returns a primitive long, so the implementation must turn an empty result into a number
     * rather than null.
     */
    public abstract long getMaxOrderByVisitaConfig(long idVisitaConfig);
}
