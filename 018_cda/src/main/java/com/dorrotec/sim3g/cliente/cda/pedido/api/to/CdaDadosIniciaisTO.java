/*
 * Gathers what an order screen needs in one object: the header, value summary, sales performance,
 * items, instalments and discount types. It pairs each selected id, held as a String, with a
 * ComboTO option list of a matching name. It also carries an optional signature as raw bytes. The
 * signature's Base64 text is produced only when getAssinaturaBase64 is called, and the result is
 * kept in a field. Apart from that encoding and the possuiAssinatura check, every member only
 * stores or returns what callers give it, and toString dumps the object as JSON only under the
 * sim3g.debug system property.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.api.to;

import com.google.gson.GsonBuilder;
import com.dorrotec.sim3g.modulo.pedido.api.PedidoCabecalhoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigDesempenhoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.parcela.PedidoConfigParcelaTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

import org.apache.xerces.impl.dv.util.Base64;

public class CdaDadosIniciaisTO {
	private PedidoCabecalhoTO cabecalho;
	private CdaResumoValoresTO resumoValores;
	private PedidoConfigDesempenhoTO desempenhoVenda;
	/**
	 * The field keeps the "is" prefix, so reflection-based JSON output, such as the Gson dump in
	 * toString, names it isFinalizado, while the accessors are isFinalizado() and setFinalizado().
	 */
	private boolean isFinalizado;
	private List<CdaProdutoTO> itens;
	/**
	 * As a primitive long this reads 0 until setIdPedido runs, so a zero here cannot be told apart
	 * from "never set".
	 */
	private long idPedido;
	/**
	 * Kept as text; nothing in this class parses or checks the date format.
	 */
	private String dataPedido;
	private List<PedidoConfigParcelaTO> parcelas;
	private List<CdaTipoDescontoTO> tipoDescontoList;

	/**
	 * These ids are plain Strings. Nothing in this class checks that a chosen id is present in the
	 * option list of the matching name further down.
	 */
	private String idUsuario;
	private String idCliente;
	private String idLocal;
	private String idLocalCobranca;
	private String idFilialVenda;
	private String idSegmento;
	private String idTabelaPreco;
	private String idCondicaoPagamento;
	private String idTipoCobranca;
	private String idTipoPedido;
	private String idTipologia;
	private String idOperacao;
	private String idGrupoParceiro;
	private String idGrupoProduto;
	private String idTipoProduto;
	private String idControleFlex;

	/**
	 * The option lists start null, not empty, so callers must check for null before iterating any
	 * list that was never set.
	 */
	private List<ComboTO> controleFlexList;
	private List<ComboTO> usuarioList;
	private List<ComboTO> localList;
	private List<ComboTO> localCobrancaList;
	private List<ComboTO> filialVendaList;
	private List<ComboTO> segmentoList;
	private List<ComboTO> tabelaPrecoList;
	private List<ComboTO> condicaoPagamentoList;
	private List<ComboTO> tipoCobrancaList;
	private List<ComboTO> tipoPedidoList;
	private List<ComboTO> tipologiaList;
	private List<ComboTO> operacaoList;
	private List<ComboTO> grupoParceiroList;
	private List<ComboTO> grupoProdutoList;
	private List<ComboTO> tipoProdutoList;
	private List<ComboTO> numeroPedidoOrigemList;
	private List<ComboTO> numeroPedidoClienteList;
	private List<ComboTO> numeroPedidoUsuarioList;

	/**
	 * Raw signature bytes. assinaturaBase64 below is derived from this array and is not set
	 * independently.
	 */
	private byte[] assinatura;
	/**
	 * Filled only as a side effect of getAssinaturaBase64. Before that getter is called, the field
	 * is null, and toString's JSON shows it as null.
	 */
	private String assinaturaBase64;

	public PedidoCabecalhoTO getCabecalho() {
		return cabecalho;
	}

	public void setCabecalho(PedidoCabecalhoTO cabecalho) {
		this.cabecalho = cabecalho;
	}

	public CdaResumoValoresTO getResumoValores() {
		return resumoValores;
	}

	public void setResumoValores(CdaResumoValoresTO resumoValores) {
		this.resumoValores = resumoValores;
	}

	public PedidoConfigDesempenhoTO getDesempenhoVenda() {
		return desempenhoVenda;
	}

	public void setDesempenhoVenda(PedidoConfigDesempenhoTO desempenhoVenda) {
		this.desempenhoVenda = desempenhoVenda;
	}

	public boolean isFinalizado() {
		return isFinalizado;
	}

	public void setFinalizado(boolean isFinalizado) {
		this.isFinalizado = isFinalizado;
	}

	public List<CdaProdutoTO> getItens() {
		return itens;
	}

	public void setItens(List<CdaProdutoTO> itens) {
		this.itens = itens;
	}

	public long getIdPedido() {
		return idPedido;
	}

	public void setIdPedido(long idPedido) {
		this.idPedido = idPedido;
	}

	public String getIdControleFlex() {
		return idControleFlex;
	}

	public void setIdControleFlex(String idControleFlex) {
		this.idControleFlex = idControleFlex;
	}

	public String getIdUsuario() {
		return idUsuario;
	}

	public void setIdUsuario(String idUsuario) {
		this.idUsuario = idUsuario;
	}

	public String getIdCliente() {
		return idCliente;
	}

	public void setIdCliente(String idCliente) {
		this.idCliente = idCliente;
	}

	public String getIdLocal() {
		return idLocal;
	}

	public void setIdLocal(String idLocal) {
		this.idLocal = idLocal;
	}

	public String getIdLocalCobranca() {
		return idLocalCobranca;
	}

	public void setIdLocalCobranca(String idLocalCobranca) {
		this.idLocalCobranca = idLocalCobranca;
	}

	public String getIdFilialVenda() {
		return idFilialVenda;
	}

	public void setIdFilialVenda(String idFilialVenda) {
		this.idFilialVenda = idFilialVenda;
	}

	public String getIdSegmento() {
		return idSegmento;
	}

	public void setIdSegmento(String idSegmento) {
		this.idSegmento = idSegmento;
	}

	public String getIdTabelaPreco() {
		return idTabelaPreco;
	}

	public void setIdTabelaPreco(String idTabelaPreco) {
		this.idTabelaPreco = idTabelaPreco;
	}

	public String getIdCondicaoPagamento() {
		return idCondicaoPagamento;
	}

	public void setIdCondicaoPagamento(String idCondicaoPagamento) {
		this.idCondicaoPagamento = idCondicaoPagamento;
	}

	public String getIdTipoCobranca() {
		return idTipoCobranca;
	}

	public void setIdTipoCobranca(String idTipoCobranca) {
		this.idTipoCobranca = idTipoCobranca;
	}

	public String getIdTipoPedido() {
		return idTipoPedido;
	}

	public void setIdTipoPedido(String idTipoPedido) {
		this.idTipoPedido = idTipoPedido;
	}

	public String getIdTipologia() {
		return idTipologia;
	}

	public void setIdTipologia(String idTipologia) {
		this.idTipologia = idTipologia;
	}

	public String getIdOperacao() {
		return idOperacao;
	}

	public void setIdOperacao(String idOperacao) {
		this.idOperacao = idOperacao;
	}

	public String getIdGrupoParceiro() {
		return idGrupoParceiro;
	}

	public void setIdGrupoParceiro(String idGrupoParceiro) {
		this.idGrupoParceiro = idGrupoParceiro;
	}

	public String getIdGrupoProduto() {
		return idGrupoProduto;
	}

	public void setIdGrupoProduto(String idGrupoProduto) {
		this.idGrupoProduto = idGrupoProduto;
	}

	public String getIdTipoProduto() {
		return idTipoProduto;
	}

	public void setIdTipoProduto(String idTipoProduto) {
		this.idTipoProduto = idTipoProduto;
	}

	public List<ComboTO> getControleFlexList() {
		return controleFlexList;
	}

	public void setControleFlexList(List<ComboTO> controleFlexList) {
		this.controleFlexList = controleFlexList;
	}

	public List<ComboTO> getUsuarioList() {
		return usuarioList;
	}

	public void setUsuarioList(List<ComboTO> usuarioList) {
		this.usuarioList = usuarioList;
	}

	public List<ComboTO> getLocalList() {
		return localList;
	}

	public void setLocalList(List<ComboTO> localList) {
		this.localList = localList;
	}

	public List<ComboTO> getLocalCobrancaList() {
		return localCobrancaList;
	}

	public void setLocalCobrancaList(List<ComboTO> localCobrancaList) {
		this.localCobrancaList = localCobrancaList;
	}

	public List<ComboTO> getFilialVendaList() {
		return filialVendaList;
	}

	public void setFilialVendaList(List<ComboTO> filialVendaList) {
		this.filialVendaList = filialVendaList;
	}

	public List<ComboTO> getSegmentoList() {
		return segmentoList;
	}

	public void setSegmentoList(List<ComboTO> segmentoList) {
		this.segmentoList = segmentoList;
	}

	public List<ComboTO> getTabelaPrecoList() {
		return tabelaPrecoList;
	}

	public void setTabelaPrecoList(List<ComboTO> tabelaPrecoList) {
		this.tabelaPrecoList = tabelaPrecoList;
	}

	public List<ComboTO> getCondicaoPagamentoList() {
		return condicaoPagamentoList;
	}

	public void setCondicaoPagamentoList(List<ComboTO> condicaoPagamentoList) {
		this.condicaoPagamentoList = condicaoPagamentoList;
	}

	public List<ComboTO> getTipoCobrancaList() {
		return tipoCobrancaList;
	}

	public void setTipoCobrancaList(List<ComboTO> tipoCobrancaList) {
		this.tipoCobrancaList = tipoCobrancaList;
	}

	public List<ComboTO> getTipoPedidoList() {
		return tipoPedidoList;
	}

	public void setTipoPedidoList(List<ComboTO> tipoPedidoList) {
		this.tipoPedidoList = tipoPedidoList;
	}

	public List<ComboTO> getTipologiaList() {
		return tipologiaList;
	}

	public void setTipologiaList(List<ComboTO> tipologiaList) {
		this.tipologiaList = tipologiaList;
	}

	public List<ComboTO> getOperacaoList() {
		return operacaoList;
	}

	public void setOperacaoList(List<ComboTO> operacaoList) {
		this.operacaoList = operacaoList;
	}

	public List<ComboTO> getGrupoParceiroList() {
		return grupoParceiroList;
	}

	public void setGrupoParceiroList(List<ComboTO> grupoParceiroList) {
		this.grupoParceiroList = grupoParceiroList;
	}

	public List<ComboTO> getGrupoProdutoList() {
		return grupoProdutoList;
	}

	public void setGrupoProdutoList(List<ComboTO> grupoProdutoList) {
		this.grupoProdutoList = grupoProdutoList;
	}

	public List<ComboTO> getTipoProdutoList() {
		return tipoProdutoList;
	}

	public void setTipoProdutoList(List<ComboTO> tipoProdutoList) {
		this.tipoProdutoList = tipoProdutoList;
	}

	public List<ComboTO> getNumeroPedidoOrigemList() {
		return numeroPedidoOrigemList;
	}

	public void setNumeroPedidoOrigemList(List<ComboTO> numeroPedidoOrigemList) {
		this.numeroPedidoOrigemList = numeroPedidoOrigemList;
	}

	public List<ComboTO> getNumeroPedidoClienteList() {
		return numeroPedidoClienteList;
	}

	public void setNumeroPedidoClienteList(List<ComboTO> numeroPedidoClienteList) {
		this.numeroPedidoClienteList = numeroPedidoClienteList;
	}

	public List<ComboTO> getNumeroPedidoUsuarioList() {
		return numeroPedidoUsuarioList;
	}

	public void setNumeroPedidoUsuarioList(List<ComboTO> numeroPedidoUsuarioList) {
		this.numeroPedidoUsuarioList = numeroPedidoUsuarioList;
	}

	public byte[] getAssinatura() {
		return assinatura;
	}

	/**
	 * Stores the caller's array reference itself, so later changes to that array show up in
	 * possuiAssinatura and in the next Base64 encoding.
	 */
	public void setAssinatura(byte[] assinatura) {
		this.assinatura = assinatura;
	}

	/**
	 * When assinatura is non-null, this encodes it again on every call and overwrites the cached
	 * text. When assinatura is null, it returns whatever the field already holds: null unless an
	 * earlier call encoded some bytes.
	 */
	public String getAssinaturaBase64() {
		if (assinatura != null)
			assinaturaBase64 = Base64.encode(assinatura);
		return assinaturaBase64;
	}

	/**
	 * Returns false for both a null and a zero-length array. An empty array still passes the null
	 * test in getAssinaturaBase64, so the two methods can disagree on empty input.
	 */
	public boolean possuiAssinatura() {
		return assinatura != null && assinatura.length > 0;
	}

	public String getDataPedido() {
		return dataPedido;
	}

	public void setDataPedido(String dataPedido) {
		this.dataPedido = dataPedido;
	}

	public List<PedidoConfigParcelaTO> getParcelas() {
		return parcelas;
	}

	/**
	 * Stores the list reference as given, with no copy and no null check, as the other list
	 * setters in this class do.
	 */
	public void setParcelas(List<PedidoConfigParcelaTO> parcelas) {
		this.parcelas = parcelas;
	}

	public List<CdaTipoDescontoTO> getTipoDescontoList() {
		return tipoDescontoList;
	}

	public void setTipoDescontoList(List<CdaTipoDescontoTO> tipoDescontoList) {
		this.tipoDescontoList = tipoDescontoList;
	}

	@Override
	public String toString() {
		// The JSON dump reads fields directly rather than calling the getters. A byte array
		// therefore appears as a numeric array, and assinaturaBase64 appears only if the getter
		// has already filled it.
		return System.getProperty("sim3g.debug") == null ? super.toString()
				: new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().serializeNulls()
						.serializeSpecialFloatingPointValues().create().toJson(this);
	}

}
