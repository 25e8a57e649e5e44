/*
 * Rebuilds the per-partner product suggestion rows (ProdutoPositivacao) from recent orders, driven
 * by the first SugestaoHistorico record. process first resets the fields, because they carry state
 * between steps. It then loads that record and stops if there is none. Next it reads the allowed
 * order status codes, copies the record's settings into fields and collects partner ids from
 * orders. Inside one transaction it replaces each partner's suggestion rows and stamps the record
 * with the run's date and time. After the commit it clears that record from the DAO cache.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.impl.service;

import com.dorrotec.dao.api.ContemSession;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IPedidoDAO;
import com.dorrotec.sim3g.dao.api.IPedidoProdutoDAO;
import com.dorrotec.sim3g.dao.api.IProdutoPositivacaoDAO;
import com.dorrotec.sim3g.dao.api.ISugestaoHistoricoDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoPositivacao;
import com.dorrotec.sim3g.entity.api.model.SugestaoHistorico;
import com.dorrotec.sim3g.modulo.pedido.impl.service.IProcessarSugestaoVendaThread;
import com.dorrotec.sim3g.modulo.pedido.impl.service.to.ProcessarProdutoPositivacaoTO;
import com.dorrotec.sim3g.modulo.pedido.impl.service.to.UltimoPedidoProdutoPositivacaoTO;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateTimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.LoggerFactory;

/**
 * Classe de implementacao de algoritmo para processar dados para uso na sugestao de venda.
 * 
 * 
 */
public class ProcessarSugestaoVendaThread implements IProcessarSugestaoVendaThread {

	/**
	 * Filled by findParceiros; being a set, each partner is processed at most once per run.
	 */
	private Set<Long> idsParceiro = null;

	/**
	 * Copied as-is from the history record and only forwarded to the product query, so it may be
	 * null.
	 */
	private BigDecimal quantidadeProdutos = null;

	private BigDecimal diasUltimosPedidos = null;

	/**
	 * Falls back to ten when the history record leaves it null.
	 */
	private BigDecimal quantidadeUltimosPedidos = null;

	/**
	 * Null after setHistorico means there is no configuration row, and process then skips all
	 * work.
	 */
	private SugestaoHistorico sugestaoHistorico = null;

	// data e hora que serao utilizados para buscar pedidos
	private Date data = null;

	/**
	 * Null when the refresh flag is 1; otherwise the last update time from the history record.
	 */
	private String hora = null;

	/**
	 * Status codes parsed from a comma-separated parameter and passed to every order query as a
	 * filter.
	 */
	private String[] sgls = null;

	public void process(ContemSession s) throws Throwable {
		try {

			System.out.println("INICIO SERVICO INTEGRACAO SUGESTAO VENDA --- " + DateTimeUtils.newDateTime());

			// A fresh set, so partners found in an earlier run are not processed again.
			this.idsParceiro = new HashSet<Long>();
			this.quantidadeProdutos = null;
			this.diasUltimosPedidos = null;
			this.quantidadeUltimosPedidos = null;
			this.sugestaoHistorico = null;
			this.data = null;
			this.hora = null;
			setHistorico(s);
			if(this.sugestaoHistorico != null){
				// Must run before findParceiros, which reads sgls, diasUltimosPedidos and
				// quantidadeUltimosPedidos.
				buscarSglsSituacaoPedido();
				setParametersSugestaoHistorico(sugestaoHistorico);
				findParceiros(s);
				processPedidosPorParceiro(s);
			}
			System.out.println("FIM SERVICO INTEGRACAO SUGESTAO VENDA --- " + DateTimeUtils.newDateTime());

		} catch (Exception e) {
			LoggerFactory.getLogger(this.getClass()).error("Erro ao processar sugestao venda: " + e.getCause());
			e.printStackTrace();
			// Rethrown after logging so the caller still sees the failure.
			throw e;
		}

	}

	/**
	 * Overwrites the data and hora left by findParceiros. The start date is always today minus
	 * diasUltimosPedidos, so a value of 30 gives 30 days before now. hora is kept only when the
	 * refresh flag is not 1.
	 */
	private void getDataBuscaPedido() {

		// efetua simulacao de boolean para idnAtualizarHistorico
		boolean atualizarHistorico = (sugestaoHistorico.getIdnAtualizarHistorico() == 1) ? true : false;

		if (atualizarHistorico) {
			data = subtraiDiasData(DateUtil.newDate(), diasUltimosPedidos.intValue());
			hora = null;
		}
		else {
			data = subtraiDiasData(DateUtil.newDate(), diasUltimosPedidos.intValue());
			hora = sugestaoHistorico.getHoraAtualizacao();
		}
	}

