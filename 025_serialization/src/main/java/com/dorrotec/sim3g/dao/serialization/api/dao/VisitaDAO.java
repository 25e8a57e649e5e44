/*
 * Plugs the Visita entity into the PocketDAO base while implementing IVisitaDAO. getAcessedClass
 * hands back the Class object Visita.class, and getValidador supplies a VisitaValidacao. The
 * remaining members take all their filters as plain method arguments: ids, id arrays, dates, flags
 * and a target class.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IVisitaDAO;
import com.dorrotec.sim3g.entity.api.model.Visita;
import com.dorrotec.sim3g.validation.api.entity.VisitaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Date;
import java.util.List;
import java.util.Set;

public class VisitaDAO extends PocketDAO implements IVisitaDAO {

    @Override
    public EntityValidator getValidador() {
        // Creates the validator fresh for each call; no instance is kept between calls.
        return new VisitaValidacao();

    }

    @Override
    public Class getAcessedClass() {
        // Raw Class return, so a caller wanting a typed Class<Visita> must cast.
        return Visita.class;
    }

    public SearchReturn getList(String termo, Long[] visitaTipos, Long[] situacoes, Long[] profissionais, Long[] clientes, int first, int rowsPg, Class clazz) {
        throw new RuntimeException("Não implementado");
    }

    @Override
    public List getListVisitasByDemanda(long idDemanda, Class clazz, boolean isAvulsa) {
        throw new RuntimeException("Não implementado");
    }

    @Override
    public List getListCampoTObyVisita(long idVisita, Class clazz) {
        throw new RuntimeException("Não implementado");
    }

    @Override
    public List getListCampoDinamicoTOByVisita(long idVisita, Class clazz) {
        throw new RuntimeException("Não implementado");
    }

    @Override
    public List getListVisitasAvulsasVinculada(long idDemanda, Class clazz, int first, int rowsPg) {
        throw new RuntimeException("Não implementado");
    }

    @Override
    public List getListVisitasAvulsasDesvinculadas(long idParceiro, long idLocal, long idProfissional, long idCultura, long idSafra, Set<Long> idsNotIn, Class clazz, int first, int rowsPg) {
        throw new RuntimeException("Não implementado");
    }

    @Override
    public SearchReturn getList(String termo, Long[] safra, Long[] cultura, Long[] visitaTipos, Long[] situacoes, Long[] profissionais, Long[] clientes, Date periodoDe, Date periodoAte, boolean isConsideraOutrosProfissionais, int first, int rowsPg, Class clazz) {
        throw new RuntimeException("Não implementado");
    }

    @Override
    public Long getCountVisitasRealizadas(long idDemanda) {
        throw new RuntimeException("Não implementado");
    }

    @Override
    public List buscarVisitaPorDemanda(Long idDemanda, String[] sglVisitaSituacao, String[] sglVisitaTipo) {
        throw new RuntimeException("Não implementado");
    }

}
