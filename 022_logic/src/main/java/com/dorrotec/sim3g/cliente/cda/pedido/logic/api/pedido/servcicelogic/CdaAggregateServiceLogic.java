/*
 * Static entry point that forwards order-related lookups to a single shared CdaAggregateRepository
 * and reads configuration flags through the IGetParam service obtained from ServiceManager. The
 * constructor is package-private and every method is static, so callers use the class directly
 * rather than through instances. Several lookups check their input first and return null without
 * touching the repository when the identity is empty and new or the code string is empty.
 * Parameter readers supply a default when a setting is absent, and two of them fall back to a
 * fixed answer when the read throws.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.servcicelogic;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaGrupoProdutoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaTipoProdutoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.produtohistorico.CdaHistoricoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.ICdaAggregate;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.buscas.CdaAggregateRepository;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento;
import com.dorrotec.sim3g.entity.api.model.DesempenhoPermissao;
import com.dorrotec.sim3g.entity.api.model.FaixaDesempenhoVenda;
import com.dorrotec.sim3g.entity.api.model.Imposto;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.PedidoProdutoGradeV2;
import com.dorrotec.sim3g.entity.api.model.SugestaoContagem;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido.TipoPedidoEntity;
import com.dorrotec.sim3g.modulo.produto.api.produto.imagem.to.ProdutoImagemTO;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.service.IGetParam;

import java.math.BigDecimal;
import java.util.List;
import java.util.Set;

public class CdaAggregateServiceLogic {
	/**
	 * One repository instance, created when the class is loaded, serves every call in the process.
	 */
	private static final CdaAggregateRepository REPOSITORY  = new CdaAggregateRepository();
	
	CdaAggregateServiceLogic() {
		super();
	}
	
	public static void add(final ICdaAggregate pedidoAggregate) throws WSException {
		REPOSITORY.add(pedidoAggregate);
	}
	
	/**
	 * Busca a lista de grupos dos produtos informados.
	 * @param idProdutos
	 * @param valorPesquisa
	 * @return
	 * @throws WSException
	 */
	public static List<CdaGrupoProdutoTO> buscarGrupoProdutoTOList(
			final Set<Long> idProdutos,
			final String valorPesquisa) throws WSException {
		return REPOSITORY.buscarGrupoProdutoTOList(idProdutos, valorPesquisa);
	}
	
	public static TipoPedido buscarTipoPedido(final Identity<TipoPedidoEntity> idTipoPedido) throws WSException {
		// An empty, new identity yields null instead of a repository query, so callers must handle
		// a null order type.
		return ModelUtil.isEmptyAndIsNew(idTipoPedido) ? null : REPOSITORY.buscarTipoPedido(idTipoPedido);
	}
	
	public static CondicaoPagamento buscarCondicaoPagamento(
			final Identity<CondicaoPagamentoEntity> idCondicaoPagamento) throws WSException {
		return ModelUtil.isEmptyAndIsNew(idCondicaoPagamento) ? null : REPOSITORY.buscarCondicaoPagamento(idCondicaoPagamento);
	}
	
	public static DesempenhoPermissao getDesempenhoPermissao(final Identity<UsuarioEntity> idUsuarioLogado) throws DAOException {
		// Same empty-identity guard, but this lookup declares DAOException rather than
		// WSException.
		return ModelUtil.isEmptyAndIsNew(idUsuarioLogado) ? null : REPOSITORY.getDesempenhoPermissao(idUsuarioLogado);
	}

	public static List<FaixaDesempenhoVenda> getFaixaDesempenhoVendaList() throws DAOException {
		return REPOSITORY.getFaixaDesempenhoVendaList();
	}
	
	public static List<ProdutoImagemTO> buscarImagensProduto(final Long idProduto) throws WSException{
		return REPOSITORY.buscarImagensProduto(idProduto);
	}
	
	public static byte[] getImagemProduto(final Long idProduto) throws WSException{
		return REPOSITORY.getImagemProduto(idProduto);
	}
	
	public static CdaHistoricoTO getProdutoHistoricoTO(
			final Identity<ProdutoAggregate> idProduto, 
			final Identity<ClienteEntity> idCliente,
			final Identity<LocalAggregate> idLocal) throws WSException {
		return REPOSITORY.getProdutoHistoricoTO(idProduto, idCliente, idLocal);
	}
	
	public static BigDecimal buscarPrazoMedio(final Identity<ClienteEntity> cliente, final Identity<LocalAggregate> local) {
		return REPOSITORY.getPrazoMedio(cliente, local);
	}
	
	public static List<PedidoProduto> getPedidoProdutoList(final long idPedido) throws WSException {
		return REPOSITORY.getPedidoProdutoList(idPedido);
	}
	
	public static List<ControleFlexMovimento> buscarMovimentoList(final long idControleFlex) throws WSException {
		return REPOSITORY.buscarMovimentoList(idControleFlex);
	}
	
	/**
	 * Permite setar o valor restante como negativo. padrao true.
	 * 
	 * @return
	 */
	public static boolean isPermiteSaldoNegativo(){
		// The result sits in a one-element array that starts at true, so any exception while
		// reading the parameter leaves the default of allowing a negative balance.
		final boolean[] ret = { true };
		final IGetParam param = ServiceManager.get(IGetParam.class);
		try {
			// The setting is read as a number with default 1; only 1 allows a negative balance, so
			// 0 or 2 both disallow it.
			final long paramFex = param.getLong("sim3g.pedido.flex.idnPermiteSaldoNegativo", 1L);
			ret[0] = paramFex == 1L ? true : false;			
		} catch (final Exception e) {
			// n faz nada
		}
		return ret[0];
	}
	
	public static SugestaoContagem getSugestaoContagem() throws RepositoryException {
		return REPOSITORY.getSugestaoContagem();
	}
	
	public static Imposto buscarImpostoPorSgl(final String sgl) throws DAOException{
		// An empty code short-circuits to null before any repository access.
		return StringUtil.isEmpty(sgl) ? null : REPOSITORY.buscarImpostoPorSgl(sgl);
	}
	
	public static boolean isUtilizaImpostoOnline() {
		return REPOSITORY.isUtilizaImpostoOnline();
	}
	
	public static TipoPedido buscarTipoPedidoTES(final Identity<TipoPedidoEntity> idTipoPedido, final String sglTipoPedido) throws WSException {
		// Only the identity is checked; the code string is passed through as given, even when
		// empty.
		return (ModelUtil.isEmptyAndIsNew(idTipoPedido)) ? null : REPOSITORY.buscarTipoPedidoTES(idTipoPedido, sglTipoPedido);
	}
	
	public static List<PedidoProdutoGradeV2> buscarPedidoProdutoGradeV2List(final long idPedidoProduto) throws LogicException {
		try {
			return REPOSITORY.buscarPedidoProdutoGradeV2List(idPedidoProduto);
		} catch (final RepositoryException e) {
			// Repository failures are rewrapped so callers only have to handle LogicException.
			throw new LogicException(e);
		}
	}
	
	private static IGetParam getParam(){
		// The service is fetched from ServiceManager again on every call rather than held in a
		// field.
		return ServiceManager.get(IGetParam.class);
	}
	
	public static boolean isSomarTipoDesconto() throws WSException {
		// Both discount-type flags default to true when the parameter is missing, and read
		// failures propagate as WSException.
		return getParam().getBoolean("SOMAR_TIPO_DESCONTO", true);
	}
	
	public static boolean isExibirPercentualTipoDesconto() throws WSException {
		return getParam().getBoolean("EXIBIR_PERCENTUAL_TIPO_DESCONTO", true);
	}
	
	public static boolean isPermiteFinalizarSemSaldo() {
		boolean finalizarSemSaldo = false;
		try {
			// The service lookup is also inside the try, so a failure to get the service or to
			// read the value gives false, the same answer as an absent setting.
			finalizarSemSaldo = getParam().getBoolean("sim3g.limitecredito.finalizarpedidosemsaldo", false);
		} catch (final Exception e) {
			finalizarSemSaldo = false;
		}
		return finalizarSemSaldo;
	}
	
	public static List<CdaTipoProdutoTO> buscarTipoProdutoTOList(
			final Set<Long> idProdutos,
			final String valorPesquisa
			) throws WSException {
		return REPOSITORY.buscarTipoProdutoTOList(idProdutos, valorPesquisa);
	}
	
	public static List<BigDecimal> buscarPercentualTipoDescontoPedidoList(final long idPedido) throws WSException {
		return REPOSITORY.buscarPercentualTipoDescontoPedidoList(idPedido);
	}
	
	public static boolean isUtilizaVendaPorEmbalagem() throws WSException {
		// Defaults to false; unlike isPermiteFinalizarSemSaldo, any exception from the parameter
		// read reaches the caller.
		return getParam().getBoolean("sim3g.pedido.embalagem.utilizavendaporembalagem", false);
	}
	
	/**
	 * Busca o arquivo de imagem da logo.
	 * 
	 * @return
	 * @throws Exception
	 */
	public static byte[] buscaImagemLogo() throws Exception {
		return REPOSITORY.buscaImagemLogo();
	}
	
	public static byte[] buscaImagemLogoPadrao() throws Exception {
		return REPOSITORY.buscaImagemLogoPadrao();
	}

	public static BigDecimal buscarValorLimiteCredito(final Long idParceiro) {
		return REPOSITORY.buscarValorLimiteCredito(idParceiro);
	}
	
}
