/*
 * Binds the EmailAnexo entity and the EmailAnexoValidacao rules to the inherited PocketDAO
 * behaviour, and uses the implicit default constructor.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IEmailAnexoDAO;
import com.dorrotec.sim3g.entity.api.model.EmailAnexo;
import com.dorrotec.sim3g.validation.api.entity.EmailAnexoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class EmailAnexoDAO extends PocketDAO implements IEmailAnexoDAO {

    @Override
    public EntityValidator getValidador() {
        return new EmailAnexoValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return EmailAnexo.class;
    }	
}
