/*
 * Stores Agenda records through the PocketDAO base, which gets Agenda as its class and
 * AgendaValidacao as its validator from this class. The main query runs from
 * buscaAgendaPorTipoPorPeriodoPorUsuario into BuscaItemAgenda. That method loads the user's
 * agendas through the AgendaUsuario link table in buscaAgendaPorUsuario, then narrows them in
 * memory: first by date range, then by type code, and last by status flags and classification in
 * filtraPorStatus. Other busca overloads make no query and filter the user's own agenda list
 * instead. removeDependencias deletes a list of entities through the DAO that DAOFactory returns
 * for their class.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.util.api.comparator.ComparaIntervaloContemData;
import com.dorrotec.entity.util.api.comparator.ComparaIntervaloContemDataConsideraDatasNulas;
import com.dorrotec.entity.util.api.comparator.ComparaStringsEquals;
import com.dorrotec.entity.util.api.engine.BuscaDate;
import com.dorrotec.entity.util.api.engine.BuscaString;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IAgendaDAO;
import com.dorrotec.sim3g.entity.api.field.ReturnAgendaData;
import com.dorrotec.sim3g.entity.api.field.ReturnAgendaSglTipoAgendamento;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaClassificacao;
import com.dorrotec.sim3g.entity.api.model.AgendaUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.validation.api.entity.AgendaValidacao;
import com.dorrotec.validation.api.EntityValidator;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class AgendaDAO extends PocketDAO implements IAgendaDAO {

    /**
     * Construtor 
     * @throws DAOException 
     */
    
    public AgendaDAO() throws DAOException {
        super();
    }
	
    /**
     * Tells the PocketDAO base which entity class this DAO reads and writes.
     */
    public Class getAcessedClass() {
		return Agenda.class; 
	}
	
	public EntityValidator getValidador() {
		
		// A new validator instance is built on every call, so no validator state carries over
		// between calls.
		return new AgendaValidacao();
	}
	
	public IPrimaryKey persist(IPrimaryKey element) throws DAOException, ValidationException {
		// The base class stores the element and returns a key object, which the next line casts to
		// Agenda; a ClassCastException follows if that object is not an Agenda.
		IPrimaryKey id = super.persist(element);
		if (((Agenda)id).getUsuarioGerador() == null) {
			// A missing generating user is only reported: the exception is created and its stack
			// trace printed but it is never thrown, so the record stays persisted and the id is
			// still returned.
			new DAOException("Persistida agenda de idAgenda " + id.getPK() + " com idUsuarioGerador null.").printStackTrace();
		}
		return id;
	}

    public List buscaAgendaPorTipoPorPeriodoPorUsuario(String sglTipoAgendamento, Date datade, Date dataate, Usuario usuario, Byte idnEnviaClient, Boolean concluido, Boolean cancelado, Boolean naoIniciado, AgendaClassificacao tipo) throws DAOException{
        return BuscaItemAgenda(sglTipoAgendamento, datade, dataate, usuario, concluido, cancelado, naoIniciado, tipo);
    }
    
    private List BuscaItemAgenda(String tipoAgenda, Date datade, Date dataate, Usuario usuario, Boolean concluido, Boolean cancelado, Boolean naoIniciado, AgendaClassificacao tipo) throws DAOException {
        // Starts from every agenda linked to the user through AgendaUsuario, not from
        // usuario.getAgendaList() as the busca overloads do.
        List agendasPorUsuario = buscaAgendaPorUsuario(usuario, null);
        
        /** Recupera apenas agendamentos pelo periodo informado nas datas */
        List compromissos = BuscaDate.filtraPorCampo(agendasPorUsuario, datade, dataate, new ComparaIntervaloContemDataConsideraDatasNulas(new ReturnAgendaData()));
        
        /** Recupera apenas agendamentos pelo tipo de agenda selecionada */
        compromissos = BuscaString.filtraPorCampo(compromissos, tipoAgenda, new ComparaStringsEquals(new ReturnAgendaSglTipoAgendamento()));
        
        // Boolean.TRUE.equals turns a null flag into false, so a null flag excludes that status;
        // with all three flags null or false the result is always empty.
        return filtraPorStatus(compromissos, Boolean.TRUE.equals(concluido), Boolean.TRUE.equals(cancelado), Boolean.TRUE.equals(naoIniciado), tipo);
    }
    
    /**
     * Keeps an agenda when its status code matches any requested flag (CC for concluido, CA for
     * cancelado, NI for naoIniciado) and it passes checkClassificacao. Example: with concluido
     * true and cancelado false, a CA agenda leaves add false and is dropped, while a CC agenda
     * with a matching classification is kept.
     */
    private List filtraPorStatus(List lista, boolean concluido, boolean cancelado, boolean naoIniciado, AgendaClassificacao tipo) {
        List result = new ArrayList(0);
        for(Iterator it = lista.iterator(); it.hasNext();){
            boolean add = false;
            Agenda agenda = (Agenda)it.next();
            if (concluido) {
                if (agenda.getSglStatus().equals("CC")) add = true;
            }
            if (cancelado) {
                if (agenda.getSglStatus().equals("CA")) add = true;
            }
            if (naoIniciado) {
                if (agenda.getSglStatus().equals("NI")) add = true;
            }
            // The classification check runs after the status checks and can only clear add, so it
            // works as an AND on top of the status OR.
            if (!checkClassificacao(agenda, tipo)) add = false;
            if (add) result.add(agenda);
        }
        return result;
    }
    
    /**
     * Returns true when tipo is null; otherwise the agenda needs a classification, and its getPK()
     * must match tipo's getPK().
     */
    private boolean checkClassificacao(Agenda agenda, AgendaClassificacao tipo) {
        boolean result = true;
        if (tipo != null) {
            if (agenda.getAgendaClassificacao() == null) {
                result = false;
            } else {
                if (agenda.getAgendaClassificacao().getPK() != tipo.getPK()) {
                    result = false;
                }
            }
        }
        return result;
    }

    /**
     * usuario must be non-null because its key is read for the criterion. Each AgendaUsuario row
     * is mapped to its Agenda in the order the search returns them, and a user with no links
     * yields an empty list.
     */
    public List buscaAgendaPorUsuario(Usuario usuario, Byte idnEnviaClient) throws DAOException{
        try{
            // Asks the factory for the AgendaUsuario manager because the link table is searched,
            // not the Agenda table.
            EntityManager emAgendaUsuario = factory.getEntityManager(AgendaUsuario.class);
            Search search = emAgendaUsuario.createSearch();
            search.add(CriterionUtil.eq("usuario", usuario.getPK()));
            
            List<AgendaUsuario> list = search.list();
            List result = new ArrayList();
            
            for(AgendaUsuario au : list){
                result.add(au.getAgenda());
            }
            
            return result;
        }catch (PersistenceException pe){
            // Persistence failures reach callers only as DAOException, with the original exception
            // as its cause.
            throw new DAOException(pe);
        }
    }
	
	public List busca(Usuario usuario, Byte idnEnviaClient, Date datade, Date dataAte, Boolean idnUtilizaHierarquia)
			throws DAOException {
        List compromissos;
        /** Recupera apenas agendamentos pelo periodo informado nas datas */
        compromissos = BuscaDate.filtraPorCampo(usuario.getAgendaList(), datade, dataAte, new ComparaIntervaloContemData(new ReturnAgendaData()));
        
        // A null filter result becomes a new empty list, so callers never receive null from this
        // overload.
        return compromissos == null ? new ArrayList(0) : compromissos; 
    }
	
    /**
     * Metodo que remove dependencias do objeto
     * @param itens
     * @throws DAOException
     */
    public void removeDependencias(List itens) throws DAOException {
        Class classe;
        IDAO dao;
        
        // A null or empty list does nothing. The first element alone picks the DAO for the whole
        // list, so every item must share that entity class.
        if(itens != null && itens.size() > 0){
            // For an ILazy item, its superclass is used as the entity class when looking up the
            // DAO.
            if(itens.get(0) instanceof ILazy){
                classe = itens.get(0).getClass().getSuperclass();
            } else {
                classe = itens.get(0).getClass();
            }
            
            dao = DAOFactory.getDao(classe);
            
            IPrimaryKey ipk;
            
            for(Iterator it = itens.iterator(); it.hasNext();){
                // Each item must implement IPrimaryKey or the cast throws ClassCastException;
                // items are removed one by one in list order.
                ipk = (IPrimaryKey) it.next();
                dao.remove(ipk);
            }
        }
    }
	
	public List busca(Usuario usuario, Byte idnEnviaClient, Date dataInicial) throws DAOException {
		// Every call throws DAOException, whatever the arguments.
		throw new DAOException("Not implemented, yet!");
	}

	public List busca(Usuario usuario, Byte idnEnviaClient, String sglTipoAgendamento) throws DAOException{
		List<Agenda> agendaList = usuario.getAgendaList();
	        /** Recupera apenas agendamentos pelo tipo */
	        return BuscaString.filtraPorCampo(agendaList, sglTipoAgendamento, 
                new ComparaStringsEquals(new ReturnAgendaSglTipoAgendamento()));
	}

    /**
     * This method and the three below it throw DAOException on every call.
     */
    public List buscaTarefas(Usuario usuario, String status) throws DAOException {
        throw new DAOException("Não implementado!");
    }

    public List buscaTarefasNaoConcluidas(Usuario usuario) throws DAOException{
        throw new DAOException("Não implementado!");
    }

    public List buscaProximos(Usuario usuario, String tipoAgendamento, String naoIniciado) throws DAOException {
        throw new DAOException("Não implementado!");
    }

    public List busca(Usuario usuario, Date dataInicio, Date dataFim) throws DAOException {
        throw new DAOException("Não implementado!");
    }

    /**
     * The body is empty, so calling this has no effect.
     */
    public void limpaCache(Agenda obj) throws DAOException {
        
    }

	/**
	 * This method and the three below it return null rather than a list, so callers must test for
	 * null before iterating.
	 */
	public List getNovosAgendamentos() {
		return null;
	}

	public List<Agenda> getAgendamentosOutlook() {
		return null;
	}
	
	public List<Agenda> getAgendamentosRemoverOutlook() {
		return null;
	}
	
	public List<Agenda> buscaChaveOutlook(List<String> chaveOutlook) {
		return null;
	}
}
