/*
 * Builds per-user attendance statistics for the date range and logged-in user held in the Context,
 * and stores the report back in the Context. The single command method walks each user returned by
 * the hierarchy query for the logged-in user. For each one it runs a chain of DAO consultas
 * (clients, locals, attended locals and clients, seven attendance types, events and trips) and
 * packs the counts into an AtendimentoProfissionalTO. Lists and running sums declared before the
 * loop carry grand totals across users. Three private helpers turn query results into
 * distinct-local sets, kilometre sums and event participant lists, and the resulting list holds at
 * most one AtendimentoEstatisticoTO.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.bo.consulta;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.api.IEventoDAO;
import com.dorrotec.sim3g.dao.api.consulta.IAtendimentoConsulta;
import com.dorrotec.sim3g.dao.api.consulta.ILocalConsulta;
import com.dorrotec.sim3g.dao.api.consulta.IParceiroConsulta;
import com.dorrotec.sim3g.dao.api.consulta.IUsuarioConsulta;
import com.dorrotec.sim3g.dao.api.consulta.IViagemConsulta;
import com.dorrotec.sim3g.dao.api.consulta.IViagemPercursoConsulta;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Evento;
import com.dorrotec.sim3g.entity.api.model.EventoParticipanteCliente;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.ViagemPercurso;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoEstatisticoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoProfissionalTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ProfissionalTipoAtendimentoTO;
import com.dorrotec.util.api.EntityListUtils;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Command that reads DATADE, DATAATE and USUARIO_LOGADO from the Context and writes
 * ATENDIMENTOESTATISTICOTOLIST back to it; it declares no fields, so all state lives in the locals
 * of execute.
 */
public class CriaEstatisticoAtendimentoTOListBO implements ICommand{
	
