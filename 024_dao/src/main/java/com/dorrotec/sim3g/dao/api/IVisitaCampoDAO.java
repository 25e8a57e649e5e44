/*
 * Extends IDAO with a Long count for an idCampo and a typed VisitaCampo list for one idVisita.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.VisitaCampo;

import java.util.List;

public abstract interface IVisitaCampoDAO
        extends IDAO
{
    public abstract Long getCountCampo(long idCampo);

    public abstract List<VisitaCampo> getValorCamposDinamicos(long idVisita);
}
