/*
 * Gives PocketDAO the LeadEtapa entity and a LeadEtapaValidacao validator, and overrides the
 * ILeadEtapaDAO stage queries with constant results. The list queries, the default pipeline stage
 * and the combo list are null, while the stage count and next order are zero. No constructor is
 * declared, so only the implicit PocketDAO constructor runs.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ILeadEtapaDAO;
import com.dorrotec.sim3g.entity.api.model.LeadEtapa;
import com.dorrotec.sim3g.validation.api.entity.LeadEtapaValidacao;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;
import java.util.Set;

public class LeadEtapaDAO extends PocketDAO implements ILeadEtapaDAO {

    @Override
    public EntityValidator getValidador() {
        return new LeadEtapaValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return LeadEtapa.class;
    }

    @Override
    public List getLeadEtapaList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg, Class clazz) {
        return null;
    }

    @Override
    public List getLeadEtapaList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg, Set<Long> idsNotIn, Class clazz) {
        return null;
    }

    @Override
    public int getCountEtapa(String termo, String descricao, Byte[] idnAtivo) {
        return 0;
    }

    @Override
    public List getLeadEtapaTO(long id, Class clazz) {
        return null;
    }

    @Override
    public long getProximaOrdem() {
        // Returns 0L whatever stages exist, so the next order is the same on every call.
        return 0L;
    }

    @Override
    public List getLeadEtapaList(String term) {
        return null;
    }

    @Override
    public List getLeadEtapas(long ordem, Class clazz) {
        return null;
    }

    @Override
    public LeadEtapa getPipelinePadrao() {
        // Returns null, so callers must handle the case where no default pipeline stage comes
        // back.
        return null;
    }
    
    @Override
    public List<ComboTO> getComboTOList(boolean somenteAtivos) {
        return null;
    }
}