	/**
	 * Each figure comes from its own freshly created consulta carrying only the filters set just
	 * before it is listed or counted. The one exception is atendimentoCons2, which serves as the
	 * attendance filter for both the attended-locals and attended-clients queries.
	 */
	@SuppressWarnings("unchecked")
	public void execute(Context contexto) throws Exception {
			
		// Both dates are passed unchanged to every per-user periodo call and to the event search.
		Date datade = (Date) contexto.get("DATADE");
		    Date dataate = (Date) contexto.get("DATAATE");
		    
		    // The logged-in user drives only the hierarchy query below; every statistic is
		    // computed for each user of that hierarchy.
		    Usuario usuarioLogado = (Usuario) contexto.getUnsafe("USUARIO_LOGADO");
		    
		    IDAO daoUsuario = DAOFactory.getDao(Usuario.class);
		    IDAO daoLocal = DAOFactory.getDao(Local.class);
		    IDAO daoParceiro = DAOFactory.getDao(Parceiro.class);
		    IDAO daoAtendimento = DAOFactory.getDao(Atendimento.class);
		    IDAO daoTP = DAOFactory.getDao(TipoAtendimento.class);
		    IDAO daoViagem = DAOFactory.getDao(Viagem.class);
		    IDAO daoViagemPercurso = DAOFactory.getDao(ViagemPercurso.class);
		    
		    IEventoDAO daoEvento = (IEventoDAO) DAOFactory.getDao(Evento.class);
		    
		    IAtendimentoConsulta atendimentoCons = (IAtendimentoConsulta) daoAtendimento.criaConsulta();
		    IViagemConsulta viagemConsulta = (IViagemConsulta) daoViagem.criaConsulta();
		    IViagemPercursoConsulta viagemPercursoConsulta = (IViagemPercursoConsulta) daoViagemPercurso.criaConsulta();
		    ILocalConsulta localConsulta = (ILocalConsulta) daoLocal.criaConsulta();
		    IParceiroConsulta parceiroConsulta = (IParceiroConsulta) daoParceiro.criaConsulta();
		    
		    // Output list. It stays empty when the user query returns null; otherwise it receives
		    // the single estatisticoTO.
		    List<AtendimentoEstatisticoTO> resultado = new ArrayList<AtendimentoEstatisticoTO>();
		    
		    // Grand totals over all users for the attendance types with primary keys 1 to 7 only;
		    // event participants are never added to these two sums.
		    BigDecimal totalAtendimentosComRepeticao = DecimalUtils.zero();
		    BigDecimal totalAtendimentosSemRepeticao = DecimalUtils.zero();
		    
		    // Accumulators merged with EntityListUtils.uniao on each pass; after the loop, their
		    // id-set sizes become the report-wide totals.
		    List<Local> totalLocalList = new ArrayList<Local>();
		    List<Parceiro> totalClienteList = new ArrayList<Parceiro>();
		    List<Parceiro> agEvPartList = new ArrayList<Parceiro>();
		
		    List<Local> totalLocalAtendidoList = null;
		    Set<Long> locaisAtendidos = new HashSet<Long>();
		    // Collects both the clients found through attendances and the event participants, so
		    // the final attended-clients total counts each parceiro id once, however it was
		    // reached.
		    List<Parceiro> agEvPartAtendidosList = new ArrayList<Parceiro>();
		    
		    List<Parceiro> clienteList;
		    List<Local> localList;
		    List<Local> localAtendimentoList;
		    List<Atendimento> atendimentoList;
		    List<Evento> eventoList;
		    
		    
		    if(datade != null && dataate != null){
		        atendimentoCons.periodo(datade, dataate);
		    }
			
		    IUsuarioConsulta consultaUsuario = (IUsuarioConsulta) daoUsuario.criaConsulta();
		    consultaUsuario.hierarquia(usuarioLogado);
	
	
		List<Usuario> usuarioList = consultaUsuario.listOrdenada();
		if (usuarioList != null)
		{
	
			AtendimentoProfissionalTO profissionaTO;
	
			BigDecimal totalClientes;
			BigDecimal totalLocais;
			BigDecimal totalAtendimentos;
			BigDecimal totalLocaisAtendidos;
			BigDecimal totalClientesAtendidos;
	
			ProfissionalTipoAtendimentoTO profissionalCoordenadaGeografica;
			ProfissionalTipoAtendimentoTO profissionalRecebimentoCafe;
			ProfissionalTipoAtendimentoTO profissionalEntregaConvite;
			ProfissionalTipoAtendimentoTO profissionalNucleo;
			ProfissionalTipoAtendimentoTO profissionalLaudoTecnico;
			ProfissionalTipoAtendimentoTO profissionalAssistenciaTecnica;
			ProfissionalTipoAtendimentoTO profissionalOutros;
			ProfissionalTipoAtendimentoTO profissionalEventos;

		    TipoAtendimento tp;
		    
		
		    BigDecimal totalTipoAtendimentoComRepeticao;
		    BigDecimal totalTipoAtendimentoSemRepeticao;

		    // Created once, outside the loop, so every user's AtendimentoProfissionalTO goes into
		    // this same object and the grand totals are set on it afterwards.
		    AtendimentoEstatisticoTO estatisticoTO = new AtendimentoEstatisticoTO();
			for(Usuario u : usuarioList){
	
				ILocalConsulta localCons = (ILocalConsulta) daoLocal.criaConsulta();
	
		        IParceiroConsulta parceiroCons = (IParceiroConsulta) daoParceiro.criaConsulta();
		        parceiroCons.usuario(u);
	
			    // Clients tied to user u. The list size is the per-user count, while uniao feeds
			    // the grand total, where a client shared by two users counts once.
			    clienteList = parceiroCons.list(true);
			    
			    totalClienteList = EntityListUtils.uniao(clienteList, totalClienteList);
			    
			    totalClientes = new BigDecimal(clienteList.size());
	
			    IAtendimentoConsulta atendimentoCons1 = (IAtendimentoConsulta) daoAtendimento.criaConsulta();
			    atendimentoCons1.periodo(datade, dataate);
			    atendimentoCons1.usuario(u);
			    
			    // Total attendances of u in the period as counted by the consulta itself,
			    // independent of the seven per-type lists built below.
			    totalAtendimentos = new BigDecimal(atendimentoCons1.getQuantidadeAtendimentos().longValue());
			
				
		        IAtendimentoConsulta atendimentoCons2 = (IAtendimentoConsulta) daoAtendimento.criaConsulta();
		        atendimentoCons2.periodo(datade, dataate);
		        atendimentoCons2.usuario(u);
			        
		        // Locals are filtered through atendimentoCons2 (user u, same period). The same
		        // consulta object is reused for attended clients further down.
		        localCons.comAtendimento(atendimentoCons2);
		        
		        localAtendimentoList = localCons.list();
		        
		        // Accumulates attended locals across users for the distinct total computed after
		        // the loop.
		        totalLocalAtendidoList = EntityListUtils.uniao(localAtendimentoList, totalLocalAtendidoList);
		        
		        totalLocaisAtendidos = new BigDecimal(localAtendimentoList.size());
					
			    IParceiroConsulta parceiroCons1 = (IParceiroConsulta) daoParceiro.criaConsulta();
			    parceiroCons1.usuario(u);
			    
			    ILocalConsulta localCons1 = (ILocalConsulta) daoLocal.criaConsulta();
			    localCons1.usuario(u);
			    // Locals of u, further restricted by parceiroCons1 (the consulta of u's
			    // parceiros); this list gives the per-user locais count.
			    localCons1.inParceiro(parceiroCons1);
			    
			    localList = localCons1.list(true);
			    
			    totalLocalList = EntityListUtils.uniao(localList, totalLocalList);
			
			    totalLocais = new BigDecimal(localList.size());
			    
			    IParceiroConsulta parceiroCons2 = (IParceiroConsulta) daoParceiro.criaConsulta();
			    // Reuses atendimentoCons2, so attended clients are selected by the same user and
			    // period filter as attended locals.
			    parceiroCons2.comAtendimento(atendimentoCons2);
			        
			    clienteList = parceiroCons2.list(true);
			    
			    agEvPartAtendidosList = EntityListUtils.uniao(clienteList, agEvPartAtendidosList);
			    
			    
			    
			    totalClientesAtendidos = new BigDecimal(clienteList.size());
	
			    
			    // Per-user TO seeded with the six counts above. The type breakdown, events and
			    // kilometres are attached to it before it is added to estatisticoTO.
			    profissionaTO = new AtendimentoProfissionalTO(u.getNome(), totalClientes,
			            totalLocais, totalAtendimentos, totalLocaisAtendidos, totalClientesAtendidos);
			
			    // Seven blocks of the same shape follow, one per TipoAtendimento primary key from
			    // 1 to 7, each bound to its own setter on profissionaTO. Each block lists u's
			    // attendances of that type in the period, takes the list size as the count with
			    // repetition and the number of distinct attended local PKs as the count without
			    // repetition, adds both to the grand totals and labels the TO with the type's
			    // description. Changing a key or a key-to-setter pairing moves that type's numbers
			    // into another slot of the report.
			    tp = (TipoAtendimento) daoTP.findByPk(1L);
			
			    IAtendimentoConsulta atendimentoCons3 = (IAtendimentoConsulta) daoAtendimento.criaConsulta();
			    atendimentoCons3.periodo(datade, dataate);
			    atendimentoCons3.usuario(u);
			    atendimentoCons3.tipoAtendimento(tp);
			
			    atendimentoList = atendimentoCons3.list();
			    totalTipoAtendimentoComRepeticao = new BigDecimal(atendimentoList.size());
			    
			    Set<Long> temp;
			
			    // Example: attendances at locals 10, 10 and 12, plus one with no local, give 4
			    // with repetition and 2 without.
			    temp = getQuantidadeAtendimentoSemRepeticao(atendimentoList);
			    locaisAtendidos.addAll(temp);
			    totalTipoAtendimentoSemRepeticao = new BigDecimal(temp.size());
			    
			    // The distinct counts are summed per type and per user, so a local reached under
			    // two types, or by two users, adds to the grand total once for each.
			    totalAtendimentosComRepeticao = DecimalUtils.somar(totalAtendimentosComRepeticao, totalTipoAtendimentoComRepeticao);
			    totalAtendimentosSemRepeticao = DecimalUtils.somar(totalAtendimentosSemRepeticao, totalTipoAtendimentoSemRepeticao);
			
			    profissionalCoordenadaGeografica = new ProfissionalTipoAtendimentoTO(tp.getDescricao(), totalTipoAtendimentoComRepeticao, totalTipoAtendimentoSemRepeticao);
			
			    profissionaTO.setProfissionalCoordenadaGeografica(profissionalCoordenadaGeografica);
			
			    tp = (TipoAtendimento) daoTP.findByPk(2L);
			    
			    IAtendimentoConsulta atendimentoCons4 = (IAtendimentoConsulta) daoAtendimento.criaConsulta();
			    atendimentoCons4.periodo(datade, dataate);
			    atendimentoCons4.usuario(u);
			    atendimentoCons4.tipoAtendimento(tp);
			    
			    atendimentoList = atendimentoCons4.list();
			    totalTipoAtendimentoComRepeticao = new BigDecimal(atendimentoList.size());
			    
			    temp = getQuantidadeAtendimentoSemRepeticao(atendimentoList);
			    locaisAtendidos.addAll(temp);
			    totalTipoAtendimentoSemRepeticao = new BigDecimal(temp.size());
			    
			    totalAtendimentosComRepeticao = DecimalUtils.somar(totalAtendimentosComRepeticao, totalTipoAtendimentoComRepeticao);
			    totalAtendimentosSemRepeticao = DecimalUtils.somar(totalAtendimentosSemRepeticao, totalTipoAtendimentoSemRepeticao);
			
			    profissionalRecebimentoCafe = new ProfissionalTipoAtendimentoTO(tp.getDescricao(), totalTipoAtendimentoComRepeticao, totalTipoAtendimentoSemRepeticao);
			
			    profissionaTO.setProfissionalRecebimentoCafe(profissionalRecebimentoCafe);
			
			    tp = (TipoAtendimento) daoTP.findByPk(3L);
			    
			    IAtendimentoConsulta atendimentoCons5 = (IAtendimentoConsulta) daoAtendimento.criaConsulta();
			    atendimentoCons5.periodo(datade, dataate);
			    atendimentoCons5.usuario(u);
			    atendimentoCons5.tipoAtendimento(tp);
			
			    atendimentoList = atendimentoCons5.list();
			    totalTipoAtendimentoComRepeticao = new BigDecimal(atendimentoList.size());
			
			    temp = getQuantidadeAtendimentoSemRepeticao(atendimentoList);
			    locaisAtendidos.addAll(temp);
			    totalTipoAtendimentoSemRepeticao = new BigDecimal(temp.size());
			    
			    totalAtendimentosComRepeticao = DecimalUtils.somar(totalAtendimentosComRepeticao, totalTipoAtendimentoComRepeticao);
			    totalAtendimentosSemRepeticao = DecimalUtils.somar(totalAtendimentosSemRepeticao, totalTipoAtendimentoSemRepeticao);
			
			    profissionalEntregaConvite = new ProfissionalTipoAtendimentoTO(tp.getDescricao(), totalTipoAtendimentoComRepeticao, totalTipoAtendimentoSemRepeticao);
			
			    profissionaTO.setProfissionalEntregaConvite(profissionalEntregaConvite);
			
			    tp = (TipoAtendimento) daoTP.findByPk(4L);
			    
			    IAtendimentoConsulta atendimentoCons6 = (IAtendimentoConsulta) daoAtendimento.criaConsulta();
			    atendimentoCons6.periodo(datade, dataate);
			    atendimentoCons6.usuario(u);
			    atendimentoCons6.tipoAtendimento(tp);
			
			    atendimentoList = atendimentoCons6.list();
			    totalTipoAtendimentoComRepeticao = new BigDecimal(atendimentoList.size());
			    
			    temp = getQuantidadeAtendimentoSemRepeticao(atendimentoList);
			    locaisAtendidos.addAll(temp);
			    totalTipoAtendimentoSemRepeticao = new BigDecimal(temp.size());
			    
			    totalAtendimentosComRepeticao = DecimalUtils.somar(totalAtendimentosComRepeticao, totalTipoAtendimentoComRepeticao);
			    totalAtendimentosSemRepeticao = DecimalUtils.somar(totalAtendimentosSemRepeticao, totalTipoAtendimentoSemRepeticao);
			
			    profissionalNucleo = new ProfissionalTipoAtendimentoTO(tp.getDescricao(), totalTipoAtendimentoComRepeticao, totalTipoAtendimentoSemRepeticao);
			
			    profissionaTO.setProfissionalNucleo(profissionalNucleo);
			
			    tp = (TipoAtendimento) daoTP.findByPk(5L);
			    
			    IAtendimentoConsulta atendimentoCons7 = (IAtendimentoConsulta) daoAtendimento.criaConsulta();
			    atendimentoCons7.periodo(datade, dataate);
			    atendimentoCons7.usuario(u);
			    atendimentoCons7.tipoAtendimento(tp);
			
			    atendimentoList = atendimentoCons7.list();
			    totalTipoAtendimentoComRepeticao = new BigDecimal(atendimentoList.size());
			    
			    temp = getQuantidadeAtendimentoSemRepeticao(atendimentoList);
			    locaisAtendidos.addAll(temp);
			    totalTipoAtendimentoSemRepeticao = new BigDecimal(temp.size());
				
			    totalAtendimentosComRepeticao = DecimalUtils.somar(totalAtendimentosComRepeticao, totalTipoAtendimentoComRepeticao);
			    totalAtendimentosSemRepeticao = DecimalUtils.somar(totalAtendimentosSemRepeticao, totalTipoAtendimentoSemRepeticao);
				
			    profissionalLaudoTecnico = new ProfissionalTipoAtendimentoTO(tp.getDescricao(), totalTipoAtendimentoComRepeticao, totalTipoAtendimentoSemRepeticao);
			
			    profissionaTO.setProfissionalLaudoTecnico(profissionalLaudoTecnico);
			
			    tp = (TipoAtendimento) daoTP.findByPk(6L);
			    
			    IAtendimentoConsulta atendimentoCons8 = (IAtendimentoConsulta) daoAtendimento.criaConsulta();
			    atendimentoCons8.periodo(datade, dataate);
			    atendimentoCons8.usuario(u);
			    atendimentoCons8.tipoAtendimento(tp);
			
			    atendimentoList = atendimentoCons8.list();
			    totalTipoAtendimentoComRepeticao = new BigDecimal(atendimentoList.size());
			    
			    temp = getQuantidadeAtendimentoSemRepeticao(atendimentoList);
			    locaisAtendidos.addAll(temp);
			    totalTipoAtendimentoSemRepeticao = new BigDecimal(temp.size());
			    
			    totalAtendimentosComRepeticao = DecimalUtils.somar(totalAtendimentosComRepeticao, totalTipoAtendimentoComRepeticao);
			    totalAtendimentosSemRepeticao = DecimalUtils.somar(totalAtendimentosSemRepeticao, totalTipoAtendimentoSemRepeticao);
				
			    profissionalAssistenciaTecnica = new ProfissionalTipoAtendimentoTO(tp.getDescricao(), totalTipoAtendimentoComRepeticao, totalTipoAtendimentoSemRepeticao);
			
			    profissionaTO.setProfissionalAssistenciaTecnica(profissionalAssistenciaTecnica);
			
			    
			    tp = (TipoAtendimento) daoTP.findByPk(7L);
			    
			    IAtendimentoConsulta atendimentoCons9 = (IAtendimentoConsulta) daoAtendimento.criaConsulta();
			    atendimentoCons9.periodo(datade, dataate);
			    atendimentoCons9.usuario(u);
			    atendimentoCons9.tipoAtendimento(tp);
			
			    atendimentoList = atendimentoCons9.list();
			    totalTipoAtendimentoComRepeticao = new BigDecimal(atendimentoList.size());
			    
			    temp = getQuantidadeAtendimentoSemRepeticao(atendimentoList);
			    locaisAtendidos.addAll(temp);
			    totalTipoAtendimentoSemRepeticao = new BigDecimal(temp.size());
				
			    totalAtendimentosComRepeticao = DecimalUtils.somar(totalAtendimentosComRepeticao, totalTipoAtendimentoComRepeticao);
			    totalAtendimentosSemRepeticao = DecimalUtils.somar(totalAtendimentosSemRepeticao, totalTipoAtendimentoSemRepeticao);
			
			    profissionalOutros = new ProfissionalTipoAtendimentoTO(tp.getDescricao(), totalTipoAtendimentoComRepeticao, totalTipoAtendimentoSemRepeticao);
			
			    profissionaTO.setProfissionalOutros(profissionalOutros);
			    //descobre os eventos relacionados ao usuario
			    eventoList = daoEvento.busca(u, (byte) -1, datade, dataate);
			    // Participants of u's events in the period, one entry per participation, so a
			    // parceiro present at three events appears three times.
			    agEvPartList = getEventoParticipanteListComRepeticao(eventoList);
			    
			    // Event participants are merged into the attended-clients accumulator alongside
			    // the clients found through atendimentoCons2.
			    agEvPartAtendidosList = EntityListUtils.uniao(agEvPartList, agEvPartAtendidosList);
				
			    // Example: participants A, B, A give 3 with repetition and 2 without, the latter
			    // being the size of the id set.
			    totalTipoAtendimentoSemRepeticao = new BigDecimal(EntityListUtils.getidSet(agEvPartList).size());
			    totalTipoAtendimentoComRepeticao = new BigDecimal(agEvPartList.size());
			    
			    
				profissionalEventos = new ProfissionalTipoAtendimentoTO("Eventos", totalTipoAtendimentoComRepeticao, totalTipoAtendimentoSemRepeticao);
			   
				profissionaTO.setProfissionalEventos(profissionalEventos);
				// Only the event count with repetition is added to the per-user total. Unlike the
				// counts for types 1 to 7, it is not added to the grand totals.
				profissionaTO.addTotalAtendimentos(totalTipoAtendimentoComRepeticao);
			    
			    
			    IAtendimentoConsulta atendimentoCons10 = (IAtendimentoConsulta) daoAtendimento.criaConsulta();
			    atendimentoCons10.periodo(datade, dataate);
			    atendimentoCons10.usuario(u);
			    
			    // Trips are selected through u's attendances in the period, and percursos through
			    // those trips; kilometres are then summed over the percursos.
			    IViagemConsulta viagemCons = (IViagemConsulta) daoViagem.criaConsulta();
	            viagemCons.comAtendimento(atendimentoCons10);
	            
	            IViagemPercursoConsulta viagemPercCons = (IViagemPercursoConsulta) daoViagemPercurso.criaConsulta();
	            viagemPercCons.comViagem(viagemCons);
				List<ViagemPercurso> viagemPercursoList = viagemPercCons.list();
				
				profissionaTO.setTotalKmPercorridos(getKmPercorridoPorViagemPercursoList(viagemPercursoList));
	
	
			    // Adds u's completed TO to the shared estatisticoTO, in the order returned by
			    // listOrdenada.
			    estatisticoTO.addAtendimentoProfissionalList(profissionaTO);
				
			}
	
			// These totals use the size of each accumulator's id set, so an entity found for
			// several users counts once. The two attendance totals below are instead the plain
			// sums built in the loop.
			estatisticoTO.setTotalLocais(new BigDecimal(EntityListUtils.getidSet(totalLocalList).size()));
			estatisticoTO.setTotalClientes(new BigDecimal(EntityListUtils.getidSet(totalClienteList).size()));
			estatisticoTO.setTotalLocaisAtendidos(new BigDecimal(EntityListUtils.getidSet(totalLocalAtendidoList).size()));
			estatisticoTO.setTotalClientesAtendidos(new BigDecimal(EntityListUtils.getidSet(agEvPartAtendidosList).size()));
		    estatisticoTO.setTotalAtendimentosComRepeticao(totalAtendimentosComRepeticao);
		    estatisticoTO.setTotalAtendimentosSemRepeticao(totalAtendimentosSemRepeticao);
			
			resultado.add(estatisticoTO);
		}
		// The key is set whether or not users were found; when the user list is null, the list set
		// here is empty.
		contexto.set("ATENDIMENTOESTATISTICOTOLIST", resultado);
			
	}
	
