/*
 * Connects Imagem to PocketDAO by naming its class and validator, and adds no queries of its own.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IImagemDAO;
import com.dorrotec.sim3g.entity.api.model.Imagem;
import com.dorrotec.sim3g.validation.api.entity.ImagemValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class ImagemDAO extends PocketDAO implements IImagemDAO {

    /**
     * Construction can raise DAOException, which the caller must handle.
     */
    public ImagemDAO() throws DAOException {
        super();
    }

    @Override
    public EntityValidator getValidador() {
        // Returns a new ImagemValidacao each time.
        return new ImagemValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return Imagem.class;
    }

}
