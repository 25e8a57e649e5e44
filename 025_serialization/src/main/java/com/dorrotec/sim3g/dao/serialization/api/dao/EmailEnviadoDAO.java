/*
 * Binds the EmailEnviado entity and EmailEnviadoValidacao rules to the inherited PocketDAO
 * behaviour. Here getList, which takes a list of Email values as its filter, returns null, so
 * callers must check for null before iterating.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IEmailEnviadoDAO;
import com.dorrotec.sim3g.entity.api.model.Email;
import com.dorrotec.sim3g.entity.api.model.EmailEnviado;
import com.dorrotec.sim3g.validation.api.entity.EmailEnviadoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class EmailEnviadoDAO extends PocketDAO implements IEmailEnviadoDAO {

    @Override
    public EntityValidator getValidador() {
        return new EmailEnviadoValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return EmailEnviado.class;
    }

    public List<EmailEnviado> getList(List<Email> filtro) {
        return null;
    }
}
