/*
 * Serves a screen that manages the quota-control records of one quota. The constructor loads that
 * quota, and every query is scoped to its id. Most public methods build a query builder, call a
 * repository, and push the result through listener callbacks instead of returning it; getCota and
 * getControleCotaTO are the exceptions. gravar and gravarControleCotaParaTranferencia store the
 * control they saved in ccAgregate. gravaTransferencia reads that field right after creating a
 * missing destination, so the two calls must stay in that order.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.query.SegmentoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.api.controlecota.facade.IControleCotaFacade;
import com.dorrotec.sim3g.modulo.pedido.api.controlecota.facade.IControleCotaFacadeListener;
import com.dorrotec.sim3g.modulo.pedido.api.controlecota.to.ControleCotaTO;
import com.dorrotec.sim3g.modulo.pedido.api.controlecota.to.MovimentoTO;
import com.dorrotec.sim3g.modulo.pedido.api.controlecota.to.ProdutoCotaResumoTO;
import com.dorrotec.sim3g.modulo.pedido.api.controlecota.to.UsuarioCotaResumoTO;
import com.dorrotec.sim3g.modulo.pedido.api.controlecota.to.UsuarioTransferenciaTO;
import com.dorrotec.sim3g.modulo.pedido.api.controlecotatransferencia.to.ControleCotaTransferenciaTO;
import com.dorrotec.sim3g.modulo.pedido.api.cota.to.CotaTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.model.ControleCotaAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.model.ControleCotaAggregateFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.model.ControleCotaAggregateRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.model.ControleCotaQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.model.MovimentoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.model.logic.CotaServiceLogic;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.model.logic.TransferenciaTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controlecotatransferencia.model.ControleCotaTransferenciaEntityRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controlecotatransferencia.model.ControleCotaTransferenciaQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controller.PedidoAggregateRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cota.model.CotaEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cota.model.CotaEntityRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cota.model.TipoCota;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.PedidoIdentificacaoVO;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.ProdutoResumoTO;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.model.GrupoProdutoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.model.GrupoProdutoEntityRepository;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.query.GrupoProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregateRepository;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.query.ProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.UsuarioResumoTO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntityRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.Validator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ControleCotaFacade implements IControleCotaFacade {

	/**
	 * Holds the control most recently saved by gravar or gravarControleCotaParaTranferencia, and
	 * is null before either runs. gravaTransferencia reads its id as the id of a destination it
	 * has just created.
	 */
	private ControleCotaAggregate ccAgregate = null;

	/**
	 * Loaded once in the constructor. Its id scopes every control query, and its quota type
	 * chooses the factory method used when a control is created.
	 */
	private CotaEntity cota;
	/**
	 * Used only by pesquisarUsuarios, as the root of the user hierarchy search.
	 */
	private long idUsuarioLogado;
	/**
	 * Results reach the UI through calls on this delegator, not through return values.
	 */
	private IControleCotaFacadeListener listener;

	/**
	 * idUsuarioLogado is unboxed into a primitive field, so passing null throws
	 * NullPointerException.
	 */
	public ControleCotaFacade(Long idCota, Long idUsuarioLogado) throws Exception {
		this.cota = new CotaEntityRepository().getByPk(idCota);
		this.idUsuarioLogado = idUsuarioLogado;
		this.listener = EventDelegatorFactory.createEventDelegator(IControleCotaFacadeListener.class);
	}

	/**
	 * The cast assumes the object made by createEventDelegator also implements IEventDelegator. If
	 * it did not, this would throw ClassCastException.
	 */
	@SuppressWarnings("unchecked")
	public EventDelegatorFactory.IEventDelegator<IControleCotaFacadeListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IControleCotaFacadeListener>) listener;
	}

	/**
	 * Sends every control of this quota to the listener, with no user or product filter.
	 */
	public void todasAsCotas() throws Exception {

		ControleCotaQueryBuilder qb = ControleCotaQueryBuilder.and();
		qb.cota(cota.getId());

		ControleCotaAggregateRepository repository = new ControleCotaAggregateRepository();
		List<ControleCotaTO> resultado = repository.buscaTOList(qb);
		listener.atualizaItems(resultado);
	}

	public void cotasPorUsuario(Long usuario) throws Exception {
		ControleCotaQueryBuilder qb = ControleCotaQueryBuilder.and();
		qb.cota(cota.getId());
		// Unboxing means a null user id throws NullPointerException; the same holds for the
		// product id in cotasPorProduto.
		qb.usuario(new Identity<UsuarioEntity>(usuario.longValue()));

		ControleCotaAggregateRepository repository = new ControleCotaAggregateRepository();
		List<ControleCotaTO> resultado = repository.buscaTOList(qb);
		listener.atualizaItems(resultado);
	}

	public void cotasPorProduto(Long produto) throws Exception {
		ControleCotaQueryBuilder qb = ControleCotaQueryBuilder.and();
		qb.cota(cota.getId());
		qb.produto(new Identity<ProdutoAggregate>(produto.longValue()));

		ControleCotaAggregateRepository repository = new ControleCotaAggregateRepository();
		List<ControleCotaTO> resultado = repository.buscaTOList(qb);
		listener.atualizaItems(resultado);
	}

	/**
	 * Lists active products that match the description and optional group, each flagged with
	 * whether it has a control in this quota. When comcota is true, products without a control are
	 * left out.
	 */
	public void pesquisarProdutos(String descricao, Long grupo, boolean comcota) throws Exception {

		ProdutoQueryBuilder qb = ProdutoQueryBuilder.and().somenteAtivos();
		qb.descricao(descricao, false);

		// A null or zero group means no group filter is applied.
		if (grupo != null && grupo != 0) {
			qb.grupoProduto(grupo);
		}

		ProdutoAggregateRepository repository = new ProdutoAggregateRepository();
		List<ProdutoResumoTO> resultado = repository.busca(qb);

		// The product query builder is reused as a sub-filter, so the map only holds controls for
		// products that match the same search.
		ControleCotaQueryBuilder ccQb = ControleCotaQueryBuilder.and().produto(qb).cota(cota.getId());

		ControleCotaAggregateRepository ccRepository = new ControleCotaAggregateRepository();
		Map<Long, ControleCotaTO> porProduto = ccRepository.mapeiaPorProduto(ccQb);

		List<ProdutoCotaResumoTO> retorno = new ArrayList<ProdutoCotaResumoTO>();

		for (ProdutoResumoTO to : resultado) {

			boolean contem = porProduto.containsKey(to.getId());
			// Example: with comcota true, a product whose id is missing from porProduto is
			// skipped. With comcota false it is still listed, with contem false.
			if (comcota && !contem) {
				continue;
			}

			retorno.add(new ProdutoCotaResumoTO(to.getId(), to.getDescricao(), to.getCodigo(), contem));
		}

		listener.atualizaProdutos(retorno);
	}

	/**
	 * Only dados[0] is read. Each entry names a destination control, a quantity, a user and a
	 * product. Destinations that do not exist yet are created first, and then all transfers from
	 * the origin control are created in one call.
	 */
	public void gravaTransferencia(Long controlecota, String[] dados, String motivo, String sglOrigem) throws Exception {

		List<TransferenciaTO> transferencias = new ArrayList<TransferenciaTO>();
		// Entries separated by ';', each one "destino,quantidade,usuario,produto"
		String dadoss[] = dados[0].trim().split(";");

		// When the trimmed input is empty, split yields a single empty string, so no entries are
		// parsed. criaTransferencias is still called, with an empty list.
		if (!dadoss[0].equals("")) {
			for (int i = 0; i < dadoss.length; i++) {

				String atributos[] = dadoss[i].split(",");

				Long idDestino = new Long(0);
				// A destination containing the marker has no control yet. idDestino stays 0, and
				// that triggers creation below.
				if (!atributos[0].contains("semcontrolecota_")) {
					idDestino = Long.parseLong(atributos[0]);
				}

				BigDecimal quantidade = new BigDecimal(Double.parseDouble(atributos[1]));
				Long usuario = Long.parseLong(atributos[2]);
				Long produto = Long.parseLong(atributos[3]);
				// Example: "semcontrolecota_5,10,7,3" gives destination 0, quantity 10, user 7 and
				// product 3. A control with a zero balance is then created for user 7 and product
				// 3, and its id becomes the destination. "12,4.5,7,3" goes straight to control 12.
				if (idDestino == 0) {

					ControleCotaTO to = new ControleCotaTO();
					to.setUsuario(usuario);
					to.setProduto(produto);
					to.setQuantidadeInicial(DecimalUtils.zero());

					// This call also fires listener.atualizaItem for the new control. Its only
					// effect that matters here is setting ccAgregate.
					gravarControleCotaParaTranferencia(to, sglOrigem);

					// Reads the field that the call just above set, so the order of these two
					// steps cannot change.
					idDestino = ccAgregate.getId().longValue();
				}

				Identity<ControleCotaAggregate> destino = new Identity<ControleCotaAggregate>(idDestino);
				transferencias.add(new TransferenciaTO(destino, quantidade));
			}
		}
		// The origin control is the one passed in by id; all parsed entries share it and the same
		// motive.
		Identity<ControleCotaAggregate> cotaOrigem = new Identity<ControleCotaAggregate>(controlecota.longValue());
		CotaServiceLogic.criaTransferencias(cotaOrigem, transferencias, motivo);
		listener.notificaGravacao("msg.alerta.gravado");
	}

	/**
	 * Loads the control and converts each of its movements. Each conversion does its own order
	 * lookup, so the number of repository calls grows with the number of movements.
	 */
	public void pesquisarMovimentos(Long controlecota) throws Exception {

		ControleCotaAggregateRepository repository = new ControleCotaAggregateRepository();
		ControleCotaAggregate cc = repository.getByPk(controlecota);

		List<MovimentoTO> retorno = new ArrayList<MovimentoTO>();
		List<MovimentoVO> movimentos = cc.getMovimentos();

		for (MovimentoVO vo : movimentos) {

			MovimentoTO to = converteMovimento(vo);
			retorno.add(to);
		}

		listener.atualizaMovimentos(retorno);
	}

	/**
	 * Builds the view of a movement and joins in the order number from the linked order.
	 */
	private MovimentoTO converteMovimento(MovimentoVO vo) throws LogicException, RepositoryException {

		PedidoIdentificacaoVO identificacao = new PedidoAggregateRepository().getIdentificacao(vo.getIdPedido());

		MovimentoTO to = new MovimentoTO();
		to.setId(vo.getId());
		to.setAtivo(vo.isAtivo());
		to.setIdnProcessado(vo.foiProcessado());
		to.setData(vo.getData());
		to.setQuantidade(vo.getQuantidade());
		// The invoice number is always left empty in this view.
		to.setNumNotaFiscal(null);
		// When no order identification is found, an empty string is shown instead of null.
		to.setNumPedido(identificacao != null ? identificacao.getNumeroPedido() : "");
		to.setObservacao(vo.getObservacao());
		to.setUsuarioOrigem(vo.getUsuarioOrigem());
		to.setUsuarioDestino(vo.getUsuarioDestino());
		return to;
	}

	/**
	 * Appends a movement to the control, persists the whole control, and then reports the new
	 * movement together with the owner's name. That name needs a separate user lookup.
	 */
	public void adicionaMovimento(Long controlecota, BigDecimal quantidade, String observacao, String sglOrigem) throws Exception {

		ControleCotaAggregateRepository repository = new ControleCotaAggregateRepository();
		ControleCotaAggregate cc = repository.getByPk(controlecota);

		MovimentoVO vo = new MovimentoVO(quantidade, observacao, sglOrigem);

		cc.adicionaMovimento(vo);
		// Without this save, the appended movement stays only on the in-memory aggregate.
		repository.add(cc);

		Identity<UsuarioEntity> identityUsuario = cc.getUsuario();

		UsuarioEntity usuario = new UsuarioEntityRepository().get(identityUsuario);
		listener.atualizaMovimento(converteMovimento(vo), usuario.getIdentificacao().getNome());
	}

	/**
	 * Lists active controls of the same quota that can receive a transfer, leaving out the origin
	 * control itself. Hierarchy users who have no control yet are then added to the list.
	 */
	public void pesquisarUsuariosParaTransferencia(Long controlecota) throws Exception {

		ControleCotaAggregateRepository repository = new ControleCotaAggregateRepository();
		ControleCotaAggregate controleCota = repository.getByPk(controlecota);
		// ignorarControleCota keeps the origin control from being offered as its own destination.
		ControleCotaQueryBuilder qb = ControleCotaQueryBuilder.and().cota(cota.getId()).somenteAtivos().ignorarControleCota(controleCota.getId());
		List<UsuarioTransferenciaTO> resultado = repository.buscaParaTransferencia(qb);

		listener.atualizaItemsTransferencia(configuraUsuariosParaTranferencia(resultado, controleCota));
	}

	/**
	 * Prefills each candidate with the quantity of a pending transfer from this origin, or zero
	 * when none exists. It then appends active users in the hierarchy under the origin's owner who
	 * have no control, using id 0 to mark them.
	 */
	private List<UsuarioTransferenciaTO> configuraUsuariosParaTranferencia(List<UsuarioTransferenciaTO> resultado, ControleCotaAggregate controleCota)
			throws Exception {

		ControleCotaTransferenciaEntityRepository tRep = new ControleCotaTransferenciaEntityRepository();
		ControleCotaTransferenciaQueryBuilder transfQb = ControleCotaTransferenciaQueryBuilder.and().origem(controleCota.getId()).somentePendentes();

		// The map is keyed by destination control id, which is why it is matched against
		// to.getId() below.
		Map<Long, ControleCotaTransferenciaTO> pendentes = tRep.mapeiaPorDestino(transfQb);

		for (UsuarioTransferenciaTO to : resultado) {

			if (pendentes.containsKey(to.getId())) {
				to.setQuantidade(pendentes.get(to.getId()).getQuantidadePrevista());
				continue;
			}
			to.setQuantidade(DecimalUtils.zero());
		}

		// Uses new rather than the and() factory used elsewhere; the filters are applied directly
		// on this instance.
		UsuarioQueryBuilder qbUsuario = new UsuarioQueryBuilder();
		qbUsuario.somenteAtivos();
		qbUsuario.ignorarUsuario(controleCota.getUsuario());
		qbUsuario.hierarquia(controleCota.getUsuario());

		UsuarioEntityRepository usuarioRep = new UsuarioEntityRepository();
		List<UsuarioResumoTO> toList = usuarioRep.busca(qbUsuario);
		// The result keeps every existing control candidate first; users without a control are
		// appended after them.
		List<UsuarioTransferenciaTO> usuariosHabilitadosParaTranferencia = new ArrayList<UsuarioTransferenciaTO>(0);

		usuariosHabilitadosParaTranferencia.addAll(resultado);

		// Users in the hierarchy without a quota control are added with id 0
		boolean exists = false;
		// A nested scan compares each hierarchy user against every control candidate by user id.
		// The cost is proportional to both list sizes multiplied.
		for (UsuarioResumoTO us : toList) {

			for (UsuarioTransferenciaTO utto : resultado) {
				if (utto.getUsuario().longValue() == us.getId()) {
					exists = true;
				}
			}

			if (!exists) {
				UsuarioTransferenciaTO to = new UsuarioTransferenciaTO();
				to.setId(new Long(0));
				to.setUsuario_nome(us.getNome());
				to.setUsuario(us.getId());
				to.setSaldoDisponivel(DecimalUtils.zero());
				to.setQuantidade(DecimalUtils.zero());

				usuariosHabilitadosParaTranferencia.add(to);
			}
			// Reset for each user, so a match for one user does not hide the next user.
			exists = false;
		}
		return usuariosHabilitadosParaTranferencia;
	}

	/**
	 * Searches active users by name under the logged-in user's hierarchy, and flags each one that
	 * has a control in this quota. When comcota is true, only flagged users are kept.
	 */
	public void pesquisarUsuarios(String descricao, boolean comcota) throws Exception {

		UsuarioQueryBuilder qb = UsuarioQueryBuilder.and();
		qb.nome(descricao);
		qb.somenteAtivos();
		qb.hierarquia(idUsuarioLogado);

		UsuarioEntityRepository repository = new UsuarioEntityRepository();
		List<UsuarioResumoTO> resultado = repository.busca(qb);

		// The user query builder is reused as a sub-filter, so the map only covers users found by
		// the same search.
		ControleCotaQueryBuilder ccQb = ControleCotaQueryBuilder.and().usuario(qb).cota(cota.getId());

		ControleCotaAggregateRepository ccRepository = new ControleCotaAggregateRepository();
		Map<Long, ControleCotaTO> porUsuario = ccRepository.mapeiaPorUsuario(ccQb);

		List<UsuarioCotaResumoTO> retorno = new ArrayList<UsuarioCotaResumoTO>();

		for (UsuarioResumoTO to : resultado) {

			boolean contemCota = porUsuario.containsKey(to.getId());
			if (comcota && !contemCota) {
				continue;
			}

			retorno.add(new UsuarioCotaResumoTO(to.getId(), to.getNome(), to.getLogin(), contemCota));
		}

		listener.atualizaUsuarios(retorno);
	}

	/**
	 * Re-reads the quota from the repository instead of the cached field, so it reflects the
	 * current stored data. The type is sent as the lowercase enum name, for example PROD becomes
	 * "prod".
	 */
	public CotaTO getCota() throws Exception {
		CotaEntityRepository repository = new CotaEntityRepository();
		CotaEntity cotaEntity = repository.get(cota.getId());

		CotaTO to = new CotaTO();
		to.setDescricao(cotaEntity.getDescricao());
		to.setFim(cotaEntity.getVigencia().getFim());
		to.setInicio(cotaEntity.getVigencia().getInicio());
		to.setId(cotaEntity.getId().longValue());
		to.setTipo(cotaEntity.getTipoCota().name().toLowerCase());

		return to;
	}

	/**
	 * Loads active branches as combo options for the listener.
	 */
	public void buscaFiliais() throws Exception {

		FilialQueryBuilder qb = FilialQueryBuilder.and();
		qb.somenteAtivos();

		FilialEntityRepository repository = new FilialEntityRepository();
		List<ComboTO> retorno = repository.getListPorQueryBuilder(qb);

		listener.atualizaFiliais(retorno);
	}

	/**
	 * Loads active segments as combo options for the listener.
	 */
	public void buscaSegmentos() throws Exception {

		SegmentoQueryBuilder qb = SegmentoQueryBuilder.and();
		qb.somenteAtivos();

		SegmentoEntityRepository repository = new SegmentoEntityRepository();
		List<ComboTO> retorno = repository.getComboTOList(qb);

		listener.atualizaSegmentos(retorno);
	}

	/**
	 * Loads active product groups as combo options for the listener.
	 */
	public void buscaGruposDeProduto() throws Exception {

		GrupoProdutoQueryBuilder qb = GrupoProdutoQueryBuilder.and().somenteAtivos();

		GrupoProdutoEntityRepository repository = new GrupoProdutoEntityRepository();
		List<ComboTO> retorno = repository.busca(qb);

		listener.atualizaGrupos(retorno);
	}

	/**
	 * Validates first. An id of 0 creates a new control of the quota's type, with its initial
	 * balance recorded as a movement. Any other id loads the control and only changes whether it
	 * is active. The saved control is then stored in ccAgregate and reported back reloaded.
	 */
	public void gravar(ControleCotaTO to, String sglOrigem) throws Exception {
		Validator.validate(ControleCotaTO.class, to);

		ControleCotaAggregate cc;
		ControleCotaAggregateRepository repository = new ControleCotaAggregateRepository();
		ControleCotaAggregateFactory factory = new ControleCotaAggregateFactory();

		if (to.getId() == 0) {

			Identity<UsuarioEntity> usuario = new Identity<UsuarioEntity>(to.getUsuario());
			// Every dimension identity is built whatever the type; each factory method uses only
			// the ones its type needs.
			Identity<FilialEntity> filial = Identity.createFrom(to.getUnidade());
			Identity<GrupoProdutoEntity> grupo = Identity.createFrom(to.getGrupoproduto());
			Identity<ProdutoAggregate> produto = Identity.createFrom(to.getProduto());
			Identity<SegmentoEntity> segmento = Identity.createFrom(to.getSegmento());

			BigDecimal saldoInicial = to.getQuantidadeInicial();

			// Dimensions by type: PESO uses the user only; PEFI adds the branch; PEGP adds the
			// group; PEFG adds the branch and group; PROD adds the product; PRFI adds the product
			// and branch; PRFS adds the product, branch and segment.
			if (cota.getTipoCota().equals(TipoCota.PESO)) {
				cc = factory.createUDM(cota.getId(), saldoInicial, usuario);
			} else if (cota.getTipoCota().equals(TipoCota.PEFI)) {
				cc = factory.createUMF(cota.getId(), saldoInicial, usuario, filial);
			} else if (cota.getTipoCota().equals(TipoCota.PEGP)) {
				cc = factory.createUGP(cota.getId(), saldoInicial, usuario, grupo);
			} else if (cota.getTipoCota().equals(TipoCota.PEFG)) {
				cc = factory.createUFG(cota.getId(), saldoInicial, usuario, filial, grupo);
			} else if (cota.getTipoCota().equals(TipoCota.PROD)) {
				cc = factory.createPRO(cota.getId(), saldoInicial, usuario, produto);
			} else if (cota.getTipoCota().equals(TipoCota.PRFI)) {
				cc = factory.createPFI(cota.getId(), saldoInicial, usuario, produto, filial);
			} else if (cota.getTipoCota().equals(TipoCota.PRFS)) {
				cc = factory.createPFS(cota.getId(), saldoInicial, usuario, produto, filial, segmento);
			} else {
				throw new LogicException("Tipo de cota desconhecido: " + cota.getTipoCota());
			}

			// The initial balance is also recorded as a movement with no observation, tagged with
			// the origin.
			MovimentoVO movimento = new MovimentoVO(saldoInicial, null, sglOrigem);
			cc.adicionaMovimento(movimento);

		} else {

			cc = repository.getByPk(to.getId());

			// Only situation 1 activates; any other value inactivates.
			if (to.getSituacao() == 1) {
				cc.ativar();
			} else {
				cc.inativar();
			}

		}

		repository.add(cc);
		this.ccAgregate = cc;

		listener.atualizaItem(criaTO(ccAgregate));
	}

	/**
	 * Same creation and update rules as gravar, but no initial-balance movement is added and the
	 * control is persisted through addControleCotaParaTransferencia. gravaTransferencia relies on
	 * this method to set ccAgregate.
	 */
	public void gravarControleCotaParaTranferencia(ControleCotaTO to, String sglOrigem) throws Exception {
		Validator.validate(ControleCotaTO.class, to);

		ControleCotaAggregate cc;
		ControleCotaAggregateRepository repository = new ControleCotaAggregateRepository();
		ControleCotaAggregateFactory factory = new ControleCotaAggregateFactory();

		if (to.getId() == 0) {

			Identity<UsuarioEntity> usuario = new Identity<UsuarioEntity>(to.getUsuario());
			Identity<FilialEntity> filial = Identity.createFrom(to.getUnidade());
			Identity<GrupoProdutoEntity> grupo = Identity.createFrom(to.getGrupoproduto());
			Identity<ProdutoAggregate> produto = Identity.createFrom(to.getProduto());
			Identity<SegmentoEntity> segmento = Identity.createFrom(to.getSegmento());

			BigDecimal saldoInicial = to.getQuantidadeInicial();

			if (cota.getTipoCota().equals(TipoCota.PESO)) {
				cc = factory.createUDM(cota.getId(), saldoInicial, usuario);
			} else if (cota.getTipoCota().equals(TipoCota.PEFI)) {
				cc = factory.createUMF(cota.getId(), saldoInicial, usuario, filial);
			} else if (cota.getTipoCota().equals(TipoCota.PEGP)) {
				cc = factory.createUGP(cota.getId(), saldoInicial, usuario, grupo);
			} else if (cota.getTipoCota().equals(TipoCota.PEFG)) {
				cc = factory.createUFG(cota.getId(), saldoInicial, usuario, filial, grupo);
			} else if (cota.getTipoCota().equals(TipoCota.PROD)) {
				cc = factory.createPRO(cota.getId(), saldoInicial, usuario, produto);
			} else if (cota.getTipoCota().equals(TipoCota.PRFI)) {
				cc = factory.createPFI(cota.getId(), saldoInicial, usuario, produto, filial);
			} else if (cota.getTipoCota().equals(TipoCota.PRFS)) {
				cc = factory.createPFS(cota.getId(), saldoInicial, usuario, produto, filial, segmento);
			} else {
				throw new LogicException("Tipo de cota desconhecido: " + cota.getTipoCota());
			}

		} else {

			cc = repository.getByPk(to.getId());

			if (to.getSituacao() == 1) {
				cc.ativar();
			} else {
				cc.inativar();
			}
		}

		repository.addControleCotaParaTransferencia(cc);
		this.ccAgregate = cc;

		listener.atualizaItem(criaTO(ccAgregate));
	}

	/**
	 * Reloads the transfer object by id from the repository, so the listener sees the stored view
	 * rather than the in-memory aggregate.
	 */
	private ControleCotaTO criaTO(ControleCotaAggregate cc) throws Exception {
		ControleCotaAggregateRepository repository = new ControleCotaAggregateRepository();
		return repository.getTO(cc.getId());
	}

	/**
	 * Returns the transfer object directly instead of sending it through the listener.
	 */
	public ControleCotaTO getControleCotaTO(Long id) throws Exception {
		ControleCotaAggregateRepository repository = new ControleCotaAggregateRepository();
		return repository.getTO(new Identity<ControleCotaAggregate>(id));
	}
}
