/*
 * Binds AgendaNotificacao to the PocketDAO base with AgendaNotificacaoValidacao. The lookup by
 * agenda reads the agenda's own list, and the lookups by user throw.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IAgendaNotificacaoDAO;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaNotificacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.validation.api.entity.AgendaNotificacaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AgendaNotificacaoDAO extends PocketDAO implements IAgendaNotificacaoDAO {
    
    public AgendaNotificacaoDAO() throws DAOException {
        super();
    }
    
    public Class getAcessedClass() {
        return AgendaNotificacao.class; 
    }

    public EntityValidator getValidador() {
        return new AgendaNotificacaoValidacao();
    }

    public List busca(Agenda agenda) throws DAOException {
        // Reads the agenda's notification list with no query; a null list is replaced by a new
        // empty list, so the caller never gets null. agenda itself must be non-null.
        return agenda.getAgendaNotificacaoList() == null ? new ArrayList(0) : agenda.getAgendaNotificacaoList();
    }

	/**
	 * Both user-based overloads throw UnsupportedOperationException, which is unchecked, not the
	 * declared DAOException, so a catch for DAOException will not stop it.
	 */
	public List busca(Usuario usuario, Byte idnEnviaClient) throws DAOException {
        throw new UnsupportedOperationException("Not yet implemented");
	}

	public List busca(Usuario usuario, Byte idnEnviaClient, Date dataInicial) throws DAOException {
        throw new UnsupportedOperationException("Not yet implemented");
	}

}
