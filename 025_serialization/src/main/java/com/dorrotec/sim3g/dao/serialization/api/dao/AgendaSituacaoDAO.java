/*
 * Binds AgendaSituacao to the PocketDAO base with AgendaSituacaoValidacao; the paged list method
 * is not backed by a query.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IAgendaSituacaoDAO;
import com.dorrotec.sim3g.entity.api.model.AgendaSituacao;
import com.dorrotec.sim3g.validation.api.entity.AgendaSituacaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class AgendaSituacaoDAO extends PocketDAO implements IAgendaSituacaoDAO {
    
    public Class getAcessedClass() {
        return AgendaSituacao.class; 
    }
    
    public EntityValidator getValidador() {
        return new AgendaSituacaoValidacao();
    }


    public SearchReturn getList(String termo, String descricao, Byte[] idnPadrao, Byte[] idnAtivo, int first, int rowsPg, Class clazz) {
        // Throws UnsupportedOperationException for any arguments; this is unchecked, so callers
        // get no compile-time warning.
        throw new UnsupportedOperationException("Not implemented, yet!");
    }
}
