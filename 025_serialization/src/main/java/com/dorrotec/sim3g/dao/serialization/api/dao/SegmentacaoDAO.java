/*
 * Adapts the PocketDAO base to Segmentacao records. getAcessedClass names that entity class, and
 * getValidador creates a fresh SegmentacaoValidacao for every caller.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ISegmentacaoDAO;
import com.dorrotec.sim3g.entity.api.model.Segmentacao;
import com.dorrotec.sim3g.validation.api.entity.SegmentacaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class SegmentacaoDAO extends PocketDAO implements ISegmentacaoDAO {

    public EntityValidator getValidador() {        
        return new SegmentacaoValidacao();
    }

    public Class getAcessedClass() {
        return Segmentacao.class;
    }

}
