package com.dorrotec.sim3g.modulo.agendav2.logic.api.facade;

import com.dorrotec.bo.api.Context;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IAgendaDAO;
import com.dorrotec.sim3g.entity.api.enums.EConfigTipoAgenda;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaClassificacao;
import com.dorrotec.sim3g.entity.api.model.AgendaImagem;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.entity.api.model.TipoDespesa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendaCadastroPrincipalListener;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendamentoFacade;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendamentoListener;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaConviteTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaDespesaTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaDiaSemanaRecorrenciaTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaImagemTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaLembreteTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaMensagemTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaParticipanteTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaPontoGpsTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaRecorrenciaTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendamentoOutrosTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendamentoTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.DataComemorativaTO;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.exception.AgendamentoConflitoException;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.model.AgendaDespesaEntity;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.model.AgendaDespesaEntityFactory;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.model.AgendaDespesaEntityRepository;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.model.AgendaEntity;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.model.AgendaEntityFactory;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.model.AgendaEntityRepository;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.model.AgendaImagemEntity;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.model.AgendaImagemEntityFactory;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.model.AgendaImagemEntityRepository;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.model.AgendaLembreteEntity;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.model.AgendaLembreteEntityFactory;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.model.AgendaLembreteEntityRepository;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.model.AgendaPrioridadeEntityRepository;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.model.AgendaRecorrenciaEntity;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.model.AgendaRecorrenciaEntityFactory;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.model.AgendaRecorrenciaEntityRepository;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.model.AgendaSituacaoEntityRepository;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.model.AgendaTempoLembreteEntityRepository;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.model.AgendaUsuarioEntityRepository;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.model.DataComemorativaEntity;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.model.DataComemorativaEntityRepository;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.model.TipoAgendaEntity;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.model.TipoAgendaEntityRepository;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.query.AgendaDespesaQueryBuilder;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.query.AgendaImagemQueryBuilder;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.query.AgendaLembreteQueryBuilder;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.query.AgendaPrioridadeQueryBuilder;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.query.AgendaQueryBuilder;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.query.AgendaSituacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.query.AgendaTempoLembreteQueryBuilder;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.query.AgendaUsuarioQueryBuilder;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.query.DataComemorativaQueryBuilder;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.validacao.AgendamentoRegraValidacao;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.validacao.AgendamentoValidacaoLogica;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.validacao.DepesasValidacaoLogica;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model.ContatoEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.querybuilder.ContatoQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.ClienteQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.api.ContextoUsuario;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.UsuarioResumoTO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntityRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.ControleAcessoHorarioLaboral;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.sequence.ISequenceGenerator;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.service.IRecuperaInformacoesEntidadeService;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.xerces.impl.dv.util.Base64;

public class AgendamentoFacade implements IAgendamentoFacade{
	/**
	 * Asked in getListAgendamentoTO whether the app runs on Android, which adds a history lower
	 * bound to the query, and in getInformacoesOutros whether it runs on the web.
	 */
	private IAmbienteService ambienteService;
	/**
	 * Edit-screen results are pushed through this delegator, not returned. getEventDelegator
	 * exposes it typed as an IEventDelegator.
	 */
	private IAgendamentoListener listener;
	private IAgendaCadastroPrincipalListener listenerCadastroPrincipal;
	/**
	 * Staging map for expense edits. alteraDespesa writes here, and confirmaDespesas copies
	 * entries that have an expense type into agendaDespesaList. gravarDespesas only persists
	 * agendaDespesaList.
	 */
	private Map<String,AgendaDespesaTO> agendaDespesaListTemporario;
	private Map<String,AgendaDespesaTO> agendaDespesaList;
	/**
	 * A LinkedHashMap, so iteration follows insertion order; the ordem renumbering in alteraImagem
	 * and adicionarImagemAgendamento relies on this. Keys vary by entry path: loaded images use
	 * their pk as text, alteraImagem uses a sequence key, and adicionarImagemAgendamento uses a
	 * generated id.
	 */
	private Map<String,AgendaImagemTO> agendaImagemList;
	/**
	 * Reminders of the logged user for this entry, keyed by sequence keys produced in
	 * preencheLembreteList or alteraLembrete.
	 */
	private Map<String,AgendaLembreteTO> agendaLembreteList;
	private AgendaParticipanteTO agendaParticipantes;
	/**
	 * A null value means there is nothing to save: deveGravarRecorrencia returns false, and
	 * preencheRecorrencia reloads it from storage.
	 */
	private AgendaRecorrenciaTO agendaRecorrencia;
	/**
	 * Pk of the entry being edited. setIdAgendamento turns null into 0, and gravar replaces it
	 * with the new pk after the first write.
	 */
	private Identity<AgendaEntity> idAgendamento;
	/**
	 * Built from the current time in init, so each facade instance draws keys under its own
	 * generator name.
	 */
	private String sequenceGeneratorKey;
	private ISequenceGenerator sequence;
	private Usuario userUsuarioLogado;
	/**
	 * Last stored entry loaded by getAgendamento or isAgendamentoUsuarioGerador. When the caller
	 * is not the creator, gravar and verificaConflitos use it instead of the TO passed in, and the
	 * convite methods take its invitee ids as the default.
	 */
	AgendamentoTO agendamentoTO;
	private AgendaPontoGpsTO agendaPontoGps;

	/**
	 * Values compared against getModoRepeticao in gravarRecorrencia and deveGravarRecorrencia.
	 * They match the combo ids 0, 1 and 2 built in tiposRecorrenciaList.
	 */
	public static final int DIARIO = 0;
	public static final int SEMANAL = 1;
	public static final int MENSAL = 2;
	
	/**
	 * Keys of images added by adicionarImagemAgendamento and not yet confirmed. gravarImagens
	 * skips them, and clearTempImages deletes them from agendaImagemList.
	 */
	private List<String> chavesImagensAddTemp;
	/**
	 * Keys marked for removal by removeImagem or removerImagem. They leave agendaImagemList only
	 * when confirmarImagens runs.
	 */
	private List<String> chavesImagensRemTemp;

	/**
	 * Assigned only by the two-argument constructor. The no-argument constructor leaves it null,
	 * so any method that calls longValue on it needs the other constructor.
	 */
	private Identity<UsuarioEntity> idUsuarioLogado;

	/**
	 * Leaves idUsuarioLogado unset; init then replaces the nulled collections with empty ones.
	 */
	public AgendamentoFacade(){
		agendaDespesaListTemporario = null;
		agendaDespesaList = null;
		agendaImagemList = null;
		agendaLembreteList = null;
		agendaParticipantes = null;
		agendaRecorrencia = null;
		sequence = null;
		agendamentoTO = null;
		agendaPontoGps = null;
		chavesImagensAddTemp = new ArrayList<String>();
		chavesImagensRemTemp = new ArrayList<String>();
		init();
	}
	
	/**
	 * Stores idUsuario as the logged user. That id later drives the ownership checks, the reminder
	 * queries and the sender of messages.
	 */
	public AgendamentoFacade(AgendaEntity agendamento, long idUsuario){
		agendaDespesaListTemporario = null;
		agendaDespesaList = null;
		agendaImagemList = null;
		agendaLembreteList = null;
		agendaParticipantes = null;
		agendaRecorrencia = null;
		sequence = null;
		agendamentoTO = null;
		agendaPontoGps = null;
		idUsuarioLogado = Identity.createFrom(idUsuario);
		chavesImagensAddTemp = new ArrayList<String>();
		chavesImagensRemTemp = new ArrayList<String>();
		init();
	}
	
	
	
	/**
	 * Creates the two listener delegators, empty child maps, fresh participant and GPS TOs, and
	 * looks up the sequence and environment services. Both constructors call it last, so anything
	 * assigned to these fields earlier is overwritten.
	 */
	private void init(){
		listener = EventDelegatorFactory.createEventDelegator(IAgendamentoListener.class);
		listenerCadastroPrincipal = EventDelegatorFactory.createEventDelegator(IAgendaCadastroPrincipalListener.class);
		agendaDespesaListTemporario = new HashMap<String, AgendaDespesaTO>(0);
		agendaDespesaList = new HashMap<String, AgendaDespesaTO>(0);
		agendaImagemList = new LinkedHashMap<String, AgendaImagemTO>(0);
		agendaLembreteList = new HashMap<String, AgendaLembreteTO>(0);
		agendaParticipantes = new AgendaParticipanteTO();
		agendaPontoGps = new AgendaPontoGpsTO();
		sequence = ServiceManager.get(ISequenceGenerator.class);
		sequenceGeneratorKey = "agenda_" +System.currentTimeMillis();
		ambienteService = ServiceManager.get(IAmbienteService.class);
	}

	public void setIdAgendamento(Long idAgendamento) {
		this.idAgendamento = Identity.createFrom(idAgendamento==null?0:idAgendamento);
	}

	/**
	 * Rebuilds every child collection for idAgendamento from storage, dropping unsaved edits. Each
	 * map is cleared first, so calling this again does not pile up entries. The null guards on the
	 * queries do not cover the later longValue calls, so idAgendamento must be set first.
	 */
	public void preencheDadosIniciais() throws Exception{
		
		agendaDespesaList.clear();
		AgendaDespesaQueryBuilder query = new AgendaDespesaQueryBuilder();
		query.agendamento(idAgendamento!=null?idAgendamento.longValue():0);
		List<AgendaDespesaTO> retorno = new AgendaDespesaEntityRepository().buscaDespesas(query);
		// Every load hands out fresh sequence keys, so expense keys from an earlier load are not
		// valid after a reload.
		for (final AgendaDespesaTO to : retorno){
			String nextId = sequence.next(sequenceGeneratorKey);
			to.setChave(nextId);
			agendaDespesaList.put(nextId,to);
		}
		
		agendaImagemList.clear();
		AgendaImagemQueryBuilder query1 = new AgendaImagemQueryBuilder();
		query1.agendamento(idAgendamento!=null?idAgendamento.longValue():0);
		List<AgendaImagemEntity> retorno1 = new AgendaImagemEntityRepository().getEntityList(query1);
		
		// Sorted by the entity's natural order before insertion, so the LinkedHashMap keeps that
		// order for display and for ordem renumbering.
		Collections.sort(retorno1);
		for (final AgendaImagemEntity e : retorno1){
			String nextId = sequence.next(sequenceGeneratorKey);
			AgendaImagemTO to = new AgendaImagemTO(nextId, e.getPk(), e.getDescricao(), e.getImagem(), idAgendamento.longValue(), e.getOrdem());
			to.setChave(nextId);
			// The map key here is the image pk as text while the TO's chave is the sequence key,
			// so for loaded images the two differ. buscarImagensAtualizadas parses these keys as
			// Long.
			agendaImagemList.put(String.valueOf(e.getPk()),to);
		}
		
		// This fresh TO is replaced at once by the repository result on the next line.
		agendaParticipantes = new AgendaParticipanteTO();
		agendaParticipantes = new AgendaEntityRepository().buscaParticipantes(idAgendamento.longValue());
		// Reset so that the next preencheRecorrencia reloads the recurrence from storage.
		agendaRecorrencia = null;
		
		// Reminders are reloaded first; then the reminder-time options are pushed to the listener.
		preencheLembreteList();
		tempoLembreteList();
		
		agendaPontoGps = new AgendaEntityRepository().getAgendaPontoGpsTO(idAgendamento.longValue());
	}
	
