package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Email;
import com.dorrotec.sim3g.entity.api.model.EmailEnviado;

import java.util.List;

/**
 * O objetivo é fornecer métodos de DAO para trabalhar com EmailEnviado.
 */
public interface IEmailEnviadoDAO extends IDAO {
    /**
     * Batch lookup over several emails in one call rather than one at a time.
     */
    public List<EmailEnviado> getList(List<Email> emails);
}
