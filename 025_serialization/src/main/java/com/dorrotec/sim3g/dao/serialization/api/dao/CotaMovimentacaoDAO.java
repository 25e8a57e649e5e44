/*
 * Gives access to CotaMovimentacao entities through the PocketDAO base, with
 * CotaMovimentacaoValidacao as the validator. Its search by origin reads movements straight from
 * the object graph: it copies the origin-movement list held by a ControleCotaUsuario and drops
 * entries whose type or processed flag differ, without querying storage.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ICotaMovimentacaoDAO;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.ControleCotaUsuario;
import com.dorrotec.sim3g.entity.api.model.CotaMovimentacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.validation.api.entity.CotaMovimentacaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CotaMovimentacaoDAO extends PocketDAO implements
		ICotaMovimentacaoDAO {

	/**
	 * The empty constructor still declares the checked DAOException, so code constructing this DAO
	 * must catch or propagate it.
	 */
	public CotaMovimentacaoDAO() throws DAOException {
	}

	@Override
    public List busca(ControleCotaUsuario cotaOrigem, boolean processados, String tipo)
            throws DAOException {

        // Converts the boolean into the byte flag stored on each movement: true becomes 1 and
        // false becomes 0.
        byte proc = (byte) (processados ? 1 : 0);
        // Copies the origin list so the removals below shrink only the returned list and leave the
        // ControleCotaUsuario's own list untouched; cotaOrigem and its list must be non-null.
        List retorno = new ArrayList(cotaOrigem.getCotaMovimentacaoOrigemList());
        Iterator i = retorno.iterator();
        while (i.hasNext()) {
            CotaMovimentacao cm = (CotaMovimentacao) i.next();
            // A movement survives only if its type equals tipo and its flag equals proc; e.g. tipo
            // "X" with processados false removes an "X" movement flagged 1. A null tipo matches
            // nothing, but each movement's own type must be non-null since equals is called on it.
            if(!cm.getSglTipoMovimentacao().equals(tipo) || cm.getIdnProcessado() != proc){
                i.remove();
            }
        }
        return retorno;
    }

	@Override
	public CotaMovimentacao busca(ControleCotaUsuario ccuOrigem,
			ControleCotaUsuario ccuDestino, boolean processados, String tipo)
			throws DAOException {
		throw new UnsupportedOperationException("Não implementado...");
	}

	@Override
	public List busca(boolean processados, String tipo, Usuario usuario)
			throws DAOException {
		throw new UnsupportedOperationException("Não implementado...");
	}

	@Override
	public List busca(ControleCota controleCota, Boolean processadas)
			throws DAOException {
		throw new UnsupportedOperationException("Não implementado...");
	}

	@Override
	public List buscaPorDestino(ControleCotaUsuario cotaDestino,
			boolean processados, String tipo) throws DAOException {
		throw new UnsupportedOperationException("Não implementado...");
	}

	@Override
	public Class getAcessedClass() {
		return CotaMovimentacao.class;
	}

	@Override
	public EntityValidator getValidador() {
		return new CotaMovimentacaoValidacao();
	}

}
