/*
 * Connects ImagemMiniatura to PocketDAO through its class and validator, with no extra queries.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IImagemMiniaturaDAO;
import com.dorrotec.sim3g.entity.api.model.ImagemMiniatura;
import com.dorrotec.sim3g.validation.api.entity.ImagemMiniaturaValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class ImagemMiniaturaDAO extends PocketDAO implements IImagemMiniaturaDAO {

    /**
     * Any DAOException raised while building the DAO is passed up to the caller.
     */
    public ImagemMiniaturaDAO() throws DAOException {
        super();
    }

    @Override
    public Class getAcessedClass() {
        return ImagemMiniatura.class;
    }

    @Override
    public EntityValidator getValidador() {
        // Each call yields a separate ImagemMiniaturaValidacao instance.
        return new ImagemMiniaturaValidacao();
    }

}
