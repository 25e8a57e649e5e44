/*
 * A mutable bean that gathers everything one report needs: company and filial header data, client
 * data, order data, a list of CdaRelatorioProdutoTO product lines, observations and two
 * InputStream fields. Callers fill it through setters and a consumer reads it through getters. The
 * class does no arithmetic, formatting or validation, so related fields (a BigDecimal total and
 * its String, a Date and its String) agree only if the caller sets both. The three getString*
 * methods are the only members that compute anything; each builds a label from AppMessages. Fields
 * start at Java defaults: null for objects and false for entregaFutura.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.api.to;

import com.dorrotec.util.api.AppMessages;

import java.io.InputStream;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class CdaRelatorioTO {
	
	private String nomeEmpresa;
	private String filialVenda;
	private String enderecoFilial;
	private String cidadeFilial;
	/**
	 * CNPJFilial and CEPCliente start with capitals, so their setters assign without this. because
	 * the parameters are lower-case variants. JavaBeans introspection exposes them under the
	 * property names CNPJFilial and CEPCliente, since a name whose first two letters are capitals
	 * is left unchanged.
	 */
	private String CNPJFilial;
	private String foneFilial;
	private String numeroPedido;
	private String tipoPedido;
	private String vencimentoPedido;
	private String condicaoPagamento;
	private String dataEntrega;
	/**
	 * valorFrete is numeric while totalFreteString is text; neither is derived from the other
	 * here.
	 */
	private BigDecimal valorFrete;
	private String parceiroTransportadora;
	private String observacao;
	private String nomeCliente;
	private String matriculaCliente;
	private String cnpjCpfCliente;
	private String inscricaoCliente;
	private String enderecoCliente;
	private String cidadeCliente;
	private String CEPCliente;
	private String telefoneCliente;
	private String contatoCliente;
	/**
	 * Holds whatever list the caller passed to setProdutos, or null until then; the class never
	 * copies, sorts or checks it.
	 */
	private List<CdaRelatorioProdutoTO> produtos;
	private String propriedadeCliente;
	private String emailCliente;
	/**
	 * dataPedido is a Date kept beside the separate dataPedidoString. The class converts neither
	 * way, so the text changes only when setDataPedidoString is called.
	 */
	private Date dataPedido;
	private Date dataVencimento;
	private String tipoTransporte;
	private String observacaoEntregaPedido;
	private String observacaoPedido;
	/**
	 * totalPedidoString and the BigDecimal totalPedido are independent: setting totalPedido to
	 * 150.00 leaves totalPedidoString as it was.
	 */
	private String totalPedidoString;
	private String dataPedidoString;
	/**
	 * assinatura and logo hold stream references, not bytes. A reader that consumes one leaves it
	 * at its end position for any later reader of this same object, and this class never opens or
	 * closes them.
	 */
	private InputStream assinatura;
	private String agenteVenda;
	private BigDecimal totalPedido;
	/**
	 * countProduto and countItens are BigDecimal, not integers, so fractional values are accepted.
	 * Nothing here counts the produtos list to fill them.
	 */
	private BigDecimal countProduto;
	private BigDecimal countItens;
	private String segmento;
	private String cobranca;
	private String ufFilial;
	private String inscricaoFilial;
	private String localCliente;
	private String indexadorSimboloMonetario;
	private String tipoEntrega;
	/**
	 * Primitive, so it reads false until set, whereas pedidoEntrega below is an Integer and reads
	 * null until set.
	 */
	private boolean entregaFutura;
	private Integer pedidoEntrega;
	/**
	 * obsPedidoList is kept apart from the single-string observacao, observacaoPedido and
	 * observacaoEntregaPedido fields; nothing here splits or joins one into another.
	 */
	private List<String> obsPedidoList;
	private InputStream logo;
	private String bairro;
	private String tabelaPreco;
	private String safra;
	private String profissional;
	private String tipoFrete;
	/**
	 * Two setters write this same field: setPrecoVendaTotalString and setPrecoVendataTotalString.
	 * Only getPrecoVendataTotalString reads it, so as bean properties precoVendataTotalString is
	 * read-write and precoVendaTotalString is write-only.
	 */
	private String precoVendataTotalString;
	private String totalFreteString;
	/**
	 * Written only by setPrecoTotalSemFreteString and, like the other String totals, not derived
	 * from totalPedido or valorFrete.
	 */
	private String precoTotalSemFreteString;

								
	public String getNomeEmpresa() {
		return nomeEmpresa;
	}

	public void setNomeEmpresa(String nomeEmpresa) {
		this.nomeEmpresa = nomeEmpresa;
	}

	public String getFilialVenda() {
		return filialVenda;
	}

	public void setFilialVenda(String filialVenda) {
		this.filialVenda = filialVenda;
	}

	public String getEnderecoFilial() {
		return enderecoFilial;
	}

	public void setEnderecoFilial(String enderecoFilial) {
		this.enderecoFilial = enderecoFilial;
	}

	public String getCidadeFilial() {
		return cidadeFilial;
	}

	public void setCidadeFilial(String cidadeFilial) {
		this.cidadeFilial = cidadeFilial;
	}

	public String getCNPJFilial() {
		return CNPJFilial;
	}

	public void setCNPJFilial(String cNPJFilial) {
		CNPJFilial = cNPJFilial;
	}

	public String getFoneFilial() {
		return foneFilial;
	}
	
	public void setFoneFilial(String foneFilial) {
		this.foneFilial = foneFilial;
	}

	public String getNumeroPedido() {
		return numeroPedido;
	}

	public void setNumeroPedido(String numeroPedido) {
		this.numeroPedido = numeroPedido;
	}

	public String getTipoPedido() {
		return tipoPedido;
	}

	public void setTipoPedido(String tipoPedido) {
		this.tipoPedido = tipoPedido;
	}

	public String getVencimentoPedido() {
		return vencimentoPedido;
	}

	public void setVencimentoPedido(String vencimentoPedido) {
		this.vencimentoPedido = vencimentoPedido;
	}

	public String getCondicaoPagamento() {
		return condicaoPagamento;
	}

	public void setCondicaoPagamento(String condicaoPagamento) {
		this.condicaoPagamento = condicaoPagamento;
	}

	public String getDataEntrega() {
		return dataEntrega;
	}

	public void setDataEntrega(String dataEntrega) {
		this.dataEntrega = dataEntrega;
	}

	public BigDecimal getValorFrete() {
		return valorFrete;
	}

	public void setValorFrete(BigDecimal valorFrete) {
		this.valorFrete = valorFrete;
	}

	public String getParceiroTransportadora() {
		return parceiroTransportadora;
	}

	public void setParceiroTransportadora(String parceiroTransportadora) {
		this.parceiroTransportadora = parceiroTransportadora;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public String getNomeCliente() {
		return nomeCliente;
	}

	public void setNomeCliente(String nomeCliente) {
		this.nomeCliente = nomeCliente;
	}

	public String getMatriculaCliente() {
		return matriculaCliente;
	}

	public void setMatriculaCliente(String matriculaCliente) {
		this.matriculaCliente = matriculaCliente;
	}

	public String getCnpjCpfCliente() {
		return cnpjCpfCliente;
	}

	public void setCnpjCpfCliente(String cnpjCpfCliente) {
		this.cnpjCpfCliente = cnpjCpfCliente;
	}

	public String getInscricaoCliente() {
		return inscricaoCliente;
	}

	public void setInscricaoCliente(String inscricaoCliente) {
		this.inscricaoCliente = inscricaoCliente;
	}

	public String getEnderecoCliente() {
		return enderecoCliente;
	}

	public void setEnderecoCliente(String enderecoCliente) {
		this.enderecoCliente = enderecoCliente;
	}

	public String getCidadeCliente() {
		return cidadeCliente;
	}

	public void setCidadeCliente(String cidadeCliente) {
		this.cidadeCliente = cidadeCliente;
	}

	public String getCEPCliente() {
		return CEPCliente;
	}

	public void setCEPCliente(String cEPCliente) {
		CEPCliente = cEPCliente;
	}

	public String getTelefoneCliente() {
		return telefoneCliente;
	}

	public void setTelefoneCliente(String telefoneCliente) {
		this.telefoneCliente = telefoneCliente;
	}

	public String getContatoCliente() {
		return contatoCliente;
	}

	public void setContatoCliente(String contatoCliente) {
		this.contatoCliente = contatoCliente;
	}
	
	public List<CdaRelatorioProdutoTO> getProdutos() {
		return produtos;
	}

	/**
	 * Stores the list reference itself, so items the caller later adds to or removes from that
	 * list also show through getProdutos.
	 */
	public void setProdutos(List<CdaRelatorioProdutoTO> produtos) {
		this.produtos = produtos;
	}
	
	public String getProfissional() {
		return profissional;
	}
	
	public void setProfissional(String profissional) {
		this.profissional = profissional;
	}
	
	public void setAgenteVenda(String agenteVenda) {
		this.agenteVenda = agenteVenda;
	}
	
	public String getAgenteVenda() {
		return agenteVenda;
	}
	
	/**
	 * totalPedido is not summed from produtos; it holds only what setTotalPedido stored.
	 */
	public BigDecimal getTotalPedido() {
		return totalPedido;
	}
	
	public void setTotalPedido(BigDecimal totalPedido) {
		this.totalPedido = totalPedido;
	}
	
	public BigDecimal getCountProduto() {
		return countProduto;
	}

	public void setCountProduto(BigDecimal countProduto) {
		this.countProduto = countProduto;
	}
	
	public void setCountItens(BigDecimal countItens) {
		this.countItens = countItens;
	}
	
	public BigDecimal getCountItens() {
		return countItens;
	}

	public String getCobranca() {
		return cobranca;
	}

	public void setCobranca(String cobranca) {
		this.cobranca = cobranca;
	}
	
	public String getUfFilial() {
		return ufFilial;
	}

	public void setUfFilial(String ufFilial) {
		this.ufFilial = ufFilial;
	}

	public String getInscricaoFilial() {
		return inscricaoFilial;
	}

	public void setInscricaoFilial(String inscricaoFilial) {
		this.inscricaoFilial = inscricaoFilial;
	}

	public String getLocalCliente() {
		return localCliente;
	}

	public void setLocalCliente(String localCliente) {
		this.localCliente = localCliente;
	}

	public String getIndexadorSimboloMonetario() {
		return indexadorSimboloMonetario;
	}

	public void setIndexadorSimboloMonetario(String indexadorSimboloMonetario) {
		this.indexadorSimboloMonetario = indexadorSimboloMonetario;
	}

	public String getTipoEntrega() {
		return tipoEntrega;
	}

	public void setTipoEntrega(String tipoEntrega) {
		this.tipoEntrega = tipoEntrega;
	}

	public boolean isEntregaFutura() {
		return entregaFutura;
	}

	public void setEntregaFutura(boolean entregaFutura) {
		this.entregaFutura = entregaFutura;
	}

	public List<String> getObsPedidoList() {
		return obsPedidoList;
	}

	/**
	 * Same sharing as setProdutos: the caller's list is kept, not copied.
	 */
	public void setObsPedidoList(List<String> obsPedidoList) {
		this.obsPedidoList = obsPedidoList;
	}

	public Integer getPedidoEntrega() {
		return pedidoEntrega;
	}

	public void setPedidoEntrega(Integer pedidoEntrega) {
		this.pedidoEntrega = pedidoEntrega;
	}

	public InputStream getLogo() {
		return logo;
	}

	public void setLogo(InputStream logo) {
		this.logo = logo;
	}

	public String getBairro() {
		return bairro;
	}

	public void setBairro(String bairro) {
		this.bairro = bairro;
	}
	
	public String getTabelaPreco() {
		return tabelaPreco;
	}
	
	public void setTabelaPreco(String tabelaPreco) {
		this.tabelaPreco = tabelaPreco;
	}
	
	public String getSafra() {
		return safra;
	}
	
	public void setSafra(String safra) {
		this.safra = safra;
	}

	public String getEmailCliente() {
		return emailCliente;
	}

	public void setEmailCliente(String emailCliente) {
		this.emailCliente = emailCliente;
	}

	public String getPropriedadeCliente() {
		return propriedadeCliente;
	}

	public void setPropriedadeCliente(String propriedadeCliente) {
		this.propriedadeCliente = propriedadeCliente;
	}

	public Date getDataPedido() {
		return dataPedido;
	}

	public void setDataPedido(Date dataPedido) {
		this.dataPedido = dataPedido;
	}

	public Date getDataVencimento() {
		return dataVencimento;
	}

	public void setDataVencimento(Date dataVencimento) {
		this.dataVencimento = dataVencimento;
	}

	public String getTipoTransporte() {
		return tipoTransporte;
	}

	public void setTipoTransporte(String tipoTransporte) {
		this.tipoTransporte = tipoTransporte;
	}

	public String getObservacaoEntregaPedido() {
		return observacaoEntregaPedido;
	}

	public void setObservacaoEntregaPedido(String observacaoEntregaPedido) {
		this.observacaoEntregaPedido = observacaoEntregaPedido;
	}


	public String getObservacaoPedido() {
		return observacaoPedido;
	}

	public void setObservacaoPedido(String observacaoPedido) {
		this.observacaoPedido = observacaoPedido;
	}

	public String getTotalPedidoString() {
		return totalPedidoString;
	}

	public void setTotalPedidoString(String totalPedidoString) {
		this.totalPedidoString = totalPedidoString;
	}

	/**
	 * Looks up the key "cda.pedido.local.cnpj" through AppMessages.get on every call and appends
	 * one space, so the label does not run into the value printed after it. No field backs it, so
	 * as a bean it is the read-only property stringCNPJ.
	 */
	public String getStringCNPJ() {
		return AppMessages.get("cda.pedido.local.cnpj") + ' ';
	}
	
	/**
	 * Same pattern with key "cda.pedido.local.ie". The space is a char concatenated onto a String,
	 * which yields text rather than a numeric sum.
	 */
	public String getStringIE() {
		return AppMessages.get("cda.pedido.local.ie") + ' ';
	}
	
	/**
	 * Same pattern with key "cda.pedido.local.fone"; the result depends on what AppMessages
	 * returns for that key at call time.
	 */
	public String getStringFone() {
		return AppMessages.get("cda.pedido.local.fone") + ' ';
	}
	
	public String getDataPedidoString() {
		return dataPedidoString;
	}

	public void setDataPedidoString(String dataPedidoString) {
		this.dataPedidoString = dataPedidoString;
	}

	public InputStream getAssinatura() {
		return assinatura;
	}

	public void setAssinatura(InputStream assinatura) {
		this.assinatura = assinatura;
	}

	public void setSegmento(String segmento) {
		this.segmento = segmento;
	}
	
	public String getSegmento() {
		return segmento;
	}
	
	public void setTipoFrete(String tipoFrete) {
		this.tipoFrete = tipoFrete;
	}
	
	public String getTipoFrete() {
		return tipoFrete;
	}
	
	/**
	 * Writes the same field as setPrecoVendataTotalString below, so either name works and the last
	 * call wins.
	 */
	public void setPrecoVendaTotalString(String precoVendataTotalString) {
		this.precoVendataTotalString = precoVendataTotalString;
	}
	
	public String getPrecoVendataTotalString() {
		return precoVendataTotalString;
	}

	public void setPrecoVendataTotalString(String precoVendataTotalString) {
		this.precoVendataTotalString = precoVendataTotalString;
	}

	public void setTotalFreteString(String totalFreteString) {
		this.totalFreteString = totalFreteString;
	}
	
	public String getTotalFreteString() {
		return totalFreteString;
	}
	
	public void setPrecoTotalSemFreteString(String precoTotalComFreteString) {
		this.precoTotalSemFreteString = precoTotalComFreteString;
	}
	
	public String getPrecoTotalSemFreteString() {
		return precoTotalSemFreteString;
	}

}