	/**
	 * Lazily loads the stored recurrence, or creates an empty one, then derives the monthly-mode
	 * fields from the entry's start date. Those fields are day of month, week of month, weekday
	 * and two display texts. The method writes into agendaRecorrencia and returns nothing.
	 */
	public void preencheRecorrencia(String dataInicioAgendamento) throws RepositoryException{
		if (agendaRecorrencia == null){
			agendaRecorrencia = new AgendaRecorrenciaEntityRepository().buscaRecorrencia(idAgendamento.longValue());
			if (agendaRecorrencia==null){
				agendaRecorrencia = new AgendaRecorrenciaTO();
			}	
		}
		Date newDate = DateUtil.stringToDate(dataInicioAgendamento);
		
		//recorrência mensal
		String diaMes;
		String semana;
		// An id of 0 means a recurrence not yet stored, so day and week come from the start date.
		// Otherwise stored values win and the start date only fills in what is null.
		if (agendaRecorrencia.getIdAgendaRecorrencia()==0) {
			diaMes = String.valueOf(DateUtil.getDay(newDate));
			semana = String.valueOf(DateUtil.getSemanaDoMes(newDate));
		} else {
			diaMes = String.valueOf( (agendaRecorrencia.getDiaMes()!=null) ? agendaRecorrencia.getDiaMes() : DateUtil.getDay(newDate));
			semana = String.valueOf( (agendaRecorrencia.getSemanaMes()!=null) ? agendaRecorrencia.getSemanaMes() : String.valueOf(DateUtil.getSemanaDoMes(newDate)));
		}
		String diaSemana;
		String semanaText = "";
		// With weekdays configured, the first one in the list drives the monthly text. Otherwise
		// the weekday index of the start date is used.
		if (agendaRecorrencia.getDiaSemanaRecorenciaList() != null && agendaRecorrencia.getDiaSemanaRecorenciaList().size() > 0){
			diaSemana = agendaRecorrencia.getDiaSemanaRecorenciaList().get(0).getDiaSemana();
		} else {
			diaSemana = String.valueOf(DateUtil.getIndexDiaDaSemana(newDate));
		}
		String diaSemanaText = DateUtil.getDiaDaSemana(Integer.parseInt(diaSemana));
		// Indices 1 and 7 take the "no" prefix with the masculine ordinals; every other weekday
		// takes "na" with the feminine ordinals. A semana outside 1 to 6 leaves semanaText empty,
		// so the description starts with a space.
		if (diaSemana.equals("1") || diaSemana.equals("7"))	{//No domingo / no sábado
			if (semana.equals("1")){//Primeiro . . .
				semanaText = AppMessages.get("standard.agenda.no")+" "+AppMessages.get("standard.agenda.primeiro");
			} else if (semana.equals("2")){
				semanaText = AppMessages.get("standard.agenda.no")+" "+AppMessages.get("standard.agenda.segundo");
			} else if (semana.equals("3")){
				semanaText = AppMessages.get("standard.agenda.no")+" "+AppMessages.get("standard.agenda.terceiro");
			} else if (semana.equals("4")){
				semanaText = AppMessages.get("standard.agenda.no")+" "+AppMessages.get("standard.agenda.quarto");
			} else if (semana.equals("5")){
				semanaText = AppMessages.get("standard.agenda.no")+" "+AppMessages.get("standard.agenda.quinto");
			} else if (semana.equals("6")){
				semanaText = AppMessages.get("standard.agenda.no")+" "+AppMessages.get("standard.agenda.sexto");
			}
		} else {//Na Terça-feira ...
			if (semana.equals("1")){//Primeira . . .
				semanaText = AppMessages.get("standard.agenda.na")+" "+AppMessages.get("standard.agenda.primeira");
			} else if (semana.equals("2")){
				semanaText = AppMessages.get("standard.agenda.na")+" "+AppMessages.get("standard.agenda.segunda");
			} else if (semana.equals("3")){
				semanaText = AppMessages.get("standard.agenda.na")+" "+AppMessages.get("standard.agenda.terceira");
			} else if (semana.equals("4")){
				semanaText = AppMessages.get("standard.agenda.na")+" "+AppMessages.get("standard.agenda.quarta");
			} else if (semana.equals("5")){
				semanaText = AppMessages.get("standard.agenda.na")+" "+AppMessages.get("standard.agenda.quinta");
			} else if (semana.equals("6")){
				semanaText = AppMessages.get("standard.agenda.na")+" "+AppMessages.get("standard.agenda.sexta");
			}
		}
		// Built as ordinal text, weekday name, then the "de cada mês" message, each joined by a
		// single space.
		String diaSemanaMes = semanaText + " " + diaSemanaText + " " + AppMessages.get("standard.agenda.de.cada.mes");
		
		// Writes the derived values back so that gravarRecorrencia and deveGravarRecorrencia see
		// them in monthly mode.
		agendaRecorrencia.setDiaSemana_RecorrenciaMensal(diaSemana);
		agendaRecorrencia.setDiaMes(diaMes);
		agendaRecorrencia.setDiaMesDescricao(AppMessages.get("standard.agenda.todo.dia.cada.mes", diaMes));
		agendaRecorrencia.setSemanaMes(semana);//primeiro, segundo no mês X
		agendaRecorrencia.setDiaSemanaMesDescricao(diaSemanaMes);
	}
	
	/**
	 * Reloads the entry into agendamentoTO and returns its creator flag. The flag is set to true
	 * when the logged user is the creator or the responsible user; otherwise it keeps whatever the
	 * loaded TO carried.
	 */
	public boolean isAgendamentoUsuarioGerador(long idUsuario) throws Exception {
		AgendaEntityRepository rep = new AgendaEntityRepository();
		agendamentoTO = rep.getByPkTO(idAgendamento.longValue(), idUsuarioLogado.longValue());
		
		if (agendamentoTO.getUsuarioGerador()==idUsuarioLogado.longValue() || agendamentoTO.getUsuarioResponsavel()==idUsuarioLogado.longValue() ){
			agendamentoTO.setAgendamentoUsuarioGerador(true);
		}
		return agendamentoTO.isAgendamentoUsuarioGerador();
	}
	
	/**
	 * Loads only the logged user's reminders for this entry, each under a new sequence key. A null
	 * idAgendamento queries entry 0.
	 */
	private void preencheLembreteList () throws Exception {
		agendaLembreteList.clear();
		AgendaLembreteQueryBuilder query = new AgendaLembreteQueryBuilder();
		query.agendamento(idAgendamento==null?0:idAgendamento.longValue());
		query.usuario(idUsuarioLogado.longValue());
		List<AgendaLembreteTO> retorno = new AgendaLembreteEntityRepository().buscaAgendaLembretes(query);
		for (final AgendaLembreteTO to : retorno){
			String nextId = sequence.next(sequenceGeneratorKey);
			to.setChave(nextId);
			agendaLembreteList.put(nextId, to);
		}
	}
	
	
	/**
	 * Copies the committed expenses into the staging map and marks each as saved, so edits begin
	 * from the committed state. The listener gets the same items as a list.
	 */
	public void getDepesas() {
		agendaDespesaListTemporario.clear();
		ArrayList<AgendaDespesaTO> toList = new ArrayList<AgendaDespesaTO>(0);
		for (final AgendaDespesaTO to : agendaDespesaList.values()){
			to.setGravado(true);
			toList.add(to);
			
			agendaDespesaListTemporario.put(to.getChave(), to);
		}
		listener.atualizaDadosIniciais(toList);
	}
	
	/**
	 * Pushes every image TO in map order to the listener, passing sk through unchanged.
	 */
	public void getImagens(String sk) throws Exception {
		ArrayList<AgendaImagemTO> toList = new ArrayList<AgendaImagemTO>(0);
		
		for (AgendaImagemTO tos : agendaImagemList.values()){
			toList.add(tos);
		}
		listener.atualizaDadosIniciaisImagem(toList,sk);	
	}
	/**
	 * chave must be a key of agendaImagemList; a missing key throws NullPointerException.
	 */
	public byte[] getImageByChave(String chave) throws Exception{
		return agendaImagemList.get(chave).getImagem();
	}
	
	/**
	 * Resolves the invitee ids and pushes their invitation rows to the listener. A null array
	 * counts as empty. For an existing entry the query also filters by the entry, so stored
	 * invitation state comes back. A new entry, with id 0 or null, queries the users alone.
	 */
	public void getConvites(Long[] idsUsuario, boolean isUsuarioGeradorAgendamento) throws Exception{
		if (idsUsuario==null){
			idsUsuario = new Long[0];
		}
		UsuarioQueryBuilder uQuery = new UsuarioQueryBuilder();
		Set<Long> ids = new HashSet<Long>();
		// A non-creator who passes no ids gets the invitees of the loaded entry, which needs
		// getAgendamento or isAgendamentoUsuarioGerador to have run.
		if(idsUsuario.length==0 && !isUsuarioGeradorAgendamento && agendamentoTO!=null){
			idsUsuario = agendamentoTO.getIdsUsuario();
		}
		for (int i=0; i<idsUsuario.length; i++){
			ids.add(idsUsuario[i]);
		}
		uQuery.usuarios(ids);
		List<AgendaConviteTO> retorno = new ArrayList<AgendaConviteTO>(0);
		if (idAgendamento!=null && idAgendamento.longValue()!=0){
			AgendaUsuarioQueryBuilder query = new AgendaUsuarioQueryBuilder();
			query.usuarios(ids);
			query.agenda(idAgendamento!=null?idAgendamento.longValue():0);
			
			retorno = new AgendaUsuarioEntityRepository().buscaConvites(query,uQuery);
		} else {
			retorno = new AgendaUsuarioEntityRepository().buscaConvites(null,uQuery);
		}
		listener.atualizaConvites(retorno);
	}
	
	/**
	 * Same resolution as getConvites, but the invitation rows are returned instead of pushed to
	 * the listener.
	 */
	public List<AgendaConviteTO> getAgendaConvites(Long[] idsUsuarios, boolean isUsuarioGeradorAgendamento) throws Exception{
		
		if (idsUsuarios==null){
			idsUsuarios = new Long[0];
		}
		UsuarioQueryBuilder uQuery = new UsuarioQueryBuilder();
		Set<Long> ids = new HashSet<Long>();
		List<AgendaConviteTO> retorno = new ArrayList<AgendaConviteTO>(0);
		if(idsUsuarios.length==0 && !isUsuarioGeradorAgendamento && agendamentoTO!=null){
			idsUsuarios = agendamentoTO.getIdsUsuario();
		}
		for (int i=0; i<idsUsuarios.length; i++){
			ids.add(idsUsuarios[i]);
		}
		uQuery.usuarios(ids);
		
		if (idAgendamento!=null && idAgendamento.longValue()!=0){
			AgendaUsuarioQueryBuilder query = new AgendaUsuarioQueryBuilder();
			query.usuarios(ids);
			query.agenda(idAgendamento!=null?idAgendamento.longValue():0);
			
			retorno = new AgendaUsuarioEntityRepository().buscaConvites(query,uQuery);
		} else {
			retorno = new AgendaUsuarioEntityRepository().buscaConvites(null,uQuery);
		}
		return retorno;
	}
	
	/**
	 * With limparLista true, reloads from storage and drops unsaved reminder edits; with false, it
	 * shows the in-memory map. The list is sorted by the TO's natural order before the listener
	 * gets it.
	 */
	public void getLembretes(boolean limparLista) throws Exception{
		if (limparLista){
			preencheLembreteList();	
		}
		
		ArrayList<AgendaLembreteTO> toList = new ArrayList<AgendaLembreteTO>(0);
		for (final AgendaLembreteTO to : agendaLembreteList.values()){
			toList.add(to);
		}
		
		Collections.sort(toList);
		
		listener.atualizaDadosIniciaisLembrete(toList);
	}
	
	/**
	 * Saves agendaDespesaList by comparing ids with storage. A stored expense whose id is not in
	 * memory is deleted, and every in-memory expense is written. Example: stored ids 5 and 7,
	 * memory holds 5 and a new one with id 0; then 5 is updated, the new one inserted and 7
	 * removed. Deletions run after the writes.
	 */
	private void gravarDespesas() throws Exception{
		AgendaDespesaEntityRepository repo = new AgendaDespesaEntityRepository();
		AgendaDespesaEntityFactory entityFactory = new AgendaDespesaEntityFactory();
		List<AgendaDespesaTO> despesasAdicionar = new ArrayList<AgendaDespesaTO>(agendaDespesaList.values());		
		List<AgendaDespesaTO> despesasExistentes = repo.buscaDespesas(idAgendamento.longValue());
		// MONTAR LISTA  COM DESPESAS QUE DEVEM SER REMOVIDAS
		List<AgendaDespesaTO> despesasRemover = new ArrayList<AgendaDespesaTO>();
		for (AgendaDespesaTO atual : despesasExistentes) {
			boolean existe = false;
			for (AgendaDespesaTO nova : despesasAdicionar) {
				if(atual.getIdDespesa() == nova.getIdDespesa()){
					existe = true;
					break;
				}
			}
			if(!existe){
				despesasRemover.add(atual);
			}
		}
		
		List<AgendaDespesaTO> despesasValidas = new ArrayList<AgendaDespesaTO>();
		for (AgendaDespesaTO desp : despesasAdicionar) {
			
			// When no entity exists for the id, as for a new expense, the factory creates one and
			// the add inserts it.
			AgendaDespesaEntity entity = repo.getByPk(desp.getIdDespesa());
			if ( entity == null )
				entity = entityFactory.createNew();
			desp.setIdAgendamento(idAgendamento.longValue());
			entity.toEntity(desp);
			
			repo.add(entity);
			// The generated pk goes back into the TO, so a later save matches it to the stored row
			// and does not insert it again.
			desp.setIdDespesa(entity.getPk());
			despesasValidas.add(desp);
		}
		
		for (AgendaDespesaTO to : despesasRemover){
			AgendaDespesaEntity entity = repo.getByPk(to.getIdDespesa());
			repo.remove(entity);
		}
	}
	
	

