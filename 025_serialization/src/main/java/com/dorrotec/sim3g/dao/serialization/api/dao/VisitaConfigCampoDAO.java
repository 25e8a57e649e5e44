/*
 * Pairs the VisitaConfigCampo entity with the PocketDAO base under the IVisitaConfigCampoDAO
 * contract. getAcessedClass and getValidador tie this class to its entity: the first reports the
 * entity's class object and the second creates the matching validator.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IVisitaConfigCampoDAO;
import com.dorrotec.sim3g.entity.api.model.VisitaConfigCampo;
import com.dorrotec.sim3g.validation.api.entity.VisitaConfigCampoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Set;

/**
 * DAO for visit configuration fields, validated by VisitaConfigCampoValidacao.
 */
public class VisitaConfigCampoDAO extends PocketDAO implements IVisitaConfigCampoDAO {

    @Override
    public EntityValidator getValidador() {
        // Constructed anew on each call; nothing is cached in a field of this class.
        return new VisitaConfigCampoValidacao();
    }

    @Override
    public Class getAcessedClass() {
        // Raw Class return type, so code that needs a typed Class has to cast.
        return VisitaConfigCampo.class;
    }

    @Override
    public SearchReturn getListVisitaConfigCampo(long idVisitaConfig, Class clazz) {
        return null;
    }

    @Override
    public SearchReturn getList(String termo, String descricao, long id, int first, int rowsPg, Class clazz) {
        return null;
    }

    @Override
    public Set<Long> getIdsCamposVinculados(long idVisitaConfig) {
        return null;
    }

    @Override
    public long getMaxOrderByVisitaConfig(long idVisitaConfig) {
        return 0;
    }

    @Override
    public Long getCountCampoVinculado(long idCampo) {
        return null;
    }

}
