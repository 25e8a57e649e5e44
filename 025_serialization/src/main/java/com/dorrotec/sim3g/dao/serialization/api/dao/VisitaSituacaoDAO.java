/*
 * Serves IVisitaSituacaoDAO on PocketDAO by reporting VisitaSituacao as the accessed entity class
 * and creating a VisitaSituacaoValidacao as its validator.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IVisitaSituacaoDAO;
import com.dorrotec.sim3g.entity.api.model.VisitaSituacao;
import com.dorrotec.sim3g.validation.api.entity.VisitaSituacaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class VisitaSituacaoDAO extends PocketDAO implements IVisitaSituacaoDAO {

    @Override
    public EntityValidator getValidador() {
        // Fresh validator per call; this class keeps no fields.
        return new VisitaSituacaoValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return VisitaSituacao.class;
    }

}