	/**
	 * Returns the PKs of the locals attended in the list, skipping attendances with no local; null
	 * or empty input gives an empty set. The caller uses the set size as the count without
	 * repetition and also merges the set into locaisAtendidos.
	 */
	private Set<Long> getQuantidadeAtendimentoSemRepeticao(List<Atendimento> atendimentoList) {
		Set<Long> locais = new HashSet<Long>();
		if(atendimentoList != null && atendimentoList.size() > 0) {
			for(Atendimento atendimento : atendimentoList) {
				if(atendimento.getLocalAtendido() != null) {
					locais.add(atendimento.getLocalAtendido().getPK());
				}
			}
		}
		return locais;
	}
	
	
	/**
	 * Sums getKmPercurso over all percursos, starting from DecimalUtils.zero, so null or an empty
	 * list yields zero; for example, percursos of 12 and 30 km give 42.
	 */
	private BigDecimal getKmPercorridoPorViagemPercursoList(List<ViagemPercurso> viagemPercursoList) {
		BigDecimal retorno = DecimalUtils.zero();
		if(viagemPercursoList != null && viagemPercursoList.size() > 0) {
			for(ViagemPercurso percurso : viagemPercursoList) {
				retorno = DecimalUtils.somar(retorno, BigDecimal.valueOf(percurso.getKmPercurso()));
			}
		}
		return retorno;
	}
	
	
	/**
	 * Flattens the participants of every event into one list of their parceiros. Duplicates are
	 * kept so the caller can count both with and without repetition; null or empty input gives an
	 * empty list.
	 */
	private List<Parceiro> getEventoParticipanteListComRepeticao(List<Evento> eventoList){
		List<Parceiro> retorno = new ArrayList<Parceiro>();
		if(eventoList != null && eventoList.size() > 0) {
			for(Evento evento : eventoList) {
				if(evento.getEventoParticipanteClienteList() != null) {
					List<EventoParticipanteCliente> participanteList = evento.getEventoParticipanteClienteList();
					for(EventoParticipanteCliente participante : participanteList) {
						// A participant counts only if its own linked event (checked through the
						// participant, not the outer loop's event) is set and has an agenda; all
						// other participants are skipped.
						if(participante.getEvento() != null && participante.getEvento().getAgenda() != null)
							retorno.add(participante.getParceiroCliente());
					}
				}
			}
		}
		return retorno;
	}
	
}
