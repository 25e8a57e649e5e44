/*
 * Serialization-side query for fiscal notes. Results reach the superclass through setaLista,
 * either from the note list held on a Local or from a Search that the manager builds over the
 * dataEmissao property. Persistence failures in the period query are rewrapped as DAOException
 * with a message key and the entity label.
 */
package com.dorrotec.sim3g.dao.serialization.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.consulta.SerializationConsulta;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.persistence.api.ILazyList;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.consulta.INotaFiscalConsulta;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

/**
 * <p>
 * Implementação serialização de {@link INotaFiscalConsulta}
 * </p>
 */
public class NotaFiscalConsulta extends SerializationConsulta implements INotaFiscalConsulta {

    /**
     * Constrói uma instância de <code>NotaFiscalConsulta</code>
     * @param manager
     */
    public NotaFiscalConsulta(EntityManager manager) throws DAOException {
        super(manager);
    }

    /**
     * @see com.dorrotec.sim3g.dao.api.consulta.INotaFiscalConsulta#local(com.dorrotec.sim3g.entity.api.model.Local)
     */
    public void local(Local local) throws DAOException {
            // Uses the notes already attached to the Local instead of querying. A null local
            // throws NullPointerException, and the cast requires an ILazyList at runtime.
            ILazyList lista =  (ILazyList) local.getNotaFiscalList();
            setaLista(lista);
    }

    /**
     * 
     * @see com.dorrotec.sim3g.dao.api.consulta.INotaFiscalConsulta#periodo
     */
    public void periodo(Date dataInicio, Date dataFim) throws DAOException {

        // If both dates are null, no search runs and the result is left as it was.
        if (dataInicio != null || dataFim != null) {
            try {
                // constroi a pesquisa
                Search search = manager.createSearch();
                // The three branches cover every non-null combination. Both dates give a bt range.
                // A start only gives ge, so notes from that date on. An end only gives le, so
                // notes up to that date.
                if (dataInicio != null && dataFim != null) {
                    search.add(CriterionUtil.bt("dataEmissao", dataInicio, dataFim));
                } else if (dataInicio != null) {
                    search.add(CriterionUtil.ge("dataEmissao", dataInicio));
                } else {
                    search.add(CriterionUtil.le("dataEmissao", dataFim));
                }

                // The list produced by the single criterion becomes the result through setaLista.
                setaLista(search.list());

            } catch (PersistenceException e) {
                // The DAOException carries the key exception.dao with Nota Fiscal as its argument,
                // plus the original cause.
                throw new DAOException("exception.dao", new Object[] { "Nota Fiscal" }, e);
            }

        }

    }

    /**
     * @see com.dorrotec.sim3g.dao.api.consulta.INotaFiscalConsulta#isCancelada(byte)
     */
    public void isCancelada(byte valor) throws DAOException {
        throw new RuntimeException("nao implementado...");

    }

    /**
     * @see com.dorrotec.sim3g.dao.api.consulta.INotaFiscalConsulta#getTotalValorFaturado()
     */
    public Number getTotalValorFaturado() {
        throw new RuntimeException("nao implementado...");
    }

    /**
     * @see com.dorrotec.sim3g.dao.api.consulta.INotaFiscalConsulta#mes(int, int)
     */
    public void mes(int mes, int ano) {
        throw new RuntimeException("nao implementado...");
    }

    /**
     * @see com.dorrotec.sim3g.dao.api.consulta.INotaFiscalConsulta#mes(int, int, int)
     */
    public void mes(int dia, int mes, int ano) {
        throw new RuntimeException("nao implementado...");

    }

    /**
     * @see com.dorrotec.sim3g.dao.api.consulta.INotaFiscalConsulta#pedidoIsNull(boolean)
     */
    public void pedidoIsNull(boolean isNull) {
        throw new RuntimeException("nao implementado...");

    }

    /**
     * @see com.dorrotec.sim3g.dao.api.consulta.INotaFiscalConsulta#somenteCanceladas()
     */
    public void somenteCanceladas() {
        throw new RuntimeException("nao implementado...");

    }

    /**
     * @see com.dorrotec.sim3g.dao.api.consulta.INotaFiscalConsulta#somenteNaoCanceladas()
     */
    public void somenteNaoCanceladas() {
        throw new RuntimeException("nao implementado...");

    }

    /**
     * @see com.dorrotec.sim3g.dao.api.consulta.INotaFiscalConsulta#usuario(com.dorrotec.sim3g.entity.api.model.Usuario)
     */
    public void usuario(Usuario usuario) {
        throw new RuntimeException("nao implementado...");        
    }

    /**
     * @see com.dorrotec.sim3g.dao.api.consulta.INotaFiscalConsulta#listProjectionSync()
     */
    public List listProjectionSync() throws DAOException {
        throw new RuntimeException("nao implementado...");
    }

}