	/**
	 * Efetua a montagem e gravacao da lista ProdutosPositivacao tabela PRODUTOPOSITIVACAO de produtos sugeridos.
	 * 
	 * @param session
	 * @throws Exception
	 */
	private void processPedidosPorParceiro(ContemSession session) throws Exception {

		// criando boolean para os campos tipo number
		boolean maisVendidos, maisVezesPedidos, atualizarHistorico;
		// The flags are stored as numbers, and only the value 1 counts as true.
		maisVendidos = (sugestaoHistorico.getIdnMaisVendidos() == 1) ? true : false;
		maisVezesPedidos = (sugestaoHistorico.getIdnMaisVezesPedidos() == 1) ? true : false;
		atualizarHistorico = (sugestaoHistorico.getIdnAtualizarHistorico() == 1) ? true : false;

		// Must run before the partner loops, because they read the data and hora fields it sets.
		getDataBuscaPedido();

		try {
			// One transaction covers the deletes, the inserts and the history update for all
			// partners, so any exception rolls back the whole run.
			DAOFactory.getFactory().beginTransaction(session);

			// The two loops are the same apart from the flags they pass. When neither flag is 1,
			// no partner is processed, but the history record is still stamped.
			if (maisVendidos) {
				for (Long idParceiro : this.idsParceiro) {
					agruparPorProdutosToAddProdutoPositivacao(data, hora, idParceiro, maisVendidos, maisVezesPedidos, atualizarHistorico, session);
				}
			}
			else if (maisVezesPedidos) {
				for (Long idParceiro : this.idsParceiro) {
					agruparPorProdutosToAddProdutoPositivacao(data, hora, idParceiro, maisVendidos, maisVezesPedidos, atualizarHistorico, session);
				}
			}

			// Done inside the same transaction, so the new timestamp is saved only if every
			// partner's rows were written.
			setSugestaoVendaInfs(session);

			DAOFactory.getFactory().commitTransaction(session);

			System.out.println("FIM DO PROCESSAMENTO DE SUGESTAO VENDA --- " + DateTimeUtils.newDateTime());

			getSugestaoHistoricoDAO(session).limparCache(this.sugestaoHistorico);

		} catch (Exception e) {
			DAOFactory.getFactory().rollBackTransaction();
			LoggerFactory.getLogger(this.getClass()).error("Erro ao processar sugestao venda: " + e.getCause());
			e.printStackTrace();
			throw e;
		}

	}

	/**
	 * Saves the current date and time as the last update and clears the refresh flag, so the next
	 * run's partner search starts from this run's timestamp.
	 */
	private void setSugestaoVendaInfs(ContemSession session) throws DAOException, ValidationException {
		sugestaoHistorico.setDataAtualizacao(DateUtil.newDate());
		sugestaoHistorico.setHoraAtualizacao(TimeUtils.newTime());
		// seta como 0 ou false depois de processamento
		sugestaoHistorico.setIdnAtualizarHistorico((byte) 0);

		getSugestaoHistoricoDAO(session).persist(sugestaoHistorico);
	}

	/**
	 * The products returned for one partner replace that partner's stored suggestions.
	 * idnDataFaturamento equal to 0 is passed to the query as dataFaturamentoDesativada.
	 */
	private void agruparPorProdutosToAddProdutoPositivacao(Date data, String hora, Long idParceiro, boolean maisVendidos, boolean maisVezesPedidos,
			boolean atualizarHistorico, ContemSession session) throws Exception {

		boolean dataFaturamentoDesativada = sugestaoHistorico.getIdnDataFaturamento() == 0;
		List<ProcessarProdutoPositivacaoTO> list = getPedidoProdutoDAO(session).getPedidoProdutoSugestaoHistoricoVendas(data, hora, dataFaturamentoDesativada, this.quantidadeUltimosPedidos,
				this.quantidadeProdutos, idParceiro, maisVendidos, maisVezesPedidos, this.sgls, ProcessarProdutoPositivacaoTO.class);

		// seta dados dos ultimos pedidos por produto em cada pedido de produto de positivacao
		getDadosUltimoPedido(list, idParceiro, session);

		// Checked after negative items were dropped, so a partner whose query gives no items, or
		// only negative ones, keeps its previous suggestion rows.
		if (null != list && list.size() > 0) {
			remove(idParceiro, session);
			createEntity(list, idParceiro, session);
		}

	}

