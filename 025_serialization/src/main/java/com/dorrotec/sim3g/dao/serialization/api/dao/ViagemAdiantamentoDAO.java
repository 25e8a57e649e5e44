/*
 * Handles ViagemAdiantamento entities on top of PocketDAO. Besides the class and validator hooks,
 * it reads the ViagemAdiantamento list from the Viagem object itself. It also overrides remove to
 * cast the element and delete it through the inherited manager, turning a PersistenceException
 * into a DAOException.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IViagemAdiantamentoDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.ViagemAdiantamento;
import com.dorrotec.sim3g.validation.api.entity.ViagemAdiantamentoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Date;
import java.util.List;

public class ViagemAdiantamentoDAO extends PocketDAO implements IViagemAdiantamentoDAO {

	@Override
	public Class getAcessedClass() {
		return ViagemAdiantamento.class;
	}

	@Override
	public EntityValidator getValidador() {
		return new ViagemAdiantamentoValidacao();
	}

	/**
	 * No query runs; the result is whatever the Viagem getter returns, and a null viagem throws
	 * NullPointerException.
	 */
	public List buscaViagemAdiantamento(Viagem viagem) {
		return viagem.getViagemAdiantamentoList();
	}

	/**
	 * The element must be a ViagemAdiantamento: any other IPrimaryKey fails the cast with a
	 * ClassCastException, which is not wrapped since only PersistenceException is caught.
	 */
	@Override
	public void remove(IPrimaryKey element) throws DAOException {
		try {
			ViagemAdiantamento viagemAdiantamento = (ViagemAdiantamento)element;
			manager.remove(viagemAdiantamento);
		} catch (PersistenceException ex) {
			// The DAOException carries the string exception.dao.remove with the argument
			// Adiantamento, plus the original exception.
			throw new DAOException("exception.dao.remove", new Object[] {"Adiantamento"}, ex);
		}
	}

	public List busca(Date inicio, Date fim, Usuario usuario)
			throws DAOException {
		throw new RuntimeException("Não implementado");
	}
	public List busca(Date dataIni, Date dataFim, Usuario usuario, Byte idnEnviaClient)
			throws DAOException {
		throw new RuntimeException("Não implementado");
	}
    
    @Override
    public void removeViagemAdiantamento(long idViagem){
        throw new UnsupportedClassVersionError("Not implemented, yet!");
    }

    @Override
    public SearchReturn getList(Long idViagem, int first, int rowsPg, Class clazz) {
        throw new UnsupportedClassVersionError("Not implemented, yet!");
    }

}
