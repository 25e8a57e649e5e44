/*
 * Extends IDAO with Visita queries by idDemanda, a paged search with many filters, and campo lists
 * for one idVisita. It also lists avulsa visitas, both linked and unlinked to an idDemanda.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

import java.util.Date;
import java.util.List;
import java.util.Set;

public abstract interface IVisitaDAO
        extends IDAO
{
    public abstract List buscarVisitaPorDemanda(Long idDemanda, String[] sglVisitaSituacao, String[] sglVisitaTipo);

    public abstract Long getCountVisitasRealizadas(long idDemanda);

    /**
     * Each filter is an array of boxed ids, and the boolean and the two Dates join them before the
     * paging pair first and rowsPg.
     */
    public abstract SearchReturn getList(String termo, Long[] safra, Long[] cultura, Long[] visitaTipos, Long[] situacoes,
                                         Long[] profissionais, Long[] clientes, Date periodoDe, Date periodoAte, boolean isConsideraOutrosProfissionais, int first, int rowsPg, Class clazz);

    public abstract List getListCampoDinamicoTOByVisita(long idVisita, Class clazz);

    public abstract List getListCampoTObyVisita(long idVisita, Class clazz);

    /**
     * Every id here is a primitive long and cannot be null, while the idsNotIn set holds ids to
     * exclude.
     */
    public abstract List getListVisitasAvulsasDesvinculadas(long idParceiro, long idLocal, long idProfissional, long idCultura, long idSafra, Set<Long> idsNotIn, Class clazz, int first, int rowsPg);

    public abstract List getListVisitasAvulsasVinculada(long idDemanda, Class clazz, int first, int rowsPg);

    /**
     * A single boolean isAvulsa selects between two subsets of the same demanda's visitas.
     */
    public abstract List getListVisitasByDemanda(long idDemanda, Class clazz, boolean isAvulsa);
}
