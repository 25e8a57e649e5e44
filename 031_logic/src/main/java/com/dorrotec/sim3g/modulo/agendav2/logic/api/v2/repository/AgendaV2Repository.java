/*
 * Saves and queries agenda records and their linked data through DAOs looked up from DAOFactory.
 * gravarAgenda persists the main record, reloads it, and applies the aggregate's diffs for images,
 * users, partners and contact persons before saving the GPS point and then the expenses.
 * gravarAgendaRecorrencia replaces the recurrence settings and every child agenda that points at
 * the record, then regenerates children by daily, weekly or monthly stepping. Each child is built
 * by novoRegistro and saved by gravarAgendaRecorrente. The remaining methods feed combo lists and
 * lookups, and wrap DAO failures in WSRuntimeException.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.v2.repository;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IAgendaContatoPessoaDAO;
import com.dorrotec.sim3g.dao.api.IAgendaDAO;
import com.dorrotec.sim3g.dao.api.IAgendaDespesaDAO;
import com.dorrotec.sim3g.dao.api.IAgendaImagemDAO;
import com.dorrotec.sim3g.dao.api.IAgendaParceiroDAO;
import com.dorrotec.sim3g.dao.api.IAgendaRecorrenciaDAO;
import com.dorrotec.sim3g.dao.api.IAgendaUsuarioDAO;
import com.dorrotec.sim3g.dao.api.IDiaSemanaRecorrenciaDAO;
import com.dorrotec.sim3g.dao.api.IPontoGpsDao;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.AgendaDespesa;
import com.dorrotec.sim3g.entity.api.model.AgendaImagem;
import com.dorrotec.sim3g.entity.api.model.AgendaParceiro;
import com.dorrotec.sim3g.entity.api.model.AgendaRecorrencia;
import com.dorrotec.sim3g.entity.api.model.AgendaUsuario;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.DiaSemanaRecorrencia;
import com.dorrotec.sim3g.entity.api.model.TipoAgenda;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.modulo.agendav2.api.to.TipoAgendaTO;
import com.dorrotec.sim3g.modulo.agendav2.api.v2.IAgendaV2Aggregate;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.query.AgendaDespesaQueryBuilder;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.query.AgendaQueryBuilder;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.query.AgendaSituacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.query.TipoAgendaQueryBuilder;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.query.TipoDespesaQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.ClienteQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipocobranca.TipoCobrancaQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.EntityListUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TimeTO;
import com.dorrotec.util.api.to.ToPersist;
import com.dorrotec.validation.api.exception.ValidationException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class AgendaV2Repository {
    
	/**
	 * Used only to format each generated occurrence date for the console lines printed during
	 * recurrence generation.
	 */
	private final SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat("EE dd/MM/yyyy hh:ss") ;
    /**
     * These DAOs are resolved once in the constructor; the recurrence methods fetch their own
     * agenda DAO from DAOFactory locally instead of using this field.
     */
    private IAgendaDAO agendaDAO;
    private IAgendaDespesaDAO agendaDespesaDAO;
    private IAgendaImagemDAO agendaImagemDAO;
    private IAgendaUsuarioDAO agendaUsuarioDAO;
    private IAgendaContatoPessoaDAO agendaContatoPessoaDAO;
    private IAgendaParceiroDAO agendaParceiroDAO;
    private IPontoGpsDao pontoGpsDAO;
    
    /**
     * Looks up each DAO by its entity class. A DAOException is printed and rethrown as the
     * unchecked WSRuntimeException, so construction fails rather than leaving some DAO fields
     * null.
     */
    public AgendaV2Repository() {
    	try {
			agendaDAO = (IAgendaDAO)DAOFactory.getDao(Agenda.class);
			agendaDespesaDAO = (IAgendaDespesaDAO)DAOFactory.getDao(AgendaDespesa.class);
			agendaImagemDAO = (IAgendaImagemDAO)DAOFactory.getDao(AgendaImagem.class);
			agendaUsuarioDAO = (IAgendaUsuarioDAO)DAOFactory.getDao(AgendaUsuario.class);
			agendaContatoPessoaDAO = (IAgendaContatoPessoaDAO)DAOFactory.getDao(AgendaContatoPessoa.class);
			agendaParceiroDAO = (IAgendaParceiroDAO)DAOFactory.getDao(AgendaParceiro.class);
			pontoGpsDAO = (IPontoGpsDao)DAOFactory.getDao(PontoGps.class);
		} catch (DAOException e) {
			e.printStackTrace();
			throw new WSRuntimeException(e);
		}
	}
	
    /**
     * Does nothing when the aggregate has no agenda. Otherwise it runs in this order: save the
     * agenda, reload it, delete removed links of all four kinds, save the current links against
     * the reloaded instance, save the GPS point, save the agenda again, and finally sync the
     * expenses.
     */
    public void gravarAgenda(IAgendaV2Aggregate agendaSelecionada) throws Exception {
        Agenda agenda = agendaSelecionada.getAgenda();
        if(agenda!=null){
            // The first persist makes sure a stored row exists for getIdAgenda, so findByPk can
            // load the stored link lists that the aggregate diffs compare against.
            agendaDAO.persist(agenda);//atualiza nova instancia do agendamento
            Agenda agenda1 = (Agenda) agendaDAO.findByPk(agenda.getIdAgenda());
            
            // SALVA IMAGENS
            ToPersist<AgendaImagem> toImagem = agendaSelecionada.toAgendaImagem(agenda1.getAgendaImagemList());
            // Removals for all four link kinds run before any current entry is saved.
            List<AgendaImagem> agendaImagenRemovidas = toImagem.getRemovidos();
            for(AgendaImagem agendaImagem : agendaImagenRemovidas){
                agendaImagemDAO.remove(agendaImagem);
            }
            
            // SALVA USUARIOS
            ToPersist<AgendaUsuario> toUsuarios = agendaSelecionada.toAgendaUsuario(agenda1.getAgendaUsuarioList());
            List<AgendaUsuario> agendaUsuarioRemovidos = toUsuarios.getRemovidos();
            for(AgendaUsuario agendaUsuario : agendaUsuarioRemovidos){
                agendaUsuarioDAO.remove(agendaUsuario);
            }

            // SALVA PARCEIRO
            ToPersist<AgendaParceiro> toParceiro = agendaSelecionada.toAgendaParceiro(agenda1.getAgendaParceiroList());
            List<AgendaParceiro> agendaParceiroRemovidos = toParceiro.getRemovidos();
            for(AgendaParceiro agendaParceiro : agendaParceiroRemovidos){
            	agendaParceiroDAO.remove(agendaParceiro);
            }
            
            // SALVA CONTATO-PESSOA
            ToPersist<AgendaContatoPessoa> toContatoPesssoa = agendaSelecionada.toAgendaContatoPessoa(agenda1.getAgendaContatoPessoaList());
            List<AgendaContatoPessoa> agConntatoPesssoaRemovidos = toContatoPesssoa.getRemovidos();
            for(AgendaContatoPessoa agendaContatoPessoa : agConntatoPesssoaRemovidos){
            	agendaContatoPessoaDAO.remove(agendaContatoPessoa);
            }
            
            // A null current list leaves that collection on agenda1 untouched. Each saved entry is
            // first pointed at the reloaded agenda1, not at the aggregate's instance.
            List<AgendaImagem> agendaImagemList = toImagem.getAtuais();
            if(agendaImagemList!=null){
            	for(AgendaImagem agendaImagem : agendaImagemList){
                    agendaImagem.setAgenda(agenda1);
                    agendaImagemDAO.persist(agendaImagem);
                }
            	agenda1.setAgendaImagemList(agendaImagemList);
            }
            List<AgendaUsuario> agendaUsuarioList = toUsuarios.getAtuais();
            if(agendaUsuarioList!=null){
                for(AgendaUsuario agendaUsuario : agendaUsuarioList){
                    agendaUsuario.setAgenda(agenda1);
                    agendaUsuarioDAO.persist(agendaUsuario);
                }
                agenda1.setAgendaUsuarioList(agendaUsuarioList);
            }
            List<AgendaParceiro> agendaParceiroList = toParceiro.getAtuais();
            if(agendaParceiroList!=null){
                for(AgendaParceiro agendaParceiro : agendaParceiroList){
                	agendaParceiro.setAgenda(agenda1);
                    agendaParceiroDAO.persist(agendaParceiro);
                }
                agenda1.setAgendaParceiroList(agendaParceiroList);
            }
            List<AgendaContatoPessoa> agendaContatoPessoaList = toContatoPesssoa.getAtuais();
            if(agendaContatoPessoaList!=null){
            	for(AgendaContatoPessoa agendaContatoPessoa : agendaContatoPessoaList){
            		agendaContatoPessoa.setAgenda(agenda1);
                    agendaContatoPessoaDAO.persist(agendaContatoPessoa);
                }
            	agenda1.setAgendaContatoPessoaList(agendaContatoPessoaList);
            }
            // The point is persisted before it is set on agenda1, so the final persist of agenda1
            // refers to a saved point; with no point, the agenda's existing one is kept.
            PontoGps pontoGps = agendaSelecionada.getPontoGps();
            if(pontoGps!=null){
            	pontoGpsDAO.persist(pontoGps);
            	agenda1.setPontoGps(pontoGps);
            }
            // Saves agenda1 with all link lists and the GPS point set; gravarAgendaDespesa then
            // persists it once more with the expense list.
            agendaDAO.persist(agenda1);//atualiza nova instancia do agendamento
            
            // SALVA DESPESAS
            gravarAgendaDespesa(agenda1, agendaSelecionada);
        }
    }

    /**
     * Computes its diff from the expenses stored under the aggregate's id, removes the dropped
     * ones, and persists the current ones against the given agenda before saving that agenda
     * again.
     */
    public void gravarAgendaDespesa(Agenda agenda, IAgendaV2Aggregate agendaSelecionada) throws Exception {
        // The id comes from the aggregate, not from the agenda parameter, so both must refer to
        // the same record for the diff to match.
        long idAgenda = agendaSelecionada.getIdAgenda();
        List<AgendaDespesa> anteriores = getAgendaDespesaList(idAgenda);
        ToPersist<AgendaDespesa> to = agendaSelecionada.toAgendaDespesa(anteriores);
        List<AgendaDespesa> removidos = to.getRemovidos();
        for(AgendaDespesa ad : removidos){
        	agendaDespesaDAO.remove(ad);
        }
        // Iterated without a null check, so toAgendaDespesa must return a non-null current list;
        // an empty one clears the agenda's expense list.
        List<AgendaDespesa> atuais = to.getAtuais();
        for(AgendaDespesa ad : atuais){
            ad.setAgenda(agenda);
            agendaDespesaDAO.persist(ad);
        }
        agenda.setAgendaDespesaList(atuais);
        // A second persist of the agenda, needed because the expense list changed after
        // gravarAgenda's own save.
        agendaDAO.persist(agenda);//atualiza nova instancia do agendamento
    }
    
    /**
     * Queries expenses filtered by agenda id; a DAOException becomes a WSRuntimeException.
     */
    protected List<AgendaDespesa> getAgendaDespesaList(long idAgenda) {
		try {
			AgendaDespesaQueryBuilder query = AgendaDespesaQueryBuilder.and();
			query.agendamento(idAgenda);
			return query.getLista();
		} catch (DAOException e) {
			e.printStackTrace();
			throw new WSRuntimeException(e);
		}
	}
    
    /**
     * A null or zero id is ignored. If findByPk returns null, the overload below also does
     * nothing.
     */
    public void remover(Long idAgenda) throws Exception {
        if(idAgenda != null && idAgenda != 0) {
            Agenda agenda = (Agenda)agendaDAO.findByPk(idAgenda);
            this.remover(agenda);
        }
    }
    
    /**
     * A soft delete: the record stays stored and is only flagged with idnCancelado = 1.
     */
    public void remover(Agenda agenda) throws Exception {
    	if(agenda != null) {
    		agenda.setIdnCancelado((byte)1);
    		agendaDAO.persist(agenda);
    	}
    }
    
    /**
     * Returns null for a null or zero id without querying. Any exception from the query is printed
     * and wrapped in WSRuntimeException.
     */
    public Agenda buscarAgenda(Long idAgenda) {
    	Agenda agenda = null;
        if(idAgenda!=null && idAgenda!=0) {
        	try {
        		AgendaQueryBuilder query = new AgendaQueryBuilder();
        		query.idAgenda(idAgenda);
        		agenda = (Agenda) query.getUniqueResult(false, true, false);
        	} catch (Exception e) {
        		e.printStackTrace();
        		throw new WSRuntimeException(e);
        	} 
        }
        return agenda;
    }

    /**
     * 
     * @param sglOrigem Sigla do tipo de agendamento
     * @return TipoAgenda - Tipo de agenda da origem correspondente ao parametro sglOrigem 
     */
    public TipoAgenda buscarTipoAgenda(String sglOrigem) throws WSException {
    	TipoAgendaQueryBuilder query = TipoAgendaQueryBuilder.and();
    	query.fieldEQ("sglTipoAgenda", sglOrigem);
    	// Unlike most methods here, a WSException from the query propagates to the caller
    	// unwrapped.
    	TipoAgenda tipoAgenda = (TipoAgenda) query.getUniqueResult(true, true, false);
    	return tipoAgenda;
    }
    
    /**
     * 
     * @param idTipoAgenda Id do tipo do agendamente
     * @return TipoAgenda - Tipo de agenda da campo correspondente ao parametro idTipoAgenda 
     */
    public TipoAgenda buscarTipoAgenda(Long idTipoAgenda) throws WSException {
    	TipoAgendaQueryBuilder query = TipoAgendaQueryBuilder.and();
    	query.field("idTipoAgenda", idTipoAgenda);
    	TipoAgenda tipoAgenda = (TipoAgenda) query.getUniqueResult(true, true, false);
    	return tipoAgenda;
    }
    
    /**
     * @return Lista de situações para o combo de situação do agendamento.
     */
    public List<ComboTO> buscarSituacaoList() {
        // The empty list is only a default; it is replaced by the query result whenever the query
        // succeeds.
        List<ComboTO> comboTOList = new ArrayList<ComboTO>();
        try {
        	AgendaSituacaoQueryBuilder query = new AgendaSituacaoQueryBuilder();
			comboTOList = query.getComboList();
		} catch (DAOException e) {
			e.printStackTrace();
			throw new WSRuntimeException(e);
		}
        return comboTOList;
    }
    
    /**
     * @return Lista de Usuário para o combo de responsável pelo agendamento.
     */
    public List<ComboTO> buscarUsuarioList() {
        List<ComboTO> comboTOList = new ArrayList<ComboTO>();
        try {
        	UsuarioQueryBuilder query = new UsuarioQueryBuilder();
        	// Limits the combo to active users.
        	query.somenteAtivos();
        	comboTOList = query.getComboList();
		} catch (DAOException e) {
			e.printStackTrace();
			throw new WSRuntimeException(e);
		}
        return comboTOList;
    }
    
    /**
     * @return Lista de Cliente para o combo de parceiro.
     */
    public List<ComboTO> buscarClienteList(long idUsuario) {
        List<ComboTO> comboTOList = new ArrayList<ComboTO>();
        try {
        	ClienteQueryBuilder query = new ClienteQueryBuilder();
        	
        	// Restricts clients by the given user id; the second argument is passed unchanged to
        	// ClienteQueryBuilder.
        	query.usuario(idUsuario,true);
        	query.somenteAtivos();
        	comboTOList = query.getComboList();
		} catch (DAOException e) {
			e.printStackTrace();
			throw new WSRuntimeException(e);
		}
        
        return comboTOList;
    }
    
    /**
     * @return Lista de Contato Pessoa para o combo de contato-pessoa.
     */
    public List<ComboTO> buscarContatoPessoaList() {
        List<ComboTO> retorno = new ArrayList<ComboTO>();
        try {
        	// No dedicated builder is used here. A generic builder loads active ContatoPessoa
        	// rows, and each one becomes a ComboTO of its primary key and name.
        	QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(ContatoPessoa.class);
        	query.somenteAtivos();
        	List<ContatoPessoa> lista = query.getLista();
        	for (ContatoPessoa cp : lista) {
				retorno.add(new ComboTO(cp.getPK(), cp.getNome()));
			}
        	
		} catch (DAOException e) {
			e.printStackTrace();
			throw new WSRuntimeException(e);
		}
        
        return retorno;
    }
    
    
    /**
     * @return Lista de Usuário para o combo de responsável pelo agendamento.
     */
    public List<ComboTO> buscarProfissionalList(long idUsuario) {
        List<ComboTO> comboTOList = new ArrayList<ComboTO>();
        try {
        	UsuarioQueryBuilder query = UsuarioQueryBuilder.and();
        	
        	// Restricts users by the hierarchy of idUsuario and then to active ones, unlike
        	// buscarUsuarioList, which lists all active users.
        	query.hierarquia(idUsuario);
        	query.somenteAtivos();
        	comboTOList = query.getComboList();
		} catch (DAOException e) {
			e.printStackTrace();
			throw new WSRuntimeException(e);
		}
        return comboTOList;
    }
    
    /**
     * Wraps each active TipoAgenda in a TipoAgendaTO, keeping query order; a DAOException becomes
     * a WSRuntimeException.
     */
    public List<TipoAgendaTO> buscarTipoAgendaList() {
    	List<TipoAgendaTO> retorno = new ArrayList<TipoAgendaTO>();
    	try {
			TipoAgendaQueryBuilder query = TipoAgendaQueryBuilder.and();
			query.somenteAtivos();
			List<TipoAgenda> list =  query.getLista();
			for (TipoAgenda tipoAgenda : list) {
				TipoAgendaTO to = new TipoAgendaTO(tipoAgenda);
				retorno.add(to);
			}
		} catch (DAOException e) {
			e.printStackTrace();
			throw new WSRuntimeException(e);
		}
    	return retorno;
    }
    	 /**
    	  * Loads the raw combo list, then passes it through ModelUtil.configureComboToList with
    	  * both flags true. The initial empty list is never returned.
    	  */
    	 public List<ComboTO> buscarTipoDespesaList() {
         List<ComboTO> comboTOList = new ArrayList<ComboTO>();
         List<ComboTO> comboList;
		try {
			TipoDespesaQueryBuilder query = new TipoDespesaQueryBuilder();
			 comboList = query.getComboList();
		} catch (DAOException e) {
			e.printStackTrace();
			throw new WSRuntimeException(e);
		}
         // Runs only after a successful query, because the catch block always throws.
         comboTOList = ModelUtil.configureComboToList(comboList,true,true);
         return comboTOList;

     }
    
    /**
     * Same flow as buscarTipoDespesaList, but any Exception, not only DAOException, is wrapped.
     */
    public List<ComboTO> buscarTipoCobrancaList() {
    	 List<ComboTO> comboTOList = new ArrayList<ComboTO>();
         List<ComboTO> comboList;
        try {
        	TipoCobrancaQueryBuilder query = new TipoCobrancaQueryBuilder();
        	comboList = query.getComboList();
		} catch (Exception e) {
			e.printStackTrace();
			throw new WSRuntimeException(e);
		}
        comboTOList = ModelUtil.configureComboToList(comboList,true,true);
        return comboTOList;
	}


    /**
     * Rebuilds the recurrence of the aggregate's agenda. The method deletes the stored recurrence
     * with the same id and every agenda whose superior is this one. It then saves the new
     * recurrence and generates fresh children by repetition mode. Modes 0, 1 and 2 step by days,
     * by weekdays and by months. A child is generated only when exactly one of quantidadeTermino
     * and dataTermina is set. With both or neither set, the recurrence is saved but no children
     * are created. Any failure is wrapped in WSRuntimeException.
     */
    public void gravarAgendaRecorrencia(IAgendaV2Aggregate agendaAggregate) {
        try {
            Agenda agenda = agendaAggregate.getAgenda();
            
            IAgendaDAO agendaDAO = (IAgendaDAO)DAOFactory.getDao(Agenda.class);
            
            IAgendaRecorrenciaDAO agendaRecorrenciaDAO=(IAgendaRecorrenciaDAO)DAOFactory.getDao(AgendaRecorrencia.class);
            AgendaRecorrencia arNew = agendaAggregate.toAgendaRecorrencia();
            // The old row is found by the new recurrence's own id, so saving the same recurrence
            // again removes and re-persists it.
            AgendaRecorrencia arOld = (AgendaRecorrencia)agendaRecorrenciaDAO.findByPk(arNew.getIdAgendaRecorrencia());
            if(arOld!=null){
                agendaRecorrenciaDAO.remove(arOld);
            }
            
            // Deleting all existing children first means a second run regenerates the occurrences
            // instead of adding duplicates next to the old ones.
            AgendaQueryBuilder query = AgendaQueryBuilder.and();
            query.idAgendaSuperior(agenda.getIdAgenda());
            
            List<Agenda> existentes = agendaDAO.execute(query.getQueryObject());
            for(Agenda ag : existentes){
            	agendaDAO.remove(ag);
            }
            
            // From here on, arNew is attached to the agenda and persisted before the children are
            // generated.
            if(arNew != null) {
                arNew.setAgenda(agenda);
                agendaRecorrenciaDAO.persist(arNew);
                
                long modoRepeticao = arNew.getModoRepeticao();
                // Both values are narrowed from long to int through Long.intValue, which keeps
                // only the low 32 bits.
                int quantidadeTermino = Long.valueOf(arNew.getQuantidadeTermino()).intValue();
                int repeteCada = Long.valueOf(arNew.getRepeteCada()).intValue();
                Date dtTermina = arNew.getDataTermina();
                
                Date dataTermina = null;
                if(dtTermina!=null){
                    dataTermina = DateUtil.corrigeHorario(dtTermina);                
                }
                    
                // In each mode, a non-zero count with no end date selects the count-based helper,
                // and a zero count with an end date selects the date-bounded one.
                if(modoRepeticao == 0L) {
                    if(quantidadeTermino != 0 && dataTermina == null) {
                        // DIÁRIO QUANTIDADE DE REPETIÇÕES
                        diarioQuantidadeTermino(agenda, repeteCada,quantidadeTermino,agendaAggregate);
                        
                    } else if(quantidadeTermino == 0 && dataTermina != null) {
                        // DIÁRIO QUANTIDADE ATÉ DATA
                        diarioAte(agenda, repeteCada,dataTermina,agendaAggregate);
                    }
                    
                } else if(modoRepeticao == 1L) {
                    // Selected days are compared against Calendar.DAY_OF_WEEK values, so 1 means
                    // Sunday and 7 means Saturday.
                    Set<Integer> diasSelecionados = agendaAggregate.getRecorrenciaDias();
                    
                    if(quantidadeTermino != 0 && dataTermina == null) {
                        // SEMANAL QUANTIDADE DE REPETIÇÕES
                        semanalQuantidadeTermino(agenda, repeteCada,quantidadeTermino,diasSelecionados,agendaAggregate);
                        
                    } else if(quantidadeTermino == 0 && dataTermina != null) {
                        // SEMANAL QUANTIDADE ATÉ DATA
                        semanalAte(agenda, repeteCada,diasSelecionados,dataTermina,agendaAggregate);
                    }
                    
                    // After the weekly children exist, the stored weekday rows are synced. Rows of
                    // the old recurrence are loaded; with no old recurrence, an empty list is
                    // used.
                    IDiaSemanaRecorrenciaDAO diaSemanaRecorrenciaDAO = (IDiaSemanaRecorrenciaDAO)DAOFactory.getDao(DiaSemanaRecorrencia.class);
                    
                    List<DiaSemanaRecorrencia> diaSemanaRecorrenciaList;
                    if(arOld!=null){
                        diaSemanaRecorrenciaList = diaSemanaRecorrenciaDAO.buscaPorRecorrencia(arOld);
                    }else{
                        diaSemanaRecorrenciaList = Collections.emptyList();
                    }
                    
                    List<DiaSemanaRecorrencia> diaSemanaRecorrenciaListNaoAdicionados = new ArrayList<DiaSemanaRecorrencia>(0);
                    // Builds one candidate row per selected day with a freshly generated id,
                    // storing the day number as text and linking it to the new recurrence.
                    for(Integer integer : diasSelecionados) {
                        DiaSemanaRecorrencia dsr = new DiaSemanaRecorrencia();
                        dsr.setIdDiaSemanaRecorrencia(ModelUtil.generateId(DiaSemanaRecorrencia.class));
                        dsr.setDiaSemana(integer.toString());
                        dsr.setAgendaRecorrencia(arNew);
                        diaSemanaRecorrenciaListNaoAdicionados.add(dsr);
                    }
                    
                    // EntityListUtils.disjuncao is called in both argument orders: the first
                    // result is deleted and the second persisted.
                    List<DiaSemanaRecorrencia> dels = EntityListUtils.disjuncao(diaSemanaRecorrenciaList, diaSemanaRecorrenciaListNaoAdicionados);
                    List<DiaSemanaRecorrencia> adds = EntityListUtils.disjuncao(diaSemanaRecorrenciaListNaoAdicionados, diaSemanaRecorrenciaList);
                    
                    for(DiaSemanaRecorrencia dias : dels){
                        diaSemanaRecorrenciaDAO.remove(dias);
                    }
                    
                    for(DiaSemanaRecorrencia dias : adds){
                        diaSemanaRecorrenciaDAO.persist(dias);
                    }
                    
                } else if(modoRepeticao == 2L) {
                	// The recurrence TO's flag chooses between repeating on the same day of month
                	// (true) and on the same weekday ordinal, such as the second Tuesday (false).
                	boolean isRecorrenciaNoDia = agendaAggregate.getAgendaRecorrenciaTO().isRecorrenciaNoDia();
                	if(quantidadeTermino != 0 && dataTermina == null) {
                		mensalQuantidadeTermino(agenda, repeteCada,quantidadeTermino,isRecorrenciaNoDia,agendaAggregate);
                	}else if(quantidadeTermino == 0 && dataTermina != null) {
                		mensalAte(agenda, repeteCada,dataTermina,isRecorrenciaNoDia,agendaAggregate);
                	}
                }
                
                // Saved again after generation; only the weekly branch above touches related rows
                // in between.
                agendaRecorrenciaDAO.persist(arNew);
            }
            
        } catch (Exception e) {
			e.printStackTrace();
			throw new WSRuntimeException(e);
		}
    }
    
    /**
     * Creates a child agenda with a newly generated id and the given agenda as its superior.
     * Descriptive fields, hours, users, priority, classification, type, GPS point and the three
     * link lists are copied. Start and end dates are not copied; gravarAgendaRecorrente sets them.
     * Images and expenses are not carried over.
     */
    private Agenda novoRegistro(Agenda agenda) {
    	Agenda agendaClone;
		try {
			agendaClone = new Agenda();
			// ModelUtil.generateId may throw LogicException; the catch block turns it into
			// WSRuntimeException.
			agendaClone.setIdAgenda(ModelUtil.generateId(Agenda.class));
			agendaClone.setAgendaSuperior(agenda);
			agendaClone.setData(agenda.getData());
			agendaClone.setDescricao(agenda.getDescricao());
			agendaClone.setLocalRealizacao(agenda.getLocalRealizacao());
			agendaClone.setObservacao(agenda.getObservacao());
			agendaClone.setHora(agenda.getHora());
			agendaClone.setSglPrioridade(agenda.getSglPrioridade());
			agendaClone.setHoraInicio(agenda.getHoraInicio());
			agendaClone.setHoraFim(agenda.getHoraFim());
			agendaClone.setSglStatus(agenda.getSglStatus());
			agendaClone.setUsuarioGerador(agenda.getUsuarioGerador());
			agendaClone.setUsuarioResponsavel(agenda.getUsuarioResponsavel());
			agendaClone.setAgendaPrioridade(agenda.getAgendaPrioridade());
			agendaClone.setAgendaClassificacao(agenda.getAgendaClassificacao());
			agendaClone.setTipoAgenda(agenda.getTipoAgenda());
			agendaClone.setIdnImportante(agenda.getIdnImportante());
			// The parent's link lists are handed to the clone's setters as they are;
			// gravarAgendaRecorrente later replaces them with the aggregate's current lists.
			agendaClone.setAgendaContatoPessoaList(agenda.getAgendaContatoPessoaList());
			agendaClone.setAgendaParceiroList(agenda.getAgendaParceiroList());
			agendaClone.setAgendaUsuarioList(agenda.getAgendaUsuarioList());
			agendaClone.setLocal(agenda.getLocal());
			agendaClone.setQuantidadePartiOutros(agenda.getQuantidadePartiOutros());
			agendaClone.setPontoGps(agenda.getPontoGps());
			return agendaClone;
		} catch (LogicException e) {
			e.printStackTrace();
			throw new WSRuntimeException(e);
		}
    }
    
    /**
     * Count-based daily recurrence. The cursor starts at the corrected start date, set to
     * horaInicio's hour and minute, and moves forward before each save, so the parent's own date
     * is never repeated. Example: start day D at 09:00, repeteCada 2, quantidadeTermino 3 gives
     * occurrences on D+2, D+4 and D+6 at 09:00. The generated list is then set on the parent and
     * saved.
     */
    private void diarioQuantidadeTermino(Agenda agenda, int repeteCada, int quantidadeTermino, IAgendaV2Aggregate agendaAggregate) throws DAOException, ValidationException {
    	List<Agenda> list = new ArrayList<Agenda>();
     	Calendar startDate = Calendar.getInstance();
		startDate.setTime(DateUtil.corrigeHorario(agenda.getDataInicio()));
		TimeTO timeTO = new TimeTO(agenda.getHoraInicio());
		startDate.set(Calendar.HOUR_OF_DAY, timeTO.getHora());
		startDate.set(Calendar.MINUTE, timeTO.getMinuto());
     
		// Runs exactly quantidadeTermino times; a count of 0 never reaches this helper because the
		// caller requires it to be non-zero.
		for(int i = 0;i<quantidadeTermino;i++){
			startDate.add(Calendar.DAY_OF_MONTH, repeteCada);
			Agenda agendaClone = novoRegistro(agenda);
			Date time = startDate.getTime();
			System.out.println("Diario => "+SIMPLE_DATE_FORMAT.format(time));
			Agenda gravarAgendaRecorrente = gravarAgendaRecorrente(agendaClone, time,agendaAggregate);
			list.add(gravarAgendaRecorrente);
		}
		// The parent is persisted with its new recurrence list after all children have been saved.
		IAgendaDAO agendaDAO = (IAgendaDAO)DAOFactory.getDao(Agenda.class);
		agenda.setAgendaRecorrenciaList(list);
		agendaDAO.persist(agenda);
    }
    
    /**
     * Date-bounded daily recurrence. The end bound is dataTermina at horaFim's hour and minute.
     * The cursor advances by repeteCada days, and a date is kept only when it is strictly before
     * the end. Example: start D at 09:00, end D+4 at 10:00, step 2 gives D+2 and D+4. The next
     * step, D+6, fails the test and ends the loop.
     */
    private void diarioAte(Agenda agenda, int repeteCada, Date dataTermina, IAgendaV2Aggregate agendaAggregate) throws DAOException, ValidationException {
    	List<Agenda> list = new ArrayList<Agenda>();
     	Calendar startDate = Calendar.getInstance();
		startDate.setTime(DateUtil.corrigeHorario(agenda.getDataInicio()));
		TimeTO timeTO = new TimeTO(agenda.getHoraInicio());
		startDate.set(Calendar.HOUR_OF_DAY, timeTO.getHora());
		startDate.set(Calendar.MINUTE, timeTO.getMinuto());
		
		Calendar endDate = Calendar.getInstance();
		endDate.setTime(dataTermina);
		TimeTO timeTO1 = new TimeTO(agenda.getHoraFim());
		endDate.set(Calendar.HOUR_OF_DAY, timeTO1.getHora());
		endDate.set(Calendar.MINUTE, timeTO1.getMinuto());
		
		if(dataTermina!=null){
	        // The loop ends only once the cursor passes the end, so repeteCada must be positive
	        // for it to terminate.
	        while(endDate.after(startDate) || endDate.equals(startDate)){
	        	startDate.add(Calendar.DAY_OF_MONTH, repeteCada);
	        	Date time = startDate.getTime();
	        	// A step that lands exactly on the end moment, or after it, is not saved, though
	        	// the loop still checks once more.
	        	if(endDate.getTime().after(time)){
	        		Agenda agendaClone = novoRegistro(agenda);
	        		System.out.println("Diario => "+SIMPLE_DATE_FORMAT.format(time));
	        		Agenda gravarAgendaRecorrente = gravarAgendaRecorrente(agendaClone, time,agendaAggregate);
	        		list.add(gravarAgendaRecorrente);
	        	}
	        }
		}
		
		IAgendaDAO agendaDAO = (IAgendaDAO)DAOFactory.getDao(Agenda.class);
		agenda.setAgendaRecorrenciaList(list);
		agendaDAO.persist(agenda);
    }
    
    /**
     * Count-based weekly recurrence over the sorted selected weekdays. The cursor starts one day
     * after the parent's start. It walks forward to the next selected weekday, saves an
     * occurrence, then steps one day. When a week is finished, it skips repeteCada-1 further
     * weeks. Example: days {2,4} (Monday, Wednesday) with repeteCada 2. After Wednesday is saved,
     * the cursor is on Thursday (5), which is past the last day 4. It therefore jumps two weeks to
     * that week's Sunday and next finds Monday.
     */
    private void semanalQuantidadeTermino(Agenda agenda, int repeteCada, int quantidadeTermino, Set<Integer> diasSelecionados, IAgendaV2Aggregate agendaAggregate) throws DAOException, ValidationException {
    	// Sorting makes the last element the latest selected weekday, which the end-of-week test
    	// below relies on.
    	List<Integer> dias = new ArrayList<Integer>(diasSelecionados);
    	Collections.sort(dias);
    	
    	List<Agenda> list = new ArrayList<Agenda>();
        Calendar startDate = Calendar.getInstance();
        // Unlike the other helpers, the raw dataInicio is used here without
        // DateUtil.corrigeHorario.
        startDate.setTime(agenda.getDataInicio());
		TimeTO timeTO = new TimeTO(agenda.getHoraInicio());
		startDate.set(Calendar.HOUR_OF_DAY, timeTO.getHora());
		startDate.set(Calendar.MINUTE, timeTO.getMinuto());
		
		Calendar inicio = Calendar.getInstance();
		inicio.setTime(agenda.getDataInicio());
		inicio.set(Calendar.HOUR_OF_DAY, timeTO.getHora());
		inicio.set(Calendar.MINUTE, timeTO.getMinuto());
		// Moving one day ahead keeps the parent's own start day from being produced as the first
		// occurrence.
		startDate.add(Calendar.DAY_OF_MONTH, 1);
		// Sunday as the first day keeps WEEK_OF_MONTH changes and the Sunday resets below aligned
		// with Calendar.DAY_OF_WEEK value 1.
		startDate.setFirstDayOfWeek(Calendar.SUNDAY);//domingo 
		if(dias!=null && !dias.isEmpty()){
	        int weekMonth;
	        int month;
	        for (int i = 0; i < quantidadeTermino; i++) {
	        	// Walks day by day until the weekday is selected, so the list must hold at least
	        	// one value from 1 to 7 for this search to stop.
	        	while(!isDataSelecionada(dias, startDate)){
	        		startDate.add(Calendar.DAY_OF_MONTH, 1);
	        	}
	            // Week and month of the saved date are captured so the check after stepping one
	            // day can tell whether a new week was entered.
	            weekMonth = startDate.get(Calendar.WEEK_OF_MONTH);
	            month = startDate.get(Calendar.MONTH);
	            Agenda agendaClone = novoRegistro(agenda);
	            Date time = startDate.getTime();
	            System.out.println("Semana => "+SIMPLE_DATE_FORMAT.format(time));
	            Agenda gravarAgendaRecorrente = gravarAgendaRecorrente(agendaClone, time,agendaAggregate);
	            
	            list.add(gravarAgendaRecorrente);
	            startDate.add(Calendar.DAY_OF_MONTH, 1);

	            // When stepping forward crosses into a new week, repeteCada-1
	            // further weeks are skipped and the cursor returns to Sunday.
	            if(startDate.get(Calendar.WEEK_OF_MONTH)!=weekMonth && (month == startDate.get(Calendar.MONTH) || startDate.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)){
	                startDate.add(Calendar.WEEK_OF_MONTH, repeteCada-1);
	                startDate.set(Calendar.DAY_OF_WEEK, 1);
	            }
	            // Once the cursor is past the latest selected weekday, the rest of the week holds
	            // no occurrence. The cursor jumps repeteCada weeks and moves back to Sunday
	            // (DAY_OF_WEEK 1).
	            if(dias.get(dias.size()-1) < startDate.get(Calendar.DAY_OF_WEEK)){
	            	startDate.add(Calendar.WEEK_OF_MONTH, repeteCada);
	            	startDate.set(Calendar.DAY_OF_WEEK, 1);
	            }
	        }
		}
		
		IAgendaDAO agendaDAO = (IAgendaDAO)DAOFactory.getDao(Agenda.class);
		agenda.setAgendaRecorrenciaList(list);
		agendaDAO.persist(agenda);
    }
    
    /**
     * Date-bounded weekly recurrence. For each week the cursor visits, every selected weekday is
     * placed within that week. It is saved when it falls strictly after the parent's start moment
     * and strictly before the end bound (dataTermina at horaFim). The cursor then jumps repeteCada
     * weeks and resets to the week's first day. repeteCada must be positive, or the outer loop
     * never passes the end.
     */
    private void semanalAte(Agenda agenda, int repeteCada, Set<Integer> diasSelecionados, Date dataTermina, IAgendaV2Aggregate agendaAggregate) throws DAOException, ValidationException {
    	List<Integer> dias = new ArrayList<Integer>(diasSelecionados);
    	Collections.sort(dias);
    	
    	List<Agenda> list = new ArrayList<Agenda>();
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(DateUtil.corrigeHorario(agenda.getDataInicio()));
		TimeTO timeTO = new TimeTO(agenda.getHoraInicio());
		startDate.set(Calendar.HOUR_OF_DAY, timeTO.getHora());
		startDate.set(Calendar.MINUTE, timeTO.getMinuto());
		
		// Holds the parent's start moment; candidate days in the first week that fall on or before
		// it are skipped.
		Calendar inicio = Calendar.getInstance();
		inicio.setTime(agenda.getDataInicio());
		inicio.set(Calendar.HOUR_OF_DAY, timeTO.getHora());
		inicio.set(Calendar.MINUTE, timeTO.getMinuto());
		
		Calendar endDate = Calendar.getInstance();
		endDate.setTime(dataTermina);
		TimeTO timeTO1 = new TimeTO(agenda.getHoraFim());
		endDate.set(Calendar.HOUR_OF_DAY, timeTO1.getHora());
		endDate.set(Calendar.MINUTE, timeTO1.getMinuto());
		// With no selected days, nothing is generated, but the parent is still persisted with an
		// empty recurrence list.
		if(dias!=null && !dias.isEmpty()){
			while(endDate.after(startDate) || endDate.equals(startDate)){
				int diaDaSemana;
			    Date time;

			    for (Integer diaSelecionado : dias) {
			    	if(diaSelecionado > 7) continue; // dias maiores que sábado (7) são ignorados
			        // Setting DAY_OF_WEEK moves the cursor within its current week, using the
			        // calendar's first day of week, which this method does not set.
			        startDate.set(Calendar.DAY_OF_WEEK, diaSelecionado);		        
			        if(!startDate.before(inicio) && !startDate.equals(inicio)){
			            diaDaSemana = startDate.get(Calendar.DAY_OF_WEEK);
			            time = startDate.getTime();
			            if(diaDaSemana >= diaSelecionado && time.before(endDate.getTime())){
			                Agenda agendaClone = novoRegistro(agenda);
			                System.out.println("Semana => "+SIMPLE_DATE_FORMAT.format(time));
			                Agenda gravarAgendaRecorrente = gravarAgendaRecorrente(agendaClone, time,agendaAggregate);
			                
			                list.add(gravarAgendaRecorrente);
			            }
			        }
			    }
			    // Advances whole weeks, then snaps to the first weekday so the next pass places
			    // each selected day in that new week.
			    startDate.add(Calendar.WEEK_OF_MONTH, repeteCada);
			    startDate.set(Calendar.DAY_OF_WEEK, startDate.getFirstDayOfWeek());
			}
		}
		
		IAgendaDAO agendaDAO = (IAgendaDAO)DAOFactory.getDao(Agenda.class);
		agenda.setAgendaRecorrenciaList(list);
		agendaDAO.persist(agenda);
    }
    
    /**
     * Count-based monthly recurrence. The day of month to repeat is taken from the parent's
     * dataFim, while the starting month and time come from dataInicio and horaInicio. Both modes
     * add repeteCada months before the first occurrence, so the parent's own month is not
     * repeated.
     */
    private void mensalQuantidadeTermino(Agenda agenda, int repeteCada,int quantidadeTermino,boolean isRepetirNoDia , IAgendaV2Aggregate agendaAggregate) throws DAOException, ValidationException{
    	List<Agenda> list = new ArrayList<Agenda>();
    	Calendar startDate = Calendar.getInstance();
		startDate.setTime(agenda.getDataInicio());
		TimeTO timeTO = new TimeTO(agenda.getHoraInicio());
		startDate.set(Calendar.HOUR_OF_DAY, timeTO.getHora());
		startDate.set(Calendar.MINUTE, timeTO.getMinuto());
		
		// The repeated day of month comes from the corrected dataFim, not from dataInicio.
		Calendar fim = Calendar.getInstance();
		fim.setTime(DateUtil.corrigeHorario(agenda.getDataFim()));
		int day = fim.get(Calendar.DAY_OF_MONTH);
		
		// Same-day mode. Months that lack the day are skipped one at a time, and the day is set
		// again after each skip. Example: with day 31, a step that lands in a 30-day month moves
		// on to the next month and sets the 31st. Calendar.add clamps the day when the target
		// month is shorter, which is why the day is set explicitly.
		if(isRepetirNoDia){
			startDate.add(Calendar.MONTH, repeteCada);
			for(int i = 0;i<quantidadeTermino;i++){
				while(!monthHasDay(startDate, day)){
					startDate.add(Calendar.MONTH, 1);
					startDate.set(Calendar.DAY_OF_MONTH,day);
				}
				Date time = startDate.getTime();
				System.out.println("Mes => "+SIMPLE_DATE_FORMAT.format(time));
				list.add(gravarAgendaRecorrente(novoRegistro(agenda),time,agendaAggregate));
				startDate.add(Calendar.MONTH, repeteCada);
			}
		}else{
			// Weekday-ordinal mode. The parent's start gives the weekday and its ordinal in the
			// month; for example, the second Tuesday gives dayWeek 3 and dayWeekMonth 2.
			int dayWeekMonth = startDate.get(Calendar.DAY_OF_WEEK_IN_MONTH);
	        int dayWeek = startDate.get(Calendar.DAY_OF_WEEK);
	    	startDate.add(Calendar.MONTH, repeteCada);
	    	
			for(int i = 0;i<quantidadeTermino;i++){
				// monthHasWeek moves startDate itself through getSameDayWeek. Each check therefore
				// also places the cursor on the candidate weekday, and the loop repeats until the
				// candidate stays inside the cursor's month and year.
				while(!monthHasWeek(startDate, dayWeek, dayWeekMonth,startDate.get(Calendar.MONTH))){
					startDate.set(Calendar.DAY_OF_WEEK, dayWeek);
					startDate.set(Calendar.DAY_OF_WEEK_IN_MONTH, dayWeekMonth);
				}
				// A separate calendar is resolved, so getSameDayWeek's changes to day and week
				// fields do not affect startDate before the next month step.
				Calendar cal = Calendar.getInstance();
			    cal.setTime(startDate.getTime());	
			    Date dataAux = getSameDayWeek(cal, dayWeek, dayWeekMonth); 
			    if(dataAux!=null){
			    	System.out.println("Mes => "+SIMPLE_DATE_FORMAT.format(dataAux));
					list.add(gravarAgendaRecorrente(novoRegistro(agenda),dataAux,agendaAggregate));
					startDate.add(Calendar.MONTH,repeteCada);
			    }
			}
		}
		
		IAgendaDAO agendaDAO = (IAgendaDAO)DAOFactory.getDao(Agenda.class);
		agenda.setAgendaRecorrenciaList(list);
		agendaDAO.persist(agenda);
    }
    
    /**
     * Date-bounded monthly recurrence. The end bound is dataTermina at horaFim, and the repeated
     * day of month comes from the parent's dataFim as in the count-based version. A child is saved
     * only when its date is strictly before the end.
     */
    private void mensalAte(Agenda agenda, int repeteCada, Date dataTermina, boolean isRepetirNoDia,IAgendaV2Aggregate agendaAggregate  ) throws DAOException, ValidationException {
    	List<Agenda> list = new ArrayList<Agenda>();
    	Calendar startDate = Calendar.getInstance();
		startDate.setTime(DateUtil.corrigeHorario(agenda.getDataInicio()));
		TimeTO timeTO = new TimeTO(agenda.getHoraInicio());
		startDate.set(Calendar.HOUR_OF_DAY, timeTO.getHora());
		startDate.set(Calendar.MINUTE, timeTO.getMinuto());
		
		Calendar endDate = Calendar.getInstance();
		endDate.setTime(dataTermina);
		TimeTO timeTO1 = new TimeTO(agenda.getHoraFim());
		endDate.set(Calendar.HOUR_OF_DAY, timeTO1.getHora());
		endDate.set(Calendar.MINUTE, timeTO1.getMinuto());
		
		Date time;
		Date timeInicial = startDate.getTime();
		int i = 0;
		
		// inicio runs repeteCada months ahead of startDate and marks the month the next occurrence
		// will land in. Skipped short months move it along with the cursor.
		Calendar inicio = Calendar.getInstance();
		inicio.setTime(startDate.getTime());
		inicio.add(Calendar.MONTH, repeteCada);
		

		// The day to repeat is read from the corrected dataFim, as in mensalQuantidadeTermino.
		Calendar fim = Calendar.getInstance();
		fim.setTime(DateUtil.corrigeHorario(agenda.getDataFim()));
		int day = fim.get(Calendar.DAY_OF_MONTH);
		
		// In same-day mode, occurrences are produced while the look-ahead inicio is before the
		// end. After that, the else branch below only advances startDate until the outer loop
		// stops.
		if(isRepetirNoDia){
			while(endDate.after(startDate) || endDate.equals(startDate)){
				// i grows by repeteCada on each pass and is only read by
				// DateUtil.getSameWeekDayAddingMonths.
				if(inicio.before(endDate)){
					time = startDate.getTime();
					if(endDate.getTime().after(time)){
						Agenda agendaClone = novoRegistro(agenda);
						startDate.add(Calendar.MONTH, repeteCada);
						// Same month skipping as the count-based version, but inicio is moved too,
						// so the look-ahead stays aligned with the cursor.
						while(!monthHasDay(startDate, day)){
							startDate.add(Calendar.MONTH, 1);
							inicio.add(Calendar.MONTH,1);
							inicio.set(Calendar.DAY_OF_MONTH,day);
							startDate.set(Calendar.DAY_OF_MONTH,day);
						}
				        if(isRepetirNoDia){
				        	time = startDate.getTime();
				        }else{
				        	time = DateUtil.getSameWeekDayAddingMonths(timeInicial, i);
				        }
				        // The cursor is tested after its advance, so the last month before the end
				        // bound is kept, and a month that reaches the end is not.
				        if(time!=null && startDate.before(endDate)){
				        	System.out.println("Mes => "+SIMPLE_DATE_FORMAT.format(time));
				        	list.add(gravarAgendaRecorrente(agendaClone, time,agendaAggregate));
				        	inicio.add(Calendar.MONTH, repeteCada);
				        }
					}
				}else{
					startDate.add(Calendar.MONTH, repeteCada);
				}
				i+= repeteCada;
			}
		}else{
			// Weekday-ordinal mode, bounded by the end date instead of a count, and starting
			// repeteCada months after the parent's month.
			int dayWeekMonth = startDate.get(Calendar.DAY_OF_WEEK_IN_MONTH);
	        int dayWeek = startDate.get(Calendar.DAY_OF_WEEK);
	        startDate.add(Calendar.MONTH, repeteCada);
			while(endDate.after(startDate) || endDate.equals(startDate)){
				while(!monthHasWeek(startDate, dayWeek, dayWeekMonth, startDate.get(Calendar.MONTH))){
					startDate.set(Calendar.DAY_OF_WEEK, dayWeek);
					startDate.set(Calendar.DAY_OF_WEEK_IN_MONTH, dayWeekMonth);
				}
				// Accepts a date equal to the end, unlike the same-day branch, which requires a
				// date strictly before it.
				if(startDate.before(endDate) || startDate.equals(endDate)){
					Calendar cal = Calendar.getInstance();
				    cal.setTime(startDate.getTime());	
				    Date dataAux = getSameDayWeek(cal, dayWeek, dayWeekMonth); 
				    if(dataAux!=null){
				    	System.out.println("Mes => "+SIMPLE_DATE_FORMAT.format(dataAux));
				    	list.add(gravarAgendaRecorrente(novoRegistro(agenda), dataAux,agendaAggregate));
		        		startDate.add(Calendar.MONTH, repeteCada);
		        		// After stepping months, the cursor is snapped back to the same weekday
		        		// ordinal, because Calendar.add keeps the day of month, not the weekday.
		        		startDate.setTime(getSameDayWeek(startDate, dayWeek, dayWeekMonth));
				    }
				}
			}
		}
		
		IAgendaDAO agendaDAO = (IAgendaDAO)DAOFactory.getDao(Agenda.class);
		agenda.setAgendaRecorrenciaList(list);
		agendaDAO.persist(agenda);
    }
    
    /**
     * Every month has days 1 through 27, so those return true at once. Larger days are compared
     * with the month's actual length; for example, day 30 in a 28- or 29-day February returns
     * false.
     */
    public boolean monthHasDay(Calendar date, int day){
    	if(day < 28) return true;
		return date.getActualMaximum(Calendar.DAY_OF_MONTH) >= day;
	}
    
    /**
     * Reads the year before getSameDayWeek changes date, then checks that the resolved weekday
     * ordinal stayed in the given month and year. Calendar.getInstance is lenient by default, so a
     * fifth Monday in a month with four Mondays resolves into the next month and returns false.
     * The passed calendar is left on the resolved date.
     */
    public boolean monthHasWeek(Calendar date, int dayWeek, int dayWeekMonth, int month){
		Calendar c = Calendar.getInstance();
		int year = date.get(Calendar.YEAR);
		c.setTime(getSameDayWeek(date,dayWeek,dayWeekMonth));
		return c.get(Calendar.MONTH)==month && c.get(Calendar.YEAR)==year;
    }
    
    /**
     * Changes the given calendar: the first day of week becomes Sunday, the date becomes the 1st,
     * and then the weekday and its ordinal in the month are set. Because those fields are set
     * last, Calendar resolves the date from them. The time of day is kept, and the resulting date
     * is returned.
     */
    public Date getSameDayWeek(Calendar cal, int dayWeek, int dayWeekMonth){
        cal.setFirstDayOfWeek(Calendar.SUNDAY);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.DAY_OF_WEEK, dayWeek);
        cal.set(Calendar.DAY_OF_WEEK_IN_MONTH, dayWeekMonth);
        return cal.getTime();
    }
    
    /**
     * True when the calendar's DAY_OF_WEEK (1 = Sunday through 7 = Saturday) equals any value in
     * the list; an empty list gives false.
     */
    public boolean isDataSelecionada(List<Integer> lista, Calendar cal){
    	for(Integer integer : lista){
			if(cal.get(Calendar.DAY_OF_WEEK) == integer.intValue()){
				return true;
			}
		}
    	return false;
    }
    
    /**
     * Saves one occurrence at time. dataFim is moved along by the same difference DateUtil
     * measures between the parent's dataFim and dataInicio, cast to int. The occurrence is then
     * reloaded so the link diffs compare against its stored lists.
     */
    private Agenda gravarAgendaRecorrente(Agenda agendaRecorrencia, Date time, IAgendaV2Aggregate agendaSelecionada) throws DAOException, ValidationException {
	    // DateUtil's result is narrowed to int before being added to the occurrence's start, so
	    // the child keeps the parent's span between start and end.
	    int diferenca = (int) DateUtil.calculaDiferencaEntreDatas(agendaRecorrencia.getAgendaSuperior().getDataFim(), agendaRecorrencia.getAgendaSuperior().getDataInicio());
	    agendaRecorrencia.setDataInicio(time);
	    agendaRecorrencia.setDataFim(DateUtil.add(time,diferenca));
	    Agenda agendaRecorrenciaCreated = (Agenda)agendaDAO.persist(agendaRecorrencia);
	    // Reloads the saved child so the aggregate diffs below compare against its stored link
	    // lists.
	    Agenda agenda = (Agenda) agendaDAO.findByPk(agendaRecorrenciaCreated.getIdAgenda());
		
	    // SALVA USUARIOS
		ToPersist<AgendaUsuario> toUsuarios = agendaSelecionada.toAgendaUsuario(agenda.getAgendaUsuarioList());
		
		// SALVA PARCEIRO
        ToPersist<AgendaParceiro> toParceiro = agendaSelecionada.toAgendaParceiro(agenda.getAgendaParceiroList());
        
        // SALVA CONTATO-PESSOA
        ToPersist<AgendaContatoPessoa> toContatoPesssoa = agendaSelecionada.toAgendaContatoPessoa(agenda.getAgendaContatoPessoaList());
	    
	    // Only the current entries of each diff are used; nothing is removed here. For every
	    // entry, a new link row is created for the child, copying just the referenced user,
	    // partner or contact person, so the parent's link rows are never reassigned.
	    List<AgendaUsuario> agendaUsuarioList = toUsuarios.getAtuais();
        if(agendaUsuarioList!=null){
            for(AgendaUsuario agendaUsuario : agendaUsuarioList){
                AgendaUsuario auNew = new AgendaUsuario();
                auNew.setAgenda(agendaRecorrencia);
                auNew.setUsuario(agendaUsuario.getUsuario());
                agendaUsuarioDAO.persist(auNew);
            }
            // The child's list is then set to the aggregate's current entries, not to the new rows
            // persisted above.
            agendaRecorrencia.setAgendaUsuarioList(agendaUsuarioList);
        }
        
        List<AgendaParceiro> agendaParceiroList = toParceiro.getAtuais();
        if(agendaParceiroList!=null){
            for(AgendaParceiro agendaParceiro : agendaParceiroList){
                AgendaParceiro apNew = new AgendaParceiro();
                apNew.setAgenda(agendaRecorrencia);
                apNew.setParceiro(agendaParceiro.getParceiro());
                agendaParceiroDAO.persist(apNew);
            }
            agendaRecorrencia.setAgendaParceiroList(agendaParceiroList);
        }
        
        List<AgendaContatoPessoa> agendaContatoPessoaList = toContatoPesssoa.getAtuais();
        if(agendaContatoPessoaList!=null){
        	for(AgendaContatoPessoa agendaContatoPessoa : agendaContatoPessoaList){
        		AgendaContatoPessoa acNew = new AgendaContatoPessoa();
        		acNew.setAgenda(agendaRecorrencia);
        		acNew.setContatoPessoa(agendaContatoPessoa.getContatoPessoa());
        		agendaContatoPessoaDAO.persist(acNew);
            }
        	agendaRecorrencia.setAgendaContatoPessoaList(agendaContatoPessoaList);
        }
	    
	    // The final persist saves the child with its link lists set, and its result is returned to
	    // the generator, which collects it into the parent's recurrence list.
	    Agenda agendaRecorrenciaCreated1 = (Agenda)agendaDAO.persist(agendaRecorrencia);
	    return agendaRecorrenciaCreated1;
	}

	/**
	 * Lists the weekday rows of one recurrence as combos of row id and the stored day text, which
	 * is a Calendar.DAY_OF_WEEK number written by gravarAgendaRecorrencia.
	 */
	public List<ComboTO> buscarDiaSemanaRecorrenciaList(long idAgendaRecorrencia) {
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		try {
			QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(DiaSemanaRecorrencia.class);
			
			query.field("agendaRecorrencia.idAgendaRecorrencia", idAgendaRecorrencia);
			List<DiaSemanaRecorrencia> lista = query.getLista();
			for (DiaSemanaRecorrencia diaSemanaRecorrencia : lista) {
				ComboTO to = new ComboTO(diaSemanaRecorrencia.getIdDiaSemanaRecorrencia(), diaSemanaRecorrencia.getDiaSemana());
				retorno.add(to);
			}
        	
		} catch (DAOException e) {
			e.printStackTrace();
			throw new WSRuntimeException(e);
		}
		return retorno;
	}
	
	/**
	 * When idAgenda is itself an occurrence, this returns the children of its parent, filtered by
	 * vigencia with dataInicio and an open second bound. Otherwise it returns every child of
	 * idAgenda, without a date filter.
	 */
	public List<Agenda> getRecorrencias(long idAgenda,Date dataInicio) {
		long idAgendaPai = isRecorrencia(idAgenda);
		try {
			AgendaQueryBuilder query = AgendaQueryBuilder.and();
			// A zero parent id covers top-level agendas and also lookups that failed in
			// isRecorrencia, since that method returns 0 on error.
			if(idAgendaPai!=0){
				query.vigencia(dataInicio, null);
				query.idAgendaSuperior(idAgendaPai);
			}else{
				query.idAgendaSuperior(idAgenda);
			}
			return query.getLista();
		} catch (DAOException e) {
			e.printStackTrace();
			throw new WSRuntimeException(e);
		}
	}
	
	/**
	 * Returns the superior's id for the first matching agenda that has one, or 0 when the agenda
	 * has no superior or is not found.
	 */
	public long isRecorrencia(long idAgenda) {
		try {
			IAgendaDAO agendaDAO = (IAgendaDAO)DAOFactory.getDao(Agenda.class);
            
            AgendaQueryBuilder query = AgendaQueryBuilder.and();
            query.idAgenda(idAgenda);
            
            List<Agenda> existentes = agendaDAO.execute(query.getQueryObject());
            for(Agenda agenda : existentes){
            	if(agenda.getAgendaSuperior()!=null){
            		return agenda.getAgendaSuperior().getIdAgenda();
            	}
            }
		} catch (DAOException e) {
			// Unlike the other queries, a DAOException here is only printed and swallowed, so
			// callers receive 0 as if the agenda had no superior.
			e.printStackTrace();
		}
		return 0;
	}
    
}