	/**
	 * Saves reminders by comparing ids with the reminders stored for idUsuario. A matched reminder
	 * is dropped from the write list and left unchanged in storage; unmatched stored ones are
	 * deleted. Example: stored 3 and 4, memory 3 and a new one; then 4 is removed and only the new
	 * one is written.
	 */
	private void gravarLembretes(long idUsuario, Set<Long> idsUsuario) throws Exception{
		AgendaLembreteEntityRepository repo = new AgendaLembreteEntityRepository();
		AgendaLembreteEntityFactory entityFactory = new AgendaLembreteEntityFactory();
		List<AgendaLembreteTO> lembretesAdicionar = new ArrayList<AgendaLembreteTO>(agendaLembreteList.values());		
		List<AgendaLembreteTO> lembretesExistentes = repo.buscaLembretes(idAgendamento.longValue(),idUsuario);
		// MONTAR LISTA  COM LEMBRETES QUE DEVEM SER REMOVIDOS
		List<AgendaLembreteTO> lembretesRemover = new ArrayList<AgendaLembreteTO>();
		for (AgendaLembreteTO atual : lembretesExistentes) {
			boolean existe = false;
			for (AgendaLembreteTO nova : lembretesAdicionar) {
				if(atual.getIdAgendaLembrete() == nova.getIdAgendaLembrete()){
					// Removing from the list inside the for-each is followed at once by break, so
					// the loop does not go on over the changed list.
					lembretesAdicionar.remove(nova);
					existe = true;
					break;
				}
			}//se o lembrete que tá na lista do banco não foi movido lá pra cima ent o mesmo(atual) deve ser removido 
			if(!existe){
				lembretesRemover.add(atual);
			}
		}
		
		List<AgendaLembreteTO> lembretesValidas = new ArrayList<AgendaLembreteTO>();
		for (AgendaLembreteTO al : lembretesAdicionar) {
			
			AgendaLembreteEntity entity = repo.getByPk(al.getIdAgendaLembrete());
			if ( entity == null )
				entity = entityFactory.createNew();
			// A reminder is written only if email or message is switched on and a reminder time is
			// chosen. Other entries are skipped without error, and their invitee copies are
			// skipped too.
			if ((al.getIdnEmail()==1 || al.getIdnMensagem()==1) && al.getIdTempoLembrete()!=0){
				al.setIdAgenda(idAgendamento.longValue());
				entity.toEntity(al);
				repo.add(entity);
				al.setIdAgendaLembrete(entity.getPk());
				lembretesValidas.add(al);
				 
				// Each user in idsUsuario gets a clone of the reminder carrying that user's id,
				// written as a row of its own.
				for (Long ids : idsUsuario){
					AgendaLembreteTO clone = al.clone();
					clone.setIdUsuario(ids);
					clone.setIdAgendaLembrete(0L);
					AgendaLembreteEntity entityClone = entityFactory.createNew();
					entityClone.toEntity(clone);
					
					repo.add(entityClone);
					clone.setIdAgendaLembrete(entityClone.getPk());
				}
			}
		}
		
		// Stored reminders with no in-memory match are deleted after all inserts.
		for (AgendaLembreteTO to : lembretesRemover){
			AgendaLembreteEntity entity = repo.getByPk(to.getIdAgendaLembrete());
			repo.remove(entity);
		}
	}
	
	/**
	 * Reads the stored Agenda and reports whether idUsuario is its creator or its responsible
	 * user. gravar uses this to decide whether invitees get copies of the reminders.
	 */
	private boolean usuarioPodeCriarLembretes(Long idUsuario, long idAgendamento) throws Exception {
		IAgendaDAO dao = DAOFactory.getDao(Agenda.class);
		Agenda agenda = dao.findByPk(idAgendamento);
		return agenda.getUsuarioGerador().getPK() == idUsuario || agenda.getUsuarioResponsavel().getPK() == idUsuario;
	}

	/**
	 * Compares the in-memory recurrence with the stored one, field by field, and returns true at
	 * the first difference. Example: stored weekly with repeteCada 1 against memory with
	 * repeteCada 2 gives true. A change in the end date is seen only when both sides have one.
	 * With equal weekday counts, the weekdays are compared by position, and monthly mode also
	 * compares day and week of month when neither side is null.
	 */
	private boolean deveGravarRecorrencia() throws Exception {
		AgendaRecorrenciaTO recBanco = new AgendaRecorrenciaEntityRepository().buscaRecorrencia(idAgendamento.longValue());
		boolean resultado;
		if(agendaRecorrencia == null){ 
			//se nao houver recorrencia , nao deve gravar
			resultado =  false;
		} else if (recBanco == null) {
			//se nao existe recorrencia no banco , então deve-se gravar
			resultado = true;
		} else if (recBanco.getModoRepeticao() != agendaRecorrencia.getModoRepeticao()){
			resultado = true;
		} else if (recBanco.getRepeteCada() != agendaRecorrencia.getRepeteCada()){
			resultado = true;
		} else if ((recBanco.getDataTermina() != null && agendaRecorrencia.getDataTermina() != null) && DateUtil.compareTo(recBanco.getDataTermina(), agendaRecorrencia.getDataTermina())!= 0){
			resultado = true;
		} else if( recBanco.getQuantidadeTermino() != agendaRecorrencia.getQuantidadeTermino()){
			resultado = true;
		} else if ( recBanco.getDiaSemanaRecorenciaList().size() == agendaRecorrencia.getDiaSemanaRecorenciaList().size() ){ 
			for(int i=0;i<recBanco.getDiaSemanaRecorenciaList().size();i++){
				if(!recBanco.getDiaSemanaRecorenciaList().get(i).getDiaSemana().equals(agendaRecorrencia.getDiaSemanaRecorenciaList().get(i).getDiaSemana())){
					return true;
				}
			}
			if (agendaRecorrencia.getModoRepeticao() == MENSAL){
				if ( !(recBanco.getDiaMes() == null || agendaRecorrencia.getDiaMes()==null) && !recBanco.getDiaMes().equals(agendaRecorrencia.getDiaMes())){
					return true;	
				} else if( !(recBanco.getSemanaMes() == null || agendaRecorrencia.getSemanaMes()==null) && (!recBanco.getSemanaMes().equals(agendaRecorrencia.getSemanaMes()))){
					return true;
				}
			}
			return false;
		} else {
			resultado =  true;
		}
		return resultado;
	}

	
	/**
	 * Regenerates every occurrence of the recurrence as a child entry of idAgendamento, then saves
	 * the recurrence row itself. A stored recurrence triggers cancelarAgendamento(false, true, "")
	 * first, which cancels the earlier occurrences from the day after this entry's start. That
	 * call also runs its invitee messaging.
	 */
	private void gravarRecorrencia(AgendamentoTO agendamentoTO2) throws Exception {
		AgendaRecorrenciaTO recBanco = new AgendaRecorrenciaEntityRepository().buscaRecorrencia(idAgendamento.longValue());
		if (recBanco!=null){
			cancelarAgendamento(false, true, "");
		}
		
		
		if (agendaRecorrencia.getModoRepeticao() == DIARIO ){
			if (agendaRecorrencia.getDataTermina()!=null){
				// Daily by end date: diasDesdeUltima counts the days and fires every repeteCada days. With a
				// difference of 7 and repeteCada 2 it fires at i = 2, 4 and 6, giving occurrences
				// 2, 4 and 6 days after the start. A repeteCada of 0 never fires.
				long qtdDiasParaTermino = DateUtil.calculaDiferencaEntreDatas(agendaRecorrencia.getDataTermina(), agendamentoTO2.getDataInicio());
				int diasDesdeUltima = 0;
				Date ultimaData = agendamentoTO2.getDataInicio();
				for(int i=1; i<=qtdDiasParaTermino; i++){
					diasDesdeUltima = diasDesdeUltima + 1;
					if (agendaRecorrencia.getRepeteCada() == diasDesdeUltima){
						ultimaData = DateUtil.add(ultimaData, (int)agendaRecorrencia.getRepeteCada());
						gravaAgendaRecorrencia(agendamentoTO2,ultimaData);
						diasDesdeUltima = 0;
					}
				}
			} else {
				// Count-based daily mode writes quantidadeTermino occurrences, each repeteCada
				// days after the previous one. Example: repeteCada 3 and a count of 2 give the
				// start plus 3 days and the start plus 6 days.
				Date ultimaData = agendamentoTO2.getDataInicio();
				for (int i=0;i<agendaRecorrencia.getQuantidadeTermino();i++){
					ultimaData = DateUtil.add(ultimaData, (int)agendaRecorrencia.getRepeteCada());
					gravaAgendaRecorrencia(agendamentoTO2,ultimaData);
				}
			}
		}
		
		if (agendaRecorrencia.getModoRepeticao() == SEMANAL){
			if (agendaRecorrencia.getDataTermina()!=null){
				// The cursor starts one day after the entry's start, so the start day itself is
				// never written again as an occurrence.
				Calendar startDate = Calendar.getInstance();
				startDate.setTime(agendamentoTO2.getDataInicio());
				startDate.add(Calendar.DAY_OF_WEEK, 1);

				Calendar endDate = Calendar.getInstance();
				endDate.setTime(agendaRecorrencia.getDataTermina());

				// The end date is checked only between 7-day blocks, so the date test inside the
				// loop is what stops writes past dataTermina.
				while (endDate.after(startDate)||endDate.equals(startDate)) {
					for (int j = 0; j < 7; j++) {
						List<AgendaDiaSemanaRecorrenciaTO> diasList = agendaRecorrencia.getDiaSemanaRecorenciaList();
						for (AgendaDiaSemanaRecorrenciaTO adrto : diasList) {
							// Each day is checked against every selected weekday; Calendar
							// numbering from 1 (Sunday) to 7 is compared with the stored weekday
							// text.
							if(startDate.get(Calendar.DAY_OF_WEEK)==Integer.valueOf(adrto.getDiaSemana())&&DateUtil.compareTo(startDate.getTime(), agendaRecorrencia.getDataTermina())<= 0){
								
								
								gravaAgendaRecorrencia(agendamentoTO2,startDate.getTime());
								
								// After writing the weekday stored last in the list, the cursor
								// jumps repeteCada minus one extra weeks. Example: Monday and
								// Wednesday with repeteCada 2 write one week, skip the next, then
								// resume.
								if(agendaRecorrencia.getRepeteCada()>1&&Integer.parseInt(diasList.get(diasList.size()-1).getDiaSemana())==startDate.get(Calendar.DAY_OF_WEEK)){
									
									startDate.add(Calendar.WEEK_OF_MONTH,(int)agendaRecorrencia.getRepeteCada()-1);
								}
								
							}
						}
						startDate.add(Calendar.DAY_OF_MONTH, 1);
					}
				}
			} else {//se o agendamento tem uma recorrencia semanal por um numero predefinido de vezes.
				// Count-based weekly mode scans the days the same way until quantidadeTermino
				// occurrences are written. The i checks stop writing partway through a week once
				// the count is reached.
				long qtdAgendamentos = agendaRecorrencia.getQuantidadeTermino();
				int i = 0;

				Calendar c = Calendar.getInstance();
				c.setTime(agendamentoTO2.getDataInicio());
				c.add(Calendar.DAY_OF_WEEK, 1);

				while (i < qtdAgendamentos) {

					for (int j = 0; j < 7; j++) {

						List<AgendaDiaSemanaRecorrenciaTO> diasList = agendaRecorrencia.getDiaSemanaRecorenciaList();
						for (AgendaDiaSemanaRecorrenciaTO adrto : diasList) {
							if (c.get(Calendar.DAY_OF_WEEK) == Integer.valueOf(adrto.getDiaSemana()) && i < qtdAgendamentos) {
								
								gravaAgendaRecorrencia(agendamentoTO2,c.getTime());
								i = i + 1;
								if (agendaRecorrencia.getRepeteCada() > 1&&Integer.parseInt(diasList.get(diasList.size()-1).getDiaSemana())==c.get(Calendar.DAY_OF_WEEK)) {
									
									c.add(Calendar.WEEK_OF_MONTH, (int) agendaRecorrencia.getRepeteCada() -1);
								}
							}

						}	
						c.add(Calendar.DAY_OF_MONTH, 1);	
					}
				}
			}
		}
		
		if(agendaRecorrencia.getModoRepeticao()==MENSAL){
			// Cloned because setDate below changes the date in place; without the clone the
			// caller's start date would change too.
			Date ultimaData = (Date) agendamentoTO2.getDataInicio().clone();
			if (agendaRecorrencia.getDataTermina()!=null){
				// repetir is the number of steps. The int-by-long division truncates before
				// Math.floor, so 7 months with repeteCada 2 give 3 steps.
				int qtdMesesParaTermino = DateUtil.calculaDiferencaMeses(agendamentoTO2.getDataInicio(), agendaRecorrencia.getDataTermina());

				double repetir = Math.floor(qtdMesesParaTermino/agendaRecorrencia.getRepeteCada());
				// An empty or "null" diaMes selects the weekday-of-month form, such as the second
				// Tuesday; otherwise a fixed day of the month is used.
				if (agendaRecorrencia.getDiaMes()==null || agendaRecorrencia.getDiaMes().equals("null") || agendaRecorrencia.getDiaMes().trim().isEmpty()){
					for (int i=0; i<repetir; i++){
						Date dataAux = DateUtil.addMonthsAndSetWeekOfTheMonthAndDayOfWeek(ultimaData, (int)agendaRecorrencia.getRepeteCada(), Integer.valueOf(agendaRecorrencia.getSemanaMes()), Integer.valueOf(agendaRecorrencia.getDiaSemana_RecorrenciaMensal()));
						// When the helper returns no date, the cursor moves one month and nothing
						// is written, but the step still counts toward repetir.
						if (dataAux==null){
							ultimaData = DateUtil.addMonthToDate(ultimaData, 1);
						} else {
							ultimaData = dataAux;
						}
						if (dataAux!=null && DateUtil.compareTo(dataAux, agendaRecorrencia.getDataTermina()) <= 0){
							gravaAgendaRecorrencia(agendamentoTO2,ultimaData);
						}
					}
				} else {//Checa para verificar se está escolhido via informar datas para a ocorrência
					if (agendaRecorrencia.getDiaMes()!=null){
						// Moves the cursor to the chosen day of the month before stepping, so
						// every occurrence falls on that day.
						ultimaData.setDate(Integer.parseInt(agendaRecorrencia.getDiaMes()));
					}
					for (int i=0; i<repetir; i++){
						ultimaData = DateUtil.addMonthToDateIgnoreDiffDay(ultimaData, (int)agendaRecorrencia.getRepeteCada());
						if (DateUtil.compareTo(ultimaData, agendaRecorrencia.getDataTermina()) <= 0){
							gravaAgendaRecorrencia(agendamentoTO2,ultimaData);	
						}
					}
				}
			} else {
				if (agendaRecorrencia.getDiaMes()==null || agendaRecorrencia.getDiaMes().equals("null") || agendaRecorrencia.getDiaMes().trim().isEmpty()){
					
					// Here i grows only when an occurrence is written, so steps with no date do
					// not use up quantidadeTermino.
					int i = 0;
					while (i<agendaRecorrencia.getQuantidadeTermino()) {

						Date dataAux = DateUtil.addMonthsAndSetWeekOfTheMonthAndDayOfWeek(ultimaData, (int)agendaRecorrencia.getRepeteCada(), Integer.valueOf(agendaRecorrencia.getSemanaMes()), Integer.valueOf(agendaRecorrencia.getDiaSemana_RecorrenciaMensal()));
						if (dataAux==null){
							ultimaData = DateUtil.addMonthToDate(ultimaData, 1);
						} else {
							ultimaData = dataAux;
						}
						if (i<agendaRecorrencia .getQuantidadeTermino() && dataAux!=null){
							gravaAgendaRecorrencia(agendamentoTO2,ultimaData);
							i = i + 1;
							
						}

					}		
						
				} else {//Checa para verificar se está escolhido via informar datas para a ocorrência
					
					// Unlike the end-date branch, the day is not reset from diaMes here. Each step
					// adds repeteCada months to the previous date with addMonthToDate, starting
					// from the entry's own day.
					int i = 0;
					while (i<agendaRecorrencia.getQuantidadeTermino()) {
						ultimaData = DateUtil.addMonthToDate(ultimaData, (int)agendaRecorrencia.getRepeteCada());
						if (i<agendaRecorrencia.getQuantidadeTermino()){
							gravaAgendaRecorrencia(agendamentoTO2,ultimaData);
							i = i + 1;	
						}
					}
					
				}
			}
		}
		
		// Saved after the occurrences; the pk goes back into agendaRecorrencia, so the next save
		// updates this row.
		AgendaRecorrenciaEntityRepository repoRec = new AgendaRecorrenciaEntityRepository();
		AgendaRecorrenciaEntityFactory entityFactoryRec = new AgendaRecorrenciaEntityFactory();
		AgendaRecorrenciaEntity entityRec = repoRec.getByPk(agendaRecorrencia.getIdAgendaRecorrencia());
		if ( entityRec == null )
			entityRec = entityFactoryRec.createNew();
		agendaRecorrencia.setIdAgenda(idAgendamento.longValue());
		entityRec.toEntity(agendaRecorrencia);
		repoRec.add(entityRec);
		agendaRecorrencia.setIdAgendaRecorrencia(entityRec.getPk());
	}
	
