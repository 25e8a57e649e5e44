/*
 * Connects PocketDAO to the MarcaCultura entity by returning its class and a validator for it.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IMarcaCulturaDAO;
import com.dorrotec.sim3g.entity.api.model.MarcaCultura;
import com.dorrotec.sim3g.validation.api.entity.MarcaCulturaValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class MarcaCulturaDAO extends PocketDAO implements IMarcaCulturaDAO {

    /**
     * A new MarcaCulturaValidacao is built every time this is called.
     */
    @Override
    public EntityValidator getValidador() {
        return new MarcaCulturaValidacao();
    }

    /**
     * MarcaCultura is the type the inherited PocketDAO operations deal with.
     */
    @Override
    public Class getAcessedClass() {
        return MarcaCultura.class;
    }
}
