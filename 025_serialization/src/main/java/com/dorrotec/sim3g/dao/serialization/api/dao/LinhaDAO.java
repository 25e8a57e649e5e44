/*
 * Serves Linha entities through PocketDAO, answering lookups from lists already held by a related
 * Usuario or TipoPedido instead of running a search. For a TipoPedido the list can be narrowed to
 * active lines with BuscaByte, which compares the byte read by ReturnIdnAtivo against 1. A null
 * list becomes a new empty ArrayList, so callers can iterate without a null check.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.api.ICodigo;
import com.dorrotec.entity.util.api.comparator.ByteComparator;
import com.dorrotec.entity.util.api.engine.BuscaByte;
import com.dorrotec.entity.util.api.fieldreturn.ReturnIdnAtivo;
import com.dorrotec.sim3g.dao.api.ILinhaDAO;
import com.dorrotec.sim3g.entity.api.model.Linha;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.validation.api.entity.LinhaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.List;

public class LinhaDAO extends PocketDAO implements ILinhaDAO {

    public LinhaDAO() throws DAOException {
        super();
    }

    public Class getAcessedClass() {
        return Linha.class;
    }

    public EntityValidator getValidador() {
        return new LinhaValidacao();
    }

    public ICodigo busca(String codigo) throws DAOException {
        throw new DAOException("Não implementado...");
    }

    public List busca(Produto produto) throws DAOException {
        throw new DAOException("Não implementado...");
    }

    public List busca(List ids) throws DAOException {
        throw new DAOException("Não implementado...");
    }

    /**
     * Passes on whatever list the Usuario returns, without copying it, and replaces null with an
     * empty list; usuario itself must not be null.
     */
    public List busca(Usuario usuario) throws DAOException {
        List linhaList = usuario.getLinhaList();
        return linhaList == null ? new ArrayList(0) : linhaList;
    }

    public List busca(TipoPedido tipoPedido, boolean ativos) throws DAOException {
        List linhaList = tipoPedido.getLinhaList();
        // Filtering is skipped for a null or empty list, so an empty list comes back as the same
        // object the TipoPedido returned.
        if (linhaList != null && linhaList.size() > 0) {
            if (ativos) {
                // Keeps only the entries whose ReturnIdnAtivo byte equals 1; for example, three
                // lines flagged 1, 0 and 1 give a result with the two flagged 1.
                byte ativo = 1;
                linhaList = BuscaByte.filtraPorCampo(linhaList.iterator(), ativo, new ByteComparator(new ReturnIdnAtivo()));
            }
        }
        // After filtering, the result is the list built by BuscaByte rather than the TipoPedido's
        // own list.
        return linhaList == null ? new ArrayList(0) : linhaList;
    }
}
