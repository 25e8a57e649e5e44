/*
 * Serves IVisitaImagemDAO on PocketDAO by naming VisitaImagem as the accessed entity class and
 * VisitaImagemValidacao as the validator it hands out.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IVisitaImagemDAO;
import com.dorrotec.sim3g.entity.api.model.VisitaImagem;
import com.dorrotec.sim3g.validation.api.entity.VisitaImagemValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class VisitaImagemDAO extends PocketDAO implements IVisitaImagemDAO {

    @Override
    public EntityValidator getValidador() {
        // A fresh validator comes back on each call.
        return new VisitaImagemValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return VisitaImagem.class;
    }
}