	/**
	 * Writes one child entry at data. It copies the descriptive fields and participants, links the
	 * child to idAgendamento as its parent, and makes the logged user its creator and responsible
	 * user. The span is kept: if dataFim is one day after dataInicio, the child ends one day after
	 * data. No reminders, expenses or images are written for the child.
	 */
	public void gravaAgendaRecorrencia(AgendamentoTO to, Date data) throws Exception {
		AgendamentoTO newTO = new AgendamentoTO();
		newTO.setObservacao(to.getObservacao());
		newTO.setDescricao(to.getDescricao());
		newTO.setHoraInicio(to.getHoraInicio());
		newTO.setHoraFim(to.getHoraFim());
		newTO.setIdTipoAgenda(to.getIdTipoAgenda());
		newTO.setLocalRealizacao(to.getLocalRealizacao());
		newTO.setPontoGps(to.getPontoGps());
		newTO.setIdUnidadePromotora(to.getIdUnidadePromotora());
		newTO.setLocalRealizacao(to.getLocalRealizacao());
		newTO.setParticipantes(to.getParticipantes());
		newTO.setImportante(to.isImportante());
		newTO.setIdPrioridade(to.getIdPrioridade());
		newTO.setIdClassificacao(to.getIdClassificacao());
		int diferenca = (int) DateUtil.calculaDiferencaEntreDatas(to.getDataFim(), to.getDataInicio());
		newTO.setDataInicio(data);
		newTO.setDataFim(DateUtil.add(data, diferenca));
		newTO.setIdsUsuario(to.getIdsUsuario());
		newTO.setIdAgendaSuperior(idAgendamento.longValue());
		newTO.setUsuarioGerador(idUsuarioLogado.longValue());
		newTO.setUsuarioResponsavel(idUsuarioLogado.longValue());
		AgendaEntityRepository rep = new AgendaEntityRepository();
		AgendaEntityFactory fac = new AgendaEntityFactory();
		AgendaEntity entity = fac.createNew();
		entity.toEntity(newTO);
		rep.add(entity);
	}

	/**
	 * Stages an expense edit and pushes the result to the listener. Validation runs for a staged
	 * key or when a date is given. An unknown key gets a new sequence key and is stored as given.
	 * A known key is replaced, with the limit filled from the expense type when missing and the
	 * difference recomputed.
	 */
	public void alteraDespesa(String chave, AgendaDespesaTO to) throws Exception {
		AgendaDespesaTO agendaDespesaTO;
		IAmbienteService service = ServiceManager.get(IAmbienteService.class);
		agendaDespesaTO = agendaDespesaListTemporario.get(chave);
		if(agendaDespesaTO!=null || to.getData()!=null){
			new DepesasValidacaoLogica().isValid(to);
		}
		
		if (agendaDespesaTO == null){
			agendaDespesaTO = to;
			String nextId = sequence.next(sequenceGeneratorKey);
			agendaDespesaTO.setChave(nextId);
			agendaDespesaListTemporario.put(nextId, agendaDespesaTO);
		} else {
			agendaDespesaTO = to;
			agendaDespesaTO.setChave(chave);
			if (agendaDespesaTO.getIdTipoDespesa()!=0 && agendaDespesaTO.getValorLimite()== null){
				TipoDespesa tipoDespesa = DAOFactory.getDao(TipoDespesa.class).findByPk(agendaDespesaTO.getIdTipoDespesa());
				agendaDespesaTO.setValorLimite(tipoDespesa.getValorLimite());
			}
			
			BigDecimal valorDiferenca = BigDecimal.ZERO;
			// For a reimbursable expense, the difference is the limit minus the value, with null
			// counted as zero: a limit of 100 and a value of 30 give 70. Otherwise the difference
			// is zero.
			if (agendaDespesaTO.getIdnReembolsavel()==1){
				final BigDecimal valorLimite = agendaDespesaTO.getValorLimite()!=null?agendaDespesaTO.getValorLimite():BigDecimal.ZERO;
				valorDiferenca = valorLimite.subtract(agendaDespesaTO.getValor()!=null?agendaDespesaTO.getValor():BigDecimal.ZERO);
				agendaDespesaTO.setValorDiferenca(valorDiferenca);
			} else {
				agendaDespesaTO.setValorDiferenca(valorDiferenca);
			}
			
			agendaDespesaListTemporario.put(chave, agendaDespesaTO);
		}
		listener.atualizaItemGravadoDespesa(agendaDespesaTO);		
	}
	
	/**
	 * Commits staged expenses that have an expense type; entries with type 0 stay staged only.
	 * Every staged entry is marked saved. Committed entries missing from staging are not removed
	 * here.
	 */
	public void confirmaDespesas(){
		for (String key : agendaDespesaListTemporario.keySet()){
			AgendaDespesaTO despesa = agendaDespesaListTemporario.get(key);
			despesa.setGravado(true);
			if (despesa.getIdTipoDespesa()!=0)
				agendaDespesaList.put(key,despesa);			
		}
	}

	/**
	 * Adds, replaces or removes a reminder according to its flags, then pushes it to the listener.
	 * With email or message on, an unknown key gets a new sequence key and a known key is
	 * replaced. With both off, the key is removed, which does nothing if the key is absent.
	 */
	public void alteraLembrete(String chave, AgendaLembreteTO to) throws Exception{
		AgendaLembreteTO agendaLembreteTO = agendaLembreteList.get(chave);
		boolean isCheck;
		
		if ((to.getIdnEmail()==0 && to.getIdnMensagem()==0)){
			isCheck=false;
		} else {
			isCheck=true;
		}
		
		if (agendaLembreteTO == null && isCheck){
			agendaLembreteTO = to;
			String nextId = sequence.next(sequenceGeneratorKey);
			agendaLembreteTO.setChave(nextId);
			agendaLembreteList.put(nextId, agendaLembreteTO);
		} else {
			agendaLembreteTO = to;
			if (isCheck){
				agendaLembreteTO.setChave(chave);
				agendaLembreteList.put(chave, agendaLembreteTO);	
			} else {
				agendaLembreteList.remove(chave);
			}
		}
		listener.atualizaItemGravadoLembrete((agendaLembreteTO!=null?agendaLembreteTO:to));		
	}
	
	/**
	 * Looks up active expense types by description for the given term and pushes the matches to
	 * the listener.
	 */
	public void buscaTipoDepesas(String term) throws WSException{
		IQueryBuilder query = new QueryBuilder(TipoDespesa.class);
		query.descricao(term, false);
		query.somenteAtivos();
		List<ComboTO> retorno = new EntityRepository(TipoDespesa.class).getComboTOList(query);
		listener.atualizaTipoDespesas(retorno);
	}
	
	/**
	 * Same lookup as buscaTipoDepesas, run over billing types.
	 */
	public void buscaTipoCobrancas(String term) throws WSException{
		IQueryBuilder query = new QueryBuilder(TipoCobranca.class);
		query.descricao(term, false);
		query.somenteAtivos();
		List<ComboTO> retorno = new EntityRepository(TipoCobranca.class).getComboTOList(query);
		listener.atualizaTipoCobrancas(retorno);
	}

