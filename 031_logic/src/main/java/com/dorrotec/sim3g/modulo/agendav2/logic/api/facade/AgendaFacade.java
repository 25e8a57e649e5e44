/*
 * Serves an agenda screen for one logged-in user. It loads pending invitations and holiday dates,
 * builds the tree of appointment types, resolves a user's combo entry, and assembles data for the
 * birthday and detailed-appointment reports. Most results are pushed through the listener delegate
 * rather than returned, so a caller obtains it with getEventDelegator before calling the load
 * methods. Pending invitations are kept in a map keyed by sequence-generated strings: the refresh
 * methods rebuild it and the lookup methods read it. Methods that call longValue on the logged-in
 * user fail when the facade was built with the no-arg constructor, since that leaves the user
 * null.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IRelatorioBISistemaDAO;
import com.dorrotec.sim3g.email.integration.outlook.service.IEmailIntegrationService;
import com.dorrotec.sim3g.entity.api.enums.EConfigTipoAgenda;
import com.dorrotec.sim3g.entity.api.enums.ELogotipo;
import com.dorrotec.sim3g.entity.api.enums.ESglAmbiente;
import com.dorrotec.sim3g.entity.api.model.RelatorioBISistema;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendaFacade;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendaListener;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaConvitePendenteTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.DataComemorativaTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.RelatorioAniversarianteMesTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.RelatorioAniversarioTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.RelatorioDetalhadoAgendaTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.RelatorioDetalhadoAgendamentoTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.RelatorioDetalhadoTipoAgendamentoTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.TipoAgendaTO;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.model.AgendaEntityRepository;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.model.AgendaUsuarioEntityRepository;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.model.DataComemorativaEntityRepository;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.model.TipoAgendaEntity;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.model.TipoAgendaEntityRepository;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.query.AgendaQueryBuilder;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.query.AgendaUsuarioQueryBuilder;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.query.DataComemorativaQueryBuilder;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.query.TipoAgendaQueryBuilder;
import com.dorrotec.sim3g.modulo.logotipo.api.facade.ILogotipoFacade;
import com.dorrotec.sim3g.modulo.logotipo.api.facade.ILogotipoFacadeFactory;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntityRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.ERelatorioBISistemaPosicao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.sequence.ISequenceGenerator;
import com.dorrotec.util.api.service.IRecuperaInformacoesEntidadeService;
import com.dorrotec.util.api.to.ComboTO;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AgendaFacade implements IAgendaFacade{
	/**
	 * Object created by EventDelegatorFactory; every update this class produces is sent through
	 * it, and getEventDelegator hands out this same object.
	 */
	private IAgendaListener listener;
	/**
	 * Built once in init as "agenda_" plus the creation time in milliseconds, so every reload of
	 * this instance draws its invitation keys from the same sequence key.
	 */
	private String sequenceGeneratorKey;
	/**
	 * Invitations from the last load, keyed by the same string that is stored in each TO through
	 * setChave.
	 */
	private Map<String, AgendaConvitePendenteTO> agendaConvitePendentesList = null;
	private ISequenceGenerator sequence = null;
	/**
	 * Stays null when the no-arg constructor is used.
	 */
	private Identity<UsuarioEntity> idUsuarioLogado;
	
	public AgendaFacade() {
		init();
	}
	
	public AgendaFacade(long idUsuarioLogado) {
		this.idUsuarioLogado = Identity.createFrom(idUsuarioLogado);
		init();
	}
	
	/**
	 * Both constructors run this before anything else, because every other method needs the cache,
	 * the listener and the sequence handle it creates.
	 */
	private void init() {
		this.agendaConvitePendentesList = new HashMap<String, AgendaConvitePendenteTO>(0);
		this.listener = EventDelegatorFactory.createEventDelegator(IAgendaListener.class);
		this.sequence = ServiceManager.get(ISequenceGenerator.class);
		this.sequenceGeneratorKey = "agenda_" + System.currentTimeMillis();
	}
	
	@Override
	public void preencheDadosIniciais() throws Exception {

		// Loads every pending invitation of the logged-in user, with no date or type filter, into
		// the cache only; the listener is not told about invitations here, only about the holidays
		// below.
		AgendaUsuarioQueryBuilder query = new AgendaUsuarioQueryBuilder();
		query.usuario(this.idUsuarioLogado.longValue());
		query.pendentes();
		
		this.getConvitesPendentesList(query);
		
		// somente datas marcadas como feriado
		DataComemorativaQueryBuilder query1 = new DataComemorativaQueryBuilder();
		query1.idnFeriado((byte) 1);
		List<DataComemorativaTO> toList = new DataComemorativaEntityRepository().getDataComemorativaTOList(query1);

		this.listener.atualizaDatasComemorativas(toList);
	}
	
	@Override
	public Long getIdRelatorioAniversario() throws WSException {
		// Looks the report id up by its position key on each call; nothing is cached.
		IRelatorioBISistemaDAO dao = (IRelatorioBISistemaDAO) DAOFactory.getDao(RelatorioBISistema.class);
		Long idAniversario = dao.getIdRelatorioByChavePosicao(ERelatorioBISistemaPosicao.RELATORIO_AGENDA_DETALHADO_ANIVERSARIOS.getKey());
		return idAniversario;
	}
	
	@Override
	public Long getIdRelatorioAgendamento() throws WSException {
		IRelatorioBISistemaDAO dao = (IRelatorioBISistemaDAO) DAOFactory.getDao(RelatorioBISistema.class);
		Long idRelatorio = dao.getIdRelatorioByChavePosicao(ERelatorioBISistemaPosicao.RELATORIO_AGENDA_DETALHADO_AGENDAMENTO.getKey());
		return idRelatorio;
	}

	private void getConvitesPendentesList(AgendaUsuarioQueryBuilder query) throws Exception, DAOException, Exception {
		// Clearing first means invitations from an earlier query do not survive a reload with
		// narrower filters.
		this.agendaConvitePendentesList.clear();
		
		AgendaUsuarioEntityRepository rep = new AgendaUsuarioEntityRepository();
		List<AgendaConvitePendenteTO> retorno = rep.getConvitesPendentes(query);

		//Preenche a fila de itens com a chave necessária
		for(AgendaConvitePendenteTO to : retorno){
			// buscaDetalhesConvite finds an entry only when this string equals the decimal text of
			// the long it is given, e.g. "7" for 7.
			String nextId = this.sequence.next(this.sequenceGeneratorKey);
			to.setChave(nextId);
			this.agendaConvitePendentesList.put(nextId, to);
		}
	}
	
	
	@Override
	public void getConvitesPendentes(Date datainicio, Date datafim, Long[] idsTipoAtendimento, boolean pesquisa, boolean recarregar) throws Exception {
		
		// With pesquisa the cache is rebuilt with the date range and the optional type filter;
		// with recarregar alone it is rebuilt unfiltered; with neither it is left as it is, e.g.
		// pesquisa=false and recarregar=false resends the last loaded list unchanged.
		if(pesquisa){
			AgendaUsuarioEntityRepository rep = new AgendaUsuarioEntityRepository();
			AgendaUsuarioQueryBuilder query = new AgendaUsuarioQueryBuilder();
			
			query.usuario(this.idUsuarioLogado.longValue());
			query.pendentes();
			query.vigencia(datainicio, datafim);
			Set<Long> ids = new HashSet<Long>();
			
			// A null or empty type array adds no type filter, so every type is included rather
			// than none.
			if(idsTipoAtendimento != null && idsTipoAtendimento.length > 0){
				for(int i = 0; i < idsTipoAtendimento.length; i++){
					ids.add(idsTipoAtendimento[i]);
				}
				query.tiposAgenda(ids);
			}
			
			this.getConvitesPendentesList(query);
		}
		if(!pesquisa && recarregar){
			AgendaUsuarioQueryBuilder query = new AgendaUsuarioQueryBuilder();
			query.usuario(this.idUsuarioLogado.longValue());
			query.pendentes();
			
			this.getConvitesPendentesList(query);
		}
		
		// The listener gets a new list in HashMap iteration order, not in the order the repository
		// returned.
		ArrayList<AgendaConvitePendenteTO> toList = new ArrayList<AgendaConvitePendenteTO>(0);
		for(AgendaConvitePendenteTO to : this.agendaConvitePendentesList.values()){
			toList.add(to);
		}
		
		this.listener.atualizaConvitesPendentes(toList);
	}
	
	
	@Override
	public AgendaConvitePendenteTO buscaDetalhesConvite(long chave) throws Exception {
		// Scans every cached invitation, comparing its key case-insensitively with the decimal
		// text of chave; the result stays null when nothing matches, e.g. for a key issued before
		// the last reload.
		AgendaConvitePendenteTO retorno = null;
		
		for(AgendaConvitePendenteTO to : this.agendaConvitePendentesList.values()){
			if(to.getChave().equalsIgnoreCase(String.valueOf(chave))){
				retorno = to;
			}
		}
		return retorno;
	}
	
	@Override
	public List<AgendaConvitePendenteTO> getConvitesPendentesList(){
		
		// Returns a fresh copy of the cached invitations without querying again.
		List<AgendaConvitePendenteTO> toList = new ArrayList<AgendaConvitePendenteTO>();
		for(AgendaConvitePendenteTO item : this.agendaConvitePendentesList.values()){
			toList.add(item);
		}
		return toList;
	}

	@Override
	public void getTiposAgendamento(boolean onlyDynamic) throws WSException{
		try {
			// Only active types are read; when onlyDynamic is false the fixed entries are appended
			// after them, and any failure reaches the caller as a WSException.
			TipoAgendaQueryBuilder query = new TipoAgendaQueryBuilder();
			query.somenteAtivos();
			TipoAgendaEntityRepository rep = new TipoAgendaEntityRepository();
			List<TipoAgendaEntity> entityList = rep.getEntityList(query);
			// Starts empty; createTreeDynamic fills it to detect repeated types, and it is not
			// read after that call.
			List<TipoAgendaTO> itensAdd = new ArrayList<TipoAgendaTO>(0);
			List<TipoAgendaTO> treeList = createTreeDynamic(entityList, itensAdd);
			if(!onlyDynamic)
				createTreeFixed(treeList);
			listener.updateTiposAgendamento(treeList);
		} catch (Exception e) {
			throw new WSException(e);
		}
		
	}
	@Override
	public Long[] getTiposAgendamento() throws WSException{
		try {
			TipoAgendaQueryBuilder query = new TipoAgendaQueryBuilder();
			query.somenteAtivos();
			TipoAgendaEntityRepository rep = new TipoAgendaEntityRepository();
			List<TipoAgendaEntity> entityList = rep.getEntityList(query);
			// Holds the primary keys of the active types in repository order; the array is empty
			// when there are none.
			Long[] ids = new Long[entityList.size()];
			for(int i=0; i < entityList.size(); i++){
				ids[i]= new Long(entityList.get(i).getPk());
			}
			return ids;
		} catch (Exception e) {
			throw new WSException(e);
		}
		
	}	

	private void createTreeFixed(List<TipoAgendaTO> treeList) throws Exception {
		List<IRecuperaInformacoesEntidadeService> services = ServiceManager.getList(IRecuperaInformacoesEntidadeService.class);
		List<TipoAgendaTO> subItems = new ArrayList<TipoAgendaTO>(0);

		//Preenche com os hardcodedtree
		for(EConfigTipoAgenda e: EConfigTipoAgenda.values()){
			// OUTROS and ANIVERSARIO never get a fixed entry; each other enum value gets one entry
			// for every registered service whose entity name text equals the enum's text, so two
			// matching services give two entries.
			if(!e.equals(EConfigTipoAgenda.OUTROS) && !e.equals(EConfigTipoAgenda.ANIVERSARIO)){
				for (IRecuperaInformacoesEntidadeService service : services) {
					if(e.toString().equals(service.getNomeEntidade().toString())){
						TipoAgendaTO subItem = new TipoAgendaTO();
						subItem.setDescricao(AppMessages.get(e.toMessage()));
						// The key is the enum's text rather than a numeric id as in the dynamic
						// entries.
						subItem.setChave(e.toString());
						subItem.setUrlImagem(e.toIcon());
						subItems.add(subItem);
					}
				}
			}
		}
		// Fixed entries always come after the dynamic ones in the tree.
		treeList.addAll(subItems);
	}
	
	private List<TipoAgendaTO> createTreeDynamic(List<TipoAgendaEntity> entityList, List<TipoAgendaTO> itensAdd) throws RepositoryException{
		List<TipoAgendaTO> toListTree = new ArrayList<TipoAgendaTO>(0);
		for(TipoAgendaEntity entity : entityList){
			TipoAgendaTO to = new TipoAgendaTO();
			
			// The key is the primary key as text, and every entry starts checked.
			to.setChave(String.valueOf(entity.getPk()));
			to.setIdTipoAgenda(entity.getPk());
			to.setDescricao(entity.getDescricao());
			to.setImagem(entity.getImagem());
			to.setIdnAtivo(entity.getIdnAtivo());
			to.setSglTipoAgenda(entity.getSglTipoAgenda());
			to.setChecked(true);
			
			boolean existe = false;
			// An entity is left out when itensAdd already holds a TO equal to it by
			// TipoAgendaTO.equals; every TO, kept or not, is then recorded in itensAdd.
			if(itensAdd.contains(to)){
				existe = true;
			}
			if(!existe)
				toListTree.add(to);
			
			itensAdd.add(to);
		}
		return toListTree;
	}
	
	@Override
	public EventDelegatorFactory.IEventDelegator<IAgendaListener> getEventDelegator(){
		// The cast works only if the object made by createEventDelegator also implements
		// IEventDelegator; otherwise it throws ClassCastException.
		return (EventDelegatorFactory.IEventDelegator<IAgendaListener>) this.listener;
	}

	/**
	 * Copies only id, description, image and active flag; unlike createTreeDynamic it sets no key,
	 * sigla or checked flag.
	 */
	private List<TipoAgendaTO> toToList(List<TipoAgendaEntity> tipoAgendaList) {
		List<TipoAgendaTO> toList = new ArrayList<TipoAgendaTO>(0);
		
		for (TipoAgendaEntity entity : tipoAgendaList) {
			TipoAgendaTO to = new TipoAgendaTO();
			
			to.setIdTipoAgenda(entity.getPk());
			to.setDescricao(entity.getDescricao());
			to.setImagem(entity.getImagem());
			to.setIdnAtivo(entity.getIdnAtivo());
			toList.add(to);
		}
		return toList;
	}
	
	@Override
	public void getUsuario(long id) throws Exception {
		Identity<UsuarioEntity> idUsuario = Identity.createFrom(id);
		ComboTO usuario = new ComboTO("", "");
		// An id of 0 sends an empty ComboTO ("", "") to the listener instead of querying the
		// repository.
		if (idUsuario != null && idUsuario.longValue() != 0) {
			usuario = new UsuarioEntityRepository().getUsuarioComboTO(idUsuario);
		}
		
		this.listener.atualizaUsuario(usuario);
	}
	
	@Override
	public List<RelatorioAniversarioTO> getDadosRelatorioAniversarioTO(long idUsuario, String[] idsMes) throws Exception {
		// Duplicate months collapse; a null or empty array leaves the set empty, which below means
		// no month filter.
		Set<String> meses = new HashSet<String>(0);
		if (idsMes != null && idsMes.length > 0) {
			for (int i = 0; i < idsMes.length; i++) {
				meses.add(idsMes[i]);
			}
		}

		UsuarioQueryBuilder query = new UsuarioQueryBuilder();
		// The users come from the hierarchy of the logged-in user; the idUsuario argument does not
		// select them.
		query.hierarquia(idUsuarioLogado);

		List<UsuarioEntity> usuarios = new UsuarioEntityRepository().getUsuarioEntityList(query);

		RelatorioAniversarioTO agendaRelatorioAniversarioTO = new RelatorioAniversarioTO();
		List<RelatorioAniversarianteMesTO> aniversariantes = new ArrayList<RelatorioAniversarianteMesTO>(0);

		String mes;

		for (UsuarioEntity e : usuarios) {
			// Users without a birth date are never listed, filter or not.
			if (e.getDataNascimento() != null){
				// The text compared is getMonth plus one, so idsMes must hold values in that form,
				// e.g. a birth date for which getMonth returns 2 is matched by "3".
				mes = String.valueOf(DateUtil.getMonth(e.getDataNascimento()) + 1);
				if(meses != null && meses.size() > 0){
					if (meses.contains(mes)) {
						createRelatorioAniversarioMesTO(e, aniversariantes);
					}
				}else{
					createRelatorioAniversarioMesTO(e, aniversariantes);
				}
			}
		}
		// Uses the natural ordering of RelatorioAniversarianteMesTO.
		Collections.sort(aniversariantes);
		
		agendaRelatorioAniversarioTO.setAniversarianteList(aniversariantes);
		agendaRelatorioAniversarioTO.setTotalAniversariantes(aniversariantes.size());
		agendaRelatorioAniversarioTO.setLogotipo(this.getLogotipoRelatorio());
		
		List<RelatorioAniversarioTO> retorno = new ArrayList<RelatorioAniversarioTO>(0);
		// The report always gets a list with exactly one element.
		retorno.add(agendaRelatorioAniversarioTO);
		
		return retorno;
	}
	
	private void createRelatorioAniversarioMesTO(UsuarioEntity e, List<RelatorioAniversarianteMesTO> aniversariantes){
		RelatorioAniversarianteMesTO aniversariantesTO = new RelatorioAniversarianteMesTO();
		aniversariantesTO.setNomeUsuario(e.getIdentificacao().getNome());
		aniversariantesTO.setDia(com.dorrotec.util.api.date.DateUtil.getDay(e.getDataNascimento()));
		// Stores getMonth without the plus one used by the month filter above.
		aniversariantesTO.setMes(com.dorrotec.util.api.date.DateUtil.getMonth(e.getDataNascimento()));
		aniversariantes.add(aniversariantesTO);
	}

	@Override
	public List<RelatorioDetalhadoAgendaTO> getDadosRelatorioDetalhadoAgendamentoTO(long idUsuario, Date dataInicio, Date dataFim, String[] idsUsuario, String[] idsTipoAgendamento,
																					String[] idsAgendamento, String[] idsClassificacao, String[] idsPrioridade, String[] idsSituacao, 
																					String[] idsUnidadesPromotora, Boolean mapaLocalRealizacao, Boolean despesas, Boolean imagens, 
																					Boolean participantes, Boolean participantesCliente,
																					Boolean participantesContato, Boolean participantesOutros, Boolean outros, Boolean atendimento, 
																					Boolean chamado, Boolean pesquisa, Boolean pedido, Boolean viagem, Boolean aniversario,
																					Boolean individual )
		throws Exception {

		Set<Long> usuarios = new HashSet<Long>(0);
		Set<Long> tiposAgendamento = new HashSet<Long>(0);
		Set<Long> agendamentos = new HashSet<Long>(0);
		Set<Long> classificacoes = new HashSet<Long>(0);
		Set<Long> prioridades = new HashSet<Long>(0);
		Set<Long> situacoes = new HashSet<Long>(0);
		Set<Long> unidadesPromotora = new HashSet<Long>(0);

		int i;

		// Every id array must be non-null and hold only numeric text, or this throws
		// NullPointerException or NumberFormatException; repeated ids collapse in the sets.
		for (i = 0; i < idsUsuario.length; i++) {
			usuarios.add(Long.parseLong(idsUsuario[i]));
		}
		// With no users selected, the report falls back to the idUsuario argument alone.
		if(usuarios.size() == 0){
			usuarios.add(idUsuario);
		}
		for (i = 0; i < idsTipoAgendamento.length; i++) {
			tiposAgendamento.add(Long.parseLong(idsTipoAgendamento[i]));
		}
		for (i = 0; i < idsAgendamento.length; i++) {
			agendamentos.add(Long.parseLong(idsAgendamento[i]));
		}
		for (i = 0; i < idsClassificacao.length; i++) {
			classificacoes.add(Long.parseLong(idsClassificacao[i]));
		}
		for (i = 0; i < idsPrioridade.length; i++) {
			prioridades.add(Long.parseLong(idsPrioridade[i]));
		}
		for (i = 0; i < idsSituacao.length; i++) {
			situacoes.add(Long.parseLong(idsSituacao[i]));
		}
		for (i = 0; i < idsUnidadesPromotora.length; i++) {
			unidadesPromotora.add(Long.parseLong(idsUnidadesPromotora[i]));
		}


		// The other sets are passed even when empty; their effect then depends on
		// AgendaQueryBuilder.
		AgendaQueryBuilder query = new AgendaQueryBuilder();

		query.tiposAgenda(tiposAgendamento);
		query.agenda(agendamentos);
		query.classificacao(classificacoes);
		query.prioridade(prioridades);
		query.situacao(situacoes);
		query.unidadePromotora(unidadesPromotora);
		query.vigencia(dataInicio, dataFim);
		query.naoCancelados();
		query.usuariosResponsaveis(usuarios, false);

		List<RelatorioDetalhadoAgendamentoTO> agendamentoTOList = new AgendaEntityRepository().getAgendamentosRelatorioDetalhado(
			query, mapaLocalRealizacao, despesas, imagens, participantes, participantesCliente, participantesContato, 
			participantesOutros, outros, atendimento, chamado, pesquisa, pedido, viagem, aniversario, individual);
		
		//Alimentar os objetos totalizadores
		Map<Long, RelatorioDetalhadoTipoAgendamentoTO> contadores = new HashMap<Long, RelatorioDetalhadoTipoAgendamentoTO>();
		// The entry under key 0 holds the grand total, while other entries count per type id, e.g.
		// two appointments of type 5 and one of type 8 give {0:3, 5:2, 8:1}.
		contadores.put(new Long(0), new RelatorioDetalhadoTipoAgendamentoTO(0L, "Total de agendamentos:", 0));
		
		
		for(RelatorioDetalhadoAgendamentoTO agendamentoTO : agendamentoTOList){
			
			Long key = new Long(agendamentoTO.getIdTipoAgendamento());
			RelatorioDetalhadoTipoAgendamentoTO to;
			if(contadores.containsKey(key)){
				to = contadores.get(key);
				to.setContador(to.getContador() + new Integer(1));
			}else{
				// The first appointment of a type creates its counter at 1, labelled with the type
				// name plus a colon.
				to = new RelatorioDetalhadoTipoAgendamentoTO(key, agendamentoTO.getTipoAgendamento()+ ":", new Integer(1)); 
			}
			contadores.put(key, to);
			
			// Every appointment also adds one to the grand total.
			to = contadores.get(new Long(0));
			to.setContador(to.getContador() + new Integer(1));
		}

		//Criar objeto de retorno
		List<RelatorioDetalhadoAgendaTO> agendaTOList = new ArrayList<RelatorioDetalhadoAgendaTO>(0);
		RelatorioDetalhadoAgendaTO to = new RelatorioDetalhadoAgendaTO();

		//Preencher o objeto
		to.setLogotipo(this.getLogotipoRelatorio());
		// Counters come out in HashMap order, so the total line need not be first.
		to.setRelatorioDetalhadoTipoAgendamentoTOList(new ArrayList<RelatorioDetalhadoTipoAgendamentoTO>(contadores.values()));
		
		// Sorting happens after counting and reorders the repository's list in place before it is
		// stored.
		Collections.sort(agendamentoTOList);
		
		to.setRelatorioDetalhadoAgendamentoTOList(agendamentoTOList);
		to.setDataInicio(dataInicio);
		to.setDataFim(dataFim);

		// individual is unboxed here, so a null value throws NullPointerException.
		if(individual){
			to.setTitulo(AppMessages.get("resumo.agenda.relatorio.agendamento"));
		}else{
			to.setTitulo(AppMessages.get("resumo.agenda.relatorio.detalhado.agendamento"));
		}
		
		to.setIndividual(!individual); //o relatório recebe o valor invertido
		
		//Adicionar no objeto de retorno
		agendaTOList.add(to);

		//Retorno
		return agendaTOList;
	}

	/**
	 * Fetches the default report logo for the web environment through a newly created logo facade
	 * on each call; the result is null when no image is stored.
	 */
	private ByteArrayInputStream getLogotipoRelatorio() throws Exception {
		ILogotipoFacadeFactory factoryLogo = ServiceManager.get(ILogotipoFacadeFactory.class);
		ILogotipoFacade logo = factoryLogo.create();
		byte[] imagemArray = logo.recuperaImagem(ELogotipo.RELATORIO_PADRAO, ESglAmbiente.WEB);

		return (imagemArray != null ? new ByteArrayInputStream(imagemArray) : null);
	}

	
	private UsuarioEntity getUsuarioEntity() throws WSException {
		try {
			UsuarioQueryBuilder query = new UsuarioQueryBuilder();
			// Loads the logged-in user by primary key; any failure reaches the caller as a
			// WSException.
			UsuarioEntity usuarioEntity = new UsuarioEntityRepository().getByPk(idUsuarioLogado.longValue());
			return usuarioEntity;
		} catch (Exception e) {
			throw new WSException(e);
		}
	}

	public boolean isPermiteIntegracaoOutlook() throws WSException{
		UsuarioEntity usuarioEntity = getUsuarioEntity();
		// True only when the user exists, has the integration flag set and has a non-empty Outlook
		// account.
		return usuarioEntity != null && usuarioEntity.isIdnPermitirIntegracao() && !StringUtil.isEmpty(usuarioEntity.getContaOutlook());
	}
	
	public String getMensagemSyncronizacaoOutlook(){
		// The message comes from the email integration service and does not depend on this
		// facade's user.
		IEmailIntegrationService service = ServiceManager.get(IEmailIntegrationService.class);
		return service.getMsgSyncronized();
	}
}
