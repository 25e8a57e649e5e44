/*
 * Binds AgendaPrioridade to the PocketDAO base with AgendaPrioridadeValidacao; its paged list
 * method makes no query.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IAgendaPrioridadeDAO;
import com.dorrotec.sim3g.entity.api.model.AgendaPrioridade;
import com.dorrotec.sim3g.validation.api.entity.AgendaPrioridadeValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class AgendaPrioridadeDAO extends PocketDAO implements IAgendaPrioridadeDAO {
    
    public Class getAcessedClass() {
        return AgendaPrioridade.class; 
    }
    
    public EntityValidator getValidador() {
        return new AgendaPrioridadeValidacao();
    }

    public SearchReturn getList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg, Class clazz) {
        // Returns null for every combination of filter and paging arguments, so callers must check
        // for null.
        return null;
    }

}
