/*
 * Serves the route (rota) use cases. It reads routes, their stops, users and execution records
 * from repositories, and it edits a route's stop and user lists in memory before writing them
 * back. Query methods either return transfer objects or push them to the IRotaListener delegator,
 * so many public methods return void and deliver results only through listener callbacks. An
 * instance built with a route id and a user id keeps session state: two LinkedHashMaps of stop and
 * user entries, keyed by strings from ISequenceGenerator, which the alter, add and remove methods
 * edit and which gravaRotaLocal() and gravaRotaUsuario() reconcile against stored rows. Loading
 * methods such as locaisPorRota and usuariosPorRota fill those maps, so they come first; saving
 * with a map that was never loaded deletes every stored row that is not in it.
 */
package com.dorrotec.sim3g.modulo.rota.logic.api.facade;

import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.RotaLocal;
import com.dorrotec.sim3g.entity.api.model.RotaRealizada;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.tipojustificativa.model.TipoJustificativaEntityRepository;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.CidadeEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.CidadeEntityRepository;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.querybuilder.CidadeQueryBuilder;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.UnidadeFederativaEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.UnidadeFederativaEntityRepository;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.querybuilder.UnidadeFederativaQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregateRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.ClienteQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.rota.api.facade.IRotaFacade;
import com.dorrotec.sim3g.modulo.rota.api.facade.IRotaListener;
import com.dorrotec.sim3g.modulo.rota.api.to.ConfiguracaoRotaTO;
import com.dorrotec.sim3g.modulo.rota.api.to.RotaAtendimentoTO;
import com.dorrotec.sim3g.modulo.rota.api.to.RotaLocalTO;
import com.dorrotec.sim3g.modulo.rota.api.to.RotaRealizadaTO;
import com.dorrotec.sim3g.modulo.rota.api.to.RotaTO;
import com.dorrotec.sim3g.modulo.rota.api.to.RotaUsuarioTO;
import com.dorrotec.sim3g.modulo.rota.api.to.TipoAtendimentoRotaTO;
import com.dorrotec.sim3g.modulo.rota.logic.api.model.ConfiguracaoRotaEntity;
import com.dorrotec.sim3g.modulo.rota.logic.api.model.ConfiguracaoRotaEntityFactory;
import com.dorrotec.sim3g.modulo.rota.logic.api.model.ConfiguracaoRotaEntityRepository;
import com.dorrotec.sim3g.modulo.rota.logic.api.model.RotaEntity;
import com.dorrotec.sim3g.modulo.rota.logic.api.model.RotaEntityFactory;
import com.dorrotec.sim3g.modulo.rota.logic.api.model.RotaEntityRepository;
import com.dorrotec.sim3g.modulo.rota.logic.api.model.RotaLocalEntity;
import com.dorrotec.sim3g.modulo.rota.logic.api.model.RotaLocalEntityFactory;
import com.dorrotec.sim3g.modulo.rota.logic.api.model.RotaLocalEntityRepository;
import com.dorrotec.sim3g.modulo.rota.logic.api.model.RotaRealizadaEntity;
import com.dorrotec.sim3g.modulo.rota.logic.api.model.RotaRealizadaEntityFactory;
import com.dorrotec.sim3g.modulo.rota.logic.api.model.RotaRealizadaEntityRepository;
import com.dorrotec.sim3g.modulo.rota.logic.api.model.RotaTipoAtendimentoEntityRepository;
import com.dorrotec.sim3g.modulo.rota.logic.api.model.RotaUsuarioEntity;
import com.dorrotec.sim3g.modulo.rota.logic.api.model.RotaUsuarioEntityFactory;
import com.dorrotec.sim3g.modulo.rota.logic.api.model.RotaUsuarioEntityRepository;
import com.dorrotec.sim3g.modulo.rota.logic.api.model.TipoFrequenciaEntity;
import com.dorrotec.sim3g.modulo.rota.logic.api.model.TipoFrequenciaEntityRepository;
import com.dorrotec.sim3g.modulo.rota.logic.api.query.ConfiguracaoRotaQueryBuilder;
import com.dorrotec.sim3g.modulo.rota.logic.api.query.RotaLocalQueryBuilder;
import com.dorrotec.sim3g.modulo.rota.logic.api.query.RotaQueryBuilder;
import com.dorrotec.sim3g.modulo.rota.logic.api.query.RotaRealizadaQueryBuilder;
import com.dorrotec.sim3g.modulo.rota.logic.api.query.TipoFrequenciaQueryBuilder;
import com.dorrotec.sim3g.modulo.rota.logic.api.validacao.ValidarDadosRota;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.UsuarioResumoTO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntityRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.ControleAcessoHorarioLaboral;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.sequence.ISequenceGenerator;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;
import com.dorrotec.validation.api.Validator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeMap;

/**
 * Implementação de IRotaFacade que satisfaça os casos de uso do módulo.
 * 
 */

@Deprecated
public class RotaFacade implements IRotaFacade {
	
	/**
	 * Route of the session. It is set only by the two-argument constructor, so getRotaList,
	 * gravaRotaLocal(), gravaRotaUsuario(), usuariosPorRota and getIdRota need a facade built that
	 * way.
	 */
	private Identity<RotaEntity> idRota;
	/**
	 * User of the session. It is read only by getCountLocaisPorUsuario, which therefore needs the
	 * two-argument constructor.
	 */
	private Identity<UsuarioEntity> idUsuario;
	/**
	 * In-memory users of the route, keyed by sequence strings and created only in the two-argument
	 * constructor. usuariosPorRota and addUsuario fill it, removeRotaUsuario trims it and
	 * gravaRotaUsuario writes it back.
	 */
	private Map<String, RotaUsuarioTO> rotaUsuarioList;
	/**
	 * In-memory stops of the route, keyed by each entry's chave. The map keeps insertion order,
	 * but getRotaLocalList re-sorts by ordem. locaisPorRota, alteraCliente and alteraLocal fill
	 * it, and gravaRotaLocal() writes it back.
	 */
	private Map<String, RotaLocalTO> rotaLocalList;
	
	/**
	 * Event delegator created for IRotaListener. Methods report their results by calling it, and
	 * getEventDelegator exposes the same object under its delegator type.
	 */
	private IRotaListener listener;
	private List<Long> cidadesAdicionadas;
	/**
	 * Namespace passed to ISequenceGenerator.next, so every key handed out in one session comes
	 * from the same sequence. For route 12 and user 3 the namespace is "12_3".
	 */
	private final String sequenceGeneratorKey;

	/**
	 * Leaves idRota, idUsuario and rotaUsuarioList unset, so an instance built this way suits only
	 * methods that read none of them.
	 */
	public RotaFacade() {
		rotaLocalList = new LinkedHashMap<String, RotaLocalTO>(0);
		cidadesAdicionadas = new ArrayList<Long>();
		listener = EventDelegatorFactory.createEventDelegator(IRotaListener.class);
		sequenceGeneratorKey = "";
	}
	
	public RotaFacade(Long idRota, Long idUsuario){
		this.idRota = new Identity<RotaEntity>(idRota);
		this.idUsuario = new Identity<UsuarioEntity>(idUsuario);		
		listener = EventDelegatorFactory.createEventDelegator(IRotaListener.class);
		rotaLocalList = new LinkedHashMap<String, RotaLocalTO>(0);
		rotaUsuarioList = new LinkedHashMap<String, RotaUsuarioTO>(0);
		sequenceGeneratorKey = idRota + "_" + idUsuario;
		cidadesAdicionadas = new ArrayList<Long>();
	}

