/*
 * Handles ViagemDespesa records on the PocketDAO base, reporting that entity type and supplying a
 * ViagemDespesaValidacao validator. Its one query that returns data, busca(Viagem), hands back the
 * despesas already held by the viagem object rather than running a search through the manager.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IViagemDespesaDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.ViagemDespesa;
import com.dorrotec.sim3g.validation.api.entity.ViagemDespesaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class ViagemDespesaDAO extends PocketDAO implements IViagemDespesaDAO {
    public ViagemDespesaDAO() throws DAOException {
    }

    @Override
    public Class getAcessedClass() {
        // Names the entity type this DAO serves.
        return ViagemDespesa.class;
    }

    @Override
    public EntityValidator getValidador() {
        // Built fresh per call, so validation state is never shared between operations.
        return new ViagemDespesaValidacao();
    }

    @Override
    public List busca(Viagem viagem) {
        // The result is exactly what getViagemDespesaList returns, so it reflects only what the
        // viagem object holds at that moment; a null viagem throws NullPointerException.
        return viagem.getViagemDespesaList();
    }

    @Override
    public List busca(Usuario usuario, Date inicio, Date fim) throws DAOException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public List resumo(Usuario usuario, Date inicio, Date fim) throws DAOException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public List busca(Usuario usuario, Date dataSaidaIni, Date dataSaidaFim, Byte idnEnviaClient) throws DAOException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public BigDecimal total(Date inicio, Date fim, Usuario usuario) {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }

    @Override
    public void removeViagemDespesa(long idViagem) {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }

    @Override
    public SearchReturn getList(Long idViagem, int first, int rowsPg, Class clazz) {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }

}
