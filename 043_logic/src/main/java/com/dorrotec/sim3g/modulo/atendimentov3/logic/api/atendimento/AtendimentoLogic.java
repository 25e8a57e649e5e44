/*
 * Provides static read, aggregate and delete operations behind a customer-visit screen, built on
 * DAOs, query builders and system parameters. It gathers the initial data for a visit: the
 * customer, its locals, visit types, other professionals, contacts, credit limits, recent trips,
 * surveys and the visit configuration. It also computes sales and visit counters for a period,
 * reads and sets a local's headquarters GPS point, and deletes a visit with its dependent records,
 * deepest first. The sales counter shares one static product-id set between buscaContadoresVenda
 * and addProdutosList, so the two must run in that order within one synchronized call.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.EntityHelper;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.dao.api.IAtendimentoAcaoConDAO;
import com.dorrotec.sim3g.dao.api.IAtendimentoContatoPessoaDAO;
import com.dorrotec.sim3g.dao.api.IAtendimentoDAO;
import com.dorrotec.sim3g.dao.api.IAtendimentoPriAcaoDAO;
import com.dorrotec.sim3g.dao.api.IAtendimentoRupturaDAO;
import com.dorrotec.sim3g.dao.api.IAtendimentoRupturaImgDAO;
import com.dorrotec.sim3g.dao.api.IAtendimentoTipoRupturaDAO;
import com.dorrotec.sim3g.dao.api.IAtendimentoUsuarioDAO;
import com.dorrotec.sim3g.dao.api.ILocalAreaDAO;
import com.dorrotec.sim3g.dao.api.IPedidoSugestaoDAO;
import com.dorrotec.sim3g.dao.api.IPesquisaPrecoDAO;
import com.dorrotec.sim3g.dao.api.IPontoGpsAreaDao;
import com.dorrotec.sim3g.dao.api.IPontoGpsDao;
import com.dorrotec.sim3g.dao.api.IRotaDAO;
import com.dorrotec.sim3g.dao.api.IRotaTipoAtendimentoDAO;
import com.dorrotec.sim3g.entity.api.enums.EAtendimentoTelas;
import com.dorrotec.sim3g.entity.api.enums.ESglModeloPesquisa;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.AtendimentoAcaoCon;
import com.dorrotec.sim3g.entity.api.model.AtendimentoConfig;
import com.dorrotec.sim3g.entity.api.model.AtendimentoContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.AtendimentoPriAcao;
import com.dorrotec.sim3g.entity.api.model.AtendimentoRuptura;
import com.dorrotec.sim3g.entity.api.model.AtendimentoRupturaImg;
import com.dorrotec.sim3g.entity.api.model.AtendimentoTipoRuptura;
import com.dorrotec.sim3g.entity.api.model.AtendimentoUsuario;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.LimiteCreditoMovimento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.PedidoSugestao;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.PesquisaPreco;
import com.dorrotec.sim3g.entity.api.model.PesquisaResultado;
import com.dorrotec.sim3g.entity.api.model.Rota;
import com.dorrotec.sim3g.entity.api.model.RotaTipoAtendimento;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioGrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.ViagemVinculo;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalArea;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query.AtendimentoJustificativaQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query.PedidoAtendimentoQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.imagem.query.AtendimentoQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.promotor.query.AtendimentoRupturaQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ContadoresAtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ContadoresVendaTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.DadosIniciaisAtendimentoTO;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.sim3g.modulo.limitecredito.api.to.LimiteCreditoConsultaTO;
import com.dorrotec.sim3g.modulo.limitecredito.api.to.LimiteCreditoMovimentoConsultaTO;
import com.dorrotec.sim3g.modulo.limitecredito.logic.api.model.LimiteCreditoAggregateRepository;
import com.dorrotec.sim3g.modulo.limitecredito.logic.api.query.LimiteCreditoMovimentoQueryBuilder;
import com.dorrotec.sim3g.modulo.limitecredito.logic.api.query.LimiteCreditoQueries;
import com.dorrotec.sim3g.modulo.limitecredito.logic.api.query.LimiteCreditoQueryBuilder;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.ponto.PontoGpsEntity;
import com.dorrotec.sim3g.modulo.parceiro.api.bo.local.CriaPontoGpsAreaSedePorLocal;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.querybuilder.ContatoQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.UsuarioFilialQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregateRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipolocal.querybuilder.TipoLocalQueryBuilder;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.DadosIniciaisPesquisaListagemTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaTO;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisa.model.PesquisaEntity;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisa.query.BuscasPesquisa;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.usuariopesquisa.query.UsuarioPesquisaQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagem.query.ViagemQueryBuilder;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagemv2.query.ViagemVinculoQueryBuilder;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AtendimentoLogic {
	
	/**
	 * Distinct product ids already counted in the current buscaContadoresVenda call; that method
	 * replaces it with a fresh set at its start and addProdutosList adds to it, so products
	 * repeated across orders are counted once.
	 */
	private static Set<Long> idsProdutosList;
	
	/**
	 * Fills the customer, the combo of locals with the default one flagged, the visit types
	 * (limited to the route's when a route is given) and the list of other professionals.
	 */
	public static DadosIniciaisAtendimentoTO buscaDadosIniciaisAtendimentoTO(long idCliente, long idUsuario, long idRota, AtendimentoConfig atendimentoConfig) throws Exception {
		DadosIniciaisAtendimentoTO dados = new DadosIniciaisAtendimentoTO();
		dados.setCliente((Parceiro) DAOFactory.getDao(Parceiro.class).findByPk(idCliente));
		LocalQueryBuilder query = new LocalQueryBuilder();
		LocalQueryBuilder localPadrao = new LocalQueryBuilder();
		IGetParam param = ServiceManager.get(IGetParam.class);
		String tipoLocal = null;
		try {
			tipoLocal = param.getString("sim3g.cliente.filtrotipolocal.360", "TODOS");
		} catch (WSException e) {
			e.printStackTrace();
		}
		Set<String> setTipos = new HashSet<String>(0);
		// A value such as "A#B" becomes the set {A, B}; its type-local ids then filter both the
		// local list query and the default-local query.
		if(tipoLocal != null && !tipoLocal.equals("TODOS")){
			String[] tipos = tipoLocal.split("#");
			for (String tipo : tipos) {
				setTipos.add(tipo);
			}
			TipoLocalQueryBuilder queryTipoLocal = new TipoLocalQueryBuilder();
			queryTipoLocal.siglas(setTipos);
			Set<Long> idSiglas = queryTipoLocal.getIds();
			query.tipoLocal(idSiglas);
			localPadrao.tipoLocal(idSiglas);
		}
		query.cliente(idCliente);
		query.usuario(idUsuario, true, query.getIds());
		// Inactive locals are listed only when the configuration flag is non-zero; a value of 0
		// restricts the combo to active locals.
		if(atendimentoConfig.getIdnPermitCliLocalInativo() == 0) {
			query.somenteAtivos();
		}
		localPadrao.cliente(idCliente);
		localPadrao.usuario(idUsuario, true, query.getIds());
		localPadrao.padrao(true);
		// Looks up the local flagged as default for this customer and user, used below to mark the
		// matching combo entry.
		IPrimaryKey localP = localPadrao.getUniqueResult(false, true, false);
		List<ComboTO> list = query.getComboList();
		
		// A single available local is marked as default even when no default local was found.
		if (list != null && list.size() == 1) {
			list.get(0).setPadrao(true);
		}
		
		if (localP != null) {
			for (ComboTO cmb : list) {
				// Compares the default local's key with each combo id so that only the matching
				// entry gets the default flag; the single-entry flag above is kept either way.
				if (localP.getPK() == cmb.getIdLong()) {
					cmb.setPadrao(true);
				}
			}
		}
		
		dados.setLocalList(ModelUtil.configureComboToList(list, true, true));
		if (idRota != 0) {
			List<ComboTO> itens = buscaPermitidosParaRotaAtendimento(idRota);
			// The route's list is used only when it has entries and is not just the one "select"
			// placeholder; otherwise every valid visit type is offered instead.
			if (itens != null && itens.size() > 0 && (itens.size() != 1 || !itens.get(0).getDescricao().equals(AppMessages.get("form.combo.selecione")))) {
				dados.setTipoAtendimentoList(itens);
			} else {
				dados.setTipoAtendimentoList(buscaTodosTiposAtendimentoValidos());
			}
		} else {
			dados.setTipoAtendimentoList(buscaTodosTiposAtendimentoValidos());
		}

		IGetParam getParam = ServiceManager.get(IGetParam.class);
		
		// With the filial filter on, the professionals are the active users sharing at least one
		// filial with the given user; otherwise every active user is listed. Both lists are sorted
		// by ComboTO's natural order.
		if (Boolean.valueOf( getParam.getBoolean("sim3gm.atendimento.outrosprofissionais.filtroporfilial", false) )) {
			try {
				// 1) filtro por filial
				UsuarioFilialQueryBuilder qUsuarioFilial = new UsuarioFilialQueryBuilder();
				qUsuarioFilial.addProjection("localFilial");
				qUsuarioFilial.usuario(idUsuario);
				Set<Long> idsLocalFilialDoUsuarioLogado = qUsuarioFilial.getIds();
				
				// 2) recuperar os usuários com as mesmas filiais que o usuário logado
				UsuarioFilialQueryBuilder qUsuarioFilial2 = new UsuarioFilialQueryBuilder();
				qUsuarioFilial2.addProjection("usuario");
				qUsuarioFilial2.filial(idsLocalFilialDoUsuarioLogado);
				Set<Long> idsUsuariosDasMesmasFiliais = qUsuarioFilial2.getIds();
				
				UsuarioQueryBuilder qUsuario = new UsuarioQueryBuilder();
				qUsuario.usuarios(idsUsuariosDasMesmasFiliais);
				qUsuario.somenteAtivos();
				List<ComboTO> comboListUsuario = qUsuario.getComboList();
				Collections.sort(comboListUsuario);
				dados.setOutrosProfissionaisList(comboListUsuario);
			} catch (Exception e) {
				// Any failure in the filial branch is rethrown wrapped in a plain Exception.
				throw new Exception(e);
			}
		} else {
			UsuarioQueryBuilder query2 = new UsuarioQueryBuilder();
			query2.somenteAtivos();
			List<ComboTO> comboList = query2.getComboList();
			Collections.sort(comboList);
			dados.setOutrosProfissionaisList(comboList);
		}

		return dados;
	}
	
	/**
	 * Turns every active visit type into a combo entry; temPadrao becomes true as soon as one
	 * entry is already flagged default, and the third argument to configureComboToList is true
	 * only when none is.
	 */
	private static List<ComboTO> buscaTodosTiposAtendimentoValidos() throws DAOException {
		List<TipoAtendimento> ativos = DAOFactory.getDao(TipoAtendimento.class).getListAtivos();
		List<ComboTO> retorno = ModelUtil.iDescricaoPadraoToComboTO(ativos);
		boolean temPadrao = false;
		for (ComboTO c : retorno) {
			temPadrao |= c.isPadrao();
		}

		return ModelUtil.configureComboToList(retorno, true, !temPadrao);
	}
	
	/**
	 * Builds combo entries from the visit types linked to the route, skipping types whose idnAtivo
	 * is not 1. The default flag comes from the link's idnPadrao, not from the type, and DAO
	 * failures are rethrown as RepositoryException.
	 */
	private static List<ComboTO> buscaPermitidosParaRotaAtendimento(Long idRota) throws RepositoryException {
		try {
			IRotaTipoAtendimentoDAO dao = (IRotaTipoAtendimentoDAO) DAOFactory.getDao(RotaTipoAtendimento.class);
			List<RotaTipoAtendimento> vinculados = dao.buscaTipoAtendimentoPorRota(idRota);
			List<ComboTO> retorno = new ArrayList<ComboTO>(0);
			boolean temPadrao = false;
			for (RotaTipoAtendimento ta : vinculados) {
				if (ta.getTipoAtendimento().getIdnAtivo() == 1) {
					retorno.add(new ComboTO(ta.getTipoAtendimento().getPK(), ta.getTipoAtendimento().getDescricao(), ta.getIdnPadrao() == 1));
					temPadrao |= ta.getIdnPadrao() == 1;
				}
			}
			return ModelUtil.configureComboToList(retorno, true, !temPadrao);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	/**
	 * Returns the contacts as id/name combo entries, sorted by name.
	 */
	public static List<ComboTO> buscaContatosComboTO(long idLocal, long idCliente) throws Exception {
		List<ContatoPessoa> result = new ArrayList<>();
		
		ContatoQueryBuilder queryOR = new ContatoQueryBuilder(IRestriction.OR);
		ContatoQueryBuilder subquery = new ContatoQueryBuilder();
		ContatoQueryBuilder query = new ContatoQueryBuilder();
		query.somenteAtivos();
		Identity<ClienteEntity> idClienteEntity = Identity.createFrom(idCliente);
		// With a local, the OR query unites the active contacts of that local with the active
		// contacts of the customer that have no local. Without a local (id 0) only the customer's
		// active contacts without a local are returned.
		if(idLocal != 0L) {
			Identity<LocalAggregate> idLocalAggregate = Identity.createFrom(idLocal);
			query.local(idLocalAggregate);
			subquery.cliente(idClienteEntity);
			subquery.semLocal();
			subquery.somenteAtivos();
			queryOR.addQuery(query);
			queryOR.addQuery(subquery);
			result = queryOR.getLista();
		}else {
			query.cliente(idClienteEntity);
			query.semLocal();
			result = query.getLista();
		}
		
		List<ComboTO> retorno = new ArrayList<>();
		for (ContatoPessoa contato : result) {
			retorno.add(new ComboTO(contato.getPK(), contato.getNome()));
		}
		
		Collections.sort(retorno, new Comparator<ComboTO>() {
			@Override
			public int compare(ComboTO o1, ComboTO o2) {
				// Sorts by plain String.compareTo, so the order is case-sensitive.
				return (o1.getDescricao().compareTo(o2.getDescricao()));
			}
		});
		return retorno;	
	}
	
	/**
	 * Looks up the credit limits of the partner that are valid today, narrowed by local and user
	 * according to the model parameter.
	 */
	public static List<LimiteCreditoConsultaTO> buscaLimitesCredito(long idLocal, long idUsuario, long idParceiro) throws Exception {
		IGetParam param = ServiceManager.get(IGetParam.class);
		String limiteCreditoParam = param.getString("sim3g.limitecredito.modelo");
		LimiteCreditoQueryBuilder lcQuery = new LimiteCreditoQueryBuilder();
		
		// The five models SEPL, LOPA, LPFI, LPUS and LPFU, compared case-insensitively, also
		// restrict by local; every other model filters by partner and validity date only.
		if(!limiteCreditoParam.equalsIgnoreCase("SEPL") && !limiteCreditoParam.equalsIgnoreCase("LOPA") && !limiteCreditoParam.equalsIgnoreCase("LPFI") && !limiteCreditoParam.equalsIgnoreCase("LPUS") && !limiteCreditoParam.equalsIgnoreCase("LPFU")) {
			lcQuery.parceiro(idParceiro);
			lcQuery.vigencia(DateUtil.newDate());
		}else {
			lcQuery.parceiro(idParceiro);
			lcQuery.vigencia(DateUtil.newDate());
			lcQuery.local(idLocal);
		}
		
		// Reads the same parameter again. Models PAUS, PFUS, LPUS and LPFU add the user filter,
		// but only for a non-zero user id; for example "LPUS" with user 7 filters by partner,
		// date, local and user 7.
		String parametro = param.getString("sim3g.limitecredito.modelo");
		if((parametro.equalsIgnoreCase(LimiteCreditoQueries.PAUS.toString()) || parametro.equalsIgnoreCase(LimiteCreditoQueries.PFUS.toString()) || parametro.equalsIgnoreCase(LimiteCreditoQueries.LPUS.toString()) || parametro.equalsIgnoreCase(LimiteCreditoQueries.LPFU.toString())) && idUsuario != 0) {
			lcQuery.usuario(idUsuario);
		}

		return new LimiteCreditoAggregateRepository().buscarLimiteCreditoPorTipo(lcQuery);
	}
	
	/**
	 * Returns at most four trips of the user that are linked to the customer, newest departure
	 * first.
	 */
	public static List<Viagem> buscaViagens(long idLocal, long idUsuario, long idParceiro) throws Exception {
		List<Viagem> viagens = new ArrayList<>();
		List<Viagem> Quatroviagens = new ArrayList<>();
		ViagemVinculoQueryBuilder queryViagemVinculo = new ViagemVinculoQueryBuilder(IRestriction.AND); 
		Identity<ClienteEntity> cliente = Identity.createFrom(idParceiro);
		queryViagemVinculo.cliente(cliente);
		// When a local is given, the link query also requires an OR of local(local) and
		// local(null) alongside the customer restriction; with local 0 only the customer restricts
		// the links.
		if(idLocal != 0L) {
			ViagemVinculoQueryBuilder queryViagemVinculoOR = new ViagemVinculoQueryBuilder(IRestriction.OR);
			Identity<LocalAggregate> local = Identity.createFrom(idLocal);
			queryViagemVinculoOR.local(local);
			queryViagemVinculoOR.local(null);
			queryViagemVinculo.addQuery(queryViagemVinculoOR);
		}
		
		List<ViagemVinculo> listViagemVinculo = queryViagemVinculo.getLista();
		
		// Trips are queried only when some link exists, filtered to the links' trip ids and to the
		// user as professional; with no links the empty list is returned.
		if(listViagemVinculo != null && listViagemVinculo.size() > 0) {
			Set<Long> idsViagem = new HashSet<>();
			for (ViagemVinculo viagemVinculo : listViagemVinculo) {
				idsViagem.add(viagemVinculo.getViagem().getIdViagem());
			}
			ViagemQueryBuilder query = new ViagemQueryBuilder(IRestriction.AND);
			Identity<UsuarioEntity> usuario = Identity.createFrom(idUsuario);
			query.usuarioProfissional(usuario);
			query.idViagem(idsViagem);
			viagens = query.getLista();	
		}
		
		// Sorts in descending dataSaida order by comparing v2 against v1.
		Collections.sort(viagens, new Comparator<Viagem>() {
			@Override
			public int compare(Viagem v1, Viagem v2) {
				return v2.getDataSaida().compareTo(v1.getDataSaida());
			}
		});
		
		// Keeps the first four after sorting; with six trips, indexes 0 to 3 (the four newest) are
		// returned, and four or fewer are returned whole.
		if(viagens.size() > 4) {
			for (int i =1 ; i <= 4 ; i++) {
				Quatroviagens.add(viagens.get(i-1));
			}
		}else {
			Quatroviagens.addAll( viagens);
		}
		
		return Quatroviagens;
		}
	
	public void gravar() {
		
	}
	
	/**
	 * Returns every local of the customer visible to the user, with no active or type filter,
	 * unlike the combo built in buscaDadosIniciaisAtendimentoTO.
	 */
	public static List<Local> buscaLocaisCliente(long idCliente, long idUsuario) throws DAOException {
		List<Local> retorno = new ArrayList<Local>(0);
		LocalQueryBuilder query = LocalQueryBuilder.and();
		query.cliente(idCliente);
		query.usuario(idUsuario, true, query.getIds());
		retorno = query.getLista();
		return retorno;
	}
	
	/**
	 * Synchronized because each call resets and fills the shared static idsProdutosList; two calls
	 * at once would mix their product ids.
	 */
	public static synchronized ContadoresVendaTO buscaContadoresVenda(Date dataInicio, Date dataFim, Set<Long> locais, Long idUsuario, Long idParceiro) throws Exception {
		ContadoresVendaTO retorno = new ContadoresVendaTO();
		idsProdutosList = new HashSet<Long>(0);
		PedidoAtendimentoQueryBuilder queryPedido = new PedidoAtendimentoQueryBuilder();
		queryPedido.data(dataInicio, dataFim);
		queryPedido.cliente(idParceiro);
		queryPedido.profissional(idUsuario);
		if (locais != null && locais.size() > 0) {
			queryPedido.locais(locais);
		}

		//Buscar a quantidade de pedidos realizados no período
		//quantidade pedidos
		retorno.setQtdPedidos(queryPedido.getCount());
		
		//Buscar o valor total vendido
		BigDecimal valorVendido = BigDecimal.ZERO;
		// Not used below.
		BigDecimal decimal = BigDecimal.ZERO;
		BigDecimal qtdTotalProdutosVendidos = BigDecimal.ZERO;
		List<Pedido> lista = queryPedido.getLista();
		for (Pedido pedido : lista) {
			valorVendido = valorVendido.add(pedido.getValorTotal());
			// Adds only the products not seen in earlier orders of the period; orders with
			// products {1, 2} and {2, 3} give 2 + 1 = 3 distinct products.
			qtdTotalProdutosVendidos = qtdTotalProdutosVendidos.add(pedido.getPedidoProdutoList() != null? new BigDecimal(addProdutosList(pedido.getPedidoProdutoList())) : BigDecimal.ZERO);
		}

		//Buscar o Valor médio 
		BigDecimal valorMedio = DecimalUtils.div(valorVendido, new BigDecimal(retorno.getQtdPedidos()));
		retorno.setVlrMedioVendido(valorMedio);
		retorno.setVlrTotalVendido(valorVendido);
		retorno.setQtdTotalProdutosVendidos(qtdTotalProdutosVendidos);
		
		return retorno;
	}
	

	/**
	 * Counts visits, visits with a justification and orders tied to those visits, for one partner
	 * and professional in the period, optionally limited to some locals.
	 */
	public static ContadoresAtendimentoTO buscaContadoresAtendimento(Date dataInicio, Date dataFim, Set<Long> locais, Long idUsuario, Long idParceiro) throws Exception {
		ContadoresAtendimentoTO retorno = new ContadoresAtendimentoTO();
		AtendimentoQueryBuilder queryAtendimento = new AtendimentoQueryBuilder();
		queryAtendimento.periodo(dataInicio, dataFim);
		queryAtendimento.cliente(idParceiro);
		queryAtendimento.profissional(idUsuario);
		if (locais != null && locais.size() > 0) {
			queryAtendimento.locais(locais);
		}
		
	// Buscar a quantidade total de atendimentos realizados no período
		retorno.setQtdAtendimento(queryAtendimento.count());

		AtendimentoJustificativaQueryBuilder queryJust = new AtendimentoJustificativaQueryBuilder();
		// The ids of the same filtered visits drive the justification and order counts below.
		Set<Long> idsAtendimentos = queryAtendimento.getIds();
		
		if(idsAtendimentos != null) {
			queryJust.atendimentos(idsAtendimentos);
		}
		
	// Buscar a quantidade de atendimentos com justificativa realizados no período
		retorno.setQtdJustificativas(idsAtendimentos.size() != 0 ? queryJust.count().intValue() : 0 );

		PedidoAtendimentoQueryBuilder queryPedido = new PedidoAtendimentoQueryBuilder();
		queryPedido.data(dataInicio, dataFim);
		queryPedido.cliente(idParceiro);
		queryPedido.profissional(idUsuario);
		if (locais != null && locais.size() > 0) {
			queryPedido.locais(locais);
		}
		// Restricts the orders to the visits found above, besides the same period, partner,
		// professional and local filters.
		queryPedido.atendimento(idsAtendimentos);

	// Buscar a quantidade de pedidos realizados no período
		retorno.setQtdPedidos(idsAtendimentos.size() != 0 ? queryPedido.count().intValue() : 0);
		return retorno;
	}
	
	/**
	 * Returns how many products of the list were new to idsProdutosList and records them;
	 * duplicates inside one order count once as well.
	 */
	private static int addProdutosList(List<PedidoProduto> list) {
		int count = 0;
		for (PedidoProduto pp : list) {
			if (!idsProdutosList.contains(pp.getProduto().getPK())) {
				idsProdutosList.add(pp.getProduto().getPK());
				count++;
			}
		}
		return count;
	}

	/**
	 * Returns the headquarters GPS point of the local as a PontoGpsTO, or null when the local, its
	 * location or its sede point is missing.
	 */
	public static Object getPontoSede(long idLocal) throws Exception {
		LocalAggregate l = new LocalAggregateRepository().getByPk(idLocal);
		PontoGpsTO pontoGPSTO = null;
		
		if(l != null && l.getLocalizacao() != null && l.getLocalizacao().getPontoSede() != null) {
			PontoGpsEntity ponto = l.getLocalizacao().getPontoSede();
			pontoGPSTO = ponto.getPontoGPSTO();
		}
		
		return pontoGPSTO;
	}

	/**
	 * Stores a new GPS point and attaches it to the local's headquarters area, creating that area
	 * when needed.
	 */
	public static void definirPontoSede(double latitude, double longitude, double altitude, long idLocal) throws Exception {
		PontoGps p = new PontoGps();
		p.setLatitude(BigDecimal.valueOf(latitude));
		p.setLongitude(BigDecimal.valueOf(longitude));
		p.setAltitude(BigDecimal.valueOf(altitude));
		p.setDataCadastro(new Date());
		
		IPontoGpsDao daoPontoGPS = (IPontoGpsDao)DAOFactory.getDao(PontoGps.class);
		// The point is persisted before any area exists so that either branch below can link an
		// already stored point.
		daoPontoGPS.persist(p);
		Local local = (Local) DAOFactory.getDao(Local.class).findByPk(idLocal);
		LocalArea area = null;
		// Only the first LocalArea of the local is considered.
		if(local.getLocalAreaList()!= null && local.getLocalAreaList().size() > 0) {
			area = local.getLocalAreaList().get(0);
		}
		
		if(area == null || area.getPontoGpsAreaSede() == null) {
			// Without an area or without a sede area, creation of the sede area is delegated with
			// the local and the new point.
			CriaPontoGpsAreaSedePorLocal.criaPontoGpsSede(local, p);
		}else {
			// Otherwise the existing sede area is reused: its fixed color, collection date and
			// description (taken from the local) are set before linking the point.
			PontoGpsArea pontoGpsAreaSede = area.getPontoGpsAreaSede();
			pontoGpsAreaSede.setCorAreaMapeada("80ff00"); //Criar Enum Cor
			pontoGpsAreaSede.setDataColeta(DateUtil.newDate());
			pontoGpsAreaSede.setDescricao(local.getDescricao());
			pontoGpsAreaSede.setLocalArea(area);
			area.setPontoGpsAreaSede(pontoGpsAreaSede);
			
			p.setPontoGpsArea(pontoGpsAreaSede);
			
			List<PontoGps> pontoGpsList = new ArrayList<PontoGps>(1);
			pontoGpsList.add(p);
			// Replaces the area's point list with a list holding only the new point.
			pontoGpsAreaSede.setPontoGpsList(pontoGpsList);
			
			IPontoGpsAreaDao pgaDao = (IPontoGpsAreaDao)DAOFactory.getDao(PontoGpsArea.class);
			ILocalAreaDAO localAreaDao = (ILocalAreaDAO)DAOFactory.getDao(LocalArea.class);
			// Persists the sede area, then the local area, then the point again so its link to the
			// area is stored.
			pgaDao.persist(pontoGpsAreaSede);
			localAreaDao.persist(area);
			daoPontoGPS.persist(p);
		}
}

	/**
	 * Lists the current, active surveys reachable by the user directly, through the user's groups
	 * or through the user's access profile, and collects their auto-trigger values.
	 */
	public static DadosIniciaisPesquisaListagemTO getDadosIniciaisPesquisaListagemTO(String idnDispGravaCliente, long idCliente, long idLocal, boolean buscaLocal, long idUsuario) throws Exception {
		Map<Long, PesquisaTO> pesquisaLista = new LinkedHashMap<Long, PesquisaTO>();
		EntityValidatorTemplate validator = new EmptyEntityValidator();
		// Validates the user id as the usuarioProfissional field before the user is loaded.
		validator.get("usuarioProfissional").add(new NotNullValidator()).value(idUsuario);
		validator.isValid(null);
		Usuario user = (Usuario) DAOFactory.getDao(Usuario.class).findByPk(idUsuario);
		QueryBuilder or = new QueryBuilder(UsuarioGrupoUsuario.class, IRestriction.OR);
		or.field("usuario", idUsuario);
		or.addProjection("grupoUsuario");
		// Collects the ids of every group the user belongs to, projected from the user-group
		// links.
		Set<Long> grupo = or.getIds();
		new UsuarioPesquisaQueryBuilder();
		// An OR query, so a survey linked to the user, to any of the groups or to the user's
		// profile qualifies.
		UsuarioPesquisaQueryBuilder up = UsuarioPesquisaQueryBuilder.or();
		up.usuario(idUsuario);
		up.grupoUsuarios(grupo);
		up.perfilAcesso(user.getPerfilAcesso().getIdPerfilAcesso());
		up.addProjection("pesquisa");
		Set<Long> idPesquisas = up.getIds();
		HashMap<Long, String> dispararAuto = new HashMap<Long, String>();
		List<Pesquisa> pesquisaList = BuscasPesquisa.vigentesAtivasIdsPesquisas(idPesquisas).getLista();
		
		for (Pesquisa pesquisa : pesquisaList) {
			// Surveys with no questions get a null TO and are left out of the list, while their
			// auto-trigger value is still collected below.
			PesquisaTO to = createPesquisaTO(pesquisa, true);
			if (to != null) {
				// For LOCAL-model surveys the result count covers only the given local; with local
				// 0 and buscaLocal set it is 0, and otherwise it stays the survey's total result
				// count.
				if(to.getSglModelo() != null && to.getSglModelo().equals(ESglModeloPesquisa.LOCAL.toString())) {
					if(idLocal != 0L) {
						to.setQtdResultados(getCountPesquisasVinculadasLocal(idLocal, pesquisa).intValue());	
					} else if (buscaLocal) {
						to.setQtdResultados(0);
					}
				}
				
				// The LinkedHashMap keeps the query's order and keeps one entry per survey id.
				pesquisaLista.put(pesquisa.getIdPesquisa(), to);
			}
			// Only non-empty auto-trigger values are recorded, keyed by survey id.
			if (pesquisa.getDispararAutomatico() != null && !pesquisa.getDispararAutomatico().equals("")) {
				dispararAuto.put(pesquisa.getIdPesquisa(), pesquisa.getDispararAutomatico());
			}
		}
		
		return new DadosIniciaisPesquisaListagemTO(new ArrayList<PesquisaTO>(pesquisaLista.values()), dispararAuto);
	}
	
	/**
	 * Builds a survey TO from the entity view of the survey, including the date and time of its
	 * latest result. With qtdePerguntas true, null is returned for a survey whose total question
	 * count is 0; with false the TO is always built for a non-null survey.
	 */
	private static PesquisaTO createPesquisaTO(Pesquisa pesquisa, boolean qtdePerguntas) {
		PesquisaTO pesquisaTO = null;
		if (pesquisa != null) {
			PesquisaEntity pesquisaEntity = (PesquisaEntity) (Object) EntityHelper.getEntity(pesquisa, PesquisaEntity.class);
			String pk = pesquisaEntity.getPkString();
			String nomePesquisa = pesquisaEntity.getNomePesquisa();
			String observacaoPesquisa = pesquisaEntity.getObservacaoPesquisa();
			Date dataInicioVigencia = pesquisaEntity.getDataInicioVigencia();
			Date dataFimVigencia = pesquisaEntity.getDataFimVigencia();
			PesquisaResultado ultimaPesquisaRealizada = pesquisaEntity.getUltimaPesquisaRealizada();
			Date dataUltimaPesquisa = null;
			String horaUltimaPesquisa = null;
			if (ultimaPesquisaRealizada != null) {
				dataUltimaPesquisa = ultimaPesquisaRealizada.getDataInicioEntrevista();
			}
			if (ultimaPesquisaRealizada != null) {
				horaUltimaPesquisa = ultimaPesquisaRealizada.getHoraInicioEntrevista();
			}
			boolean permiteVariasRespostas = pesquisaEntity.isPermiteVariasResp();
			String sglModelo = pesquisa.getSglModeloPesquisa();
			List<PesquisaResultado> pesquisaResultadoList = pesquisa.getPesquisaResultadoList();
			int qtdResultados = 0;
			// The result count is the size of the whole result list, or 0 when the list is null.
			if(pesquisaResultadoList!=null)
				qtdResultados = pesquisaResultadoList.size();
			if (qtdePerguntas) {
				if (pesquisaEntity.getQtdPerguntasTotal() != 0) {
					pesquisaTO = new PesquisaTO(pk, nomePesquisa, pesquisaEntity.getQtdPerguntasTotal(), qtdResultados, dataInicioVigencia, dataFimVigencia, dataUltimaPesquisa, horaUltimaPesquisa, observacaoPesquisa, permiteVariasRespostas, sglModelo);
				}
			} else {
				pesquisaTO = new PesquisaTO(pk, nomePesquisa, pesquisaEntity.getQtdPerguntasTotal(), qtdResultados,  dataInicioVigencia, dataFimVigencia, dataUltimaPesquisa, horaUltimaPesquisa, observacaoPesquisa, permiteVariasRespostas, sglModelo);
			}
		}
		return pesquisaTO;
	}

	/**
	 * Counts the survey's results that belong to the local. A result with a visit counts when the
	 * visit's attended local matches; one without a visit counts when its own local matches. For
	 * example, results at locals 5, 5 and 8 give 2 for local 5.
	 */
	public static Long getCountPesquisasVinculadasLocal(long idLocal, Pesquisa pesquisa) throws WSException {
		List<PesquisaResultado> prLista = pesquisa.getPesquisaResultadoList();
		
		Long count = new Long(0);
		
		if(prLista != null) {
			for (PesquisaResultado pesquisaResultado : prLista) {
				Atendimento atendimento = pesquisaResultado.getAtendimento();
				if(atendimento != null) {
					Local local = atendimento.getLocalAtendido();
					if(local != null && local.getIdLocal() == idLocal) {
						count++;
					}	
				}else {
					if(pesquisaResultado.getLocal() != null && pesquisaResultado.getLocal().getIdLocal() == idLocal) {
						count++;
					}
				}				
			}							
		}
		
		return count;
	}
	
	/**
	 * Deletes the visit after removing its contact links, order suggestions, rupture records,
	 * action records, user links and price surveys. The visit itself is removed last, after every
	 * dependent record found here, and DAO failures are rethrown as RepositoryException.
	 */
	public static void remove(Long idAtendimento) throws RepositoryException {
		try {
			IAtendimentoDAO dao = (IAtendimentoDAO) DAOFactory.getDao(Atendimento.class);
			Atendimento atendimento = (Atendimento) dao.findByPk(idAtendimento);
			
			IAtendimentoContatoPessoaDAO daoACP = (IAtendimentoContatoPessoaDAO) DAOFactory.getDao(AtendimentoContatoPessoa.class);
			List<AtendimentoContatoPessoa> atendimentoContatoPessoas = atendimento.getAtendimentoContatoPessoaList();
			for (AtendimentoContatoPessoa acp : atendimentoContatoPessoas) {
				daoACP.remove(acp);
			}
			
			IPedidoSugestaoDAO psDao = (IPedidoSugestaoDAO) DAOFactory.getDao(PedidoSugestao.class);
			for (PedidoSugestao pedidoSugestao : (List<PedidoSugestao>) psDao.buscaPorAtendimento(atendimento)) {
				psDao.remove(pedidoSugestao);
			}
			
			// Rupture records go through their own three-level cleanup.
			removerAtendimentoRuptura(atendimento);
			
			IAtendimentoAcaoConDAO aacDao = (IAtendimentoAcaoConDAO) DAOFactory.getDao(AtendimentoAcaoCon.class);
			for (AtendimentoAcaoCon aac : (List<AtendimentoAcaoCon>) aacDao.buscaPorAtendimento(atendimento)) {
				aacDao.remove(aac);
			}
			
			IAtendimentoPriAcaoDAO apDao = (IAtendimentoPriAcaoDAO) DAOFactory.getDao(AtendimentoPriAcao.class);
			for (AtendimentoPriAcao apa : (List<AtendimentoPriAcao>) apDao.buscaPorAtendimento(atendimento)) {
				apDao.remove(apa);
			}
			
			IAtendimentoUsuarioDAO auDAO = (IAtendimentoUsuarioDAO) DAOFactory.getDao(AtendimentoUsuario.class);
			for (AtendimentoUsuario au : auDAO.buscaPorAtendimento(atendimento.getPK())) {
				auDAO.remove(au);
			}
			
			IPesquisaPrecoDAO ppDAO = (IPesquisaPrecoDAO) DAOFactory.getDao(PesquisaPreco.class);
			for (PesquisaPreco pp : ppDAO.buscaPorAtendimento(atendimento)) {
				ppDAO.remove(pp);
			}
			
			dao.remove(atendimento);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Removes the visit's rupture images first, then the rupture types, then the ruptures, so each
	 * level is deleted before the records it belongs to.
	 */
	private static void removerAtendimentoRuptura(Atendimento atendimento) throws DAOException {
		AtendimentoRupturaQueryBuilder atendRupturaQuery = new AtendimentoRupturaQueryBuilder();
		atendRupturaQuery.atendimento(atendimento.getPK());
		
		QueryBuilder atendTipoRupturaQuery = new QueryBuilder(AtendimentoTipoRuptura.class);
		// getIds runs the rupture query now, so the type query is bound to the rupture ids present
		// at this moment.
		atendTipoRupturaQuery.in("atendimentoRuptura.idAtendimentoRuptura", atendRupturaQuery.getIds());

		QueryBuilder atendRupturaImgQuery = new QueryBuilder(AtendimentoRupturaImg.class, IRestriction.AND);
		// Likewise binds the image query to the type ids found now, before anything is removed.
		atendRupturaImgQuery.in("atendimentoTipoRuptura.idAtendimentoTipoRuptura", atendTipoRupturaQuery.getIds());
		List<AtendimentoRupturaImg> imgList = atendRupturaImgQuery.getLista();
		IAtendimentoRupturaImgDAO atendRupturaImgDao = (IAtendimentoRupturaImgDAO) DAOFactory.getDao(AtendimentoRupturaImg.class);
		for (AtendimentoRupturaImg img : imgList) {
			atendRupturaImgDao.remove(img);
		}
		
		List<AtendimentoTipoRuptura> atrList = atendTipoRupturaQuery.getLista();
		IAtendimentoTipoRupturaDAO atendTipoRupturaDao = (IAtendimentoTipoRupturaDAO) DAOFactory.getDao(AtendimentoTipoRuptura.class);
		for (AtendimentoTipoRuptura atr : atrList) {
			atendTipoRupturaDao.remove(atr);
		}
		
		List<AtendimentoRuptura> atendRupturas = atendRupturaQuery.getLista();
		IAtendimentoRupturaDAO atendRupturaDao = (IAtendimentoRupturaDAO) DAOFactory.getDao(AtendimentoRuptura.class);
		for (AtendimentoRuptura ar : atendRupturas) {
			atendRupturaDao.remove(ar);
		}
	}

	/**
	 * Maps every movement of the credit limit to a consultation TO; an empty list is returned when
	 * it has none.
	 */
	public static List<LimiteCreditoMovimentoConsultaTO> buscaMovimentoLimiteCredito(long idLimiteCredito) throws DAOException {
		List<LimiteCreditoMovimentoConsultaTO> retorno = new ArrayList<LimiteCreditoMovimentoConsultaTO>(0);
		LimiteCreditoMovimentoQueryBuilder query = LimiteCreditoMovimentoQueryBuilder.and();
		query.limiteCredito(idLimiteCredito);
		List<LimiteCreditoMovimento> lista = query.getLista();
		for (LimiteCreditoMovimento lcm : lista) {
			retorno.add(LimiteCreditoMovimentoConsultaTO.createFrom(lcm));
		}
		return retorno;
	}
	
	/**
	 * Picks the visit configuration of the current thread's user's access profile, falling back to
	 * the general default configuration.
	 */
	public static AtendimentoConfig buscaAtendimentoConfig() throws Exception {
		IQueryBuilder query = new QueryBuilder(PerfilAcesso.class);
		query.field("idPerfilAcesso", Sim3gThreadLocal.getUsuario().getPerfilAcesso().getPK());
		PerfilAcesso p = (PerfilAcesso) query.getUniqueResult(false, true, false);
		AtendimentoConfig configuracaoTelas = p.getAtendimentoConfig();
		// The fallback is the configuration with idnPadraoGeral 1, used when the profile has none
		// or its own is inactive.
		if (configuracaoTelas == null || configuracaoTelas.getIdnAtivo() == 0) {
			IQueryBuilder query2 = new QueryBuilder(AtendimentoConfig.class);
			query2.fieldByObject("idnPadraoGeral", (byte) 1);
			configuracaoTelas = (AtendimentoConfig) query2.getUniqueResult(false, true, false);
		}
		// Without the agricultural module, the AGRICOLA token is removed from the screen order and
		// the agricultural screen flag is set to 0 on the loaded object.
		if (configuracaoTelas != null && !verificaClienteAgricola() && configuracaoTelas.getOrdem().contains(EAtendimentoTelas.AGRICOLA.toString())) {
			configuracaoTelas.setOrdem(configuracaoTelas.getOrdem().replace(EAtendimentoTelas.AGRICOLA.toString(), ""));
			configuracaoTelas.setIdnExibeAgricola((byte) 0);
		}
		// Only an active configuration is returned; null otherwise, including when no default
		// exists.
		if (configuracaoTelas != null && configuracaoTelas.getIdnAtivo() == 1) {
			return configuracaoTelas;
		} else {
			return null;
		}
	}


	/**
	 * True when the AGRICOLA module is present in the active profiles.
	 */
	private static boolean verificaClienteAgricola() {
		return Profiles.actives.isModuloPresent(com.dorrotec.osgi.api.util.profile.Module.AGRICOLA);
	}
	
	/**
	 * Tells whether today falls within the route's validity period, from its start and end dates.
	 */
	public static boolean isRotaVigente(long idRota) throws DAOException {
		IRotaDAO dao = (IRotaDAO)DAOFactory.getDao(Rota.class);
		Rota rota = (Rota)dao.findByPk(idRota);
		Date dataInicioVigencia = rota.getDataInicioVigencia();
		Date dataFimVigencia = rota.getDataFimVigencia();
		
		return DateUtil.isVigente(DateUtil.newDate(), dataInicioVigencia, dataFimVigencia);
	}
		
}
