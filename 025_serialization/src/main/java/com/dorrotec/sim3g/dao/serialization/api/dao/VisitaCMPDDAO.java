/*
 * Serves IVisitaCMPDDAO on top of the PocketDAO base. Two overrides supply VisitaCMPD as the
 * accessed entity class and a VisitaCMPDValidacao as its validator.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IVisitaCMPDDAO;
import com.dorrotec.sim3g.entity.api.model.VisitaCMPD;
import com.dorrotec.sim3g.validation.api.entity.VisitaCMPDValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class VisitaCMPDDAO extends PocketDAO implements IVisitaCMPDDAO {

    @Override
    public EntityValidator getValidador() {
        // A new validator is built on each call, so no validator state carries over from one
        // caller to the next.
        return new VisitaCMPDValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return VisitaCMPD.class;
    }

}