    /**
     * The raw cast turns the delegator into its IEventDelegator form.
     */
    public EventDelegatorFactory.IEventDelegator<IAgendamentoListener> getEventDelegator() {
        return (EventDelegatorFactory.IEventDelegator) listener;
    }

	
	public EventDelegatorFactory.IEventDelegator<IAgendaCadastroPrincipalListener> getEventDelegatorPrincipal() {
        return (EventDelegatorFactory.IEventDelegator) listenerCadastroPrincipal;
    }
 
	/**
	 * Scans the committed expenses and compares each chave with the number as text, ignoring case.
	 * There is no break, so the last match wins, and null comes back when nothing matches.
	 */
	public AgendaDespesaTO buscaDetalhesDespesa(long chave) throws Exception {
		AgendaDespesaTO retorno = null;
		for (final AgendaDespesaTO despesaTo : agendaDespesaList.values()){
			if (despesaTo.getChave().equalsIgnoreCase(String.valueOf(chave))){
				retorno = despesaTo;
			}	
		}
		return retorno;
	}
	
	/**
	 * Removes the expense from the committed map, then rebuilds staging as a copy of it, so any
	 * staged but unconfirmed edits are thrown away. The listener gets the remaining list.
	 */
	public void removeDespesa(String chave){
		agendaDespesaList.remove(chave);
		ArrayList<AgendaDespesaTO> toList = new ArrayList<AgendaDespesaTO>(0);
		for (final AgendaDespesaTO to : agendaDespesaList.values()){
			toList.add(to);
		}
		agendaDespesaListTemporario = new HashMap<String, AgendaDespesaTO>(0);
		agendaDespesaListTemporario.putAll(agendaDespesaList);
		listener.atualizaDadosIniciais(toList);		
	}
	
	/**
	 * Only the in-memory map changes; the stored reminder is deleted on the next gravarLembretes.
	 */
	public void removeLembrete(String chave){
		agendaLembreteList.remove(chave);
	}
	
	/**
	 * An unknown key gets a new sequence key, and every image's ordem is renumbered 0, 1, 2 and so
	 * on in map order. A known key replaces the TO in place and keeps whatever ordem it carries.
	 * The listener gets the stored TO.
	 */
	public void alteraImagem(String chave, AgendaImagemTO to) throws Exception {
		AgendaImagemTO agendaImagemTO = agendaImagemList.get(chave);
		
		if (agendaImagemTO == null){
			agendaImagemTO = to;
			String nextId = sequence.next(sequenceGeneratorKey);
			agendaImagemTO.setChave(nextId);
			agendaImagemList.put(nextId,agendaImagemTO);
			
			int ordem=0;
			for(Iterator<String> iterator = agendaImagemList.keySet().iterator(); iterator.hasNext();) {
				String key = iterator.next();
				agendaImagemList.get(key).setOrdem(ordem);
				ordem++;
			}
		} else {
			agendaImagemTO = to;
			agendaImagemTO.setChave(chave);
			agendaImagemList.put(chave,agendaImagemTO);
		}
		listener.atualizaItemGravadoImagem(agendaImagemTO);		
	}
	
	/**
	 * The map is cleared first, so every item takes the new-key branch of alteraImagem. Keys are
	 * reassigned and ordem follows list order: a list of b then a gives b ordem 0 and a ordem 1.
	 */
	public void alteraImagemList(List<AgendaImagemTO> list) throws Exception {
		agendaImagemList.clear();
		for(AgendaImagemTO agendaImagemTO:list){
			alteraImagem(agendaImagemTO.getChave(), agendaImagemTO);
		}
	}
	
	/**
	 * Entries whose map key is in chavesImagensAddTemp are not written. Stored images with no id
	 * match in memory are deleted.
	 */
	private void gravarImagens() throws Exception{
		AgendaImagemEntityRepository repo = new AgendaImagemEntityRepository();
		AgendaImagemEntityFactory entityFactory = new AgendaImagemEntityFactory();
		List<AgendaImagemTO> imagensAdicionar = new ArrayList<AgendaImagemTO>(agendaImagemList.values());		
		// Stored images are matched to in-memory ones by id only; map keys play no part in the
		// removal list.
		List<AgendaImagemTO> imagensExistentes = repo.buscaImagensPorAgendamento(idAgendamento.longValue());
		// MONTAR LISTA  COM IMAGENS QUE DEVEM SER REMOVIDAS
		List<AgendaImagemTO> imagensRemover = new ArrayList<AgendaImagemTO>();
		for (AgendaImagemTO atual : imagensExistentes) {
			boolean existe = false;
			for (AgendaImagemTO nova : imagensAdicionar) {
				if(atual.getIdAgendaImagem() == nova.getIdAgendaImagem()){
					existe = true;
					break;
				}
			}
			if(!existe){
				imagensRemover.add(atual);
			}
		}
		
		List<AgendaImagemTO> imagensValidas = new ArrayList<AgendaImagemTO>();
		
		// Iterates by key so that images still pending in chavesImagensAddTemp can be skipped.
		for (String chaveImagem : agendaImagemList.keySet()) {
			AgendaImagemTO desp = agendaImagemList.get(chaveImagem);
			if(!chavesImagensAddTemp.contains(chaveImagem)){
				AgendaImagemEntity entity = repo.getByPk(desp.getIdAgendaImagem());
					if ( entity == null )
						entity = entityFactory.createNew();
					desp.setIdAgendamento(idAgendamento.longValue());
					entity.toEntity(desp);
					
					repo.add(entity);
					desp.setIdAgendaImagem(entity.getPk());
					imagensValidas.add(desp);
			}				
		}
		// Cleared after the writes, so images skipped this time are written on a later save.
		chavesImagensAddTemp.clear();
		for (AgendaImagemTO to : imagensRemover){
			AgendaImagemEntity entity = repo.getByPk(to.getIdAgendaImagem());
			repo.remove(entity);
		}
	}
	/**
	 * Applies pending removals to the map and keeps pending additions by clearing both lists.
	 * Storage changes only at the next gravarImagens.
	 */
	public void confirmarImagens() {

		for (String chaveSelecionada : chavesImagensRemTemp) {
			agendaImagemList.remove(chaveSelecionada);
		}

		chavesImagensAddTemp.clear();
		chavesImagensRemTemp.clear();

	}
	
	/**
	 * Drops unconfirmed additions first, then marks every remaining image for removal; the removal
	 * takes effect when confirmarImagens runs.
	 */
	public void removeImagem(){
		clearTempImages();
		for (Iterator<String> iterator = agendaImagemList.keySet().iterator(); iterator.hasNext();) {
			String key = iterator.next();
			chavesImagensRemTemp.add(key);	
		}
	}
	
	/**
	 * Deletes the unconfirmed additions from the map and clears both pending lists, which also
	 * cancels any pending removals.
	 */
	public void clearTempImages(){
		for (String chaveSelecionada : chavesImagensAddTemp) {
			agendaImagemList.remove(chaveSelecionada);
		}
		chavesImagensAddTemp.clear();
		chavesImagensRemTemp.clear();
	}
	
	/**
	 * Passes the TO straight to the repository; no child collection is saved.
	 */
	public void updateAgendamento(AgendamentoTO to) throws Exception{
		AgendaEntityRepository rep = new AgendaEntityRepository();
		rep.updateAgendamento(to);
	}
	
	/**
	 * Checks the entry for scheduling conflicts and pushes the conflict message to the listener,
	 * or an empty string when there is none. Only AgendamentoConflitoException is caught; other
	 * exceptions propagate.
	 */
	public void verificaConflitos(AgendamentoTO to, boolean isUsuarioGeradorAgendamento) throws Exception{
		if (isUsuarioGeradorAgendamento){
			to.setUsuarioGerador(idUsuarioLogado.longValue());
			to.setUsuarioResponsavel(idUsuarioLogado.longValue());
			to.setIdTipoAgenda(to.getIdTipoAgenda());
			to.setParticipantes(agendaParticipantes);
		} else {
			// Non-creators check the loaded entry, not the caller's TO, so getAgendamento must
			// have run.
			to = agendamentoTO;
		}
		
			
		String messageError = "";
		try {
			new AgendamentoRegraValidacao().verificaConflitosAgendamento(to, idAgendamento==null?0:idAgendamento.longValue());
		} catch (AgendamentoConflitoException e) {
			messageError = e.getMessage();
		}
		listener.atualizaValidacao(messageError);
	}
	
	
	/**
	 * Saves the entry and then its child collections in a fixed order. It resolves the TO, fills
	 * in a missing responsible user, validates, announces date or time changes, writes the entry
	 * and sends invitee notices. Reminders, expenses, images, recurrence and GPS point follow, and
	 * the listener gets the pk.
	 */
	@ControleAcessoHorarioLaboral
	public void gravar(AgendamentoTO to, boolean isUsuarioGeradorAgendamento, long idUsuario) throws Exception{
		
		if (isUsuarioGeradorAgendamento){
			to.setIdTipoAgenda(to.getIdTipoAgenda());
			to.setParticipantes(agendaParticipantes);
		} else {
			// Non-creators save the loaded entry, so their changes to the passed TO are ignored
			// and getAgendamento must have run.
			to = agendamentoTO;
		}
		
		if (to.getUsuarioResponsavel() == null || to.getUsuarioResponsavel() == 0){
			to.setUsuarioResponsavel(idUsuarioLogado.longValue());
		}
		
		AgendaEntityRepository rep = new AgendaEntityRepository();
		AgendaEntityFactory fac = new AgendaEntityFactory();
		AgendaEntity entity = fac.createNew();
		// Validation runs before any write, so a failing entry leaves storage untouched.
		new AgendamentoValidacaoLogica().isValid(to);
		// Must run before rep.add, because it compares the TO with the stored version to decide
		// whether to announce a change.
		verificaAlteracaoDataHora(to);
		entity.toEntity(to);
		rep.add(entity);
		// The new pk must be in place before the child saves, because each of them reads
		// idAgendamento.
		setIdAgendamento(entity.getPk());
		
		enviaMensagemNotificacaoNovoAgendamento(to);
		// A TreeSet drops duplicate invitees. Invitees other than idUsuario get reminder copies
		// only when idUsuario is the creator or the responsible user.
		Set<Long> idsUsuario = new TreeSet<Long>(); 
		
		if (usuarioPodeCriarLembretes(idUsuario, entity.getPk())){
			for (Long idUsr : to.getIdsUsuario()){
				if (!idsUsuario.contains(idUsr) && idUsr != idUsuario){
					idsUsuario.add(idUsr);
				}
			}
		}
		
		gravarLembretes(idUsuario, idsUsuario);
		gravarDespesas();
		gravarImagens();
		// The recurrence is regenerated only when it differs from the stored one; otherwise the
		// existing occurrences are left alone.
		if (deveGravarRecorrencia()){
			gravarRecorrencia(to);	
		}
		gravarPontoGps(to.getPontoGps());
		
		listener.atualizaAgendamentoGravado(idAgendamento.longValue());
	}
	
	public void setUsuarioLogado(ContextoUsuario contextoUsuario){
		userUsuarioLogado = contextoUsuario.getUsuarioLogado();
	}
	
	/**
	 * Does nothing unless the TO asks for its changes to be saved. With the remove flag it deletes
	 * the stored point; otherwise it adds the point under this entry.
	 */
	private void gravarPontoGps(AgendaPontoGpsTO pontoGps) throws Exception {
		if (pontoGps != null && pontoGps.isSalvarAlteracoes()){
			if (pontoGps.isSalvarAlteracoes() && pontoGps.isRemovePontoGPS()){
				new AgendaEntityRepository().removePontoGps(idAgendamento.longValue());
			} else {
				pontoGps.setAgenda(idAgendamento.longValue());
				new AgendaEntityRepository().addPontoGps(pontoGps);
			}
		}
	}

	/**
	 * Merges the user's entries with items from other modules and pushes the list, with holidays
	 * added and sorted, to the listener. Each other-module item becomes a TO with pk 0, its type
	 * id and description, and its dates and hours.
	 */
	public void getListAgendamento(AgendamentoTO to) throws Exception{
		List<AgendamentoTO> toListOriginal = getListAgendamentoTO(to);
		
		AgendamentoOutrosTO toOutros = new AgendamentoOutrosTO();
		toOutros.setIdsTipoAgendaOutros(to.getIdsTipoAgendaOutros());
		toOutros.setUsuarioResponsavel(to.getUsuarioResponsavel());
		List<AgendamentoOutrosTO> toListOriginalOutros = new ArrayList<AgendamentoOutrosTO>(0);
		getInformacoesOutros(toOutros,toListOriginalOutros);
		List<AgendamentoTO> toListOriginal2 = new ArrayList<AgendamentoTO>(0);
		
		for (AgendamentoOutrosTO aTOOutros : toListOriginalOutros){
			
			AgendamentoTO to2 = new AgendamentoTO();
			to2.setPk(0); 
			to2.setFeriado(false);
			to2.setDataInicio(aTOOutros.getDataInicio());
			to2.setDataFim(aTOOutros.getDataFim());
			to2.setDescricao(aTOOutros.getDescricao());
			to2.setHoraInicio(aTOOutros.getHoraInicio());
			to2.setHoraFim(aTOOutros.getHoraFim());
			to2.setIdTipoAgenda(aTOOutros.getTipoAgendaTO().getIdTipoAgenda());
			to2.setDescricaoTipoAgenda(aTOOutros.getTipoAgendaTO().getDescricao());
			toListOriginal2.add(to2);
		}
		
		toListOriginal.addAll(toListOriginal2);
		listener.atualizaListAgendamento(getListFeriado(toListOriginal));
	}
	
