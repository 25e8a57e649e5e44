/*
 * Turns an order entity into a flat grid row of display strings, numbers, dates and flags, keyed
 * by the order id. The entity constructor copies the order's own fields and the descriptions of
 * its related records. A related record that is null leaves its fields null. Three atualizar
 * methods then fill derived data from separately loaded records: product lines give the divergence
 * and cut flags and the invoiced totals, approvals give one summary code, and the delivery record
 * gives dates, freight and delivery place. These methods write disjoint fields, so their call
 * order does not matter.
 */
package com.dorrotec.sim3g.cliente.cda.consulta.pedido.api.to;

import com.google.gson.GsonBuilder;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.ControleFlex;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.PedidoEntrega;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.entity.api.model.TipoFrete;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoPedido;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Grid row for an order query. The inherited id is the grid key, and the entity constructor sets
 * it from the order id so that the key and idPedido match.
 */
public class CdaConsultaPedidoTO extends ASlickGridKey {

	/**
	 * The fields from here through valorTotalFrete are never set by the entity constructor. The
	 * atualizar methods fill most of them. sglTipoAprovacao, transmitido, usuarioAprovador and
	 * valorTotalFrete change only through their setters.
	 */
	private Date dataCarregamento;
	private Date dataEntrega;
	/**
	 * Turned on by atualizarPedidoProdutoList and never turned off by it, so calling it again with
	 * a different list can only add divergence, never clear it.
	 */
	private boolean isExisteDivergencia;
	private boolean isExisteQtdCorte;
	private String localEntrega;
	/**
	 * Stays null, not zero, until atualizarPedidoProdutoList receives a non-empty list.
	 */
	private BigDecimal quantidadeItensFaturado;
	/**
	 * Summary code built by atualizarPedidoAprovacao: RP, CT, CA, PD or AP, or an empty string
	 * when no approval records were given.
	 */
	private String sglSituacaoPedidoAprovacao;
	private String sglTipoAprovacao;
	private String tipoFrete;
	private boolean transmitido;
	private String usuarioAprovador;
	private BigDecimal valorTotalFaturado;
	private BigDecimal valorTotalFrete;

	/**
	 * Copy of the order id kept beside the inherited grid id; the entity constructor keeps the two
	 * equal.
	 */
	private long idPedido;
	private String numeroPedido;
	private String numeroPedidoErp;
	private String numeroPedidoCliente;
	private String numeroPedidoUsuario;
	private String numeroPedidoOrigem;
	private String numeroNotaFiscalOrigem;
	private String horaPedido;
	private Date dataPedido;
	private Date dataFinalizado;
	private String usuario;
	private String usuarioProfissional;
	private String segmento;
	private String localFilialVenda;
	private String localFilialFaturamento;
	private String cliente;
	private String local;
	private String localCobranca;
	private String sglTipoPedido;
	private String tipoPedido;
	private String tipologia;
	private String operacao;
	private String controleFlex;
	private String tabelaPreco;
	private String tipoCobranca;
	private String condicaoPagamento;
	private BigDecimal pesoTotal;
	private BigDecimal valorTotal;
	private BigDecimal quantidadeTotal;
	private BigDecimal quantidadeProduto;
	private String situacaoPedido;
	private String sglSituacaoPedido;
	/**
	 * corTexto and corFundo come from the order situation and are read back through getters that
	 * uppercase them.
	 */
	private String corTexto;
	private String corFundo;
	private String ambienteOrigem;
	/**
	 * Raw byte indicator copied from the order; its getter returns the byte unchanged, with no
	 * boolean view.
	 */
	private byte exportadoERP;
	/**
	 * Raw byte indicator; isTemAssinatura counts only the value 1 as true.
	 */
	private byte temAssinatura;

	/**
	 * Leaves every field at its Java default, including the inherited id, so a row built this way
	 * must be filled through setters.
	 */
	public CdaConsultaPedidoTO() {

	}

