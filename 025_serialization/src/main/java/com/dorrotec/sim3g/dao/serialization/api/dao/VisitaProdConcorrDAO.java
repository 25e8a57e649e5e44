/*
 * Serves IVisitaProdConcorrDAO on PocketDAO. VisitaProdConcorr is reported as the accessed class,
 * and a VisitaProdConcorrValidacao is created as its validator.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IVisitaProdConcorrDAO;
import com.dorrotec.sim3g.entity.api.model.VisitaProdConcorr;
import com.dorrotec.sim3g.validation.api.entity.VisitaProdConcorrValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class VisitaProdConcorrDAO extends PocketDAO implements IVisitaProdConcorrDAO {

    @Override
    public EntityValidator getValidador() {
        // New validator per call; nothing is cached.
        return new VisitaProdConcorrValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return VisitaProdConcorr.class;
    }
}