	/**
	 * Returns the commemorative dates flagged as holidays, as TOs.
	 */
	public List<DataComemorativaTO> getFeriadosList() throws Exception{
		DataComemorativaQueryBuilder query = new DataComemorativaQueryBuilder();
		query.idnFeriado((byte)1);
		return new DataComemorativaEntityRepository().getDataComemorativaTOList(query);
	}
	
	/**
	 * Adds the holiday dates to the given list and returns it sorted. Each holiday is placed in
	 * the current year, runs all day at "00:00", has a fixed color and type id 0, and is flagged
	 * as a holiday. The stored month is lowered by one before it becomes the month argument. Every
	 * original item also gets a fresh chave.
	 */
	public List<AgendamentoTO> getListFeriado(List<AgendamentoTO> toListOriginal) throws Exception{
		DataComemorativaQueryBuilder query = new DataComemorativaQueryBuilder();
		query.idnFeriado((byte)1);
		List<AgendamentoTO> toList = new ArrayList<AgendamentoTO>(0);
		List<DataComemorativaEntity> retorno = new DataComemorativaEntityRepository().getEntityList(query);
		for (final DataComemorativaEntity dc : retorno){
			String nextId = sequence.next(sequenceGeneratorKey);
			
			AgendamentoTO to = new AgendamentoTO();
			to.setChave(nextId);
			to.setPk(dc.getPk());
			to.setDescricao(dc.getDescricao());
			int ano = DateUtil.getAno(DateUtil.newDate());
			Date data = DateUtil.newDate(new Long(dc.getDia()).intValue(), new Long(dc.getMes()-1).intValue(), ano);
			to.setDataInicio(data);
			to.setDataFim(data);
			to.setHoraInicio("00:00");
			to.setHoraFim("00:00");
			String cor = "#FFA3AB";
			to.setCorPrioridade(cor);
			to.setIdTipoAgenda(new Long(0));
			to.setDescricaoTipoAgenda(AppMessages.get("cadastro.modulo.agenda.datacomemorativa.feriado"));
			to.setFeriado(true);
			toList.add(to);
		}
		
		List<AgendamentoTO> toListAux = new ArrayList<AgendamentoTO>(0);
		for (final AgendamentoTO to2 : toListOriginal){
			String nextId = sequence.next(sequenceGeneratorKey);
			to2.setChave(nextId);
			toListAux.add(to2);
		}
		toListAux.addAll(toList);		

		Collections.sort(toListAux);
		return toListAux;
	}
	
	/**
	 * Queries entries for the type ids and user given in the TO, or for the logged user when no
	 * responsible user is set. On Android the query gets a lower date bound from getDateHistorico;
	 * elsewhere it passes null.
	 */
	public List<AgendamentoTO> getListAgendamentoTO(AgendamentoTO to) throws Exception{
		
		AgendaEntityRepository rep = new AgendaEntityRepository();
		AgendaQueryBuilder query = new AgendaQueryBuilder();
		if (to.getIdsTipoAgenda()!=null && to.getIdsTipoAgenda().length > 0){
			Set<Long> idsTiposAgenda = new HashSet<Long>(0);
			for (int i=0; i<to.getIdsTipoAgenda().length; i++){
				idsTiposAgenda.add(to.getIdsTipoAgenda()[i]);
			}
			query.tiposAgenda(idsTiposAgenda);
		}
		if (to.getUsuarioResponsavel()!=null && to.getUsuarioResponsavel()!=0){
			if (ambienteService.isAndroid()){
				query.agendamentos(to.getUsuarioResponsavel(), getDateHistorico(DateUtil.newDate()), false);
			} else {
				query.agendamentos(to.getUsuarioResponsavel(), null, false);
			}
		} else {
			if (ambienteService.isAndroid()){
				query.agendamentos(idUsuarioLogado.longValue(), getDateHistorico(DateUtil.newDate()), false);
			} else {
				query.agendamentos(idUsuarioLogado.longValue(), null, false);
			}
		}
		List<AgendamentoTO> toList = rep.getAgendamentos(query, idUsuarioLogado.longValue());
		return toList;
	}
	
