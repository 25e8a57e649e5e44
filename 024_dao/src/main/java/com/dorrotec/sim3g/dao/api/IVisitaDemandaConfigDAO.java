/*
 * Extends IDAO with the next ordem value and the vinculados list for an idDemandaConfig, the first
 * as a primitive long.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

public abstract interface IVisitaDemandaConfigDAO
        extends IDAO
{
    public abstract long getProximaOrdem(long idDemandaConfig);

    public abstract List getVinculadoSDemandaConfig(long idDemandaConfig, Class to);
}
