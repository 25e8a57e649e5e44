/*
 * Data access object for TipoBemPatrimonial, built on PocketDAO, with two lookups. buscaAtivos
 * delegates the active-flag filter to FindBy. busca loads all stored records through the inherited
 * manager and scans them for an exact sigla match, and it turns a missing match into a
 * DAOException rather than returning null. Persistence failures are wrapped as DAOException too.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.dao.serialization.api.delegator.FindBy;
import com.dorrotec.entity.util.api.comparator.ComparaStringsEquals;
import com.dorrotec.entity.util.api.engine.BuscaString;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.sim3g.dao.api.ITipoBemPatrimonialDAO;
import com.dorrotec.sim3g.entity.api.field.ReturnTipoBemPatrimonialSigla;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoBemPatrimonial;
import com.dorrotec.sim3g.validation.api.entity.TipoBemPatrimonialValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class TipoBemPatrimonialDAO extends PocketDAO implements ITipoBemPatrimonialDAO {
	public TipoBemPatrimonialDAO() throws DAOException {
	}

	public Class getAcessedClass() {
		return TipoBemPatrimonial.class;
	}


	@Override
	public EntityValidator getValidador() {
		return new TipoBemPatrimonialValidacao();
	}

	/**
	 * Passes the flag value 1 and this DAO to FindBy.findByAtivo and returns that list as is.
	 */
	public List buscaAtivos() throws DAOException {
		return FindBy.findByAtivo((byte) 1, this);
	}

	@Override
	public TipoBemPatrimonial busca(String sgl) throws DAOException {
        try {
            // ReturnTipoBemPatrimonialSigla extracts each record's sigla and ComparaStringsEquals
            // checks it for equality with sgl, so the scan covers every stored record.
            TipoBemPatrimonial tipoBemPatrimonial = (TipoBemPatrimonial) BuscaString.buscaPorCampo(manager.getAll(), sgl, new ComparaStringsEquals(new ReturnTipoBemPatrimonialSigla()));
            // A null here means no sigla matched. The exception carries the key
            // "exception.dao.registrofaltando", the entity label and the text "a sigla = " plus
            // the value searched, so busca never returns null to its caller.
            if (tipoBemPatrimonial == null) {
				throw new DAOException("exception.dao.registrofaltando", new Object[] {"Tipo de Bem Patrimonial", "a sigla = " + sgl});
            }
            return tipoBemPatrimonial;
        } catch (PersistenceException e) {
            // Failures loading the records are wrapped under the key "exception.dao" with the
            // original exception as the cause.
            throw new DAOException("exception.dao", new Object[] { "TipoBemPatrimonial" }, e);
        }

    }



}