	/**
	 * Collects items from other modules into toListOriginal. For each requested type name equal to
	 * an EConfigTipoAgenda constant's text, every service whose entity name matches appends its
	 * items. Names matching no constant are ignored.
	 */
	public void getInformacoesOutros(AgendamentoOutrosTO to, List<AgendamentoOutrosTO> toListOriginal) throws Exception {
		List<IRecuperaInformacoesEntidadeService> services = ServiceManager.getList(IRecuperaInformacoesEntidadeService.class);
		Identity<UsuarioEntity> usuario = Identity.createFrom(to.getUsuarioResponsavel());
		if (to != null && usuario != null && to.getIdsTipoAgendaOutros() != null) {
			for(int i=0;i<to.getIdsTipoAgendaOutros().length;i++){
				if(EConfigTipoAgenda.PEDIDO.toString().equals(to.getIdsTipoAgendaOutros()[i])){
					for(IRecuperaInformacoesEntidadeService service : services) {
						if (IRecuperaInformacoesEntidadeService.ENomeEntidade.PEDIDO.equals(service.getNomeEntidade())) {
							new BuscaDadosAgendamentosOutros(usuario, ambienteService.isWeb()).getInformacoesPedido(service, toListOriginal);
						}
					}
				}
				if (EConfigTipoAgenda.ATENDIMENTO.toString().equals(to.getIdsTipoAgendaOutros()[i])) {
					for(IRecuperaInformacoesEntidadeService service : services) {
						if (IRecuperaInformacoesEntidadeService.ENomeEntidade.ATENDIMENTO.equals(service.getNomeEntidade())) {
							new BuscaDadosAgendamentosOutros(usuario, ambienteService.isWeb()).getInformacoesAtendimento(service, toListOriginal);
						}
					}
				}
				if (EConfigTipoAgenda.PESQUISA.toString().equals(to.getIdsTipoAgendaOutros()[i])) {
					for(IRecuperaInformacoesEntidadeService service : services) {
						if (IRecuperaInformacoesEntidadeService.ENomeEntidade.PESQUISA.equals(service.getNomeEntidade())) {
							new BuscaDadosAgendamentosOutros(usuario, ambienteService.isWeb()).getInformacoesPesquisa(service, toListOriginal);
						}
					}
				}
				if (EConfigTipoAgenda.VIAGEM.toString().equals(to.getIdsTipoAgendaOutros()[i])) {
					for(IRecuperaInformacoesEntidadeService service : services) {
						if (IRecuperaInformacoesEntidadeService.ENomeEntidade.VIAGEM.equals(service.getNomeEntidade())) {
							new BuscaDadosAgendamentosOutros(usuario, ambienteService.isWeb()).getInformacoesViagem(service, toListOriginal);
						}
					}
				}
				if (EConfigTipoAgenda.ANIVERSARIO.toString().equals(to.getIdsTipoAgendaOutros()[i])) {
					for(IRecuperaInformacoesEntidadeService service : services) {
						if (IRecuperaInformacoesEntidadeService.ENomeEntidade.ANIVERSARIO.equals(service.getNomeEntidade())) {
							new BuscaDadosAgendamentosOutros(usuario, ambienteService.isWeb()).getInformacoesAniversario(service, toListOriginal);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Pushes the user's own entries, without holidays or other-module items.
	 */
	public void getAgendamentos(AgendamentoTO to) throws Exception{
		listener.atualizaAgendamentos(getListAgendamentoTO(to));
	}
	
	/**
	 * Pushes only the other-module items for the types requested in the TO.
	 */
	public void getAgendamentosOutros(AgendamentoOutrosTO to) throws Exception{
		List<AgendamentoOutrosTO> toListOriginal = new ArrayList<AgendamentoOutrosTO>(0);
		getInformacoesOutros(to,toListOriginal);
		listener.atualizaAgendamentosOutros(toListOriginal);
	}
	
	/**
	 * Subtracts the configured number of days, 30 by default, from data: with 30, the result is 30
	 * days before data.
	 */
	public Date getDateHistorico(Date data) throws Exception{
		Integer parametro = ServiceManager.get(IGetParam.class).getInt("sim3g.agenda.filtro.historico.quantidadedias", 30);
		GregorianCalendar gc = new GregorianCalendar();
		gc.setTime(data);
		gc.add(GregorianCalendar.DATE, -parametro);
		return gc.getTime();
	}
	
	/**
	 * True when the parameter is 1, its default; any other value turns the hierarchy filter off.
	 */
	public boolean filtrarHierarquia() throws Exception{
		Integer parametro = ServiceManager.get(IGetParam.class).getInt("sim3g.agenda.filtro.idnfiltraagendahierarquia", 1);
		return parametro.compareTo(1)==0?true:false;
	}
	
	/**
	 * Loads the entry into agendamentoTO, sets the creator flag when the logged user is the
	 * creator or responsible user, copies four invitation flags into the context under fixed keys
	 * and pushes the entry to the listener. A null context just skips the copy.
	 */
	public void getAgendamento(Context contexto) throws Exception{
		
		AgendaEntityRepository rep = new AgendaEntityRepository();
		agendamentoTO = rep.getByPkTO(idAgendamento.longValue(), idUsuarioLogado.longValue()); 
		
		if (agendamentoTO.getUsuarioGerador()==idUsuarioLogado.longValue() || agendamentoTO.getUsuarioResponsavel()==idUsuarioLogado.longValue() ){
			agendamentoTO.setAgendamentoUsuarioGerador(true);
		}
		
		if (contexto!=null){
			contexto.set("CONVITEACEITO",agendamentoTO.isConviteAceito());
			contexto.set("CONVITERECUSADO",agendamentoTO.isConviteRecusado());
			contexto.set("CONVIDADO",agendamentoTO.isConvidado());
			contexto.set("ISIMPORTANTE",agendamentoTO.isImportante()); 
		}
		
		listener.atualizaAgendamentoEdicao(agendamentoTO);
	}
	
	/**
	 * Converts an entity to a TO. When the entity has a type id, the type's description is looked
	 * up from storage.
	 */
	public AgendamentoTO toTO(AgendaEntity e) throws Exception{
		AgendamentoTO to = new AgendamentoTO();
		
		to.setDataFim(e.getDataFim());
		to.setDataInicio(e.getDataInicio());
		to.setDescricao(e.getDescricao());
		to.setHoraFim(e.getHoraFim());
		to.setHoraInicio(e.getHoraInicio());
		if (e.getIdTipoAgenda()!=null){
			to.setIdTipoAgenda(e.getIdTipoAgenda().longValue());
			TipoAgendaEntity tae = new TipoAgendaEntityRepository().getByPk(e.getIdTipoAgenda().longValue());
			to.setDescricaoTipoAgenda(tae.getDescricao());
		}
		to.setPk(e.getPk());
		return to;
	}

	/**
	 * Replaces the participants used by the next gravar or verificaConflitos when the user is the
	 * creator.
	 */
	public void alteraParticipantes(AgendaParticipanteTO apto){
		agendaParticipantes = apto;
	}
	
	public void getParticipantes(){
		listener.atualizaParticipantes(agendaParticipantes);
	}
	
	/**
	 * Replacing the recurrence changes what deveGravarRecorrencia compares; setting it to null
	 * turns off recurrence saving.
	 */
	public void alteraRecorrencia(AgendaRecorrenciaTO arto) throws Exception{
		agendaRecorrencia = arto;
		
	}	
	
	public void getRecorrencia(){
		listener.atualizaRecorrencia(agendaRecorrencia);
	}
	
	
	/**
	 * Loads each combo of the main form in turn and pushes it to the principal listener. Clients
	 * are limited to the logged user. The client and contact lists are sorted by trimmed
	 * description, ignoring case.
	 */
	public void carregaCombosAgendaPrincipal() throws Exception{
		IQueryBuilder query = new QueryBuilder(AgendaClassificacao.class);
		query.somenteAtivos();
		List<ComboTO> retorno = new EntityRepository(AgendaClassificacao.class).getComboTOList(query);
		listenerCadastroPrincipal.carregaComboClassificacao(retorno);
		AgendaPrioridadeQueryBuilder query1 = new AgendaPrioridadeQueryBuilder();
		query1.somenteAtivos();
		retorno = new AgendaPrioridadeEntityRepository().getComboTOList(query1);
		listenerCadastroPrincipal.carregaComboPrioridade(retorno);
		AgendaSituacaoQueryBuilder query2 = new AgendaSituacaoQueryBuilder();
		query2.somenteAtivos();
		retorno = new AgendaSituacaoEntityRepository().getComboTOList(query2);
		listenerCadastroPrincipal.carregaComboSituacao(retorno);
		
		listenerCadastroPrincipal.carregaComboProfissional(getUsuariosComboTO());
		
		FilialQueryBuilder query3 = new FilialQueryBuilder();
		query3.somenteAtivos();
		retorno = new FilialEntityRepository().getListPorQueryBuilder(query3);
		listenerCadastroPrincipal.carregaComboUnidadePromotora(retorno);
		
		ClienteQueryBuilder query4 = new ClienteQueryBuilder();
		query4.somenteAtivos();
		query4.usuario(idUsuarioLogado.longValue(), true); 
		retorno = new ClienteEntityRepository().getComboTOList(query4);
		Collections.sort(retorno, new Comparator<ComboTO>() {
			public int compare(ComboTO to1, ComboTO to2) {
				String o1 = to1.getDescricao();
				String o2 = to2.getDescricao();
	            return o1.trim().compareToIgnoreCase(o2.trim());
	        }
		});
		listenerCadastroPrincipal.carregaComboClientes(retorno);
		
		ContatoQueryBuilder query5 = new ContatoQueryBuilder();
		query5.somenteAtivos();
		retorno = new ContatoEntityRepository().getComboTOList(query5);
		Collections.sort(retorno, new Comparator<ComboTO>() {
			public int compare(ComboTO to1, ComboTO to2) {
				String o1 = to1.getDescricao();
				String o2 = to2.getDescricao();
	            return o1.trim().compareToIgnoreCase(o2.trim());
	        }
		});
		listenerCadastroPrincipal.carregaComboContatos(retorno);
		
	}
	
	/**
	 * Active users in the logged user's hierarchy, leaving out the logged user.
	 */
	public List<ComboTO> getUsuariosComboTO() throws Exception {
		UsuarioQueryBuilder query = new UsuarioQueryBuilder();
		query.somenteAtivos();
		query.ignorarUsuario(idUsuarioLogado);
		query.hierarquia(idUsuarioLogado);
		return ModelUtil.configureComboToList(new UsuarioEntityRepository().getList(query), true, false);
	}
	
	/**
	 * Active users in the hierarchy when filtrarHierarquia is on; otherwise only the logged user.
	 */
	public List<ComboTO> getUsuariosMostrandoUsuarioLogadoComboTO() throws Exception {
		UsuarioQueryBuilder query = new UsuarioQueryBuilder();
		query.somenteAtivos();
		if (filtrarHierarquia()){
			query.hierarquia(idUsuarioLogado);
		} else {
			query.idUsuario(idUsuarioLogado.longValue());
		}
		return ModelUtil.configureComboToList(new UsuarioEntityRepository().getList(query), true, false);
	}
	
	/**
	 * Pushes the active reminder-time options to the listener.
	 */
	public void tempoLembreteList() throws Exception{
		AgendaTempoLembreteQueryBuilder query = new AgendaTempoLembreteQueryBuilder();
		query.somenteAtivos();
		List<ComboTO> retorno = new AgendaTempoLembreteEntityRepository().getComboTOList(query);
		listener.atualizaAgendaTempoLembretes(retorno);
	}

	/**
	 * gravarLembretes reads the field idAgendamento, not this parameter, so the field decides
	 * which entry is saved. The empty set means no invitee copies are written.
	 */
	public void gravarLembretesResumo(long idAgendamento, long idUsuario) throws Exception{
		gravarLembretes(idUsuario, new TreeSet<Long>());
	}
	
	/**
	 * The combo ids 0, 1 and 2 match DIARIO, SEMANAL and MENSAL.
	 */
	public void tiposRecorrenciaList(){
		List<ComboTO>  items= new ArrayList<ComboTO>();
		items.add(new ComboTO(0, AppMessages.get("standard.agenda.diario")));
		items.add(new ComboTO(1, AppMessages.get("standard.agenda.semanal")));
		items.add(new ComboTO(2, AppMessages.get("standard.agenda.mensal")));
		listener.atualizaTiposRecorrencia(items);
	}
	
	/**
	 * Records the logged user's answer to an invitation and notifies the entry's responsible user.
	 * The message text depends on aceite; a refusal appends the observation as the reason.
	 */
	@ControleAcessoHorarioLaboral
	public void aceiteRecusaConvites(boolean aceite, long id, long IdUsuario, long idAgendamento, String observacao) throws Exception{
		AgendaUsuarioEntityRepository rep = new AgendaUsuarioEntityRepository();
		rep.aceiteRecusaConvites(aceite, id, idUsuarioLogado.longValue(), idAgendamento, observacao);
		AgendamentoTO agendamento = new AgendaEntityRepository().getByPkTO(idAgendamento,0);  
		String nomeUsuario = new UsuarioEntityRepository().getByPk(idUsuarioLogado.longValue()).getIdentificacao().getNome();
		
		// Set before enviaMensagem, which reads the field for the message's entry id and would
		// fail on null.
		if (this.idAgendamento==null){
			this.idAgendamento = Identity.createFrom(idAgendamento);	
		}
		
		if (aceite){
			enviaMensagem(Long.valueOf(agendamento.getUsuarioResponsavel()), "Aceite de convite", "O profissional " + nomeUsuario + " aceitou seu convite para: " + agendamento.getDescricaoTipoAgenda() + " Descrição: " + agendamento.getDescricao() + " Data/hora: " + DateUtil.dateToString(agendamento.getDataInicio())+ " às " + agendamento.getHoraInicio() + " até " + DateUtil.dateToString(agendamento.getDataFim()) + " às " +agendamento.getHoraFim(), false, idUsuarioLogado.longValue());
		} else {
			
			enviaMensagem(Long.valueOf(agendamento.getUsuarioResponsavel()), "Recusa de convite", "O profissional " + nomeUsuario + " recusou seu convite para: " + agendamento.getDescricaoTipoAgenda() + " Descrição: " + agendamento.getDescricao() + " Data/hora: " + DateUtil.dateToString(agendamento.getDataInicio())+ " às " + agendamento.getHoraInicio() + " até " + DateUtil.dateToString(agendamento.getDataFim()) + " às " +agendamento.getHoraFim() + "Motivo da recusa: " + observacao, false, idUsuarioLogado.longValue());
		}
	}
	
	/**
	 * Cancels this entry, its later recurrence occurrences, or both. A creator has every invitee
	 * of each affected entry notified before the cancel runs. Any other user instead declines
	 * their own invitations on the matched entries, and each responsible user is notified.
	 */
	@ControleAcessoHorarioLaboral
	public void cancelarAgendamento(boolean cancelarAgendamento, boolean cancelarRecorrencia, String motivoResusa) throws Exception{
		
		//Significa que o agendamento vai ser cancelado
		AgendaQueryBuilder query = new AgendaQueryBuilder();
		AgendaEntityRepository rep = new AgendaEntityRepository();
		if (cancelarAgendamento){
			query.idAgenda(idAgendamento.longValue()); 
		}
		//Se há mais de um agendamento e o usuário quer cancelar recorrência, as recorrências seguintes serão canceladas	
		if (cancelarRecorrencia){
			query.idAgenda(idAgendamento.longValue()); 
			List<AgendamentoTO> agendaTO = rep.getAgendamentoTOList(query);
			query = new AgendaQueryBuilder();
			long idAgendaSuperior;
			// The parent is the stored idAgendaSuperior, or this entry itself when it has none.
			if (agendaTO.size()>0 && agendaTO.get(0).getIdAgendaSuperior() != null){
				idAgendaSuperior = agendaTO.get(0).getIdAgendaSuperior();
			} else {
				idAgendaSuperior = idAgendamento.longValue();
			}
			Date dataInicio = agendaTO.get(0).getDataInicio();
			// When only the recurrence is cancelled, counting starts the next day, so this entry
			// survives.
			if (!cancelarAgendamento){
				dataInicio = DateUtil.add(dataInicio, 1);
			}
			query.cancelAgendamento(idAgendamento.longValue(), idAgendaSuperior, idUsuarioLogado.longValue(), idUsuarioLogado.longValue(), dataInicio); //Responsável pela exclusão de todos os agendamentos que tem idAgendaSuporior = idAgenda, e também do idAgenda
		}
			
		
		// This call also reloads agendamentoTO as a side effect.
		if (isAgendamentoUsuarioGerador(idUsuarioLogado.longValue())){
			String nomeUsuarioLogado = new UsuarioEntityRepository().getByPk(idUsuarioLogado.longValue()).getIdentificacao().getNome();
			List<AgendamentoTO> agendamentos = rep.getAgendamentoTOList(query);
			AgendaUsuarioEntityRepository repAgendaUsuario = new AgendaUsuarioEntityRepository();
			for (AgendamentoTO agendamento : agendamentos) {
				
				AgendaUsuarioQueryBuilder queryAgendaUsuario = new AgendaUsuarioQueryBuilder();
				queryAgendaUsuario.agenda(agendamento.getPk());
				
				List<AgendaConviteTO> list = repAgendaUsuario.buscaAgendaUsuario(queryAgendaUsuario);
				for (AgendaConviteTO agendaConviteTO : list) {
					enviaMensagem(Long.valueOf(agendaConviteTO.getIdUsuario()), "Cancelamento de agenda", "O profissional " + nomeUsuarioLogado + " cancelou um agendamento: " + agendamento.getDescricaoTipoAgenda() + " Descrição: " + agendamento.getDescricao() + " Data/hora: " + DateUtil.dateToString(agendamento.getDataInicio())+ " às " + agendamento.getHoraInicio() + " até " + DateUtil.dateToString(agendamento.getDataFim()) + " às " +agendamento.getHoraFim() + " Motivo da recusa: " + motivoResusa, false, idUsuarioLogado.longValue());	
				}
			}
			rep.cancelAgendamentos(query);	
		} else {
			AgendaUsuarioQueryBuilder queryAgendaUsuario = new AgendaUsuarioQueryBuilder();
			List<AgendamentoTO> agendamentos = rep.getAgendamentoTOList(query);
			if (agendamentos.size()>0){
				queryAgendaUsuario.usuario(idUsuarioLogado.longValue());
				
				Set<Long> ids = new HashSet<Long>(0);
				// The ids of the matched entries limit the invitation lookup to the logged user's
				// rows on those entries.
				for (AgendamentoTO to : agendamentos){
					ids.add(to.getPk());
				}
				
				queryAgendaUsuario.agenda(ids); 
			}
			
			AgendaUsuarioEntityRepository repAgendaUsuario = new AgendaUsuarioEntityRepository();

			for(AgendaConviteTO to : repAgendaUsuario.buscaAgendaUsuario(queryAgendaUsuario)){
				AgendamentoTO agendamento = rep.getByPkTO(to.getIdAgendamento(), 0);
				enviaMensagem(Long.valueOf(agendamento.getUsuarioResponsavel()), "Recusa de convite", "O profissional " + to.getNome() + " recusou seu convite para: " + agendamento.getDescricaoTipoAgenda() + " Descrição: " + agendamento.getDescricao() + " Data/hora: " + DateUtil.dateToString(agendamento.getDataInicio())+ " às " + agendamento.getHoraInicio() + " até " + DateUtil.dateToString(agendamento.getDataFim()) + " às " +agendamento.getHoraFim() + "Motivo da recusa: " + motivoResusa, false, to.getIdUsuario());
				// The refusal is stored after the message is sent, with the motivo as the
				// observation.
				repAgendaUsuario.aceiteRecusaConvites(false, to.getPk(), idUsuarioLogado.longValue(), idAgendamento.longValue(), motivoResusa);
			}
			
		}
	}


	/**
	 * Wraps the single recipient id in a combo with an empty description and hands it to the list
	 * overload.
	 */
	private void enviaMensagem(Long idUsuario, String assunto, String mensagem, boolean enviaEmail, long remetente) throws Exception {
		List<ComboTO> comboTOList = new ArrayList<ComboTO>(0);
		ComboTO usuario = new ComboTO(idUsuario,"");
		comboTOList.add(usuario);
		enviaMensagem(comboTOList, assunto, mensagem, enviaEmail, remetente);
	}
	
	/**
	 * Stores one unread message stamped with the current date and time. The sender id is
	 * remetente, but the sender name always comes from the logged user, and the entry id comes
	 * from the field, which must be set.
	 */
	private void enviaMensagem(List<ComboTO> destinatarios, String assunto, String mensagem, boolean enviaEmail, long remetente) throws Exception {
		AgendaMensagemTO to = new AgendaMensagemTO();
		to.setAssunto(assunto);
		to.setData(DateUtil.newDate());
		to.setDestinatarios(destinatarios);
		to.setEnviarEmail(enviaEmail);
		to.setHora(TimeUtils.newTime());
		to.setLida(false);
		to.setMensagem(mensagem);
		UsuarioEntity usuariologadoEntity = new UsuarioEntityRepository().getByPk(idUsuarioLogado.longValue());
		ComboTO usuarioLogado = new UsuarioEntityRepository().getUsuarioComboTO(usuariologadoEntity.getId());
		to.setNomeUsuarioRemetente(usuarioLogado.getDescricao());
		to.setIdUsuarioRemetente(remetente);
		to.setIdAgenda(idAgendamento.longValue());
		new AgendaEntityRepository().addMensagem(to);
	}

	public void getPontoGps(){
		listener.atualizaPontoGps(agendaPontoGps);
	} 
	
	/**
	 * A pk of 0 means a new entry, so every invitee gets a new-entry notice. Otherwise the stored
	 * invitees are compared with the new ones: stored 1, 2, 3 against new 2, 4 notifies 4 as added
	 * and 1 and 3 as removed. Unchanged invitees get nothing.
	 */
	public void enviaMensagemNotificacaoNovoAgendamento(AgendamentoTO to) throws Exception{
		if (to.getPk()==0){
			String descricaoTipoAgenda = new TipoAgendaEntityRepository().getByPk(to.getIdTipoAgenda()).getDescricao(); 
			String nomeUsuario = new UsuarioEntityRepository().getByPk(to.getUsuarioResponsavel()).getIdentificacao().getNome();
			for (Long item : to.getIdsUsuario()){
				enviaMensagem(item, "Novo agendamento", "O profissional " + nomeUsuario + " adicionou você em um novo agendamento: " + descricaoTipoAgenda + " " + AppMessages.get("standard.agenda.descricao")+": " + to.getDescricao() + " Data/hora: " + DateUtil.dateToString(to.getDataInicio())+ " às " + to.getHoraInicio() + " até " + DateUtil.dateToString(to.getDataFim()) + " às " +to.getHoraFim(), false, to.getUsuarioResponsavel());	
			}
		} else {
			AgendamentoTO agendamento = new AgendaEntityRepository().getByPkTO(to.getPk(), 0);
			
			//"Filtrar" os usuários que adiconados, removidos ou estão sem alteração. 

			List<Long> oldList = Arrays.asList(agendamento.getIdsUsuario());
			List<Long> newList = Arrays.asList(to.getIdsUsuario());
			
			List<Long> removed = new ArrayList<Long>(oldList);
			removed.removeAll(newList);
			
			@SuppressWarnings("unused")
			List<Long> sames = new ArrayList<Long>(oldList);
			sames.retainAll(newList);
			
			List<Long> added = new ArrayList<Long>(newList);
			added.removeAll(oldList);

			String descricaoTipoAgenda = new TipoAgendaEntityRepository().getByPk(to.getIdTipoAgenda()).getDescricao(); 
			String nomeUsuario = new UsuarioEntityRepository().getByPk(to.getUsuarioResponsavel()).getIdentificacao().getNome();

			for (Long item : added){
				enviaMensagem(item, "Novo agendamento", "O profissional " + nomeUsuario + " adicionou você em um novo agendamento: " + descricaoTipoAgenda + " Descrição: " + to.getDescricao() + " Data/hora: " + DateUtil.dateToString(to.getDataInicio())+ " às " + to.getHoraInicio() + " até " + DateUtil.dateToString(to.getDataFim()) + " às " +to.getHoraFim(), false, to.getUsuarioResponsavel());	
			}
			
			for (Long item : removed){
				enviaMensagem(item, "Cancelamento de agenda", "O profissional " + nomeUsuario + " cancelou sua participação em um agendamento: " + descricaoTipoAgenda + " Descrição: " + to.getDescricao() + " Data/hora: " + DateUtil.dateToString(to.getDataInicio())+ " às " + to.getHoraInicio() + " até " + DateUtil.dateToString(to.getDataFim()) + " às " +to.getHoraFim(), false, to.getUsuarioResponsavel());	
			}
		}
	}

	/**
	 * For a stored entry, compares start and end dates and hours with the stored values. On any
	 * difference, every stored invitee gets the new times. The sender is the stored responsible
	 * user.
	 */
	public void verificaAlteracaoDataHora(AgendamentoTO to) throws Exception {
		if (to.getPk()!=0){
			AgendamentoTO agendamento = new AgendaEntityRepository().getByPkTO(to.getPk(), 0);
			if ( (agendamento.getDataInicio().compareTo(to.getDataInicio()) != 0) ||
					(agendamento.getDataFim().compareTo(to.getDataFim()) != 0) ||
					(!agendamento.getHoraInicio().equals(to.getHoraInicio())) ||
					(!agendamento.getHoraFim().equals(to.getHoraFim()))){
				
				
				for (Long item : agendamento.getIdsUsuario()){
					enviaMensagem(item, "Alteração no agendamento", "O agendamento abaixo teve sua data e/ou hora alterados: " + agendamento.getDescricaoTipoAgenda() + " Descrição: " + agendamento.getDescricao() + " Data/hora: " + DateUtil.dateToString(to.getDataInicio())+ " às " + to.getHoraInicio() + " até " + DateUtil.dateToString(to.getDataFim()) + " às " +to.getHoraFim(), false, agendamento.getUsuarioResponsavel());
				}
			}
		}
	}
	
	/**
	 * An end date before the current date is invalid. With no end date, the count must be
	 * positive. The result goes to the listener.
	 */
	public void getValidaDataRecorrencia(Date data, long terminaapos) throws Exception{
		boolean isValida = true;
		if (data!=null){
			if (data.compareTo(DateUtil.newDate())< 0){
				isValida = false;
			}
		} else {
			if (terminaapos<=0){
				isValida = false;
			}
		}
		listener.atualizaValidacaoDataRecorrencia(isValida);
	}
	
	/**
	 * Pushes a date and time message to the listener; an empty string means the values are
	 * accepted. A missing date, or an hour that isHoraValida flags, gives the fill-in message. A
	 * start date after the end date gives one message, and the same date with equal hours gives
	 * another. Hours are not compared for order.
	 */
	public void verificaDatas(AgendamentoTO to) throws Exception{
		
		String horaInicio;
		// isHoraValida is true for empty or underscore-containing text, and such an hour is set to
		// null, which leads to the fill-in message.
		if (isHoraValida(to.getHoraInicio())){
			horaInicio = null;
		} else {
			horaInicio = to.getHoraInicio();
		}
		
		String horaFim;
		if (isHoraValida(to.getHoraFim())){
			horaFim = null;
		} else {
			horaFim = to.getHoraFim();
		}
		
		Date dataInicio = to.getDataInicio();
		Date dataFim = to.getDataFim();
		String message = "";
		if (dataInicio!=null && dataFim!=null && horaInicio!=null && horaFim!=null){//Checa se data/hora início/fim estão preenchidos corretamente
			if (dataInicio.compareTo(dataFim) > 0){//Checa se a data início está depois da data fim
				message = AppMessages.get("agenda.resumo.datahora")+ " " + AppMessages.get("agenda.resumo.datafimmenor");
			} else {
				if (dataInicio.compareTo(dataFim)==0){
					if (to.getHoraInicio().equals(to.getHoraFim())){
						message = AppMessages.get("agenda.resumo.datahora")+ " " + AppMessages.get("agenda.resumo.horasiguais");
					}
				}
			}
		} else {
			message = AppMessages.get("agenda.resumo.datahora")+ " " + AppMessages.get("agenda.preenchido.selecionado");
		}
		listener.atualizaErroDatas(message);
	}
	
	/**
	 * True for an empty string or one containing "_". A null hour throws NullPointerException.
	 */
	private boolean isHoraValida(String hora){
		return hora.equals("") || hora.contains("_");
	}
	
	/**
	 * Returns the description of the stored type.
	 */
	public String getTipoAgenda(Long idTipoAgenda) throws Exception{
		return new TipoAgendaEntityRepository().getByPk(idTipoAgenda).getDescricao();
	}
	
	public UsuarioResumoTO getUsuarioAniversario(Long idUsuario) throws Exception{
		UsuarioQueryBuilder query = new UsuarioQueryBuilder();
		query.idUsuario(idUsuario);
		return new UsuarioEntityRepository().getUsuarioAniversario(query);
	}
	
	/**
	 * Only marks the keys; the images leave the map when confirmarImagens runs. The return counts
	 * every pending mark, including earlier and repeated ones.
	 */
	public int removerImagem(String[] idChaves) throws Exception{
		chavesImagensRemTemp.addAll(Arrays.asList(idChaves));
		return chavesImagensRemTemp.size();
	}
	
	/**
	 * Returns an empty legenda when the key is absent.
	 */
	public String buscarLegendaImagem(String chave){
		String legenda = "";

		if (agendaImagemList.containsKey(chave)){
			AgendaImagemTO item = agendaImagemList.get(chave);
			legenda = item.getDescricao();
		}
		
		return legenda;
	}
	/**
	 * Returns null for an unknown key, unlike getImageByChave.
	 */
	public byte[] buscarImagemAgendamento(String chave, boolean emetrica){
		return  agendaImagemList.get(chave)!=null?agendaImagemList.get(chave).getImagem():null;
	}
	public AgendaImagemTO getImagem(String chave){
		AgendaImagemTO item = null;
		
		if (agendaImagemList.containsKey(chave)){
			item = agendaImagemList.get(chave);
		}
		
		return item;
	}
	/**
	 * An unknown key is ignored.
	 */
	public void gravarLegendaImagem(String chave, String legenda){
		
		if (agendaImagemList.containsKey(chave)){
			agendaImagemList.get(chave).setDescricao(legenda);
		}
	}

	/**
	 * Stores a new image under a generated id and records the key as a pending addition, so
	 * gravarImagens skips it until it is confirmed. It sets the PNG data URI text, renumbers ordem
	 * in map order and returns the map key. The TO's chave is a sequence key distinct from that
	 * map key. idAgendamento must be set.
	 */
	public String adicionarImagemAgendamento(byte[] bytes, byte[] small)throws Exception{
		AgendaImagemTO to = new AgendaImagemTO();
		
		String chave = sequence.next(sequenceGeneratorKey);
		to.setChave(chave);
		to.setImagem(bytes);
		to.setDescricao("");
		to.setIdAgendamento(idAgendamento.longValue());
		to.setImagemBase64((to.getImagem()!=null)?("data:image/png;base64," + Base64.encode(to.getImagem())):"");
		
		String ch;
		if (to.getIdAgendaImagem()!=0){
			ch = ""+to.getIdAgendaImagem();
		} else {
			long nextId = ModelUtil.generateId(AgendaImagem.class);
			ch = ""+nextId;
		}
		agendaImagemList.put(ch, to);
		chavesImagensAddTemp.add(ch);
		
		int ordem=0;
		for(Iterator<String> iterator = agendaImagemList.keySet().iterator(); iterator.hasNext();) {
			String key = iterator.next();
			agendaImagemList.get(key).setOrdem(ordem);
			ordem++;
		}
		
		return ch;
	}
	
	/**
	 * Returns the numeric keys of the images that are not pending addition. Every such key must be
	 * numeric text, or Long.valueOf throws.
	 */
	public Set<Long> buscarImagensAtualizadas() throws Exception {
	    Set<Long> idsImagens = new HashSet<>();
	    
	    for(String key : this.agendaImagemList.keySet()) {
    	    if (!chavesImagensAddTemp.contains(key)) {
        	    idsImagens.add(Long.valueOf(key));
    	    }
	    }
	    
	    return idsImagens;
	}
}