	/**
	 * For each item, the DAO looks up the latest order details (number, price, quantity) by
	 * partner, product, location and last order date. Items whose summed sold quantity is below
	 * zero are then dropped from the list the caller passed in.
	 */
	private void getDadosUltimoPedido(List<ProcessarProdutoPositivacaoTO> list, Long idParceiro, ContemSession session) throws Exception {
		
		IPedidoProdutoDAO dao = getPedidoProdutoDAO(session);
		List<ProcessarProdutoPositivacaoTO> produtosNegativos = new ArrayList<ProcessarProdutoPositivacaoTO>();
		
		for (ProcessarProdutoPositivacaoTO to : list) {
			
			if(DecimalUtils.menorQueZero(to.getSomaQtdeVendida())) {
				produtosNegativos.add(to);
			}
			
			UltimoPedidoProdutoPositivacaoTO dados = (UltimoPedidoProdutoPositivacaoTO) dao.getDadosUltipoPedidoProdutoPositivacaoTO(//
				idParceiro, 
				to.getIdProduto(), 
				to.getIdLocal(), 
				to.getDataUltimoPedido(), 
				sgls, 
				UltimoPedidoProdutoPositivacaoTO.class);
			
			to.setDadosUltimoPedido(dados);

		}
		// Removal happens after the loop, because removing inside the for-each would throw
		// ConcurrentModificationException.
		list.removeAll(produtosNegativos);
	}

	/**
	 * Each item becomes a ProdutoPositivacao marked as positive. Partner, product and location are
	 * new objects that carry only their ids.
	 */
	private void createEntity(List<ProcessarProdutoPositivacaoTO> list, Long idParceiro, ContemSession session) throws DAOException, ValidationException, Exception {

		for (ProcessarProdutoPositivacaoTO to : list) {

			ProdutoPositivacao produtoPositivacao = new ProdutoPositivacao();

			Parceiro parceiro = new Parceiro();
			parceiro.setIdParceiro(idParceiro);
			produtoPositivacao.setParceiro(parceiro);

			Produto produto = new Produto();
			produto.setIdProduto(to.getIdProduto());
			produtoPositivacao.setProduto(produto);

			Local local = new Local();
			local.setIdLocal(to.getIdLocal());
			produtoPositivacao.setLocal(local);

			produtoPositivacao.setIdnPositivado((byte) 1);

			produtoPositivacao.setDataUltimoPedido(to.getDataUltimoPedido());

			// Rounds to a whole number with half-even rounding, so 2.5 becomes 2 and 3.5 becomes
			// 4. The average goes through double first.
			BigDecimal maiorQtdeVendida = to.getMaiorQtdeVendida() != null ? to.getMaiorQtdeVendida().setScale(0, BigDecimal.ROUND_HALF_EVEN) : BigDecimal.ZERO;

			BigDecimal qtdeMediaVendida = to.getQtdeMediaVendida() != null ? 
							BigDecimal.valueOf(to.getQtdeMediaVendida().doubleValue()).setScale(0, BigDecimal.ROUND_HALF_EVEN) 
							: BigDecimal.ZERO;

			// se a quantidade considerada (maior ou media) for menor que zero nao registra
			if (sugestaoHistorico.getIdnMaiorQtde() == 1 ? DecimalUtils.menorQueZero(maiorQtdeVendida)
					: sugestaoHistorico.getIdnQtdeMedia() == 1 ? DecimalUtils.menorQueZero(qtdeMediaVendida) : false) {
				// The quantity checked is the largest one when idnMaiorQtde is 1, else the average
				// when idnQtdeMedia is 1; otherwise nothing is skipped. A largest quantity of -0.4
				// rounds to 0, which is not below zero, so that row is kept.
				continue;
			}

			// A null source value leaves the field unset; the zero default above only feeds the
			// negative check.
			if (null != to.getMaiorQtdeVendida())
				produtoPositivacao.setMaiorQtdeVendida(maiorQtdeVendida);
			if (null != to.getQtdeMediaVendida())
				produtoPositivacao.setQtdeMediaVendida(qtdeMediaVendida);

			// Last order fields are filled only when the lookup in getDadosUltimoPedido returned
			// data.
			if (null != to.getDadosUltimoPedido()) {
				produtoPositivacao.setNumeroPedido(to.getDadosUltimoPedido().getNumeroPedido());
				produtoPositivacao.setPrecoUltimoPedido(to.getDadosUltimoPedido().getPrecoUltimoPedido());
				produtoPositivacao.setQuantidadeUltimoPedido(to.getDadosUltimoPedido().getQuantidadeUltimoPedido());
			}

			add(produtoPositivacao, session);
		}

	}

	private void add(ProdutoPositivacao pp, ContemSession session) throws DAOException, ValidationException, Exception {
		getProdutoPositivacaoDAO(session).persist(pp);
	}