	/**
	 * The order must be non-null, because it is read immediately. Each related entity that is null
	 * leaves its display fields null rather than empty.
	 */
	public CdaConsultaPedidoTO(final Pedido pedido) {
		this.idPedido = pedido.getIdPedido();
		// Sets the inherited grid key so rows built from entities are keyed by order id.
		this.setId(this.idPedido);
		this.numeroPedido = pedido.getNumeroPedido();
		this.numeroPedidoErp = pedido.getNumeroPedidoERP();
		this.numeroPedidoCliente = pedido.getNumeroPedidoCliente();
		this.numeroPedidoUsuario = pedido.getNumeroPedidoUsuario();
		this.numeroPedidoOrigem = pedido.getNumeroPedidoOrigem();
		this.numeroNotaFiscalOrigem = pedido.getNumeroNotaFiscalOrigem();
		this.horaPedido = pedido.getHoraPedido();
		this.dataPedido = pedido.getDataPedido();
		this.dataFinalizado = pedido.getDataFinalizado();

		final Usuario u = pedido.getUsuario();
		if (u != null) {
			this.usuario = u.getNome();
		}

		final Usuario up = pedido.getUsuarioProfissional();
		if (up != null) {
			this.usuarioProfissional = up.getNome();
		}

		final Segmento s = pedido.getSegmento();
		if (s != null) {
			this.segmento = s.getDescricao();
		}

		final Local lfv = pedido.getLocalFilialVenda();
		if (lfv != null) {
			this.localFilialVenda = lfv.getDescricao();
		}

		final Local lff = pedido.getLocalFilialFaturamento();
		if (lff != null) {
			this.localFilialFaturamento = lff.getDescricao();
		}

		final Parceiro par = pedido.getParceiro();
		if (par != null) {
			this.cliente = par.getNomeParceiro();
		}

		final Local l = pedido.getLocal();
		if (l != null) {
			this.local = l.getDescricao();
		}

		final Local lc = pedido.getLocalCobranca();
		if (lc != null) {
			this.localCobranca = lc.getDescricao();
		}

		// Order type provides both the short code and the description; a null type leaves both
		// null.
		final TipoPedido tped = pedido.getTipoPedido();
		if (tped != null) {
			this.sglTipoPedido = tped.getSglTipoPedido();
			this.tipoPedido = tped.getDescricao();
		}

		final Tipologia tpl = pedido.getTipologia();
		if (tpl != null) {
			this.tipologia = tpl.getDescricao();
		}

		final Operacao op = pedido.getOperacao();
		if (op != null) {
			this.operacao = op.getDescricao();
		}

		final ControleFlex cf = pedido.getControleFlex();
		if (cf != null) {
			this.controleFlex = cf.getDescricao();
		}

		final TabelaPreco tp = pedido.getTabelaPreco();
		if (tp != null) {
			this.tabelaPreco = tp.getDescricao();
		}

		final TipoCobranca tc = pedido.getTipoCobranca();
		if (tc != null) {
			this.tipoCobranca = tc.getDescricao();
		}

		final CondicaoPagamento cp = pedido.getCondicaoPagamento();
		if (cp != null) {
			this.condicaoPagamento = cp.getDescricao();
		}

		// Totals are copied as-is and can be null if the order has none.
		this.pesoTotal = pedido.getPesoTotal();
		this.valorTotal = pedido.getValorTotal();
		this.quantidadeTotal = pedido.getQuantidadeTotal();
		this.quantidadeProduto = pedido.getQuantidadeProduto();

		// Situation supplies the description, its code and the text and background colours shown
		// for the row.
		final TipoSituacaoPedido tipoSituacaoPedido = pedido.getTipoSituacaoPedido();
		if (tipoSituacaoPedido != null) {
			this.situacaoPedido = tipoSituacaoPedido.getDescricao();
			this.sglSituacaoPedido = tipoSituacaoPedido.getSglTipoSituacaoPedido();
			this.corTexto = tipoSituacaoPedido.getCorTexto();
			this.corFundo = tipoSituacaoPedido.getCorFundo();
		}

		// Origin code and the two byte indicators are copied straight from the order.
		this.ambienteOrigem = pedido.getSglOrigemPedido();
		this.exportadoERP = pedido.getIdnExportadoErp();
		this.temAssinatura = pedido.getIdnPossuiAssinatura();
	}

