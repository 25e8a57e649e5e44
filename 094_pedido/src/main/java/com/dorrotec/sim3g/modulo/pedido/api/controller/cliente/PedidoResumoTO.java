/*
 * Summarises one order as flat display values: names, descriptions and short codes instead of
 * related entities, plus totals, dates and flags. It is filled in one of two ways. The first is
 * positionally, through four long constructors, where the two shorter ones delegate to the two
 * longer ones with an empty unit list and an empty hora. The second is from a Pedido entity, which
 * reads each related object only when it is non-null. Freight, invoiced totals, cidade, uf,
 * segmento and the log and notes flags are set afterwards through setters only.
 */
package com.dorrotec.sim3g.modulo.pedido.api.controller.cliente;

import com.dorrotec.sim3g.entity.api.model.Pedido;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PedidoResumoTO {
	/**
	 * Primitive long, so it can never be null; it stays 0 only when the no-argument constructor is
	 * used.
	 */
	private long idPedido;
	private String usuario;
	private String numeroPedido;

	private String numeroPedidoCliente;

	private String numeroPedidoErp;
	private String cliente;
	private String local;
	private String filial;
	private BigDecimal valorTotal;
	private BigDecimal quantidadeTotal;
	private Date data;

	private String situacaoPedido;
	private String sglSituacaoPedido;
	private String sglOrigemPedido;

	private String situacaoPedidoAprovacao;
	private String sglSituacaoPedidoAprovacao;
	/**
	 * Byte flag copied as is from the order or from the constructor argument, with no
	 * interpretation here; it stays 0 when no constructor sets it.
	 */
	private byte exportadoErp;
	private String sglTipoPedido;
	private String tipoPedido;
	private String condicaoPagamento;

	private String sglTipoAprovacao;
	/**
	 * No constructor fills this list, so it stays null until setSglTipoAprovacaoLista is called.
	 */
	private List<String> sglTipoAprovacaoLista;

	/**
	 * The four positional constructors always set this list, and the two shorter ones pass a new
	 * empty ArrayList. The Pedido constructor and the no-argument one leave it null, so readers
	 * must handle both empty and null.
	 */
	private List<PedidoResumoUnidadeMedidaTO> resumoUnidadeMedidaLista;
	private BigDecimal quantidadePedidoProduto;
	/**
	 * Keeps the time separately from data as text. The delegating constructors pass an empty
	 * string here, not null.
	 */
	private String hora;
	private BigDecimal valorTotalFrete;
	/**
	 * Stored and returned by reference: the setter keeps the caller's array and the getter hands
	 * back that same array, so changes made through either side are shared.
	 */
	private byte[] assinatura;
	private BigDecimal quantidadeItensFaturado;
	private BigDecimal valorTotalFaturado;
	private String descricaoTipoFrete;
	private String obsLarAlteracaoQuantidadeItens;
	private String obsLarDataEntrega;
	private String obsLarDataEmbarque;
	private Date dataFinalizado;

	private String cidade;
	private String uf;

	/**
	 * Only the Pedido constructor sets this, and it takes the name of the order's professional
	 * user. That constructor fills usuario from the order's plain user, so the two fields may hold
	 * different names.
	 */
	private String usuarioPedido;

	/**
	 * Both flags default to false and change only through their setters.
	 */
	private boolean possuiLog;
	private boolean possuiNotas;
	/**
	 * Package-private, unlike the other fields, so classes in this package can read or assign it
	 * directly as well as through the accessors.
	 */
	String segmento;

	/**
	 * Leaves every field at its default: null references, 0 for idPedido and exportadoErp, and
	 * false for the two flags.
	 */
	public PedidoResumoTO() {
	}

	/**
	 * Delegates to the 23-argument overload, adding a new empty unit list and an empty hora. This
	 * overload differs from the next one only by lacking numeroPedidoCliente. A call with one
	 * String too many therefore binds to the next overload and shifts every later text argument by
	 * one position.
	 */
	public PedidoResumoTO(final long idPedido, final String numeroPedido, final String numeroPedidoErp, final String usuario, final String cliente, final String local, final String filial,
			final BigDecimal valorTotal, final BigDecimal quantidadeTotal, final Date data, final String situacaoPedido, final String sglSituacaoPedido, final String sglOrigemPedido,
			final String situacaoPedidoAprovacao, final String sglSituacaoPedidoAprovacao, final byte exportadoErp, final String sglTipoPedido, final String tipoPedido, final String condicaoPagamento,
			final String sglTipoAprovacao, final BigDecimal quantidadePedidoProduto) {
		this(idPedido, numeroPedido, numeroPedidoErp, usuario, cliente, local, filial, valorTotal, quantidadeTotal, data, situacaoPedido, sglSituacaoPedido, sglOrigemPedido, situacaoPedidoAprovacao,
				sglSituacaoPedidoAprovacao, exportadoErp, sglTipoPedido, tipoPedido, condicaoPagamento, sglTipoAprovacao, new ArrayList<PedidoResumoUnidadeMedidaTO>(), "", quantidadePedidoProduto);
	}

	/**
	 * Same delegation as the previous overload, but it keeps numeroPedidoCliente and forwards to
	 * the 24-argument overload.
	 */
	public PedidoResumoTO(final long idPedido, final String numeroPedido, final String numeroPedidoCliente, final String numeroPedidoErp, final String usuario, final String cliente, final String local,
			final String filial, final BigDecimal valorTotal, final BigDecimal quantidadeTotal, final Date data, final String situacaoPedido, final String sglSituacaoPedido, final String sglOrigemPedido,
			final String situacaoPedidoAprovacao, final String sglSituacaoPedidoAprovacao, final byte exportadoErp, final String sglTipoPedido, final String tipoPedido, final String condicaoPagamento,
			final String sglTipoAprovacao, final BigDecimal quantidadePedidoProduto) {
		this(idPedido, numeroPedido, numeroPedidoCliente, numeroPedidoErp, usuario, cliente, local, filial, valorTotal, quantidadeTotal, data, situacaoPedido, sglSituacaoPedido, sglOrigemPedido,
				situacaoPedidoAprovacao, sglSituacaoPedidoAprovacao, exportadoErp, sglTipoPedido, tipoPedido, condicaoPagamento, sglTipoAprovacao, new ArrayList<PedidoResumoUnidadeMedidaTO>(), "",
				quantidadePedidoProduto);
	}

	/**
	 * Copies each argument into its matching field. numeroPedidoCliente is not a parameter here,
	 * so it stays null. Fields without parameters, such as usuarioPedido, freight, invoiced
	 * totals, cidade, uf, the flags and segmento, keep their defaults.
	 */
	public PedidoResumoTO(final long idPedido, final String numeroPedido, final String numeroPedidoErp, final String usuario, final String cliente, final String local, final String filial,
			final BigDecimal valorTotal, final BigDecimal quantidadeTotal, final Date data, final String situacaoPedido, final String sglSituacaoPedido, final String sglOrigemPedido,
			final String situacaoPedidoAprovacao, final String sglSituacaoPedidoAprovacao, final byte exportadoErp, final String sglTipoPedido, final String tipoPedido, final String condicaoPagamento,
			final String sglTipoAprovacao, final List<PedidoResumoUnidadeMedidaTO> resumoUnidadeMedidaLista, final String hora, final BigDecimal quantidadePedidoProduto) {
		super();
		this.idPedido = idPedido;
		this.usuario = usuario;
		this.numeroPedido = numeroPedido;
		this.numeroPedidoErp = numeroPedidoErp;
		this.cliente = cliente;
		this.local = local;
		this.filial = filial;
		this.valorTotal = valorTotal;
		this.quantidadeTotal = quantidadeTotal;
		this.data = data;
		this.situacaoPedido = situacaoPedido;
		this.sglSituacaoPedido = sglSituacaoPedido;
		this.sglOrigemPedido = sglOrigemPedido;
		this.situacaoPedidoAprovacao = situacaoPedidoAprovacao;
		// Goes through the setter rather than a direct assignment, so any logic added to
		// setSglSituacaoPedidoAprovacao also runs during construction.
		this.setSglSituacaoPedidoAprovacao(sglSituacaoPedidoAprovacao);
		this.exportadoErp = exportadoErp;
		this.sglTipoPedido = sglTipoPedido;
		this.tipoPedido = tipoPedido;
		this.condicaoPagamento = condicaoPagamento;
		this.sglTipoAprovacao = sglTipoAprovacao;
		this.resumoUnidadeMedidaLista = resumoUnidadeMedidaLista;
		this.quantidadePedidoProduto = quantidadePedidoProduto;
		this.hora = hora;

		this.dataFinalizado = dataFinalizado;
	}

	/**
	 * Same assignments as the previous overload, plus numeroPedidoCliente.
	 */
	public PedidoResumoTO(final long idPedido, final String numeroPedido, final String numeroPedidoCliente, final String numeroPedidoErp, final String usuario, final String cliente, final String local,
			final String filial, final BigDecimal valorTotal, final BigDecimal quantidadeTotal, final Date data, final String situacaoPedido, final String sglSituacaoPedido, final String sglOrigemPedido,
			final String situacaoPedidoAprovacao, final String sglSituacaoPedidoAprovacao, final byte exportadoErp, final String sglTipoPedido, final String tipoPedido, final String condicaoPagamento,
			final String sglTipoAprovacao, final List<PedidoResumoUnidadeMedidaTO> resumoUnidadeMedidaLista, final String hora, final BigDecimal quantidadePedidoProduto) {
		super();
		this.idPedido = idPedido;
		this.usuario = usuario;
		this.numeroPedido = numeroPedido;
		this.numeroPedidoCliente = numeroPedidoCliente;
		this.numeroPedidoErp = numeroPedidoErp;
		this.cliente = cliente;
		this.local = local;
		this.filial = filial;
		this.valorTotal = valorTotal;
		this.quantidadeTotal = quantidadeTotal;
		this.data = data;
		this.situacaoPedido = situacaoPedido;
		this.sglSituacaoPedido = sglSituacaoPedido;
		this.sglOrigemPedido = sglOrigemPedido;
		this.situacaoPedidoAprovacao = situacaoPedidoAprovacao;
		this.setSglSituacaoPedidoAprovacao(sglSituacaoPedidoAprovacao);
		this.exportadoErp = exportadoErp;
		this.sglTipoPedido = sglTipoPedido;
		this.tipoPedido = tipoPedido;
		this.condicaoPagamento = condicaoPagamento;
		this.sglTipoAprovacao = sglTipoAprovacao;
		this.resumoUnidadeMedidaLista = resumoUnidadeMedidaLista;
		this.quantidadePedidoProduto = quantidadePedidoProduto;
		this.hora = hora;

		this.dataFinalizado = dataFinalizado;
	}

	/**
	 * Builds the summary from an order entity. Scalar values are copied directly, and each
	 * descriptive text is read from its related object only when that object is non-null;
	 * otherwise the field stays null. For example, an order without a parceiro gives cliente as
	 * null rather than throwing. situacaoPedidoAprovacao, its code, sglTipoAprovacao and the unit
	 * list are not filled here. A null pedido throws NullPointerException at the first line.
	 */
	public PedidoResumoTO(final Pedido pedido) {
		this.idPedido = pedido.getPK();
		this.numeroPedido = pedido.getNumeroPedido();
		this.numeroPedidoErp = pedido.getNumeroPedidoERP();
		this.numeroPedidoCliente = pedido.getNumeroPedidoCliente();
		this.valorTotal = pedido.getValorTotal();
		this.quantidadeTotal = pedido.getQuantidadeTotal();
		this.data = pedido.getDataPedido();
		this.dataFinalizado = pedido.getDataFinalizado();
		this.sglOrigemPedido = pedido.getSglOrigemPedido();
		this.exportadoErp = pedido.getIdnExportadoErp();
		this.quantidadePedidoProduto = pedido.getQuantidadeProduto();
		this.hora = pedido.getHoraPedido();

		if (pedido.getUsuario() != null) {
			this.usuario = pedido.getUsuario().getNome();
		}
		if (pedido.getUsuarioProfissional() != null) {
			this.usuarioPedido = pedido.getUsuarioProfissional().getNome();
		}
		if (pedido.getParceiro() != null) {
			this.cliente = pedido.getParceiro().getNomeParceiro();
		}
		if (pedido.getLocal() != null) {
			this.local = pedido.getLocal().getDescricao();
		}
		if (pedido.getLocalFilialVenda() != null) {
			this.filial = pedido.getLocalFilialVenda().getDescricao();
		}
		// The situation's description and code come from the same object and are guarded
		// separately, so both are null together when the order has no situation. The two checks on
		// tipoPedido below work the same way.
		if (pedido.getTipoSituacaoPedido() != null) {
			this.situacaoPedido = pedido.getTipoSituacaoPedido().getDescricao();
		}
		if (pedido.getTipoSituacaoPedido() != null) {
			this.sglSituacaoPedido = pedido.getTipoSituacaoPedido().getSglTipoSituacaoPedido();
		}
		if (pedido.getTipoPedido() != null) {
			this.tipoPedido = pedido.getTipoPedido().getDescricao();
		}
		if (pedido.getCondicaoPagamento() != null) {
			this.condicaoPagamento = pedido.getCondicaoPagamento().getDescricao();
		}
		if (pedido.getTipoPedido() != null) {
			this.sglTipoPedido = pedido.getTipoPedido().getSglTipoPedido();
		}

	}

	public String getUsuario() {
		return usuario;
	}

	public String getUsuarioPedido() {
		return usuarioPedido;
	}

	/**
	 * The accessors marked final cannot be overridden by a subclass, while the unmarked ones can,
	 * which matters if this class is extended.
	 */
	public final long getIdPedido() {
		return idPedido;
	}

	public final String getNumeroPedido() {
		return numeroPedido;
	}

	public final String getNumeroPedidoErp() {
		return numeroPedidoErp;
	}

	public final String getLocal() {
		return local;
	}

	public final BigDecimal getValorTotal() {
		return valorTotal;
	}

	public final BigDecimal getQuantidadeTotal() {
		return quantidadeTotal;
	}

	public final String getFilial() {
		return filial;
	}

	public final String getCliente() {
		return cliente;
	}

	public Date getData() {
		return data;
	}

	public Date getDataFinalizado() {
		return dataFinalizado;
	}

	public String getSituacaoPedido() {
		return situacaoPedido;
	}

	public String getSglOrigemPedido() {
		return sglOrigemPedido;
	}

	public String getSglSituacaoPedido() {
		return sglSituacaoPedido;
	}

	public String getSituacaoPedidoAprovacao() {
		return situacaoPedidoAprovacao;
	}

	public String getSglSituacaoPedidoAprovacao() {
		return sglSituacaoPedidoAprovacao;
	}

	public byte getExportadoErp() {
		return exportadoErp;
	}

	public String getSglTipoPedido() {
		return sglTipoPedido;
	}

	public String getTipoPedido() {
		return tipoPedido;
	}

	public String getCondicaoPagamento() {
		return condicaoPagamento;
	}

	public String getSglTipoAprovacao() {
		return sglTipoAprovacao;
	}

	public List<String> getSglTipoAprovacaoLista() {
		return sglTipoAprovacaoLista;
	}

	public void setSglTipoAprovacaoLista(final List<String> sglTipoAprovacaoLista) {
		this.sglTipoAprovacaoLista = sglTipoAprovacaoLista;
	}

	/**
	 * Returns the stored list itself, so a caller adding entries changes this summary's breakdown.
	 * As noted at the field, the result may be null.
	 */
	public List<PedidoResumoUnidadeMedidaTO> getResumoUnidadeMedidaLista() {
		return resumoUnidadeMedidaLista;
	}

	public void setResumoUnidadeMedidaLista(final List<PedidoResumoUnidadeMedidaTO> resumoUnidadeMedidaLista) {
		this.resumoUnidadeMedidaLista = resumoUnidadeMedidaLista;
	}

	public BigDecimal getQuantidadePedidoProduto() {
		return quantidadePedidoProduto;
	}

	public String getHora() {
		return hora;
	}

	public void setSglSituacaoPedidoAprovacao(final String sglSituacaoPedidoAprovacao) {
		this.sglSituacaoPedidoAprovacao = sglSituacaoPedidoAprovacao;
	}

	/**
	 * Takes a Long but stores a BigDecimal with scale 0. For example, 12L becomes 12, which equals
	 * 12 by equals but not 12.00. A null argument throws NullPointerException at longValue, and
	 * there is no setter that takes a BigDecimal.
	 */
	public void setQuantidadePedidoProduto(final Long quantidadePedidoProduto) {
		this.quantidadePedidoProduto = new BigDecimal(quantidadePedidoProduto.longValue());
	}

	public BigDecimal getValorTotalFrete() {
		return valorTotalFrete;
	}

	public void setValorTotalFrete(final BigDecimal valorTotalFrete) {
		this.valorTotalFrete = valorTotalFrete;
	}

	public byte[] getAssinatura() {
		return assinatura;
	}

	public void setAssinatura(final byte[] assinatura) {
		this.assinatura = assinatura;
	}

	public String getNumeroPedidoCliente() {
		return numeroPedidoCliente;
	}

	public BigDecimal getQuantidadeItensFaturado() {
		return quantidadeItensFaturado;
	}

	public void setQuantidadeItensFaturado(final BigDecimal quantidadeItensFaturado) {
		this.quantidadeItensFaturado = quantidadeItensFaturado;
	}

	public BigDecimal getValorTotalFaturado() {
		return valorTotalFaturado;
	}

	public void setValorTotalFaturado(final BigDecimal valorTotalFaturado) {
		this.valorTotalFaturado = valorTotalFaturado;
	}

	public String getDescricaoTipoFrete() {
		return descricaoTipoFrete;
	}

	public void setDescricaoTipoFrete(final String descricaoTipoFrete) {
		this.descricaoTipoFrete = descricaoTipoFrete;
	}

	public String getObsLarAlteracaoQuantidadeItens() {
		return obsLarAlteracaoQuantidadeItens;
	}

	public void setObsLarAlteracaoQuantidadeItens(final String obsLarAlteracaoQuantidadeItens) {
		this.obsLarAlteracaoQuantidadeItens = obsLarAlteracaoQuantidadeItens;
	}

	/**
	 * These texts are stored unparsed, including the date ones, so their format is whatever the
	 * caller sets.
	 */
	public String getObsLarDataEntrega() {
		return obsLarDataEntrega;
	}

	public void setObsLarDataEntrega(final String obsLarDataEntrega) {
		this.obsLarDataEntrega = obsLarDataEntrega;
	}

	public String getObsLarDataEmbarque() {
		return obsLarDataEmbarque;
	}

	public void setObsLarDataEmbarque(final String obsLarDataEmbarque) {
		this.obsLarDataEmbarque = obsLarDataEmbarque;
	}

	/**
	 * cidade and uf are filled only through these setters; no constructor sets them, including the
	 * Pedido one.
	 */
	public String getCidade() {
		return cidade;
	}

	public void setCidade(final String cidade) {
		this.cidade = cidade;
	}

	public String getUf() {
		return uf;
	}

	public void setUf(final String uf) {
		this.uf = uf;
	}

	public boolean isPossuiLog() {
		return possuiLog;
	}

	public void setPossuiLog(final boolean possuiLog) {
		this.possuiLog = possuiLog;
	}

	/**
	 * possuiNotas is independent of the invoiced quantity and value fields; nothing here derives
	 * one from the other.
	 */
	public boolean isPossuiNotas() {
		return possuiNotas;
	}

	public void setPossuiNotas(final boolean possuiNotas) {
		this.possuiNotas = possuiNotas;
	}

	public String getSegmento() {
		return segmento;
	}

	public void setSegmento(final String segmento) {
		this.segmento = segmento;
	}

}
