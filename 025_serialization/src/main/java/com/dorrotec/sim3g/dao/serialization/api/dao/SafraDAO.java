/*
 * Looks up Safra records through the inherited manager, either by walking every stored Safra in
 * memory or by building Search criteria on idnAtivo, idnSafraEncerrada and the dataInicio/dataFim
 * window. Each PersistenceException is rethrown as a DAOException, so callers deal only with the
 * DAO layer's exception type. getAcessedClass binds the DAO to Safra, and getValidador builds a
 * new SafraValidacao on every call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.api.ICodigo;
import com.dorrotec.entity.util.api.comparator.ByteComparator;
import com.dorrotec.entity.util.api.engine.BuscaByte;
import com.dorrotec.entity.util.api.fieldreturn.ReturnIdnAtivo;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.ISafraDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.validation.api.entity.SafraValidacao;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class SafraDAO extends PocketDAO implements ISafraDAO {

    public SafraDAO() throws DAOException {
        super();
    }
    public Class getAcessedClass() {
        return Safra.class;
    }

    public EntityValidator getValidador() {
        return new SafraValidacao();
    }

    /**
     * Returns the first Safra, in the order manager.getAll yields them, whose date range strictly
     * contains data, or null when none does. A null data fails with NullPointerException before
     * any record is read.
     */
    public Safra findSafraCorrenteNoDia(Date data) throws DAOException {
        try {
            Safra retorno = null;
            long dataEmLong = data.getTime();
            
            Iterator<Safra> it = manager.getAll();
            
            while (it.hasNext()) {
                Safra s = it.next();
                // Records missing either boundary date are skipped rather than treated as
                // open-ended.
                if (s.getDataFim() != null && s.getDataInicio() != null) {
                    
                    // Both comparisons are strict on millisecond timestamps. For dataInicio 1000
                    // and dataFim 5000, data 3000 matches, but data 1000 or 5000 does not, so an
                    // instant equal to a boundary finds nothing.
                    if ((s.getDataFim().getTime() > dataEmLong) && (s.getDataInicio().getTime() < dataEmLong)) {
                        retorno = s;
                        // Stopping here means that when ranges overlap, only the earliest matching
                        // record in iteration order is returned.
                        break;
                    }
                }

            }
            return retorno;
        } catch (PersistenceException ex) {
            throw new DAOException(ex);
        }
    }

    /**
     * Searches with an ilike criterion on descricao, passing the sql flag straight to
     * CriterionUtil.ilike. When ativo is true it then keeps only entries whose byte read through
     * ReturnIdnAtivo equals 1; when ativo is false the search result is returned unfiltered.
     */
    public List busca(String descricao, boolean ativo, boolean sql) throws DAOException {
        List<Safra> listaRetorno = new ArrayList<Safra>(0);
        try {
            listaRetorno = this.manager.search(CriterionUtil.ilike("descricao", descricao, sql));

            if (ativo) {
                // filtrando a lista.
                listaRetorno = BuscaByte.filtraPorCampo(listaRetorno.iterator(), (byte) 1, new ByteComparator(new ReturnIdnAtivo()));
            }
        } catch (PersistenceException persEx) {
            // The wrapped exception carries the message key "exception.dao" with "Safra" as its
            // argument, and the PersistenceException is passed along with it.
            throw new DAOException("exception.dao", new Object[]{new String("Safra")}, persEx);
        }
        return listaRetorno;
    }

    public ICodigo busca(String key) throws DAOException {
        throw new DAOException("Não implementado...");
    }

    public List<ComboTO> getListComboTO(String term) {
        return null;
    }

    /**
     * Returns Safras whose idnAtivo is 1. A non-null idnSafraEncerrada narrows the result further.
     */
    public List findSafrasAtivasPorIdnSafraEncerrada(Byte idnSafraEncerrada) throws DAOException {
        try {
            Search srch = manager.createSearch();
            srch.add(CriterionUtil.eq("idnAtivo", (byte) 1));
            if(idnSafraEncerrada!=null){
                srch.add(CriterionUtil.eq("idnSafraEncerrada", idnSafraEncerrada.byteValue()));
            }
            return srch.list();
        } catch (PersistenceException ex) {
            throw new DAOException(ex);
        }
    }

        /**
         * Uses the same criteria as findSafrasAtivasPorIdnSafraEncerrada plus a window on the
         * current date. dataInicio is tested with le and dataFim with ge against one instant from
         * DateUtil.newDate, and the optional idnSafraEncerrada filter is added last.
         */
        public List findSafrasAtivasEVigentesPorIdnSafraEncerrada(Byte idnSafraEncerrada) throws DAOException {
            try {
                // Read once so both date criteria test the same instant, even if the clock moves
                // between them.
                Date dtHoje = DateUtil.newDate();
                Search srch = manager.createSearch();
                srch.add(CriterionUtil.le("dataInicio", dtHoje));
                srch.add(CriterionUtil.ge("dataFim", dtHoje));
                srch.add(CriterionUtil.eq("idnAtivo", (byte) 1));
                if(idnSafraEncerrada!=null){
                    srch.add(CriterionUtil.eq("idnSafraEncerrada", idnSafraEncerrada.byteValue()));
                }
                return srch.list();
            } catch (PersistenceException ex) {
                throw new DAOException(ex);
            }
        }

    /**
     * Like findSafrasAtivasEVigentesPorIdnSafraEncerrada, but the caller supplies the reference
     * date and there is no idnSafraEncerrada filter. The Search is built with new Search(manager)
     * instead of manager.createSearch, and its le/ge criteria differ from the strict in-memory
     * comparison in findSafraCorrenteNoDia.
     */
    public List buscaList(Date hoje) throws DAOException {
        try {
            Search srch = new Search(manager);
            srch.add(CriterionUtil.le("dataInicio", hoje));
            srch.add(CriterionUtil.ge("dataFim", hoje));
            srch.add(CriterionUtil.eq("idnAtivo", (byte) 1));
            return srch.list();
        } catch (PersistenceException ex) {
            throw new DAOException(ex);
        }
    }

    public List getList(String nome, String descricao, Date dataInicioDe, Date dataInicioAte, Date dataFimDe, Date dataFimAte, Date encerramentoDe, Date encerramentoAte, Long maiorProd, Byte[] idnAtivo, Byte[] idnSafraEncerrada, int first, int rowsPg, Class c) {
        return null;
    }

    public int getCount(String nome, String descricao, Date dataInicioDe, Date dataInicioAte, Date dataFimDe, Date dataFimAte, Date encerramentoDe, Date encerramentoAte, Long maiorProd, Byte[] idnAtivo, Byte[] idnSafraEncerrada) {
        return 0;
    }

    public List buscarSafraListAtivasVigentesNaoEncerradas() throws DAOException {
        throw new RuntimeException("Not Implemented Yet!");
    }

}
