/*
 * Reads FinanceiroTitulo records of one partner and splits them into paid, overdue, not-yet-due
 * and credit lists. The methods taking a Local, and buscaTitulosAVencer(Parceiro), search by the
 * partner's primary key and then filter in memory: a title whose local is null counts for every
 * local, otherwise its local key must equal the given one, and, depending on the method, the paid
 * flag idnPago, the type code and the due time measured against DateUtil.newDate() are checked per
 * title. buscaPagos, buscaTituloCredito and buscaVencidos taking only a Parceiro push their
 * conditions into the Search as criteria and apply no local filter. Each list these lookups build
 * is sorted ascending by due date through ordenaPorData before it is returned.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.ILazyList;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IFinanceiroTituloDAO;
import com.dorrotec.sim3g.entity.api.model.FinanceiroTitulo;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.validation.api.entity.FinanceiroTituloValidacao;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class FinanceiroTituloDAO extends PocketDAO implements IFinanceiroTituloDAO {
    public FinanceiroTituloDAO() throws DAOException {
        super();
    }

    @Override
    public Class getAcessedClass() {
        return FinanceiroTitulo.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new FinanceiroTituloValidacao();
    }

    @Override
    public List buscaPagos(Parceiro parceiro, Local local) throws DAOException {
        try {
            List retorno = null;
            // Both keys are read up front, so parceiro and local must be non-null; the search
            // matches parceiro against the partner's key, not the entity object.
            long idParceiro = parceiro.getPK();
            long idDoLocal = local.getPK();
            Search search = manager.createSearch();
            search.add(CriterionUtil.eq("parceiro", idParceiro));
            List titulosDoParceiro = search.list();

            retorno = new ArrayList();
            int qtd = titulosDoParceiro.size();
            for(int i = 0; i < qtd; i++ ) {
                FinanceiroTitulo titulo = (FinanceiroTitulo)titulosDoParceiro.get(i);

                 // A title is kept when its local is null or has the requested key and idnPago is
                 // 1. Example: local key 3 and paid titles at locals 3, null and 8 keep the first
                 // two.
                 if((titulo.getLocal() == null || titulo.getLocal().getPK() == idDoLocal) &&
                    (titulo.getIdnPago() == 1) )
                    retorno.add(titulo);
            }
            // The filtered list replaces the search result and is then sorted in place, so the
            // earliest due date comes first.
            titulosDoParceiro = retorno;

            ordenaPorData(titulosDoParceiro);
            return titulosDoParceiro;

        } catch (PersistenceException e) {
            throw new DAOException(e);
        }
    }

    @Override
    public List buscaNaoPagos(Usuario usuario, Byte idnEnviaClient) throws DAOException {
        throw new DAOException("Not implemented yet");
    }

    /**
     * Metodo que retorna os títulos vencidos na data atual de um centro(local) e um parceiro.
     *
     * @param parceiro Parceiro.
     * @param local Local.
     * @return Lista de títulos vencidos.
     * @throws DAOException Exceção que pode ocorrer.
     */
    @Override
    public List buscaVencidos(Parceiro parceiro, Local local) throws DAOException {
        try {
            long idParceiro = parceiro.getPK();
            long idDoLocal = local.getPK();
            // Now is read once, in milliseconds, so every title is compared with the same instant.
            long hoje = DateUtil.newDate().getTime();
            Search search = manager.createSearch();
            search.add(CriterionUtil.eq("parceiro", idParceiro));
            List titulosDoParceiro = search.list();

            List retorno = new ArrayList();
            Iterator it = titulosDoParceiro.iterator();
            while(it.hasNext()) {
                FinanceiroTitulo titulo = (FinanceiroTitulo)it.next();
                Local l = titulo.getLocal();
                // Overdue means unpaid (idnPago 0), of type TD and due strictly before now; a
                // title due at exactly the current millisecond belongs to
                // buscaTitulosAVencer(Parceiro, Local), which uses >=. Each title needs a due date
                // and a type code for these tests.
                if((l == null || l.getPK() == idDoLocal) && (titulo.getIdnPago() == 0)
                    && ( titulo.getDataVencimento().getTime() < hoje
                    ) && (titulo.getSglTipoTitulo().equals("TD") ))
                        retorno.add(titulo);
            }
            ordenaPorData(retorno);
            return retorno;
        } catch (PersistenceException e) {
            throw new DAOException(e);
        }
    }

    /**
     * Ordena a lista pela data de vencimento, deixando primeiro os títulos que vencem antes.
     */
    private void ordenaPorData(List retorno) {
        // Collections.sort is stable and works in place, so the caller's list itself is reordered
        // and titles with equal due dates keep the order the search returned them in.
        Collections.sort(retorno, new Comparator() {
            @Override
            public int compare(Object t1, Object t2) {
                // compareTo on the due dates gives ascending order, so every title in the list
                // must have a due date.
                return ( (FinanceiroTitulo) t1).getDataVencimento().
                       compareTo( ( (FinanceiroTitulo) t2).getDataVencimento());
           }
        });
    }

    /**
     * Retorna títulos de credito de acordo com o cliente e filial
     */
    @Override
    public List buscaTituloCredito(Parceiro parceiro, Local local) throws DAOException {
        try {
            List retorno = null;
            long idParceiro = parceiro.getPK();
            long idDoLocal = local.getPK();
            Search search = manager.createSearch();
            search.add(CriterionUtil.eq("parceiro", idParceiro));
            List titulosDoParceiro = search.list();

            retorno = new ArrayList();

            Iterator it = titulosDoParceiro.iterator();
            while (it.hasNext()) {
                FinanceiroTitulo titulo = (FinanceiroTitulo) it.next();
                Local l = titulo.getLocal();

                // Credit titles are chosen only by local and type TC; paid state and due date are
                // not tested, so settled and open credits are both returned.
                if ( ( (l == null || l.getPK() == idDoLocal)) &&
                    (titulo.getSglTipoTitulo().equals("TC"))
                    )
                    retorno.add(titulo);
            }
            ordenaPorData(retorno);
           return retorno;
        } catch (PersistenceException e) {
           throw new DAOException(e);
        }

    }

    /**
     * Retorna títulos a vencer de acordo com o cliente e filial
     */
    @Override
    public List buscaTitulosAVencer(Parceiro parceiro, Local local) throws DAOException {
        try {
            long idParceiro = parceiro.getPK();
            long idDoLocal = local.getPK();

            long hoje = DateUtil.newDate().getTime();

            Search search = manager.createSearch();
            search.add(CriterionUtil.eq("parceiro", idParceiro));
            List titulosDoParceiro = search.list();
            List retorno = new ArrayList();
            Iterator it = titulosDoParceiro.iterator();
            while (it.hasNext()) {
                FinanceiroTitulo titulo = (FinanceiroTitulo) it.next();
                Local l = titulo.getLocal();

                long data = titulo.getDataVencimento().getTime();
                // Not-yet-due means unpaid, type TD and due at or after now, the complement of
                // buscaVencidos(Parceiro, Local) for the same local and instant.
                if ((l == null || l.getPK() == idDoLocal) &&
                    (titulo.getIdnPago() == 0) && (data >= hoje)
                    && (titulo.getSglTipoTitulo().equals("TD") ))
                    retorno.add(titulo);
            }
            ordenaPorData(retorno);
            return retorno;
        } catch (PersistenceException e) {
            throw new DAOException(e);
        }
    }

    /**
     * Obtém lista de todos os títulos do cliente para a data do sistema, onde
     *  os vencimentos dos títulos são maiores que a data do sistema
     *
     */
    @Override
    public List buscaTitulosAVencer(Parceiro cliente) throws DAOException {
        try {
            long idParceiro = cliente.getPK();
            long hoje = DateUtil.newDate().getTime();

            Search search = manager.createSearch();
            search.add(CriterionUtil.eq("parceiro", idParceiro));
            List titulosDoParceiro = search.list();
            List retorno = new ArrayList();

            Iterator it = titulosDoParceiro.iterator();
            while (it.hasNext()) {
                FinanceiroTitulo titulo = (FinanceiroTitulo) it.next();
                Local l = titulo.getLocal();

                long data = titulo.getDataVencimento().getTime();
                // Unlike the Local variant there is no local filter, and the due time must be
                // strictly after now, so a title due at exactly the current millisecond is left
                // out.
                if (
                    (titulo.getSglTipoTitulo().equals("TD") ) &&
                    (titulo.getIdnPago() == 0) && (data > hoje)
                    )
                    retorno.add(titulo);
            }
            ordenaPorData(retorno);
            return retorno;
        } catch (PersistenceException e) {
            throw new DAOException(e);
        }
    }

    @Override
    public List buscaNaoPagos(Collection parceiroList, Collection localList) throws DAOException {
        throw new DAOException("Não implementado");
    }

    @Override
    public List buscaPagos(Collection parceiroList, Collection localList, byte qtdTitulos, String periodoHistoricoTitulos) throws DAOException {
        return null;
    }

    public List buscaPagos(Collection parceiroList, Collection localList, byte qtdTitulos) throws DAOException {
        throw new DAOException("Não implementado");
    }

    @Override
    public List buscaPagos() throws DAOException {
        throw new DAOException("Não implementado");
    }

    @Override
    public List buscaTitulosAVencer() throws DAOException {
        throw new DAOException("Não implementado");
    }

    @Override
    public List buscaVencidos() throws DAOException {
        throw new DAOException("Não implementado");
    }

    public List buscaPagos(Usuario usuario, byte qtdTitulos, Byte idnEnviaClient) throws DAOException {
        throw new DAOException("Não implementado");
    }

    @Override
    public List buscaPagos(Parceiro cliente) throws DAOException {
        try {
            Search srch = manager.createSearch();
            srch.add(CriterionUtil.eq("parceiro", cliente));
            // Paid state is a search criterion here, compared with (byte)1, the same value
            // buscaPagos(Parceiro, Local) tests in memory; the result is sorted in place before it
            // is returned.
            srch.add(CriterionUtil.eq("idnPago", (byte)1));
            List retorno = srch.list();
            ordenaPorData(retorno);
            return retorno;
        }
        catch (PersistenceException e) {
            throw new DAOException(e);
        }
    }

    @Override
    public List buscaTituloCredito(Parceiro cliente) throws DAOException {
        try {
            Search srch = manager.createSearch();
            srch.add(CriterionUtil.eq("parceiro", cliente));
            // Query-side counterpart of the in-memory TC filter of buscaTituloCredito(Parceiro,
            // Local), without a local restriction.
            srch.add(CriterionUtil.eq("sglTipoTitulo", "TC"));
            List retorno = srch.list();
            ordenaPorData(retorno);
            return retorno;
        }
        catch (PersistenceException e) {
            throw new DAOException(e);
        }
    }

    @Override
    public List buscaVencidos(Parceiro cliente) throws DAOException {
        List retorno = null;
        try {
            Search srch = manager.createSearch();
            srch.add(CriterionUtil.eq("parceiro", cliente));
            // All four conditions are criteria, partner, due before now, type TD and unpaid,
            // mirroring buscaVencidos(Parceiro, Local) without its local filter.
            srch.add(CriterionUtil.lt("dataVencimento", DateUtil.newDate()));
            srch.add(CriterionUtil.eq("sglTipoTitulo", "TD"));
            srch.add(CriterionUtil.eq("idnPago", (byte)0));
            retorno = srch.list();
            ordenaPorData(retorno);
            return retorno;
        }
        catch (PersistenceException e) {
            throw new DAOException(e);
        }
    }

    @Override
    public List buscarTitulosFinanceiro(Usuario idUsuario, long idCliente, long idLocal, Date dataInicio, Date dataFim,
                                        boolean consideraHierarquia,
                                        boolean considerarClientesHierarquia) {
        return null;
    }


    @Override
    public String getTipoTituloFinanceiro(Long idTitulo) throws DAOException {
        return null;
    }

    @Override
    public SearchReturn getList(String pkParceiro, String termo, String documento, String local, Long[] localFilial,
                                String[] tipoTitulo, String[] situcao, Date fimDataVencimento,
                                Date inicioDataVencimento, int first, int rowsPg, String orderBy,
                                Class clazz) throws DAOException {
        return null;
    }

}