	/**
	 * Derives flags and invoiced totals from the order's product lines. When the list is empty
	 * (per ModelUtil), nothing changes, so both totals stay null and both flags keep their values.
	 * Otherwise one pass over the lines updates the flags and sums only the normal items into
	 * fresh totals.
	 */
	public void atualizarPedidoProdutoList(final List<PedidoProduto> pedidoProdutoList) {

		if (!ModelUtil.listIsEmpty(pedidoProdutoList)) {
			BigDecimal valorTotalFaturado = DecimalUtils.zero();
			BigDecimal quantidadeItemsFaturado = DecimalUtils.zero();
			for (final PedidoProduto pp : pedidoProdutoList) {
				final BigDecimal precoVenda = pp.getPrecoVenda();
				final BigDecimal quantidadePendente = pp.getQuantidadePendente();
				final BigDecimal precoFaturado = pp.getPrecoFaturado();
				final BigDecimal quantidadeCorte = pp.getQuantidadeCorte();

				// Divergence means a pending quantity above zero or a sale price above the
				// invoiced price. Only the pending test is skipped once the flag is on. Example:
				// precoVenda 10 against precoFaturado 9 sets it; pending 0 with equal prices
				// leaves it as it was.
				if ((!this.isExisteDivergencia && quantidadePendente != null && quantidadePendente.compareTo(DecimalUtils.zero()) > 0)
						|| (precoVenda != null && precoFaturado != null && precoVenda.compareTo(precoFaturado) > 0)) {
					this.isExisteDivergencia = true;
				}

				// Any line with a cut quantity above zero sets the flag for the whole order.
				if (!this.isExisteQtdCorte && quantidadeCorte != null && quantidadeCorte.compareTo(DecimalUtils.zero()) > 0) {
					this.isExisteQtdCorte = true;
				}

				// only normal items count towards the invoiced totals
				if (pp.getTipoSitPedidoProduto() != null && pp.getTipoSitPedidoProduto().getSglTipoSitPedidoProduto()
						.equals("ITNORM")) {
					// For an ITNORM line, the invoiced line total is precoFaturado times
					// quantidadeFaturada, multiplied again by the product's presentation quantity
					// when that is non-zero. Example: 2.50 × 4 = 10, then × 12 = 120; with
					// presentation 0 it stays 10. These lines need a non-null product.
					quantidadeItemsFaturado = DecimalUtils.somar(quantidadeItemsFaturado, pp.getQuantidadeFaturada());
					BigDecimal precoTotalFaturado = DecimalUtils.mul(pp.getPrecoFaturado(), pp.getQuantidadeFaturada());
					if (DecimalUtils.diferenteDeZero(pp.getProduto().getQuantidadeApresentacao())) {
						precoTotalFaturado = DecimalUtils.mul(precoTotalFaturado, pp.getProduto().getQuantidadeApresentacao());
					}
					valorTotalFaturado = DecimalUtils.somar(valorTotalFaturado, precoTotalFaturado);
				}
			}

			// The totals replace earlier values instead of adding to them, unlike the flags, which
			// only accumulate.
			this.valorTotalFaturado = valorTotalFaturado;
			this.quantidadeItensFaturado = quantidadeItemsFaturado;

		}
	}

	/**
	 * Reduces all approval records to one code. It starts as AP, and records with codes other than
	 * RP, CT, CA and PD leave it unchanged. When the list is empty (per ModelUtil), the code
	 * becomes an empty string. Each record needs a non-null situation with a non-null code,
	 * because equals is called on it. Example: records PD and CT give CT; records with only
	 * unknown codes give AP.
	 */
	public void atualizarPedidoAprovacao(final List<PedidoAprovacao> pedidoAprovacaoList) {
		String situacao = "AP";
		boolean isReprovada = false;
		boolean isContestada = false;
		boolean isPendente = false;
		boolean isCancelada = false;

		// Only whether a code is present matters, not how many times, so duplicates change
		// nothing.
		if (ModelUtil.listNotEmpty(pedidoAprovacaoList)) {

			for (final PedidoAprovacao pa : pedidoAprovacaoList) {
				final String sglTipoSituacaoAprovacao = pa.getTipoSituacaoAprovacao().getSglTipoSituacaoAprovacao();
				if (sglTipoSituacaoAprovacao.equals("RP")) {

					isReprovada = true;

				}
				else if (sglTipoSituacaoAprovacao.equals("CT")) {

					isContestada = true;

				}
				else if (sglTipoSituacaoAprovacao.equals("CA")) {

					isCancelada = true;

				}
				else if (sglTipoSituacaoAprovacao.equals("PD")) {

					isPendente = true;

				}

			}

		}
		else {

			situacao = "";

		}

		// precedence: rejected, contested, cancelled, pending
		if (isReprovada) {

			situacao = "RP";

		}
		else if (isContestada) {

			situacao = "CT";

		}
		else if (isCancelada) {

			situacao = "CA";

		}
		else if (isPendente) {

			situacao = "PD";

		}

		this.sglSituacaoPedidoAprovacao = situacao;
	}