	/**
	 * Deletes every stored suggestion row of the partner before createEntity inserts the new set,
	 * within the caller's transaction.
	 */
	private void remove(Long idParceiro, ContemSession session) throws DAOException, ValidationException, Exception {
		List<ProdutoPositivacao> list = getProdutoPositivacaoDAO(session).findByParceiro(idParceiro);
		for (ProdutoPositivacao pp : list) {
			getProdutoPositivacaoDAO(session).remove(pp);
		}
	}

	/**
	 * With the refresh flag at 1, the partner search starts at today minus diasUltimosPedidos.
	 * Otherwise it starts from the history record's last update date and time.
	 */
	private void findParceiros(ContemSession session) throws Exception {

		if (sugestaoHistorico.getIdnAtualizarHistorico() == 1) {
			data = subtraiDiasData(DateUtil.newDate(), diasUltimosPedidos.intValue());
			hora = null;
		}
		else {
			data = sugestaoHistorico.getDataAtualizacao();
			hora = sugestaoHistorico.getHoraAtualizacao();
		}

		List<Long> idsParceiroTemp = getPedidoProdutoDAO(session).getIdsParceirosPorPedidos(data, hora, quantidadeUltimosPedidos, sgls);

		for (Long l : idsParceiroTemp) {
			if (!this.idsParceiro.contains(l))
				this.idsParceiro.add(l);
		}

	}

	/**
	 * Only the first row returned is used; a null or empty list leaves the field null.
	 */
	private void setHistorico(ContemSession session) throws Exception {
		List<SugestaoHistorico> list = getSugestaoHistoricoDAO(session).getList();

		if (null != list && list.size() > 0)
			this.sugestaoHistorico = list.get(0);
		else
			this.sugestaoHistorico = null;
	}

	/**
	 * diasUltimosPedidos must be set on the record, since later steps call intValue on it.
	 */
	private void setParametersSugestaoHistorico(SugestaoHistorico sh) throws Exception {

		this.quantidadeProdutos = sh.getQuantidadeProdutos();

		this.diasUltimosPedidos = sh.getDiasUltimosPedidos();

		this.quantidadeUltimosPedidos = (null != sh.getQuantidadeUltimosPedidos()) ? sh.getQuantidadeUltimosPedidos() : BigDecimal.TEN;

	}

	@SuppressWarnings("unchecked")
	private IPedidoDAO getPedidoDAO(ContemSession session) throws Exception {
		return (IPedidoDAO) DAOFactory.getDao(Pedido.class, session);
	}

	@SuppressWarnings("unchecked")
	private IPedidoProdutoDAO getPedidoProdutoDAO(ContemSession session) throws Exception {
		return (IPedidoProdutoDAO) DAOFactory.getDao(PedidoProduto.class, session);
	}

	@SuppressWarnings("unchecked")
	private ISugestaoHistoricoDAO getSugestaoHistoricoDAO(ContemSession session) throws DAOException {
		ISugestaoHistoricoDAO iHistDAO = (ISugestaoHistoricoDAO) DAOFactory.getDao(SugestaoHistorico.class, session);

		return iHistDAO;
	}

	@SuppressWarnings("unchecked")
	private IProdutoPositivacaoDAO getProdutoPositivacaoDAO(ContemSession session) throws Exception {

		return (IProdutoPositivacaoDAO) DAOFactory.getDao(ProdutoPositivacao.class, session);

	}

	// subtrai a quantidade de dias informada da data
	private Date subtraiDiasData(Date date, int dias) {
		// Calendar.add carries across month and year boundaries, so subtracting 5 days from the
		// 3rd of a month lands late in the previous month.
		GregorianCalendar c = new GregorianCalendar();
		c.setTime(date);
		c.add(Calendar.DATE, -dias);
		return c.getTime();
	}

	/**
	 * No setup or teardown is needed; all work happens in process.
	 */
	@Override
	public void preProcess(ContemSession conexao) throws Throwable {}

	@Override
	public void posProcess(ContemSession conexao) throws Throwable {}
	
	/**
	 * Reads the status code list, defaulting to "PP". All whitespace is stripped before the split,
	 * so "A, B" becomes the two codes A and B.
	 */
	private void buscarSglsSituacaoPedido() throws WSException 
	{
		IGetParam getParam = ServiceManager.get(IGetParam.class);
		
		String sglsString = getParam.getString("sim3gm.venda.sugvenda.sglsituacaopedidorotinaprocessamento", "PP");
		
		sglsString = sglsString.replaceAll("\\s+", "");
		
		this.sgls = sglsString.split(",");
	}
}