	/**
	 * The cast is unchecked. It relies on EventDelegatorFactory.createEventDelegator returning an
	 * object that also implements IEventDelegator.
	 */
	public EventDelegatorFactory.IEventDelegator<IRotaListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IRotaListener>) listener;
	}

	/**
	 * Returns the routes whose vigency covers the date, as the repository's vigencia filter
	 * defines that coverage.
	 */
	public List<RotaTO> rotaPorVigencia(Date data) throws Exception {
		RotaEntityRepository repository = new RotaEntityRepository();
		RotaQueryBuilder query = RotaQueryBuilder.and().vigencia(data);
		return repository.buscaRotas(query);
	}

	/**
	 * Loads the route by primary key, and loads its frequency type to supply the frequency sigla,
	 * the value and the weekdays. The three slots that getRotaList fills with the registration
	 * date, the frequency type id and its last text value get null, 0 and an empty string here.
	 */
	public RotaTO getRotaTO(long idRota) throws Exception {
		RotaEntityRepository repository = new RotaEntityRepository();
		RotaEntity rota = repository.getByPk(idRota);
		
		TipoFrequenciaEntityRepository tipoRepository = new TipoFrequenciaEntityRepository();
		TipoFrequenciaEntity tipo = tipoRepository.getByPk(rota.getTipoFrequencia().longValue());
		
		return new RotaTO(
				rota.getId().longValue(),
				rota.getUsuario().longValue(),
				rota.getDescricao(),
				rota.getDataBase(),
				rota.getDataInicioVigencia(),
				rota.getDataFimVigencia(),
				tipo.getSglTipoFrequencia(),
				tipo.getValorFrequencia(),
				rota.getIdnOrdemObrigatoria(),
				null,
				0l,
				"",
				rota.getCodigo(),
				tipo.getDiasSemana()
		);
	}

	/**
	 * Reads the configuration row linked to the route, through a query filtered on the route id.
	 */
	public ConfiguracaoRotaTO buscaConfiguracaoRotaTO(long idRota) throws Exception {
		ConfiguracaoRotaEntityRepository repository = new ConfiguracaoRotaEntityRepository();
		ConfiguracaoRotaQueryBuilder query = new ConfiguracaoRotaQueryBuilder();
		query.idRota(idRota);
		return repository.getConfiguracaoRota(query);
	}
	
	/**
	 * Busca rotas cadastradas por um usuário específico.
	 * @param idUsuario O id do usuário que cadastrou a rota.
	 * @return a lista de rotas que o usuário cadastrou.
	 */
	public List<RotaTO> rotaPorUsuarioCadastro(long idUsuario) throws Exception{
		RotaQueryBuilder query = RotaQueryBuilder.and().usuario(idUsuario);
		RotaEntityRepository rotarepo = new RotaEntityRepository();		
		List<RotaTO> rotaList = rotarepo.buscaRotas(query);
		return rotaList;
	}
	
	/**
	 * Busca rotas de um usuário baseado em uma data.
	 * @param idUsuario O id do usuário, a data base.
	 * @return a lista de rotas em vigor nessa data base.
	 * @throws Exception 
	 */
	public List<ComboTO> rotaPorUsuarioEVigencia(long idUsuario, Date data) throws Exception{
		new RotaUsuarioEntityRepository();
		List<RotaTO> rotas = new ArrayList<RotaTO>();
		List<ComboTO> rotaComboList = new ArrayList<ComboTO>();
		// Percorrendo lista de rotas
		for(RotaTO rota : rotas){
			long valor = rota.getValor();
			
			if (rota.getSglTipoFrequencia().equals("DIA")){
				//Calcula quantidade de dias entre data da rota e data de pesquisa
				long result = DateUtil.calculaDiferencaEntreDatas(
						rota.getDataBase(),
						data);
				
				try{
					// Se data de pesquisa for múltiplo da frequência, rota é adicionada.
					if (result % valor == 0l){
						rotaComboList.add(
							new ComboTO(
									rota.getIdRota(),
									rota.getDescricao()
						));
					}
				}catch(Exception e){
					Log.getLogger(this.getClass()).error("Erro ao transformar RotaTO.getValor() em inteiro.\n", e);
				}
				
			}else if(rota.getSglTipoFrequencia().equals("SMN")){
				
				// *	Criando variáveis comparadoras
				GregorianCalendar novodb = new GregorianCalendar();
				novodb.setTime(rota.getDataBase());
				
				GregorianCalendar novodb2 = new GregorianCalendar();
				novodb2.setTime(rota.getDataBase());
				
				while ( novodb.get(Calendar.WEEK_OF_YEAR)  ==  novodb2.get(Calendar.WEEK_OF_YEAR) ){
					// Faz data voltar até cair numa semana diferente
					novodb2.add(GregorianCalendar.DATE, -1);
				}
				
				// 	Garante que a data que indica início da semana está correta
				novodb2.add(GregorianCalendar.DATE, 1);
				
				// *	Somando 1 semana a partir do novodb2 até chegar na data de pesquisa.
				GregorianCalendar dataSemana = new GregorianCalendar();
				dataSemana.setTime(novodb2.getTime());
				long numSemanas=0;
				// 	Somar sete dias à data base até ultrapassar a data que se quer
				while (dataSemana.getTimeInMillis() <= data.getTime()){
					// incrementa dataSemana em 7 dias
					dataSemana.add(GregorianCalendar.DATE, 7);
					// incrementa semanas
					numSemanas= numSemanas + 1;
				}
				
				// 	Tira 1 semana em função da última ocorrência da data
				numSemanas = numSemanas - 1;
				
				
				// *	Verificando se o dia da semana informado no TO está contido na data de pesquisa
				// 	Criando Calendar para checar dia da semana
				GregorianCalendar gc = new GregorianCalendar();
				gc.setTime(data);
				// 	Capturando o dia da data da pesquisa
				int diaSemana = gc.get(GregorianCalendar.DAY_OF_WEEK);
				// 	String com os dia da semana informados no TO
				String dias = rota.getDiaSemana();
				// 	Separando dias da semana por vírgula com StringTokenizer
				StringTokenizer st = new StringTokenizer(dias, ",");
				String[] valores = new String[st.countTokens()];
				int p=0;
				while (st.hasMoreTokens()){
					valores[p] = st.nextToken();
					p++;
				}
				// 	Convertendo os dias da semana para inteiros
				int[] valoresN = new int[valores.length];
				for(int i=0;i<valores.length;i++){
					if (valores[i].equals("DOM"))
						valoresN[i]=1;
					else if (valores[i].equals("SEG"))
						valoresN[i]=2;
					else if (valores[i].equals("TER"))
						valoresN[i]=3;
					else if (valores[i].equals("QUA"))
						valoresN[i]=4;
					else if (valores[i].equals("QUI"))
						valoresN[i]=5;
					else if (valores[i].equals("SEX"))
						valoresN[i]=6;
					else if (valores[i].equals("SAB"))
						valoresN[i]=7;
				}
				// Array de inteiros com os dias da semana em que a rota é válida
				for(int i=0;i<valoresN.length;i++){
					if ( (diaSemana == valoresN[i]) && (	( (valor != 0) && (numSemanas%valor == 0)) || ((valor == 0) && (numSemanas == 0)) ) ){
						rotaComboList.add(
								new ComboTO(
										rota.getIdRota(),
										rota.getDescricao()
							));
					}
				}
			}
		}
		return rotaComboList;
	}
	
	/**
	 * Returns the stored stops of the route in display order. As a side effect it registers each
	 * stop in rotaLocalList under a fresh sequence key, so later calls to alteraLocal, alteraOrdem
	 * and gravaRotaLocal() see them. The repository filters other than the route are passed as 0
	 * and null.
	 */
	public List<RotaLocalTO> locaisPorRota(long idRota) throws Exception {
		RotaLocalEntityRepository repo = new RotaLocalEntityRepository();
		List<RotaLocalTO> lista = repo.buscaRotaLocal(idRota, 0L, null);
		
		// Sorts by ordem ascending and breaks ties with a case-insensitive comparison of the local
		// name. Two stops with ordem 2 named "b" and "A" come out as "A", then "b". A tie where
		// one local name is null throws NullPointerException.
		Collections.sort(lista, new Comparator(){
		    public int compare(Object o1, Object o2) {
		        RotaLocalTO rl1 = (RotaLocalTO)o1;
		        RotaLocalTO rl2 = (RotaLocalTO)o2;
		        return rl1.getOrdem() > rl2.getOrdem() ? 1 : 
		        (rl1.getOrdem() < rl2.getOrdem() ? -1 : rl1.getLocal().compareToIgnoreCase(rl2.getLocal()));
		    }});
		
		// Verifica se rota está sendo realizada..
		for(RotaLocalTO to : lista){
			// buscaRotaRealizada prefers a record that has an atendimento. A stop that was both
			// justified and served therefore shows as ATENDIDO.
			RotaRealizadaTO rr = buscaRotaRealizada(to.getIdLocal(), to.getIdRota()); 
			ISequenceGenerator sequence = ServiceManager.get(ISequenceGenerator.class);
			// The key is stored both on the TO as chave and as the map key. alteraOrdem matches on
			// chave, and removeRotaLocal matches on the map key.
			String nexdId = sequence.next(sequenceGeneratorKey);
			to.setChave(nexdId);
			rotaLocalList.put(nexdId, to);
			// No execution record gives SEM_ACAO, a record whose atendimento id is 0 gives
			// JUSTIFICADO, and any other record gives ATENDIDO.
			if(rr == null)
				to.setEstado(RotaLocalTO.SEM_ACAO);
			else
				if(rr.getIdAtendimento() == 0)
					to.setEstado(RotaLocalTO.JUSTIFICADO);
				else
					to.setEstado(RotaLocalTO.ATENDIDO);
		}
			
		return lista;
	}
	
	/**
	 * Counts the attendance types configured for the route. Only the size of the fetched list is
	 * used.
	 */
	public int qtdTiposAtendimentoPorRota(Long idRota) throws Exception {
		List<TipoAtendimentoRotaTO> retorno = new RotaTipoAtendimentoEntityRepository().buscaTipoAtendimentoPorRota(idRota); 
		return retorno.size();
	}
	
	/**
	 * Validates the TO against the RotaRealizada constraints. An id of 0 creates a new record, and
	 * any other id loads the stored one. The TO is copied into the entity before add, so both
	 * paths save the TO's values.
	 */
	@ControleAcessoHorarioLaboral
	public void gravaRotaRealizada(RotaRealizadaTO to) throws Exception{
		Validator.validate(RotaRealizada.class, to);
		RotaRealizadaEntityRepository repo = new RotaRealizadaEntityRepository();
		RotaRealizadaEntity rotaRealizadaEntity;
		if (to.getIdRotaRealizada() == 0)
			rotaRealizadaEntity = new RotaRealizadaEntityFactory().createNew();
		else
			rotaRealizadaEntity = repo.getByPk(to.getIdRotaRealizada());
		
		rotaRealizadaEntity.toRotaRealizadaEntity(to);
		repo.add(rotaRealizadaEntity);
	}
	
	/**
	 * Picks one execution record for a stop on a route. It returns null when there is none,
	 * otherwise the first record with a nonzero atendimento id, otherwise the first in repository
	 * order. For records with atendimento ids 0, 0 and 9 it returns the third; for ids 0 and 0 it
	 * returns the first.
	 */
	public RotaRealizadaTO buscaRotaRealizada(long idLocal, long idRota) throws Exception {
		RotaRealizadaEntityRepository repo = new RotaRealizadaEntityRepository();
		RotaRealizadaQueryBuilder query = RotaRealizadaQueryBuilder.and();
		query.local(idLocal);
		query.rota(idRota);
		List<RotaRealizadaTO> rotaRealizadaTOs = repo.buscaRotaRealizada(query);
		if (rotaRealizadaTOs == null || rotaRealizadaTOs.size() == 0)
			return null;
		else
			for (RotaRealizadaTO to : rotaRealizadaTOs) {
				if (to.getIdAtendimento() != 0 )
					return to;
			}
		return rotaRealizadaTOs.get(0);
	}
	
	/**
	 * Follows the same create-or-update pattern as gravaRotaRealizada, validated against the
	 * RotaLocal constraints. An id of 0 creates a new entity, and any other id loads the stored
	 * one before the TO is copied in.
	 */
	public void gravaRotaLocal(RotaLocalTO to) throws Exception{
		Validator.validate(RotaLocal.class, to);
		RotaLocalEntityRepository repo = new RotaLocalEntityRepository();
		RotaLocalEntity entity;
		if (to.getIdRotaLocal() == 0)
			entity = new RotaLocalEntityFactory().createNew();
		else
			entity = repo.getByPk(to.getIdRotaLocal());
		
		entity.toRotaLocalEntity(to);
		repo.add(entity);
	}
	
	/**
	 * Delegates to the justification-type repository for the types it allows for a justification.
	 */
	public List<ComboTO> getTiposJustificativa() throws Exception {
		List<ComboTO> tipoJustificativas = new TipoJustificativaEntityRepository().getTiposPermitidosParaJustificativa();
		return tipoJustificativas;
	}

	/**
	 * Sends the users returned by a hierarchy query on the given user to atualizaUsuarios. Nothing
	 * is returned.
	 */
	public void pesquisaUsuarios(long idUsuario) throws Exception {
		UsuarioQueryBuilder query = new UsuarioQueryBuilder();
		query.hierarquia(idUsuario);
		List<UsuarioResumoTO> usuarioList = new UsuarioEntityRepository().busca(query);
		listener.atualizaUsuarios(usuarioList);
	}

	/**
	 * Builds an AND query only from the fields that are filled: a non-empty description and each
	 * non-null vigency date. The description must not be null, because its length is read
	 * unconditionally. Results go to atualizaRotas.
	 */
	public void pesquisaRotas(RotaTO to) throws Exception {
		RotaQueryBuilder query = new RotaQueryBuilder(IRestriction.AND);
		if(to.getDescricao().length() > 0){
			query.descricao(to.getDescricao());
		}
		if(to.getDataInicioVigencia() != null){
			query.inicioVigencia(to.getDataInicioVigencia());
		}
		if(to.getDataFimVigencia() != null){
			query.fimVigencia(to.getDataFimVigencia());
		}

		List<RotaTO> retorno = new RotaEntityRepository().getRotaERotaUsuario(query);
		listener.atualizaRotas(retorno);

	}

	/**
	 * Reloads the session route by idRota and publishes it through atualizaRota. Unlike getRotaTO,
	 * it sends user 0 and no frequency sigla, and it fills the registration date and the frequency
	 * type id.
	 */
	public void getRotaList() throws Exception {
		RotaEntity retorno = new RotaEntityRepository().getByPk(idRota.longValue());
		
		TipoFrequenciaEntityRepository tipoRepository = new TipoFrequenciaEntityRepository();
		TipoFrequenciaEntity tipo = tipoRepository.getByPk(retorno.getTipoFrequencia().longValue());

		listener.atualizaRota(new RotaTO(idRota.longValue(), 0
				, retorno.getDescricao(),
				retorno.getDataBase(),
				retorno.getDataInicioVigencia(),
				retorno.getDataFimVigencia(),
				null,
				tipo.getValorFrequencia(),
				retorno.getIdnOrdemObrigatoria(),
				retorno.getDataCadastro(),
				retorno.getTipoFrequencia().longValue(),
				null,
				retorno.getCodigo(),
				tipo.getDiasSemana()
		));
	}
	/**
	 * Order matters here. The route is validated, built and added first, so its primary key can be
	 * written into the configuration TO before that TO is copied into its entity. The listener is
	 * told last. A configuration id of 0 creates a new configuration, and any other id updates the
	 * stored one.
	 */
	public void gravarRota(RotaTO to, ConfiguracaoRotaTO crto, Long usuarioLogado) throws Exception {
		new ValidarDadosRota().isValid(to);
		
		RotaEntity rota = new RotaEntityFactory().create(to, usuarioLogado);
		new RotaEntityRepository().add(rota);
		
		ConfiguracaoRotaEntityRepository repo = new ConfiguracaoRotaEntityRepository();
		ConfiguracaoRotaEntity configuracaoRotaEntity;
		if (crto.getIdConfiguracaoRota() == 0)
			configuracaoRotaEntity = new ConfiguracaoRotaEntityFactory().createNew();
		else
			configuracaoRotaEntity = repo.getByPk(crto.getIdConfiguracaoRota());
		
		crto.setIdRota(rota.getPk());
		configuracaoRotaEntity.toEntity(crto);

		repo.add(configuracaoRotaEntity);
		
		atualizaItemGravado(rota);
	}
	
	/**
	 * Publishes a reduced RotaTO of the saved route with its id, description, vigency dates, code
	 * and weekdays; the remaining slots are zero, null or empty.
	 */
	private void atualizaItemGravado(RotaEntity rota) throws Exception {
		TipoFrequenciaEntityRepository tipoRepository = new TipoFrequenciaEntityRepository();
		TipoFrequenciaEntity tipo = tipoRepository.getByPk(rota.getTipoFrequencia().longValue());

		RotaTO to = new RotaTO(rota.getPk(), 0, rota.getDescricao(), 
				null, rota.getDataInicioVigencia(), 
				rota.getDataFimVigencia(), null, 
				0l,0l,null, 0l, "",
				rota.getCodigo(),
				tipo.getDiasSemana());
		
		listener.atualizaItemGravado(to);
	}
	
	/**
	 * Turns each active frequency type into a ComboTO of primary key and description, in
	 * repository order, and sends the list to the listener.
	 */
	public void getTipoFrequenciaList() throws Exception{
		TipoFrequenciaQueryBuilder query = new TipoFrequenciaQueryBuilder(IRestriction.AND);
		query.somenteAtivos();
		List<TipoFrequenciaEntity> retorno = new TipoFrequenciaEntityRepository().getListEntity(query);
		List<ComboTO> toList = new ArrayList<ComboTO>(0);
		for (Iterator<TipoFrequenciaEntity> iterator = retorno.iterator(); iterator.hasNext();) {
			TipoFrequenciaEntity tp = iterator.next();
			ComboTO to = new ComboTO(tp.getPk(), tp.getDescricao());
			toList.add(to);
		}
		atualizaTipoFrequencia(toList);
	}

	private void atualizaTipoFrequencia(List<ComboTO> toList) {
		listener.atualizaTipoFrequencia(toList);
	}
	
	/**
	 * Each active client becomes a ComboTO whose value is the client id as a string and whose
	 * label is the partner name.
	 */
	public void pesquisaClientes() throws Exception{
		ClienteQueryBuilder query = new ClienteQueryBuilder();
		query.somenteAtivos();
		List<ComboTO> toList = new ArrayList<ComboTO>(0);
		List<ClienteEntity> retorno =  new ClienteEntityRepository().getEntityList(query);
		for (Iterator<ClienteEntity> iterator = retorno.iterator(); iterator.hasNext();) {
			ClienteEntity c = iterator.next();
			ComboTO to = new ComboTO(String.valueOf(c.getId()), c.getNomeParceiro());
			toList.add(to);
		}
		atualizaClientes(toList); 
	}
	
	private void atualizaClientes(List<ComboTO> toList) {
		listener.atualizaClientes(toList);
	}

	/**
	 * An idCliente of 0 means no client filter, so every active local is listed. Any other value
	 * restricts the list to that client's locals.
	 */
	public void pesquisaLocais(long idCliente) throws Exception{
		LocalQueryBuilder query = new LocalQueryBuilder(IRestriction.AND);
		query.somenteAtivos();
		
		if(idCliente != 0){
			query.cliente(idCliente);
		}
		
		List<ComboTO> toList = new ArrayList<ComboTO>(0);
		List<LocalAggregate> retorno =  new LocalAggregateRepository().getAggregateList(query);
		for (Iterator<LocalAggregate> iterator = retorno.iterator(); iterator.hasNext();) {
			LocalAggregate la = iterator.next();
			ComboTO to = new ComboTO(String.valueOf(la.getId()), la.getDescricao());
			toList.add(to);
		}
		atualizaLocais(toList);
	}
	private void atualizaLocais(List<ComboTO> toList) {
		listener.atualizaLocais(toList);
	}

	/**
	 * Fills or creates the stop entry keyed by controleRota with the chosen client's name, trade
	 * name, registration number and id, and with the requested ordem. It then tries to fill the
	 * local automatically before notifying the listener. An unknown key creates a new entry under
	 * a fresh sequence key, not under controleRota.
	 */
	public void alteraCliente(String controleRota, RotaLocalTO to) throws Exception {
	    Identity<ClienteEntity> cliente = Identity.createFrom(to.getIdParceiro());
	    ClienteEntity clienteEntity = new ClienteEntityRepository().get(cliente);

	    String nomeParceiro = clienteEntity.getNomeParceiro();
	    RotaLocalTO rotaLocalTO = rotaLocalList.get(controleRota);
	    if(rotaLocalTO == null){
	    	rotaLocalTO = new RotaLocalTO();
			ISequenceGenerator sequence = ServiceManager.get(ISequenceGenerator.class);
			String nextId = sequence.next(sequenceGeneratorKey);
			rotaLocalTO.setChave(nextId);
			rotaLocalList.put(nextId, rotaLocalTO);
	    }
	    rotaLocalTO.setParceiro(nomeParceiro);
	    rotaLocalTO.setFantasia(clienteEntity.getNomeParceiroFantasia());
	    rotaLocalTO.setMatricula(clienteEntity.getNumeroMatricula());
	    rotaLocalTO.setIdParceiro(cliente.longValue());
	    rotaLocalTO.setOrdem(to.getOrdem());
	    // Must run after setIdParceiro, because the repeat check in buscarLocalPorCliente reads
	    // the partner ids already in rotaLocalList, including this entry's.
	    buscarLocalPorCliente(rotaLocalTO, cliente.longValue());
	    listener.atualizaItemRotaLocal(rotaLocalTO);
	}
	
	/**
	 * Rejects a user who is already in the session list before the key is looked up. A known id
	 * only re-sends that entry to the listener unchanged. An unknown id creates a new entry whose
	 * idRotaUsuario is the sequence key parsed with new Long, which throws NumberFormatException
	 * on a non-numeric key.
	 */
	public void addUsuario(String id, RotaUsuarioTO to) throws Exception {
		validaUsuarioRepetidos(to);
	    RotaUsuarioTO rotaUsuarioTO = rotaUsuarioList.get(id);
	    if(rotaUsuarioTO == null){
	    	rotaUsuarioTO = new RotaUsuarioTO();
			ISequenceGenerator sequence = ServiceManager.get(ISequenceGenerator.class);
			String nextId = sequence.next(sequenceGeneratorKey);
			rotaUsuarioTO.setIdRotaUsuario(new Long(nextId));
			rotaUsuarioTO.setIdUsuario(to.getIdUsuario());
			rotaUsuarioTO.setUsuario(to.getUsuario());
			rotaUsuarioTO.setLogin(to.getLogin());
	    	rotaUsuarioList.put(nextId, rotaUsuarioTO);
	    }
	    listener.atualizaItemRotaUsuario(rotaUsuarioTO);
	}

	/**
	 * Throws LogicException with the professional message when any entry in the session list
	 * already carries the same user id.
	 */
	private void validaUsuarioRepetidos(RotaUsuarioTO to) throws Exception{
        for (RotaUsuarioTO item : rotaUsuarioList.values()) {
			if(item.getIdUsuario() == to.getIdUsuario()){
				throw new LogicException(AppMessages.get("controle.rota.exception.profissional"));				
			}
		}
	}
	
	/**
	 * Fills the stop automatically only when the client has exactly one active local. With zero or
	 * several locals the entry is left for alteraLocal; a client with locals 4 and 5, for example,
	 * leaves it untouched.
	 */
	private void buscarLocalPorCliente(RotaLocalTO rotaLocalTO, long cliente) throws Exception {
		boolean erroLocalRepetido = false;
		
		LocalQueryBuilder query = LocalQueryBuilder.and();
		query.cliente(cliente);
		query.somenteAtivos();
		LocalAggregateRepository leRepository = new LocalAggregateRepository();
		List<ComboTO> localList = leRepository.getComboTO(query);
		if(localList.size() == 1){
			// The error is set when some entry already holds that single local and some entry
			// belongs to this client. The entry being edited is already in the map with this
			// client set, so it meets the second test by itself. The message may be set once per
			// matching pair, but only the flag decides the outcome.
			for (RotaLocalTO item : rotaLocalList.values()) {
				if(item.getIdLocal() == localList.get(0).getIdLong()){
			        for (RotaLocalTO other : rotaLocalList.values()) {
				        if(other.getIdParceiro() == cliente) {
				        	rotaLocalTO.setControleErros(AppMessages.get("controle.rota.exception.localcliente"));
							erroLocalRepetido = true;
				        }// fim if
					}
				}// fim if
			}// fim for
		
			// Without a repeat, copies the local id and description. When a GPS row exists, its
			// first two columns become the latitude and longitude.
			if(!erroLocalRepetido){
				rotaLocalTO.setIdLocal(localList.get(0).getIdLong());
				rotaLocalTO.setLocal(localList.get(0).getDescricao());
				TableTO retorno = new LocalAggregateRepository().getPontoGps(localList.get(0).getIdLong());
				if(retorno != null) {
				    rotaLocalTO.setLatitude((BigDecimal) retorno.getColuna(0));
				    rotaLocalTO.setLongitude((BigDecimal) retorno.getColuna(1));
				}
			}
		}
	}
	
	/**
	 * Sets the local of the stop entry keyed by controleRota, and creates the entry under a fresh
	 * sequence key when the key is unknown. A local id of 0 skips both the lookup and the repeat
	 * check, so the entry ends with local 0, a null description and no error.
	 */
	public void alteraLocal(String controleRota, RotaLocalTO to) throws Exception {
		boolean erroLocalRepetido = false;
	    Identity<LocalAggregate> local = Identity.createFrom(to.getIdLocal());
	    String descLocal = null;
	    if(local.longValue() != 0) { 
	    	descLocal = new LocalAggregateRepository().get(local).getDescricao();
	    	// The local is refused when any entry already holds it and any entry has the partner
	    	// id carried by the incoming TO. The entry being edited is not excluded from either
	    	// scan.
	    	for (RotaLocalTO item : rotaLocalList.values()) {
				if(item.getIdLocal() == local.longValue()){
			        for (RotaLocalTO other : rotaLocalList.values()) {
				        if(other.getIdParceiro() == to.getIdParceiro()) {
							erroLocalRepetido = true;
				        }
					}
				}
			}	    	
	    }
	    RotaLocalTO rotaLocalTO = rotaLocalList.get(controleRota);
	    if(rotaLocalTO == null){
	    	rotaLocalTO = new RotaLocalTO();
			ISequenceGenerator sequence = ServiceManager.get(ISequenceGenerator.class);
			String nextId = sequence.next(sequenceGeneratorKey);
			rotaLocalTO.setChave(nextId);
			rotaLocalList.put(nextId, rotaLocalTO);
	    }
	    // On success the previous error text is cleared. On a repeat the local is blanked and the
	    // error message is set. ordem is copied in both cases.
	    if(!erroLocalRepetido){
		    rotaLocalTO.setControleErros("");
	    	rotaLocalTO.setIdLocal(local.longValue());
			rotaLocalTO.setLocal(descLocal);
			TableTO retorno = new LocalAggregateRepository().getPontoGps(local.longValue());
			if(retorno != null) {
			    rotaLocalTO.setLatitude((BigDecimal) retorno.getColuna(0));
			    rotaLocalTO.setLongitude((BigDecimal) retorno.getColuna(1));
			}
	    } else {
	    	rotaLocalTO.setLocal("");
	    	rotaLocalTO.setIdLocal(0);
	    	rotaLocalTO.setControleErros(AppMessages.get("controle.rota.exception.localcliente"));
	    }
	    rotaLocalTO.setOrdem(to.getOrdem());
	    listener.atualizaItemRotaLocal(rotaLocalTO);
	}
	
	private void verificaUltimoAtendimento(RotaLocalTO rotaLocalTO) throws RepositoryException{
	}
	
	/**
	 * Drops the entry by its map key and passes the removed TO to the listener; that TO is null
	 * when the key was not present. The stored row is deleted only later, by gravaRotaLocal().
	 */
	public void removeRotaLocal(String idRotaLocal) throws Exception{
    	RotaLocalTO to = rotaLocalList.get(idRotaLocal);
    	rotaLocalList.remove(idRotaLocal);
    	listener.itemRemovido(to);
	}

	/**
	 * Reconciles the stored stops of the session route with rotaLocalList by idRotaLocal. Stored
	 * rows whose id matches no in-memory entry are deleted, and each in-memory entry is inserted
	 * or updated. For example, with stored ids 10 and 11 and memory holding 10 plus a new entry,
	 * 10 is updated, the new entry is inserted and 11 is deleted.
	 */
	public void gravaRotaLocal() throws Exception{
		RotaLocalEntityRepository repo = new RotaLocalEntityRepository();
		RotaLocalEntityFactory entityFactory = new RotaLocalEntityFactory();
		List<RotaLocalTO> rotasAdicionar = new ArrayList<RotaLocalTO>(rotaLocalList.values());
		List<RotaLocalTO> rotasExistentes = repo.buscaRotaLocal(idRota.longValue(), 0L, null);
		List<RotaLocalTO> rotasRemover = new ArrayList<RotaLocalTO>();
		for(RotaLocalTO atual : rotasExistentes) {
			boolean existe = false;
			for(RotaLocalTO nova : rotasAdicionar) {
		        if(atual.getIdRotaLocal() == nova.getIdRotaLocal()) {
		        	existe = true;
			        break;
			    }
		    }
		    
	        if(!existe){
				rotasRemover.add(atual);
		    }
		}
		List<RotaLocalTO> rotasValidas = new ArrayList<RotaLocalTO>();
		List<String> errosList = new ArrayList<String>();
		for (RotaLocalTO rotaLocal : rotasAdicionar){
			// An id with no stored row, as for an entry not loaded from storage, yields null and
			// leads to a new entity.
			RotaLocalEntity entity = repo.getByPk(rotaLocal.getIdRotaLocal());
			if(entity == null)
				entity = entityFactory.createNew();
			// A stop with no local or no partner aborts the save with WSException. Entries earlier
			// in the loop have already been passed to repo.add, but no deletion has happened yet,
			// since deletions run after this loop.
			if( (rotaLocal.getIdLocal() == 0) || (rotaLocal.getIdParceiro() == 0))
			throw new WSException(AppMessages.get("controle.rota.exception.rotalocal"));
			rotaLocal.setIdRota(idRota.longValue());
				entity.toRotaLocalEntity(rotaLocal);
				repo.add(entity);
				// Writes the stored primary key back onto the TO, so the list sent to
				// atualizaRotaLocalList carries the stored ids.
				rotaLocal.setIdRotaLocal(entity.getPk());
				rotasValidas.add(rotaLocal);
		}
	
		for (RotaLocalTO rotaLocalTO : rotasRemover) {
			RotaLocalEntity entity = repo.getByPk(rotaLocalTO.getIdRotaLocal());
			repo.remove(entity);
		}
		listener.atualizaRotaLocalList(rotasValidas);
	}
	
	/**
	 * Sets each entry's ordem to the index of its chave in the given list; entries whose key is
	 * absent keep their previous ordem. For example, chaves ["k2","k1"] gives k2 ordem 0 and k1
	 * ordem 1.
	 */
	public void alteraOrdem(List<String> chaves) throws Exception{
		for (RotaLocalTO to : rotaLocalList.values()) {
			for (int i = 0; i < chaves.size(); i++) {
				if(to.getChave().equals(chaves.get(i))) {
					to.setOrdem(i);
					break;
				}				
			}
		}
	}
	
	/**
	 * Searches active users. A non-empty termo filters by login when consulta is "LOGIN" and by
	 * name for any other value, and an empty termo lists every active user. termo must not be
	 * null, and consulta must not be null when termo is non-empty.
	 */
	public void pesquisaUsuarios(final Long idRota, final String consulta, final String termo) throws Exception{
		List<UsuarioResumoTO> toList = new ArrayList<UsuarioResumoTO>();
		UsuarioQueryBuilder query = new UsuarioQueryBuilder();
		query.somenteAtivos();
		if(!termo.equals("")){
			if(consulta.equals("LOGIN")){
				query.login(termo);
			}else{
				query.nome(termo);
			}
			toList = new UsuarioEntityRepository().busca(query);
		} else {
			toList = new UsuarioEntityRepository().busca(query);
		}
		listener.atualizaPesquisaUsuarios(toList);
	}
	
	/**
	 * Compares the session route's stored user links with rotaUsuarioList by idRotaUsuario. Stored
	 * links absent from memory are deleted, in-memory entries absent from storage are inserted,
	 * and links present on both sides are left untouched.
	 */
	public void gravaRotaUsuario() throws Exception {
		RotaUsuarioEntityRepository repo = new RotaUsuarioEntityRepository();
		RotaUsuarioEntityFactory entityFactory = new RotaUsuarioEntityFactory();
		List<RotaUsuarioTO> rotasAdicionar = new ArrayList<RotaUsuarioTO>(rotaUsuarioList.values());
		List<RotaUsuarioTO> rotasExistentes = repo.buscaRotaUsuario(idRota.longValue());
		List<RotaUsuarioTO> rotasRemover = new ArrayList<RotaUsuarioTO>();
		
		List<RotaUsuarioTO> rotasNovas = new ArrayList<RotaUsuarioTO>();

		// Validar entre as rotas cadastradas com as que estao para excluir
		for(RotaUsuarioTO atual : rotasExistentes) {
			boolean existe = false;
			for(RotaUsuarioTO nova : rotasAdicionar) {
		        if(atual.getIdRotaUsuario() == nova.getIdRotaUsuario()) {
		        	existe = true;
			        break;
			    }
		    }
		    
	        if(!existe){
				rotasRemover.add(atual);
		    }
		}

		//Validar entre as rotas cadastradas com as que estao para inserir
		for(RotaUsuarioTO atual : rotasAdicionar) {
			boolean existe = false;
			for(RotaUsuarioTO nova : rotasExistentes) {
		        if(atual.getIdRotaUsuario() == nova.getIdRotaUsuario()) {
		        	existe = true;
			        break;
			    }
		    }
		    
	        if(!existe){
	        	rotasNovas.add(atual);
		    }
		}
		
		for (RotaUsuarioTO r : rotasRemover) {
			// Deletion needs only the key, so the entity is built with just the link id, route 0
			// and no user.
			RotaUsuarioEntity e = entityFactory.create(r.getIdRotaUsuario(), 0, null);
			repo.remove(e);
		}
		
		for (RotaUsuarioTO add : rotasNovas) {
		    Identity<UsuarioEntity> usuario = Identity.createFrom(add.getIdUsuario());
			// Inserts pass id 0 together with the session route and the entry's user.
			RotaUsuarioEntity e = entityFactory.create(0,idRota.longValue(), usuario);
			repo.add(e);
		}
	}
	
	/**
	 * Loads the users linked to the route held in the idRota field and registers a copy of each in
	 * rotaUsuarioList under a fresh sequence key. Each copy keeps the stored idRotaUsuario, which
	 * is how gravaRotaUsuario recognizes these entries as already stored.
	 */
	public List<RotaUsuarioTO> usuariosPorRota(Long rota) throws Exception {
		List<RotaUsuarioTO> retorno = new RotaUsuarioEntityRepository().buscaRotaUsuario(idRota.longValue());
		List<RotaUsuarioTO> retornoNew = new ArrayList<RotaUsuarioTO>(0);
		RotaUsuarioTO to;
		for (RotaUsuarioTO t : retorno) {
			ISequenceGenerator sequence = ServiceManager.get(ISequenceGenerator.class);
			String nextId = sequence.next(sequenceGeneratorKey);

			to = new RotaUsuarioTO(
					t.getIdRotaUsuario(),
					t.getIdUsuario(),
					idRota.longValue(), 
					t.getUsuario(),
					t.getLogin(),
					nextId);
			retornoNew.add(to);
			rotaUsuarioList.put(nextId, to);
		}
		return retornoNew;
	}
	
	/**
	 * Removes the entry only from memory. The stored link is deleted on the next gravaRotaUsuario.
	 */
	public void removeRotaUsuario(String id) throws Exception {
		rotaUsuarioList.remove(id);
	}
	
	/**
	 * Lists GPS rows for the active locals of active partners tied to the user, optionally
	 * narrowed by city and state. Locals without a GPS row are left out.
	 */
	public List<TableTO> buscaLocaisRota(Long idUsuario, Long uf, Long cidade) throws Exception {
		LocalQueryBuilder query = new LocalQueryBuilder();
		query.usuario(idUsuario, true);
		if(cidade != null)
			query.cidade(new Long(cidade.longValue()));
		if(uf != null)
			query.uf(new Long(uf.longValue()));
		query.parceiroAtivo((byte) 1);
		query.somenteAtivos();
		
		List<TableTO> toList = new ArrayList<TableTO>(0);
		List<Identity<LocalAggregate>> locais = new LocalAggregateRepository().getIdentityList(query);
		if(locais != null){
			for (Identity<LocalAggregate> la : locais) {
				TableTO to = new LocalAggregateRepository().getPontoGps(la.longValue());
				if(to != null) {
					toList.add(to);
				}
			}
		}
		return toList;
	}
	
	/**
	 * Copies the in-memory stops into a new list sorted like locaisPorRota, by ordem and then by
	 * local name ignoring case. The sort does not reorder the map itself.
	 */
	public List<RotaLocalTO> getRotaLocalList() {
		List<RotaLocalTO> toList = new ArrayList<RotaLocalTO>(0);
		for (RotaLocalTO to : rotaLocalList.values()) {
			toList.add(to);
		}
		Collections.sort(toList, new Comparator(){
		    public int compare(Object o1, Object o2) {
		        RotaLocalTO rl1 = (RotaLocalTO)o1;
		        RotaLocalTO rl2 = (RotaLocalTO)o2;
		        return rl1.getOrdem() > rl2.getOrdem() ? 1 : 
		        (rl1.getOrdem() < rl2.getOrdem() ? -1 : rl1.getLocal().compareToIgnoreCase(rl2.getLocal()));
		    }});
		return toList;
	}
	
	/**
	 * Finds clients through a nested query: the client query is restricted by a local query on the
	 * single local id. Results go to atualizaClientesPorLocal as id and partner name.
	 */
	public void pesquisaParceirosPorLocal(long idLocal) throws Exception {
		ClienteQueryBuilder cq = new ClienteQueryBuilder();
		LocalQueryBuilder lq = new LocalQueryBuilder();
		Identity<LocalAggregate> local = new Identity<LocalAggregate>(idLocal);
		lq.local(local);
		cq.local(lq);
		List<ClienteEntity> retorno = new ClienteEntityRepository().getEntityList(cq);
		List<ComboTO> toList = new ArrayList<ComboTO>(0);
		for (ClienteEntity e : retorno) {
			toList.add(new ComboTO(e.getId().longValue(), e.getNomeParceiro()));
		}
		listener.atualizaClientesPorLocal(toList);
	}
	
	/**
	 * Returns the active states sorted by description with the case-sensitive String.compareTo.
	 */
	public List<ComboTO> getUnidadeFederativaList() throws Exception{
		UnidadeFederativaQueryBuilder query = new UnidadeFederativaQueryBuilder(); 
		query.somenteAtivos();

		List<ComboTO> retorno = new UnidadeFederativaEntityRepository().getComboTOList(query);

		Collections.sort(retorno, new Comparator(){
		    public int compare(Object o1, Object o2) {
		        ComboTO c1 = (ComboTO)o1;
		        ComboTO c2 = (ComboTO)o2;
		        
		        return c1.getDescricao().compareTo(c2.getDescricao());
		    }});

		return retorno;
	}
	
	/**
	 * A null uf yields an empty list, which still passes through ModelUtil.configureComboToList
	 * with the same flags.
	 */
	public List<ComboTO> getCidadeList(Long uf) throws Exception{
		List<ComboTO> retorno = new ArrayList<ComboTO>(0);
		if(uf != null){
			CidadeQueryBuilder query = new CidadeQueryBuilder(); 
			query.uf(uf.longValue());
			retorno = new CidadeEntityRepository().getComboTOList(query);
		}
		return ModelUtil.configureComboToList(retorno,true,false);
	}
	
	/**
	 * Returns null when id is null or when no city has that key.
	 */
	public ComboTO getCidade(Long id) throws Exception{
		CidadeEntity cidadeEntity = null;
		if(id != null)
			cidadeEntity = new CidadeEntityRepository().getByPk(id);
		return (cidadeEntity != null) ? new ComboTO(id.longValue(), cidadeEntity.getDescricao()) : null;
	}
	
	/**
	 * Works like getCidade, but the label is the state's sigla.
	 */
	public ComboTO getEstado(Long id) throws Exception{
		UnidadeFederativaEntity unidadeFederativaEntity = null;
		if(id != null) 
			unidadeFederativaEntity = new UnidadeFederativaEntityRepository().getByPk(id);
		return unidadeFederativaEntity != null ? new ComboTO(id.longValue(), unidadeFederativaEntity.getSigla()) : null;
	}
	
	
	/**
	 * Returns the GPS rows of the route's stops in ordem order. Ties keep repository order,
	 * because Collections.sort is stable.
	 */
	public List<TableTO> getRota(Long id) throws Exception{
		List<TableTO> tToList = new ArrayList<TableTO>(0);
		
		RotaLocalQueryBuilder query = new RotaLocalQueryBuilder(IRestriction.AND);
		query.rota(id);
		List<RotaLocalTO> rotaLocalList = new RotaLocalEntityRepository().buscaRotaLocalPorRota(query);
		Collections.sort(rotaLocalList, new Comparator(){
		    public int compare(Object o1, Object o2) {
		        RotaLocalTO rl1 = (RotaLocalTO)o1;
		        RotaLocalTO rl2 = (RotaLocalTO)o2;
		        return rl1.getOrdem() > rl2.getOrdem() ? 1 : (rl1.getOrdem() < rl2.getOrdem() ? -1 : 0 );
		    }});

		for (RotaLocalTO to : rotaLocalList) {
			TableTO retorno = new LocalAggregateRepository().getPontoGps(to.getIdLocal());
			tToList.add(retorno);
		}
		return tToList;
	}
	
	/**
	 * Counts the active locals tied to the session user in idUsuario, optionally filtered by city
	 * and state, by running the query's count.
	 */
	public Integer getCountLocaisPorUsuario(Long uf, Long cidade) throws Exception{
		LocalQueryBuilder query = new LocalQueryBuilder();
		query.usuario(idUsuario.longValue(), true);
		if(cidade != null)
			query.cidade(new Long(cidade.longValue()));
		if(uf != null)
			query.uf(new Long(uf.longValue()));
		query.somenteAtivos();
		Integer quantidade = query.getCount();
		return quantidade;
	}
	
	/**
	 * Keeps only the execution records whose justification type id parses to a nonzero int. A
	 * non-numeric id throws NumberFormatException.
	 */
	public List<RotaRealizadaTO> getDadosIniciaisRotaRealizada(long idLocal, long idRota) throws Exception {
		RotaRealizadaEntityRepository repo = new RotaRealizadaEntityRepository();
		RotaRealizadaQueryBuilder query = RotaRealizadaQueryBuilder.and();
		query.local(idLocal);
		query.rota(idRota);
		
		List<RotaRealizadaTO> rotaRealizadaTOList = repo.buscaRotaRealizada(query);
		List<RotaRealizadaTO> rotaSomenteComJustificativaList = new ArrayList<RotaRealizadaTO>();
		
		for (RotaRealizadaTO rotaRealizadaTO : rotaRealizadaTOList) {
			if (Integer.parseInt(rotaRealizadaTO.getIdTipoJustificativa()) != 0)
				rotaSomenteComJustificativaList.add(rotaRealizadaTO);
		}
		return rotaSomenteComJustificativaList;
	}
	
	/**
	 * Returns the active users as combo items, straight from the user repository.
	 */
	public List<ComboTO> getProfissionais() throws Exception{
		UsuarioQueryBuilder query = new UsuarioQueryBuilder();
		query.somenteAtivos();
		List<ComboTO> retorno= new UsuarioEntityRepository().getList(query);
		return retorno;
	}
	
	/**
	 * Returns every route as a combo item, with no filter applied.
	 */
	public List<ComboTO> getRotas() throws Exception{
		RotaQueryBuilder query = new RotaQueryBuilder(IRestriction.AND);
		List<ComboTO> retorno= new RotaEntityRepository().getComboTOList(query);
		return retorno;
	}

	/**
	 * Builds a route filter from the non-null arguments and a date range on execution records,
	 * fetches the matching executions and reduces them to one RotaAtendimentoTO per date and
	 * route. For each group it counts the route's stops and the executions of that route on that
	 * date. The groups are then sent to atualizaRotasRealizadas.
	 */
	public void pesquisarRotas(Date iniciovigencia, Date fimvigencia, 
			Long rota, Long[] idsUsuarios,
			Long[] idsClientes,	Long[] idsLocais, Long[] idsUnidFederativas,
			Long[] idsCidades, String descricao) throws Exception {
		
		RotaQueryBuilder queryRota = RotaQueryBuilder.and();
		RotaRealizadaQueryBuilder queryRotaRealizada = RotaRealizadaQueryBuilder.and();
		
		if (idsUsuarios != null && !idsUsuarios.equals("")) {
			
			Set<Long> usuarios = new HashSet<Long>(0);			
			usuarios.addAll(Arrays.asList(idsUsuarios));
			
			queryRota.usuario(usuarios, true);
		}
		// Each bound is applied on its own, so a search with only a start or only an end date
		// still narrows the range.
		if (iniciovigencia != null || fimvigencia != null) {
			if (iniciovigencia != null)
				queryRotaRealizada.dataMaiorQue(iniciovigencia);
			if (fimvigencia != null)
				queryRotaRealizada.dataMenorQue(fimvigencia);
		}
		if (descricao != null && !descricao.equals("")) {
			queryRota.descricao(descricao, false);
		}
		if (idsClientes != null && !idsClientes.equals("")) {
			Set<Long> clientes = new HashSet<Long>(0);
			clientes.addAll(Arrays.asList(idsClientes));
			queryRota.parceiro(clientes);
		}
		if (idsLocais != null && !idsLocais.equals("")) {
			Set<Long> locais = new HashSet<Long>(0);
			locais.addAll(Arrays.asList(idsLocais));
			queryRota.local(locais);
		}
		if (idsUnidFederativas != null && !idsUnidFederativas.equals("")) {
			Set<Long> ufs = new HashSet<Long>(0);
			ufs.addAll(Arrays.asList(idsUnidFederativas));
			queryRota.unidadeFederativa(ufs);
		}
		if (idsCidades != null && !idsCidades.equals("")) {
			Set<Long> cidades = new HashSet<Long>(0);
			cidades.addAll(Arrays.asList(idsCidades));
			queryRota.cidade(cidades);
		}
		if (rota != null) {
			queryRota.rota(rota);
		}
		
		// Nests the route filter inside the execution query, so route criteria and date bounds
		// constrain the same fetch.
		queryRotaRealizada.rota(queryRota);
		
		List<RotaRealizadaTO> rotaLista = new RotaRealizadaEntityRepository().buscaRotaRealizada(queryRotaRealizada);
		
		Collections.sort(rotaLista, new Comparator<RotaRealizadaTO>(){
		    public int compare(RotaRealizadaTO o1, RotaRealizadaTO o2) {
		    	return o1.getData().compareTo(o2.getData());
		    }});
		
		// The TreeMap orders the result by the key string, not by the date sort done above.
		Map<String, RotaAtendimentoTO> retornoLista = new TreeMap<String, RotaAtendimentoTO>();
		
		for (RotaRealizadaTO to : rotaLista) {
			
			// The formatted date is split on "/" and its three parts are joined with the route id,
			// so all executions of one route on one formatted date share a key. For example, parts
			// "a", "b" and "c" with route 7 give "abc_7".
			String[] data = DateUtil.dateToString(to.getData()).split("/");
			
			String chave = data[0]+data[1]+data[2]+"_"+to.getIdRota();
			
			// The first execution of each group creates the group; later executions with the same
			// key are skipped.
			if (!retornoLista.containsKey(chave)) {
				RotaAtendimentoTO atendimento = new RotaAtendimentoTO();
				atendimento.setChave(chave);
				atendimento.setIdRota(to.getIdRota());
				atendimento.setDescricao(to.getDescricaoRota());
				atendimento.setData(to.getData());
				//Seleciona a quantidade de locais obrigatorios para atendimento
				RotaLocalQueryBuilder queryRotaLocal = RotaLocalQueryBuilder.and();
				queryRotaLocal.rota(to.getIdRota());
				// qtdeLocais counts every stop of the route, regardless of the search filters.
				atendimento.setQtdeLocais(queryRotaLocal.count().intValue());
				//=================================
				//Seleciona a quantidade de locais que foram atendidos
				//Iniciando query...
				queryRotaRealizada = RotaRealizadaQueryBuilder.and();
				queryRota = RotaQueryBuilder.and();
				
				if (idsUsuarios != null && !idsUsuarios.equals("")) {
					
					Set<Long> usuarios = new HashSet<Long>(0);			
					usuarios.addAll(Arrays.asList(idsUsuarios));
					
					queryRota.usuario(usuarios, true);
				}
				if (iniciovigencia != null || fimvigencia != null) {
					queryRota.vigencia(to.getData());
				}
				
				queryRota.rota(to.getIdRota());
				queryRotaRealizada.rota(queryRota);
				// Both bounds take the execution's own date, so the count is limited to that date
				// as the repository interprets the two bounds.
				queryRotaRealizada.dataMaiorQue(to.getData());
				queryRotaRealizada.dataMenorQue(to.getData());
				
				atendimento.setQtdeAtendidos(queryRotaRealizada.count().intValue());
				//=================================
				retornoLista.put(chave, atendimento);
			}
			
		}
		
		List<RotaAtendimentoTO> retorno = new ArrayList<RotaAtendimentoTO>(retornoLista.values());
		listener.atualizaRotasRealizadas(retorno);
	}
	
	/**
	 * Publishes the planned stops and then the executed stops of a route on a date, in that order,
	 * through two listener calls.
	 */
	public void getRotaPrevistaRealizada(Long rota, Date data) throws Exception{
		getRotaPrevista(rota);
		getRotaRealizada(rota, data);
	}
	
	/**
	 * Copies each executed stop's GPS row into an array one element longer and puts a fresh
	 * sequence key in the last slot. A row of 2 columns, for example, becomes 3 with the key at
	 * index 2.
	 */
	private void getRotaRealizada(Long rota, Date data) throws Exception{
		List<TableTO> tToList = new ArrayList<TableTO>(0);
		TableTO novoRetorno;
		RotaRealizadaQueryBuilder queryRotaRealizada = RotaRealizadaQueryBuilder.and();
		RotaQueryBuilder queryRota = RotaQueryBuilder.and();
		queryRota.rota(rota);
		queryRotaRealizada.rota(queryRota);
		queryRotaRealizada.dataMaiorQue(data);
		queryRotaRealizada.dataMenorQue(data);
		List<RotaRealizadaTO> rotaRealizadaList = new RotaRealizadaEntityRepository().buscaRotaRealizada(queryRotaRealizada);
		
		
		for (RotaRealizadaTO to : rotaRealizadaList) {
			TableTO retorno = new LocalAggregateRepository().getPontoGps(to.getIdLocal());
			novoRetorno = new TableTO("", 6);
			Object[] colunas = new Object[retorno.getColunas().length + 1];
			for (int i=0; i<retorno.getColunas().length; i++){
				colunas[i] = retorno.getColunas()[i];
			}
			ISequenceGenerator sequence = ServiceManager.get(ISequenceGenerator.class);
			String nexdId = sequence.next(sequenceGeneratorKey);
			colunas[retorno.getColunas().length] = nexdId;
			novoRetorno.setColunas(colunas);
			tToList.add(novoRetorno);
		}
		
		listener.atualizaRotaRealizada(tToList);
	}
	
	/**
	 * Builds rows the same way as getRotaRealizada, but over the route's planned stops in
	 * repository order, and sends them to atualizaRotaPrevista.
	 */
	private void getRotaPrevista(Long rota) throws Exception{
		List<TableTO> tToList = new ArrayList<TableTO>(0);
		TableTO novoRetorno;
		
		RotaLocalQueryBuilder query = new RotaLocalQueryBuilder(IRestriction.AND);
		query.rota(rota);
		List<RotaLocalTO> rotaLocalList = new RotaLocalEntityRepository().buscaRotaLocalPorRota(query);

		for (RotaLocalTO to : rotaLocalList) {
			TableTO retorno = new LocalAggregateRepository().getPontoGps(to.getIdLocal());
			novoRetorno = new TableTO("", 6);
			Object[] colunas = new Object[retorno.getColunas().length + 1];
			for (int i=0; i<retorno.getColunas().length; i++){
				colunas[i] = retorno.getColunas()[i];
			}
			ISequenceGenerator sequence = ServiceManager.get(ISequenceGenerator.class);
			String nexdId = sequence.next(sequenceGeneratorKey);
			colunas[retorno.getColunas().length] = nexdId;
			novoRetorno.setColunas(colunas);
			tToList.add(novoRetorno);
		}
		listener.atualizaRotaPrevista(tToList);		
	}
	/**
	 * Unlike usuariosPorRota, this uses the given route and touches no session state.
	 */
	public List<RotaUsuarioTO> buscaUsuariosProfissional(Long rota) throws Exception {
		List<RotaUsuarioTO> retorno = new RotaUsuarioEntityRepository().buscaRotaUsuario(rota);
		return retorno;
	}
 
	public long getIdRota() {
		return idRota.longValue();
	}
	
	public List<Long> getCidadesAdicionadas() {
		return cidadesAdicionadas;
	}
}