	/**
	 * Copies delivery dates, freight type and delivery place. A null delivery record changes
	 * nothing. A null freight type or place leaves only that field as it was, while both dates are
	 * always overwritten, even with null.
	 */
	public void atualizarEntrega(final PedidoEntrega pedidoEntrega) {
		if (pedidoEntrega != null) {
			this.dataCarregamento = pedidoEntrega.getDataCarregamento();
			this.dataEntrega = pedidoEntrega.getDataEntrega();
			final TipoFrete tf = pedidoEntrega.getTipoFrete();
			if (tf != null) {
				this.tipoFrete = tf.getDescricao();
			}
			final Local le = pedidoEntrega.getLocalEntrega();
			if (le != null) {
				this.localEntrega = le.getDescricao();
			}
		}
	}

	public long getIdPedido() {
		return this.idPedido;
	}

	/**
	 * Changes only this field, not the inherited grid key, so the two can drift apart when the
	 * setter is used alone.
	 */
	public void setIdPedido(final long idPedido) {
		this.idPedido = idPedido;
	}

	public String getNumeroPedido() {
		return this.numeroPedido;
	}

	public void setNumeroPedido(final String numeroPedido) {
		this.numeroPedido = numeroPedido;
	}

	public String getNumeroPedidoErp() {
		return this.numeroPedidoErp;
	}

	public void setNumeroPedidoErp(final String numeroPedidoErp) {
		this.numeroPedidoErp = numeroPedidoErp;
	}

	public String getNumeroPedidoCliente() {
		return this.numeroPedidoCliente;
	}

	public void setNumeroPedidoCliente(final String numeroPedidoCliente) {
		this.numeroPedidoCliente = numeroPedidoCliente;
	}

	public String getNumeroPedidoOrigem() {
		return this.numeroPedidoOrigem;
	}

	public void setNumeroPedidoOrigem(final String numeroPedidoOrigem) {
		this.numeroPedidoOrigem = numeroPedidoOrigem;
	}

	public String getNumeroNotaFiscalOrigem() {
		return this.numeroNotaFiscalOrigem;
	}

	public void setNumeroNotaFiscalOrigem(final String numeroNotaFiscalOrigem) {
		this.numeroNotaFiscalOrigem = numeroNotaFiscalOrigem;
	}

	public String getHoraPedido() {
		return this.horaPedido;
	}

	public void setHoraPedido(final String horaPedido) {
		this.horaPedido = horaPedido;
	}

	public Date getDataPedido() {
		return this.dataPedido;
	}

	public void setDataPedido(final Date dataPedido) {
		this.dataPedido = dataPedido;
	}

	public Date getDataFinalizado() {
		return this.dataFinalizado;
	}

	public void setDataFinalizado(final Date dataFinalizado) {
		this.dataFinalizado = dataFinalizado;
	}

	public Date getDataCarregamento() {
		return this.dataCarregamento;
	}

	public void setDataCarregamento(final Date dataCarregamento) {
		this.dataCarregamento = dataCarregamento;
	}

	public Date getDataEntrega() {
		return this.dataEntrega;
	}

	public void setDataEntrega(final Date dataEntrega) {
		this.dataEntrega = dataEntrega;
	}

	public String getUsuario() {
		return this.usuario;
	}

	public void setUsuario(final String usuario) {
		this.usuario = usuario;
	}

	public String getUsuarioProfissional() {
		return this.usuarioProfissional;
	}

	public void setUsuarioProfissional(final String usuarioProfissional) {
		this.usuarioProfissional = usuarioProfissional;
	}

	public String getSegmento() {
		return this.segmento;
	}

	public void setSegmento(final String segmento) {
		this.segmento = segmento;
	}

