/*
 * Supports route registration. Lookup methods fill the filter combos. buscarClientes searches the
 * client locations (ParceiroLocal) the logged-in user may see, narrowing them by the selected
 * filters, service and order history, address, distance and credit limit, and then sorting them.
 * The search builds one QueryObject and runs it. The result may then be narrowed by the
 * service-history check and after that by the order-history check. convertParceiroTOClientesTO
 * turns the survivors into transfer objects and ordenarRetorno sorts them. Routes and route
 * locations are saved and removed through the same DAO factory service.
 */
package com.dorrotec.sim3g.modulo.rota.logic.api.rotacadastro.servicelogic;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IAtendimentoDAO;
import com.dorrotec.sim3g.dao.api.IClassificacaoParceiroDAO;
import com.dorrotec.sim3g.dao.api.IParceiroLocalDAO;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;
import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.sim3g.entity.api.model.Rota;
import com.dorrotec.sim3g.entity.api.model.RotaLocal;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalArea;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query.AtendimentoQueryBuilder;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.querybuilder.CidadeQueryBuilder;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.querybuilder.UnidadeFederativaQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.grupo.querybuilder.GrupoParceiroQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipolocal.querybuilder.TipoLocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipologia.TipologiaQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controller.PedidoAggregateRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.regiao.query.RegiaoQueryBuilder;
import com.dorrotec.sim3g.modulo.rota.api.rotacadastro.to.RotaCadastroClientesTO;
import com.dorrotec.sim3g.modulo.rota.api.rotacadastro.to.RotaCadastroFiltroListTO;
import com.dorrotec.sim3g.modulo.rota.api.rotacadastro.to.RotaCadastroFiltrosSelecionadosTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class RotaCadastroServiceLogic {

	/**
	 * Localized labels read once when the class loads; distancia is also the sort key
	 * ordenarRetorno uses when no ordering criterion is checked.
	 */
	public static String limiteCredito = AppMessages.get("standard.rota.limite.credito.label");
	public static String distancia = AppMessages.get("standard.rota.distancia.label");
	public static String classificacao = AppMessages.get("standard.rota.classificacao.label");
	public static String nome = AppMessages.get("standard.rota.nome.label");
		
	/**
	 * Always compared with compareTo, so a zero of any scale, such as 0.00, counts as zero in the
	 * filters below.
	 */
	private static BigDecimal ZERO = BigDecimal.ZERO;
	
	/**
	 * Looked up from ServiceManager when each instance is created. Most DAO lookups go through it,
	 * but the Atendimento DAO and the begin/commit calls use the static DAOFactory instead.
	 */
	private IDAOFactoryService daoFactory = ServiceManager
			.get(IDAOFactoryService.class);
	
	/**
	 * This method and the other buscar...List lookups each return the list of a fresh query
	 * builder with no restriction set on it, to fill the filter combos.
	 */
	public List<UnidadeFederativa> buscarUnidadeFederativaList() throws DAOException {
		UnidadeFederativaQueryBuilder uqQB = new UnidadeFederativaQueryBuilder();
		
		return uqQB.getLista();
	}

	public List<Cidade> buscarCidadeList() throws DAOException {
		CidadeQueryBuilder cQB = new CidadeQueryBuilder();
		
		return cQB.getLista();
	}

	public List<Tipologia> buscarTipologiaList() throws DAOException {
		TipologiaQueryBuilder tQB = new TipologiaQueryBuilder();
		
		return tQB.getLista();		
	}

	public List<GrupoParceiro> buscarGrupoClienteList() throws DAOException {
		GrupoParceiroQueryBuilder gpQB = new GrupoParceiroQueryBuilder();
		
		return gpQB.getLista();
	}

	public List<Regiao> buscarRegiaoList() throws DAOException {
		RegiaoQueryBuilder rQB = new RegiaoQueryBuilder();
		
		return rQB.getLista();		
	}

	/**
	 * Treats each combo entry's id as a federative unit id and returns the cities of those units;
	 * a repeated id collapses into one entry in the set.
	 */
	public List<Cidade> buscaCidadeList(List<ComboTO> list) throws DAOException {
		Set<Long> ids = new HashSet<Long>();
		
		for (ComboTO to : list) {
			ids.add(to.getIdLong());
		}
		
		CidadeQueryBuilder cQB = new CidadeQueryBuilder();
		
		cQB.uf(ids);
		
		return cQB.getLista();
	}		

	/**
	 * Classifications come straight from their DAO's getList rather than from a query builder.
	 */
	public List<ClassificacaoParceiro> buscarClassificacaoParceiroList()
			throws DAOException {
		IClassificacaoParceiroDAO dao = (IClassificacaoParceiroDAO) daoFactory
				.getDaoByEntity(ClassificacaoParceiro.class);

		return dao.getList();
	}

	/**
	 * Restricts to the user's locations first and returns an empty list when there are none. It
	 * then adds one IN restriction for each non-empty selection and executes the query. The
	 * optional service-history and order-history filters narrow the result in that order.
	 * Conversion then applies the address, distance and credit filters, and the result is sorted.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List<RotaCadastroClientesTO> buscarClientes(
			RotaCadastroFiltrosSelecionadosTO to, double latitude, double longitude, Long idUsuarioLogado)
			throws DAOException {
		
		QueryObject parQuery = new QueryObject(ParceiroLocal.class);
		
		Set<Long> ids = new HashSet<Long>();
		List<ParceiroLocal> parceiroLocalList = new ArrayList<ParceiroLocal>();
		
		IGetParam param = ServiceManager.get(IGetParam.class);
		String tipoLocal = null;
		try {
			tipoLocal = param.getString("sim3g.cliente.filtrotipolocal.360", "TODOS");
		} catch (WSException e) {
			e.printStackTrace();
		}

		Set<String> setTipos = new HashSet<String>(0);
		if(tipoLocal != null && !tipoLocal.equals("TODOS")) {
			// For example, "A#B" yields the acronyms A and B, which are resolved to type ids
			// before the location query.
			String[] tipos = tipoLocal.split("#");
			for(String tipo : tipos) {
				setTipos.add(tipo);
			}
			
			TipoLocalQueryBuilder queryTipoLocal = new TipoLocalQueryBuilder();
			queryTipoLocal.siglas(setTipos);
			Set<Long> idSiglas = queryTipoLocal.getIds();

			// Only active locations linked to the logged-in user and of the resolved types supply
			// the location ids.
			LocalQueryBuilder qb = LocalQueryBuilder.and().usuario(idUsuarioLogado, true)
					.tipoLocal(idSiglas).somenteAtivos();
		
			ids = qb.getIds();

		} else {
			LocalQueryBuilder qb = LocalQueryBuilder.and().usuario(idUsuarioLogado, true).somenteAtivos();
			ids = qb.getIds();
		}
		
		// An empty local id set means the user may see no location, so nothing is returned. For
		// every filter below, a restriction is added only for a non-empty id set, and an empty set
		// leaves that field unfiltered.
		if (!ids.isEmpty()) {
			parQuery.getGroup().add(
					new Restriction(IRestriction.IN, "local.idLocal", ids));
		} else {
			return new ArrayList<RotaCadastroClientesTO>();
		}

		// A new set is assigned rather than clearing the old one, because the old set was already
		// passed to the location restriction above.
		ids = new HashSet<Long>();

		// The raw cast lets each selected list be read as ComboTO entries; each entry's getIdLong
		// contributes one id.
		for (ComboTO to1 : (List<ComboTO>) (List) to.getUnidadeFederativaSelecionadosList()) {
			ids.add(to1.getIdLong());
		}

		if (!ids.isEmpty()) {
			parQuery.getGroup().add(
					new Restriction(IRestriction.IN,
							"local.cidade.unidadeFederativa.idUnidadeFederativa", ids));
		}

		Set<Long> ids1 = new HashSet<Long>();

		for (ComboTO to1 : (List<ComboTO>) (List) to.getCidadeSelecionadosList()) {
			ids1.add(to1.getIdLong());
		}

		if (!ids1.isEmpty()) {
			parQuery.getGroup().add(
					new Restriction(IRestriction.IN, "local.cidade.idCidade", ids1));
		}

		Set<Long> ids2 = new HashSet<Long>();

		for (ComboTO to1 : (List<ComboTO>) (List) to.getTipologiaSelecionadosList()) {
			ids2.add(to1.getIdLong());
		}

		if (!ids2.isEmpty()) {
			parQuery.getGroup().add(
					new Restriction(IRestriction.IN,
							"local.localTipologiaList.tipologia.idTipologia", ids2));
		}

		Set<Long> ids3 = new HashSet<Long>();

		for (ComboTO to1 : (List<ComboTO>) (List) to.getGrupoClienteSelecionadosList()) {
			ids3.add(to1.getIdLong());
		}

		if (!ids3.isEmpty()) {
			parQuery.getGroup()
					.add(
							new Restriction(
									IRestriction.IN,
									"parceiro.parceiroGrupoParceiroList.grupoParceiro.idGrupoParceiro",
									ids3));
		}

		Set<Long> ids4 = new HashSet<Long>();

		for (ComboTO to1 : (List<ComboTO>) (List) to.getRegiaoSelecionadosList()) {
			ids4.add(to1.getIdLong());
		}

		if (!ids4.isEmpty()) {
			parQuery.getGroup().add(
					new Restriction(IRestriction.IN,
							"local.localRegiaoList.regiao.idRegiao", ids4));
		}
		
		QueryObject locQuery = new QueryObject(ClassificacaoParceiro.class);

		Set<Long> ids5 = new HashSet<Long>();

		// Only checked classification entries count; when none is checked, no classification
		// restriction is added.
		for (RotaCadastroFiltroListTO toCP : to.getClassificacaoList()) {
			if (toCP.isChecked())
				ids5.add(toCP.getId());
		}

		if (!ids5.isEmpty()) {			
			parQuery.getGroup().add(
					new Restriction(IRestriction.IN,
							"parceiro.classificacaoParceiro.idClassificacaoParceiro", ids5));
		}
		
		// Keeps only partners whose location has an area with a headquarters GPS point.
		if (to.isSomentePontoSede()) {
			parQuery.getGroup().add(								
					new Restriction(IRestriction.IS_NOT_NULL, "local.localAreaList.pontoGpsAreaSede", null));
		}
				
		IParceiroLocalDAO dao = (IParceiroLocalDAO) daoFactory
		
		.getDaoByEntity(ParceiroLocal.class);
		
		parceiroLocalList = dao.execute(parQuery); 
		
		// The HashSet drops equal ParceiroLocal entries. When neither history selector is set,
		// this set is what gets converted.
		Set<ParceiroLocal> parceiroLocalListRealizarConsulta = new HashSet<ParceiroLocal>(parceiroLocalList);
			
		// A nonzero selector replaces the result with only the locations that pass the
		// last-service lookup. Selector 1 always runs the lookup with true. Any other nonzero
		// selector runs it with false only when the day count is positive; otherwise the set stays
		// empty and no client is returned.
		if (to.getIdSpnAtendidosUltimaVez() != 0) {
			parceiroLocalListRealizarConsulta = new HashSet<ParceiroLocal>();
						
			IAtendimentoDAO atDAO = (IAtendimentoDAO) DAOFactory.getDao(Atendimento.class);
			
			Date fim = DateUtil.newDate();						
			Date inicio = new Date();

			// intValue drops any fraction of the day count; for example, 30 sets dataComparar to
			// 30 days before the date DateUtil.newDate returned.
			int diasCompraramUltimaVez = to.getAtendidosUltimaVez().intValue();
			Calendar cal = Calendar.getInstance();
			cal.setTime(fim);
			cal.add(Calendar.DAY_OF_MONTH, (diasCompraramUltimaVez * -1));
			Date dataComparar = cal.getTime();
			
			if (to.getIdSpnAtendidosUltimaVez() == 1) {
				for (Iterator<ParceiroLocal> iter = parceiroLocalList.iterator(); iter.hasNext();) {
					ParceiroLocal parceiroLocal = iter.next();
					Parceiro parceiro = parceiroLocal.getParceiro();
					Local local = parceiroLocal.getLocal();
					long idCliente = parceiro.getPK();
					long idLocal = local.getPK();

					AtendimentoQueryBuilder busca = AtendimentoQueryBuilder.and().cliente(idCliente);
					// A location id of 0 leaves the search restricted by client only.
					if (idLocal != 0L)
						busca.local(idLocal);
					Atendimento retorno = atDAO.buscaUltimo(busca.getQueryObject(), dataComparar, true);
					if (retorno != null) {
						parceiroLocalListRealizarConsulta.add(parceiroLocal);
					}
				}
			} else {
				if (to.getAtendidosUltimaVez().compareTo(ZERO) > 0) {
					for (Iterator<ParceiroLocal> iter = parceiroLocalList.iterator(); iter.hasNext();) {
						ParceiroLocal parceiroLocal = iter.next();
						Parceiro parceiro = parceiroLocal.getParceiro();
						Local local = parceiroLocal.getLocal();
						long idCliente = parceiro.getPK();
						long idLocal = local.getPK();
						
						AtendimentoQueryBuilder busca = AtendimentoQueryBuilder.and().cliente(idCliente);
						if (idLocal != 0L)
							busca.local(idLocal);
						Atendimento retorno = atDAO.buscaUltimo(busca.getQueryObject(), dataComparar, false);
						if (retorno != null) {
							parceiroLocalListRealizarConsulta.add(parceiroLocal);
						}						
					}
				}
			}			
		}
		
		// Runs the same scheme against last orders. Selector 1 passes true to ultimoPedido. Any
		// other nonzero selector passes false, and only when its day count is positive; otherwise
		// the result is left empty.
		if (to.getIdSpnCompraramUltimaVez() != 0) {
			PedidoAggregateRepository aggregate = new PedidoAggregateRepository();
			
			Date fim = DateUtil.newDate();						
			Date inicio = new Date();
			
			int diasCompraramUltimaVez = to.getCompraramUltimaVez().intValue();
			Calendar cal = Calendar.getInstance();
			cal.setTime(fim);
			cal.add(Calendar.DAY_OF_MONTH, (diasCompraramUltimaVez * -1));
			Date dataComparar = cal.getTime();
			
			// When the service filter ran, its survivors become the input, so a location must pass
			// both checks; otherwise the full query result is checked.
			if (to.getIdSpnAtendidosUltimaVez() != 0)
				parceiroLocalList = new ArrayList<ParceiroLocal>(parceiroLocalListRealizarConsulta);

			// Cleared only after the input list is taken from it, so the service-filter result is
			// not lost.
			parceiroLocalListRealizarConsulta = new HashSet<ParceiroLocal>();
			
			if (to.getIdSpnCompraramUltimaVez() == 1) {
				for (Iterator<ParceiroLocal> iter = parceiroLocalList.iterator(); iter.hasNext();) {
					ParceiroLocal parceiroLocal = iter.next();
					if (aggregate.ultimoPedido(parceiroLocal, dataComparar, true) != null) {
						parceiroLocalListRealizarConsulta.add(parceiroLocal);
					}
				}
			} else {
				if (to.getCompraramUltimaVez().compareTo(ZERO) > 0) {
					
					Date inicio1 = DateUtil.newDate();
					
					for (Iterator<ParceiroLocal> iter = parceiroLocalList.iterator(); iter.hasNext();) {
						ParceiroLocal parceiroLocal = iter.next();
						if (aggregate.ultimoPedido(parceiroLocal, dataComparar, false) != null)
							parceiroLocalListRealizarConsulta.add(parceiroLocal);												
					}					
				}
			}			
		}
						
		List<RotaCadastroClientesTO> retorno = convertParceiroTOClientesTO(parceiroLocalListRealizarConsulta, latitude, longitude, to);
		
		return ordenarRetorno(retorno, to);
	}
	
	/**
	 * Each checked ordering entry goes to slot 0 to 3 by its getOrdem. Unchecked entries and other
	 * order values are ignored, and a later entry with the same order overwrites an earlier one.
	 */
	private static List<RotaCadastroClientesTO> ordenarRetorno(List<RotaCadastroClientesTO> retorno, 
			RotaCadastroFiltrosSelecionadosTO filtros) {
		
		List<RotaCadastroFiltroListTO> ordenacaoList = filtros.getOrdenacaoList();
		
		String primeiroFiltro = null;
		String segundoFiltro = null;
		String terceiroFiltro = null;
		String quartoFiltro = null;
		
		for (RotaCadastroFiltroListTO to : ordenacaoList) {
			if(to.getOrdem() == 0 && to.isChecked()) {
				primeiroFiltro = to.getDescricao();
			} else if(to.getOrdem() == 1 && to.isChecked()) {
				segundoFiltro = to.getDescricao();
			} else if(to.getOrdem() == 2 && to.isChecked()) {
				terceiroFiltro = to.getDescricao();
			} else if(to.getOrdem() == 3 && to.isChecked()) {
				quartoFiltro = to.getDescricao();
			}	
		}
		
		RotaCadastroClientesTO toOrdenar = new RotaCadastroClientesTO();
		
		// With no checked criterion, the list is sorted by the distance label alone.
		if (primeiroFiltro == null && segundoFiltro == null && terceiroFiltro == null
				&& quartoFiltro == null) {
			retorno = toOrdenar.ordenarRetorno(retorno, distancia);
		} else {
			// Least significant criterion first, so the primary one decides the final order
			if (quartoFiltro != null)
				retorno = toOrdenar.ordenarRetorno(retorno, quartoFiltro);
			if (terceiroFiltro != null)
				retorno = toOrdenar.ordenarRetorno(retorno, terceiroFiltro);
			if (segundoFiltro != null)
				retorno = toOrdenar.ordenarRetorno(retorno, segundoFiltro);
			if (primeiroFiltro != null)
				retorno = toOrdenar.ordenarRetorno(retorno, primeiroFiltro);
		}
	
		return retorno;
	}

	/**
	 * Builds one transfer object for each active location whose street matches the address filter,
	 * then keeps it only if it passes the distance and credit-limit checks. The input is a
	 * HashSet, so the output order is arbitrary until ordenarRetorno sorts it.
	 */
	private static List<RotaCadastroClientesTO> convertParceiroTOClientesTO(
			Set<ParceiroLocal> parceiroLocalListRealizarConsulta, double latitude, double longitude, RotaCadastroFiltrosSelecionadosTO filtros) {
		List<RotaCadastroClientesTO> retorno = new ArrayList<RotaCadastroClientesTO>();
		 

		for (Iterator<ParceiroLocal> iter = parceiroLocalListRealizarConsulta.iterator(); iter.hasNext();) {
			ParceiroLocal parceiroLocal = iter.next();
			
			long idParceiroLocal = parceiroLocal.getIdParceiroLocal();
			
			Local local = parceiroLocal.getLocal();
			
			// Inactive locations are dropped here even though the location query already asked for
			// active ones.
			if (local.getIdnAtivo() == 1 && isLogradouroValido(filtros.getEndereco(), local)) {
				Parceiro parceiro = parceiroLocal.getParceiro();			
				
				List<LocalArea> localAreaList = local.getLocalAreaList();
				
				if (ModelUtil.listNotEmpty(localAreaList)) {				
					LocalArea localAreaSede = null;
									
					// If several areas have a headquarters point, the last one in the list wins;
					// if none has one, localAreaSede stays null.
					for (LocalArea localArea : localAreaList) {
						if (localArea.getPontoGpsAreaSede() != null)
							localAreaSede = localArea;
					}								
					
					// The object receives the caller's latitude and longitude, and its
					// getDistancia is the value the distance filter checks.
					RotaCadastroClientesTO to = new RotaCadastroClientesTO(idParceiroLocal, parceiro, localAreaSede, local, latitude, longitude);
					if (isDistanciaValida(filtros.getDistancia(), to.getDistancia())) {
						// Credit selector 0 keeps every client, 2 keeps limits at or below the
						// filter value, and any other value keeps limits at or above it. For
						// example, with a filter of 1000, a limit of 800 passes under 2 and fails
						// under the other nonzero values.
						if (filtros.getIdSpnLimiteCredito() == 0) retorno.add(to);					
						else if (filtros.getIdSpnLimiteCredito() == 2) {
							if(to.getLimiteCredito().compareTo(filtros.getLimiteCredito())<=0)
								retorno.add(to);
						}
						else {
							if(to.getLimiteCredito().compareTo(filtros.getLimiteCredito())>= 0) {
								retorno.add(to);								
							}								
						}
							
					}
				}
				else {
					// Locations without any area get no headquarters area but go through the same
					// distance and credit checks.
					RotaCadastroClientesTO to = new RotaCadastroClientesTO(idParceiroLocal, parceiro, null, local, latitude, longitude);
					if (isDistanciaValida(filtros.getDistancia(), to.getDistancia())) {

						if (filtros.getIdSpnLimiteCredito() == 0) retorno.add(to);
						else	if (filtros.getIdSpnLimiteCredito() == 2) {
							if(to.getLimiteCredito().compareTo(filtros.getLimiteCredito())<=0)
								retorno.add(to);
						}
						else {
							if(to.getLimiteCredito().compareTo(filtros.getLimiteCredito())>= 0) {
								retorno.add(to);								
							}								
						}
					}
				}
			}
		}
		return retorno;
	}
	
	/**
	 * An empty address filter accepts every location. Otherwise the street must be non-empty and
	 * contain the filter text, compared in upper case, so "flores" matches "Rua das Flores".
	 */
	private static boolean isLogradouroValido(String endereco, Local local) {
		boolean valido = false;
		
		if (StringUtil.isEmpty(endereco)) {
			valido = true;
		} else {
			String logradouro = local != null ? local.getLogradouro() : null;
			if (StringUtil.isEmpty(logradouro)) {
				valido = false;
			} else {
				valido = StringUtil.contains(logradouro.toUpperCase(), endereco.toUpperCase());
			}
		}
		
		return valido;
	}

	/**
	 * A null or zero filter disables the check; otherwise a client passes when its distance is at
	 * most the filter, so 50 accepts 42.3 and 50 but rejects 60.
	 */
	public static boolean isDistanciaValida(BigDecimal distanciaFiltro,
			BigDecimal distanciaCliente) {
		return distanciaFiltro == null
				|| distanciaFiltro.compareTo(ZERO) == 0
				|| distanciaFiltro.compareTo(distanciaCliente) >= 0;
	}

	/**
	 * Persists the route between a begin and a commit on the static DAOFactory's factory, while
	 * the DAO itself comes from the service field.
	 */
	public void gravarRota(Rota rota) throws DAOException, ValidationException {
		DAOFactory.getFactory().beginTransaction();
		daoFactory.getDaoByEntity(Rota.class).persist(rota);
		DAOFactory.getFactory().commitTransaction();
	}

	/**
	 * Loads by primary key through the entity's DAO; getLocal and getParceiro follow the same
	 * pattern and cast the result.
	 */
	public Usuario buscarUsuario(long idUsuario) throws DAOException {
		return (Usuario) daoFactory.getDaoByEntity(Usuario.class).findByPk(
				idUsuario);
	}

	public Local getLocal(long idLocal) throws DAOException {
		return (Local) daoFactory.getDaoByEntity(Local.class).findByPk(idLocal);
	}

	public Parceiro getParceiro(long idParceiro) throws DAOException {
		return (Parceiro) daoFactory.getDaoByEntity(Parceiro.class).findByPk(
				idParceiro);
	}

	/**
	 * Unlike gravarRota and removeRotaLocal, this method neither begins nor commits a transaction.
	 */
	public void gravarRotaLocal(RotaLocal rotaLocal) throws DAOException,
			ValidationException {
		 daoFactory.getDaoByEntity(RotaLocal.class).persist(
				rotaLocal); 
	}

	/**
	 * Removes the route location inside its own begin/commit pair.
	 */
	public void removeRotaLocal(RotaLocal rotaLocal) throws DAOException {
		DAOFactory.getFactory().beginTransaction();
		daoFactory.getDaoByEntity(RotaLocal.class).remove(rotaLocal);
		DAOFactory.getFactory().commitTransaction();
	}

}
