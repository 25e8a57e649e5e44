/*
 * Extends IDAO with a filtered paged search and two lists keyed by idDemandaConfig, one unpaged
 * and one paged.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

public abstract interface IVisitaConfigDAO
        extends IDAO
{
    /**
     * The cultura array and the boxed visitaTipo may be null at the type level.
     */
    public abstract SearchReturn getList(String termo, Long[] cultura, Long visitaTipo, int first, int rowsPg, Class clazz);

    /**
     * This is the unpaged variant, so the whole result comes back in one SearchReturn.
     */
    public abstract SearchReturn getListVisitaConfig(long idDemandaConfig, Class tipoVisitaTO);

    public abstract SearchReturn getListVisitaDemandaConfig(long idDemandaConfig, Class to, int first, int rowsPg);
}