	public String getLocalFilialVenda() {
		return this.localFilialVenda;
	}

	public void setLocalFilialVenda(final String localFilialVenda) {
		this.localFilialVenda = localFilialVenda;
	}

	public String getLocalFilialFaturamento() {
		return this.localFilialFaturamento;
	}

	public void setLocalFilialFaturamento(final String localFilialFaturamento) {
		this.localFilialFaturamento = localFilialFaturamento;
	}

	public String getCliente() {
		return this.cliente;
	}

	public void setCliente(final String cliente) {
		this.cliente = cliente;
	}

	public String getLocal() {
		return this.local;
	}

	public void setLocal(final String local) {
		this.local = local;
	}

	public String getLocalCobranca() {
		return this.localCobranca;
	}

	public void setLocalCobranca(final String localCobranca) {
		this.localCobranca = localCobranca;
	}

	public String getTipoPedido() {
		return this.tipoPedido;
	}

	public void setTipoPedido(final String tipoPedido) {
		this.tipoPedido = tipoPedido;
	}

	public String getTipologia() {
		return this.tipologia;
	}

	public void setTipologia(final String tipologia) {
		this.tipologia = tipologia;
	}

	public String getOperacao() {
		return this.operacao;
	}

	public void setOperacao(final String operacao) {
		this.operacao = operacao;
	}

	public String getControleFlex() {
		return this.controleFlex;
	}

	public void setControleFlex(final String controleFlex) {
		this.controleFlex = controleFlex;
	}

	public String getTabelaPreco() {
		return this.tabelaPreco;
	}

	public void setTabelaPreco(final String tabelaPreco) {
		this.tabelaPreco = tabelaPreco;
	}

	public String getTipoCobranca() {
		return this.tipoCobranca;
	}

	public void setTipoCobranca(final String tipoCobranca) {
		this.tipoCobranca = tipoCobranca;
	}

	public String getCondicaoPagamento() {
		return this.condicaoPagamento;
	}

	public void setCondicaoPagamento(final String condicaoPagamento) {
		this.condicaoPagamento = condicaoPagamento;
	}

	public String getTipoFrete() {
		return this.tipoFrete;
	}

	public void setTipoFrete(final String tipoFrete) {
		this.tipoFrete = tipoFrete;
	}

	public String getLocalEntrega() {
		return this.localEntrega;
	}

	public void setLocalEntrega(final String localEntrega) {
		this.localEntrega = localEntrega;
	}

	public BigDecimal getPesoTotal() {
		return this.pesoTotal;
	}

	public void setPesoTotal(final BigDecimal pesoTotal) {
		this.pesoTotal = pesoTotal;
	}

	public BigDecimal getValorTotal() {
		return this.valorTotal;
	}

	public void setValorTotal(final BigDecimal valorTotal) {
		this.valorTotal = valorTotal;
	}

	public BigDecimal getQuantidadeTotal() {
		return this.quantidadeTotal;
	}

	public void setQuantidadeTotal(final BigDecimal quantidadeTotal) {
		this.quantidadeTotal = quantidadeTotal;
	}

	public BigDecimal getQuantidadeProduto() {
		return this.quantidadeProduto;
	}

	public void setQuantidadeProduto(final BigDecimal quantidadeProduto) {
		this.quantidadeProduto = quantidadeProduto;
	}

	public BigDecimal getValorTotalFrete() {
		return this.valorTotalFrete;
	}

	public void setValorTotalFrete(final BigDecimal valorTotalFrete) {
		this.valorTotalFrete = valorTotalFrete;
	}

	public BigDecimal getQuantidadeItensFaturado() {
		return this.quantidadeItensFaturado;
	}

	public void setQuantidadeItensFaturado(final BigDecimal quantidadeItensFaturado) {
		this.quantidadeItensFaturado = quantidadeItensFaturado;
	}

	public BigDecimal getValorTotalFaturado() {
		return this.valorTotalFaturado;
	}

	public void setValorTotalFaturado(final BigDecimal valorTotalFaturado) {
		this.valorTotalFaturado = valorTotalFaturado;
	}

	public String getSglTipoAprovacao() {
		return this.sglTipoAprovacao;
	}

	public void setSglTipoAprovacao(final String sglTipoAprovacao) {
		this.sglTipoAprovacao = sglTipoAprovacao;
	}

	public String getSituacaoPedido() {
		return this.situacaoPedido;
	}

	public void setSituacaoPedido(final String situacaoPedido) {
		this.situacaoPedido = situacaoPedido;
	}

	public String getSglSituacaoPedido() {
		return this.sglSituacaoPedido;
	}

	public void setSglSituacaoPedido(final String sglSituacaoPedido) {
		this.sglSituacaoPedido = sglSituacaoPedido;
	}

	public String getCorFundo() {
		// Returns an empty string instead of null and uppercases with the default locale, so
		// callers always get a non-null colour string.
		return this.corFundo == null ? "" : this.corFundo.toUpperCase();
	}

	public void setCorFundo(final String corFundo) {
		this.corFundo = corFundo;
	}

	public String getCorTexto() {
		// Same rule as the background colour: empty string for null, otherwise uppercase.
		return this.corTexto == null ? "" : this.corTexto.toUpperCase();
	}

	public void setCorTexto(final String corTexto) {
		this.corTexto = corTexto;
	}

	public String getSglTipoPedido() {
		return this.sglTipoPedido;
	}

	public void setSglTipoPedido(final String sglTipoPedido) {
		this.sglTipoPedido = sglTipoPedido;
	}

	public boolean isTemAssinatura() {
		// Only the byte 1 counts as a signature; 0 and any other value give false.
		return this.temAssinatura == (byte) 1;
	}

	public byte getTemAssinatura() {
		return this.temAssinatura;
	}

	public void setTemAssinatura(final byte temAssinatura) {
		this.temAssinatura = temAssinatura;
	}

	public String getSglSituacaoPedidoAprovacao() {
		return this.sglSituacaoPedidoAprovacao;
	}

	public void setSglSituacaoPedidoAprovacao(final String sglSituacaoPedidoAprovacao) {
		this.sglSituacaoPedidoAprovacao = sglSituacaoPedidoAprovacao;
	}

	public String getAmbienteOrigem() {
		return this.ambienteOrigem;
	}

	public void setAmbienteOrigem(final String ambienteOrigem) {
		this.ambienteOrigem = ambienteOrigem;
	}

	public byte getExportadoERP() {
		return this.exportadoERP;
	}

	public void setExportadoERP(final byte exportadoERP) {
		this.exportadoERP = exportadoERP;
	}

	public boolean isExisteQtdCorte() {
		return this.isExisteQtdCorte;
	}

	/**
	 * The accessor names drop the field's "is" prefix, so the property is exposed as
	 * existeQtdCorte.
	 */
	public void setExisteQtdCorte(final boolean isExisteQtdCorte) {
		this.isExisteQtdCorte = isExisteQtdCorte;
	}

	public boolean isExisteDivergencia() {
		return this.isExisteDivergencia;
	}

	public void setExisteDivergencia(final boolean isExisteDivergencia) {
		this.isExisteDivergencia = isExisteDivergencia;
	}

	public boolean isTransmitido() {
		return this.transmitido;
	}

	public void setTransmitido(final boolean transmitido) {
		this.transmitido = transmitido;
	}

	public String getNumeroPedidoUsuario() {
		return this.numeroPedidoUsuario;
	}

	public void setNumeroPedidoUsuario(final String numeroPedidoUsuario) {
		this.numeroPedidoUsuario = numeroPedidoUsuario;
	}

	public String getUsuarioAprovador() {
		return this.usuarioAprovador;
	}

	public void setUsuarioAprovador(final String usuarioAprovador) {
		this.usuarioAprovador = usuarioAprovador;
	}

	@Override
	public IPrimaryKey toEntity() {
		// Delegates to the overload below with a new Pedido and returns whatever that overload
		// returns.
		return this.toEntity(new Pedido());
	}

	@Override
	public IPrimaryKey toEntity(final IPrimaryKey entity) {
		return null;
	}

	@Override
	public String toString() {
		// Reads the system property sim3g.debug on every call. When it is set to any value, the
		// row is printed as pretty JSON through Gson, including null fields. Otherwise it falls
		// back to the superclass text.
		return System.getProperty("sim3g.debug") == null ? super.toString() : new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().serializeNulls().serializeSpecialFloatingPointValues().create().toJson(this);
	}
}
