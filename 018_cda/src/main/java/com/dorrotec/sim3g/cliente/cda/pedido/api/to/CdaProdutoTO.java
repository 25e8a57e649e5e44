/*
 * Holds one product line of an order as a mutable data object: identifiers, quantities, weights,
 * prices, discounts, commission, tax-inclusive total, flags, option lists and nested transfer
 * objects. Every field is set in one of two ways: through JavaBean get/set pairs, or through
 * fluent methods named after the field that assign it and return this, so a line can be built in
 * one chained expression. No method checks or derives values from other fields, with one
 * exception: the fluent valorTotalComImposto also fills the formatted-text field. toString writes
 * the whole object as JSON only when the sim3g.debug system property is present.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.api.to;

import com.google.gson.GsonBuilder;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigDesempenhoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigSugestaoVendaTO;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Fields whose only mutators here are the fluent methods, such as tipoSituacaoTO, cannot be filled
 * by tools that rely on the set methods. Fields with only get/set, such as grupoList or
 * percentualDescontoCda, cannot be set inside a chain.
 */
public class CdaProdutoTO {
	private String chave;
	/**
	 * The identifier and ordering fields are primitive long, so a new instance starts at 0. A
	 * value never set cannot be told apart from an explicit 0.
	 */
	private long idProduto;
	private long ordem;
	private String codigoProduto;
	private String descricaoProduto;
	private long idImagemPadrao;
	private long idPedidoProduto;
	private ComboTO grupoProduto;
	/**
	 * Every BigDecimal field starts as null, and nothing here replaces null with zero. Callers
	 * doing arithmetic on these values must handle null themselves.
	 */
	private BigDecimal quantidadeEstoque;
	private BigDecimal quantidade;
	private BigDecimal quantidadeMultipla;
	private BigDecimal quantidadeSugerida;
	private BigDecimal pesoUnitario;
	private BigDecimal pesoTotal;
	private BigDecimal precoOriginal;
	private BigDecimal precoBase;
	private BigDecimal precoVenda;
	private BigDecimal precoOferta;
	private BigDecimal percentualDesconto;
	private BigDecimal percentualDescontoOferta;
	private BigDecimal valorDesconto;
	private BigDecimal valorDescontoOferta;
	private BigDecimal valorTotalDescontos;
	private BigDecimal valorFlex;
	private BigDecimal valorFlexUnitario;
	private BigDecimal valorTotalBruto;
	private BigDecimal valorTotalLiquido;
	private BigDecimal percentualComissao;
	private BigDecimal valorComissao;
	/**
	 * Unlike the other fields, this one has no private modifier, so code in the same package can
	 * read or assign it directly without going through getSugestaoTO or sugestaoTO(...).
	 */
	PedidoConfigSugestaoVendaTO sugestaoTO;
	private PedidoConfigDesempenhoTO desempenhoTO;
	/**
	 * These boolean fields keep the "is" prefix in their field names, while their accessors drop
	 * it: isTemImagem()/setTemImagem. The toString Gson output uses field names, so the JSON keys
	 * come out as isTemImagem and so on. All flags start as false.
	 */
	private boolean isTemImagem;
	private boolean isExisteNoPedido;
	private boolean isTemPreco;
	private boolean isTemEstoque;
	private boolean isTemCota;
	private boolean isVendaFracionada;
	private boolean isProdutoComGrade;
	/**
	 * In this class the only method that assigns this field is the fluent tipoSituacaoTO(...). It
	 * stays null until that method is called.
	 */
	private CdaTipoSituacaoProdutoTO tipoSituacaoTO;
	/**
	 * Every list field stores the reference it was given and hands that same reference back from
	 * its getter. A change made through either side is therefore seen by every holder of the list,
	 * and an unset list is null, not empty.
	 */
	private List<CdaProdutoGradeTO> gradeList;
	private List<ComboTO> corList;
	private List<ComboTO> tipoProdutoList;
	private List<ComboTO> tamanhoList;
	private List<ComboTO> grupoList;
	private Date dataPrevisaoFaturamento;
	private BigDecimal percentualDescontoCda;
	private BigDecimal percentualDescontoCdaAdicional;
	private CdaProdutoEmbalagemTO produtoEmbalagemTO;
	private List<CdaProdutoEmbalagemTO> produtoEmbalagemTOList;
	/**
	 * Kept in step with valorTotalComImpostoFormatado only when the value is assigned through the
	 * fluent valorTotalComImposto(...).
	 */
	private BigDecimal valorTotalComImposto;
	/**
	 * Holds text produced by DecimalUtils.formatar in the fluent path, or whatever string a caller
	 * passes to its setter. Nothing here checks that it matches valorTotalComImposto.
	 */
	private String valorTotalComImpostoFormatado;
	private BigDecimal quantidadeEmbalagem;
	private CdaUnidadeMedidaTO unidadeMedidaTO;
	private BigDecimal quantidadeDisponivelCota;

	public String getChave() {
		return chave;
	}
	public void setChave(String chave) {
		this.chave = chave;
	}
	public long getIdProduto() {
		return idProduto;
	}
	public void setIdProduto(long idProduto) {
		this.idProduto = idProduto;
	}
	public long getOrdem() {
		return ordem;
	}
	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}
	public String getCodigoProduto() {
		return codigoProduto;
	}
	public void setCodigoProduto(String codigoProduto) {
		this.codigoProduto = codigoProduto;
	}
	public String getDescricaoProduto() {
		return descricaoProduto;
	}
	public void setDescricaoProduto(String descricaoProduto) {
		this.descricaoProduto = descricaoProduto;
	}
	public long getIdImagemPadrao() {
		return idImagemPadrao;
	}
	public void setIdImagemPadrao(long idImagemPadrao) {
		this.idImagemPadrao = idImagemPadrao;
	}
	public ComboTO getGrupoProduto() {
		return grupoProduto;
	}
	public void setGrupoProduto(ComboTO grupoProduto) {
		this.grupoProduto = grupoProduto;
	}
	public BigDecimal getQuantidadeEstoque() {
		return quantidadeEstoque;
	}
	public void setQuantidadeEstoque(BigDecimal quantidadeEstoque) {
		this.quantidadeEstoque = quantidadeEstoque;
	}
	public BigDecimal getQuantidade() {
		return quantidade;
	}
	public void setQuantidade(BigDecimal quantidade) {
		this.quantidade = quantidade;
	}
	public BigDecimal getQuantidadeMultipla() {
		return quantidadeMultipla;
	}
	public void setQuantidadeMultipla(BigDecimal quantidadeMultipla) {
		this.quantidadeMultipla = quantidadeMultipla;
	}
	public BigDecimal getQuantidadeSugerida() {
		return quantidadeSugerida;
	}
	public void setQuantidadeSugerida(BigDecimal quantidadeSugerida) {
		this.quantidadeSugerida = quantidadeSugerida;
	}
	public BigDecimal getPesoUnitario() {
		return pesoUnitario;
	}
	public void setPesoUnitario(BigDecimal pesoUnitario) {
		this.pesoUnitario = pesoUnitario;
	}
	public BigDecimal getPesoTotal() {
		return pesoTotal;
	}
	public void setPesoTotal(BigDecimal pesoTotal) {
		this.pesoTotal = pesoTotal;
	}
	public BigDecimal getPrecoOriginal() {
		return precoOriginal;
	}
	public void setPrecoOriginal(BigDecimal precoOriginal) {
		this.precoOriginal = precoOriginal;
	}
	public BigDecimal getPrecoBase() {
		return precoBase;
	}
	public void setPrecoBase(BigDecimal precoBase) {
		this.precoBase = precoBase;
	}
	public BigDecimal getPrecoVenda() {
		return precoVenda;
	}
	public void setPrecoVenda(BigDecimal precoVenda) {
		this.precoVenda = precoVenda;
	}
	public BigDecimal getPrecoOferta() {
		return precoOferta;
	}
	public void setPrecoOferta(BigDecimal precoOferta) {
		this.precoOferta = precoOferta;
	}
	public BigDecimal getPercentualDesconto() {
		return percentualDesconto;
	}
	public void setPercentualDesconto(BigDecimal percentualDesconto) {
		this.percentualDesconto = percentualDesconto;
	}
	public BigDecimal getPercentualDescontoOferta() {
		return percentualDescontoOferta;
	}
	public void setPercentualDescontoOferta(BigDecimal percentualDescontoOferta) {
		this.percentualDescontoOferta = percentualDescontoOferta;
	}
	public BigDecimal getValorDesconto() {
		return valorDesconto;
	}
	public void setValorDesconto(BigDecimal valorDesconto) {
		this.valorDesconto = valorDesconto;
	}
	public BigDecimal getValorDescontoOferta() {
		return valorDescontoOferta;
	}
	public void setValorDescontoOferta(BigDecimal valorDescontoOferta) {
		this.valorDescontoOferta = valorDescontoOferta;
	}
	public BigDecimal getValorTotalDescontos() {
		return valorTotalDescontos;
	}
	public void setValorTotalDescontos(BigDecimal valorTotalDescontos) {
		this.valorTotalDescontos = valorTotalDescontos;
	}
	public BigDecimal getValorFlex() {
		return valorFlex;
	}
	public void setValorFlex(BigDecimal valorFlex) {
		this.valorFlex = valorFlex;
	}
	public BigDecimal getValorFlexUnitario() {
		return valorFlexUnitario;
	}
	public void setValorFlexUnitario(BigDecimal valorFlexUnitario) {
		this.valorFlexUnitario = valorFlexUnitario;
	}
	public BigDecimal getValorTotalBruto() {
		return valorTotalBruto;
	}
	public void setValorTotalBruto(BigDecimal valorTotalBruto) {
		this.valorTotalBruto = valorTotalBruto;
	}
	public BigDecimal getValorTotalLiquido() {
		return valorTotalLiquido;
	}
	public void setValorTotalLiquido(BigDecimal valorTotalLiquido) {
		this.valorTotalLiquido = valorTotalLiquido;
	}
	public BigDecimal getValorComissao() {
		return valorComissao;
	}
	public void setValorComissao(BigDecimal valorComissao) {
		this.valorComissao = valorComissao;
	}
	public BigDecimal getPercentualComissao() {
		return percentualComissao;
	}
	public void setPercentualComissao(BigDecimal percentualComissao) {
		this.percentualComissao = percentualComissao;
	}
	/**
	 * Returns the field as stored, which may be null. Same-package code can also change the field
	 * without this accessor.
	 */
	public PedidoConfigSugestaoVendaTO getSugestaoTO() {
		return sugestaoTO;
	}
	public void setSugestaoTO(PedidoConfigSugestaoVendaTO sugestaoTO) {
		this.sugestaoTO = sugestaoTO;
	}
	/**
	 * Getter for the isTemImagem field. It overloads the name with the fluent
	 * isTemImagem(boolean), which sets the field and returns this. The two are told apart only by
	 * their parameter list.
	 */
	public boolean isTemImagem() {
		return isTemImagem;
	}
	public boolean isVendaFracionada() {
		return isVendaFracionada;
	}
	/**
	 * Following bean naming, the property is vendaFracionada even though the field is
	 * isVendaFracionada. Reflection-based binders see the property name, while Gson sees the field
	 * name.
	 */
	public void setVendaFracionada(boolean isVendaFracionada) {
		this.isVendaFracionada = isVendaFracionada;
	}
	public void setTemImagem(boolean isTemImagem) {
		this.isTemImagem = isTemImagem;
	}
	public boolean isExisteNoPedido() {
		return isExisteNoPedido;
	}
	public void setExisteNoPedido(boolean isExisteNoPedido) {
		this.isExisteNoPedido = isExisteNoPedido;
	}
	public boolean isTemPreco() {
		return isTemPreco;
	}
	public void setTemPreco(boolean isTemPreco) {
		this.isTemPreco = isTemPreco;
	}
	public boolean isTemEstoque() {
		return isTemEstoque;
	}
	public void setTemEstoque(boolean isTemEstoque) {
		this.isTemEstoque = isTemEstoque;
	}
	
	/**
	 * Plain setter with no chaining. It writes the same field as the fluent desempenhoTO(...), so
	 * either can be used, and the last call wins.
	 */
	public void setDesempenhoTO(PedidoConfigDesempenhoTO desempenhoTO) {
		this.desempenhoTO = desempenhoTO;
	}
	
	/**
	 * Returns null unless tipoSituacaoTO(...) has been called, because no other method here
	 * assigns this field.
	 */
	public CdaTipoSituacaoProdutoTO getTipoSituacaoTO() {
		return tipoSituacaoTO;
	}
	
	public BigDecimal getValorTotalComImposto() {
		return valorTotalComImposto;
	}
	/**
	 * Unlike the fluent valorTotalComImposto(...), this setter leaves
	 * valorTotalComImpostoFormatado as it was. After calling it, the formatted text may still show
	 * an earlier value or be null, unless the caller also calls setValorTotalComImpostoFormatado.
	 */
	public void setValorTotalComImposto(BigDecimal valorTotalComImposto) {
		this.valorTotalComImposto = valorTotalComImposto;
	}
	public String getValorTotalComImpostoFormatado() {
		return valorTotalComImpostoFormatado;
	}
	/**
	 * Overwrites the formatted text on its own, without touching the numeric total. A later fluent
	 * valorTotalComImposto(...) call replaces whatever was set here.
	 */
	public void setValorTotalComImpostoFormatado(String valorTotalComImpostoFormatado) {
		this.valorTotalComImpostoFormatado = valorTotalComImpostoFormatado;
	}
	public PedidoConfigDesempenhoTO getDesempenhoTO() {
		return desempenhoTO;
	}
	public boolean isProdutoComGrade() {
		return isProdutoComGrade;
	}
	public void setProdutoComGrade(boolean isProdutoComGrade) {
		this.isProdutoComGrade = isProdutoComGrade;
	}
	/**
	 * Returns the stored list itself, not a copy. Adding or removing grade entries through the
	 * result changes this object's contents.
	 */
	public List<CdaProdutoGradeTO> getGradeList() {
		return gradeList;
	}
	public void setGradeList(List<CdaProdutoGradeTO> gradeList) {
		this.gradeList = gradeList;
	}
	public List<ComboTO> getCorList() {
		return corList;
	}
	public void setCorList(List<ComboTO> corList) {
		this.corList = corList;
	}
	public List<ComboTO> getTamanhoList() {
		return tamanhoList;
	}
	public void setTamanhoList(List<ComboTO> tamanhoList) {
		this.tamanhoList = tamanhoList;
	}
	public Date getDataPrevisaoFaturamento() {
		return dataPrevisaoFaturamento;
	}
	public void setDataPrevisaoFaturamento(Date dataPrevisaoFaturamento) {
		this.dataPrevisaoFaturamento = dataPrevisaoFaturamento;
	}
	public List<ComboTO> getGrupoList() {
		return grupoList;
	}
	public void setGrupoList(List<ComboTO> grupoList) {
		this.grupoList = grupoList;
	}
	public BigDecimal getPercentualDescontoCda() {
		return percentualDescontoCda;
	}
	public void setPercentualDescontoCda(BigDecimal percentualDescontoCda) {
		this.percentualDescontoCda = percentualDescontoCda;
	}
	public BigDecimal getPercentualDescontoCdaAdicional() {
		return percentualDescontoCdaAdicional;
	}
	public void setPercentualDescontoCdaAdicional(BigDecimal percentualDescontoCdaAdicional) {
		this.percentualDescontoCdaAdicional = percentualDescontoCdaAdicional;
	}
	public long getIdPedidoProduto() {
		return idPedidoProduto;
	}
	public void setIdPedidoProduto(long idPedidoProduto) {
		this.idPedidoProduto = idPedidoProduto;
	}
	public List<ComboTO> getTipoProdutoList() {
		return tipoProdutoList;
	}
	public void setTipoProdutoList(List<ComboTO> tipoProdutoList) {
		this.tipoProdutoList = tipoProdutoList;
	}
	public CdaProdutoEmbalagemTO getProdutoEmbalagemTO() {
		return produtoEmbalagemTO;
	}
	public void setProdutoEmbalagemTO(CdaProdutoEmbalagemTO produtoEmbalagemTO) {
		this.produtoEmbalagemTO = produtoEmbalagemTO;
	}
	/**
	 * Same assignment as setProdutoEmbalagemTO, but it returns this so it can take part in a
	 * chain.
	 */
	public CdaProdutoTO produtoEmbalagemTO(CdaProdutoEmbalagemTO produtoEmbalagemTO) {
		this.produtoEmbalagemTO = produtoEmbalagemTO;
		return this;
	}
	public List<CdaProdutoEmbalagemTO> getProdutoEmbalagemTOList() {
		return produtoEmbalagemTOList;
	}
	public void setProdutoEmbalagemTOList(List<CdaProdutoEmbalagemTO> produtoEmbalagemTOList) {
		this.produtoEmbalagemTOList = produtoEmbalagemTOList;
	}
	public boolean isTemCota() {
		return isTemCota;
	}
	public void setTemCota(boolean isTemCota) {
		this.isTemCota = isTemCota;
	}
	/**
	 * Stores the given list reference as is, whether null or empty, and returns this for chaining.
	 */
	public CdaProdutoTO produtoEmbalagemTOList(List<CdaProdutoEmbalagemTO> produtoEmbalagemTOList) {
		this.produtoEmbalagemTOList = produtoEmbalagemTOList;
		return this;
	}
	/**
	 * Start of the fluent mutators. Each one assigns one field and returns the same instance, so
	 * new CdaProdutoTO().idProduto(10).quantidade(q).precoVenda(p) yields one object with those
	 * three fields set and all others at their defaults.
	 */
	public CdaProdutoTO chave(String chave) {
		this.chave = chave;
		return this;
	}

	/**
	 * Takes a primitive long, so passing 0 makes the result look the same as never calling it.
	 */
	public CdaProdutoTO idProduto(long idProduto) {
		this.idProduto = idProduto;
		return this;
	}

	public CdaProdutoTO ordem(long ordem) {
		this.ordem = ordem;
		return this;
	}

	public CdaProdutoTO codigoProduto(String codigoProduto) {
		this.codigoProduto = codigoProduto;
		return this;
	}

	public CdaProdutoTO descricaoProduto(String descricaoProduto) {
		this.descricaoProduto = descricaoProduto;
		return this;
	}

	public CdaProdutoTO idImagemPadrao(long idImagemPadrao) {
		this.idImagemPadrao = idImagemPadrao;
		return this;
	}

	public CdaProdutoTO idPedidoProduto(long idPedidoProduto) {
		this.idPedidoProduto = idPedidoProduto;
		return this;
	}

	public CdaProdutoTO grupoProduto(ComboTO grupoProduto) {
		this.grupoProduto = grupoProduto;
		return this;
	}

	public CdaProdutoTO quantidadeEstoque(BigDecimal quantidadeEstoque) {
		this.quantidadeEstoque = quantidadeEstoque;
		return this;
	}

	/**
	 * Accepts null and stores it. No scale or sign check is made on the quantity.
	 */
	public CdaProdutoTO quantidade(BigDecimal quantidade) {
		this.quantidade = quantidade;
		return this;
	}

	public CdaProdutoTO quantidadeMultipla(BigDecimal quantidadeMultipla) {
		this.quantidadeMultipla = quantidadeMultipla;
		return this;
	}

	public CdaProdutoTO quantidadeSugerida(BigDecimal quantidadeSugerida) {
		this.quantidadeSugerida = quantidadeSugerida;
		return this;
	}

	public CdaProdutoTO pesoUnitario(BigDecimal pesoUnitario) {
		this.pesoUnitario = pesoUnitario;
		return this;
	}

	public CdaProdutoTO pesoTotal(BigDecimal pesoTotal) {
		this.pesoTotal = pesoTotal;
		return this;
	}

	public CdaProdutoTO precoOriginal(BigDecimal precoOriginal) {
		this.precoOriginal = precoOriginal;
		return this;
	}

	public CdaProdutoTO precoBase(BigDecimal precoBase) {
		this.precoBase = precoBase;
		return this;
	}

	public CdaProdutoTO precoVenda(BigDecimal precoVenda) {
		this.precoVenda = precoVenda;
		return this;
	}

	public CdaProdutoTO precoOferta(BigDecimal precoOferta) {
		this.precoOferta = precoOferta;
		return this;
	}

	public CdaProdutoTO percentualDesconto(BigDecimal percentualDesconto) {
		this.percentualDesconto = percentualDesconto;
		return this;
	}

	public CdaProdutoTO percentualDescontoOferta(BigDecimal percentualDescontoOferta) {
		this.percentualDescontoOferta = percentualDescontoOferta;
		return this;
	}

	public CdaProdutoTO valorDesconto(BigDecimal valorDesconto) {
		this.valorDesconto = valorDesconto;
		return this;
	}

	public CdaProdutoTO valorDescontoOferta(BigDecimal valorDescontoOferta) {
		this.valorDescontoOferta = valorDescontoOferta;
		return this;
	}

	public CdaProdutoTO valorTotalDescontos(BigDecimal valorTotalDescontos) {
		this.valorTotalDescontos = valorTotalDescontos;
		return this;
	}

	public CdaProdutoTO valorFlex(BigDecimal valorFlex) {
		this.valorFlex = valorFlex;
		return this;
	}

	public CdaProdutoTO valorFlexUnitario(BigDecimal valorFlexUnitario) {
		this.valorFlexUnitario = valorFlexUnitario;
		return this;
	}

	public CdaProdutoTO valorTotalBruto(BigDecimal valorTotalBruto) {
		this.valorTotalBruto = valorTotalBruto;
		return this;
	}

	public CdaProdutoTO valorTotalLiquido(BigDecimal valorTotalLiquido) {
		this.valorTotalLiquido = valorTotalLiquido;
		return this;
	}

	/**
	 * Fluent counterpart of setSugestaoTO. It writes the same package-private field.
	 */
	public CdaProdutoTO sugestaoTO(PedidoConfigSugestaoVendaTO sugestaoTO) {
		this.sugestaoTO = sugestaoTO;
		return this;
	}

	/**
	 * Overload of the isTemImagem() getter. Calling it with an argument sets the flag and returns
	 * this, not a boolean. The other isXxx(boolean) methods below follow the same pattern.
	 */
	public CdaProdutoTO isTemImagem(boolean isTemImagem) {
		this.isTemImagem = isTemImagem;
		return this;
	}

	public CdaProdutoTO isVendaFracionada(boolean isVendaFracionada) {
		this.isVendaFracionada = isVendaFracionada;
		return this;
	}

	public CdaProdutoTO isExisteNoPedido(boolean isExisteNoPedido) {
		this.isExisteNoPedido = isExisteNoPedido;
		return this;
	}

	public CdaProdutoTO isTemPreco(boolean isTemPreco) {
		this.isTemPreco = isTemPreco;
		return this;
	}

	public CdaProdutoTO isTemEstoque(boolean isTemEstoque) {
		this.isTemEstoque = isTemEstoque;
		return this;
	}

	public CdaProdutoTO isTemCota(boolean isTemCota) {
		this.isTemCota = isTemCota;
		return this;
	}

	/**
	 * Writes the same field as setDesempenhoTO and returns this so it can take part in a chain.
	 */
	public CdaProdutoTO desempenhoTO(PedidoConfigDesempenhoTO desempenhoTO) {
		this.desempenhoTO = desempenhoTO;
		return this;
	}

	/**
	 * The only assignment point for tipoSituacaoTO in this class. Code that needs
	 * getTipoSituacaoTO() to return non-null must go through here.
	 */
	public CdaProdutoTO tipoSituacaoTO(CdaTipoSituacaoProdutoTO tipoSituacaoTO) {
		this.tipoSituacaoTO = tipoSituacaoTO;
		return this;
	}

	/**
	 * Stores the numeric total and then derives its display text from it in the same call, so the
	 * two fields match right after this method returns.
	 */
	public CdaProdutoTO valorTotalComImposto(BigDecimal valorTotalComImposto) {
		this.valorTotalComImposto = valorTotalComImposto;
		// The formatting is delegated to DecimalUtils.formatar with the arguments 1 and true. The
		// string it returns is stored unchanged, and any handling of a null total is up to that
		// utility.
		this.valorTotalComImpostoFormatado = DecimalUtils.formatar(valorTotalComImposto, 1, true);
		return this;
	}

	public CdaProdutoTO isProdutoComGrade(boolean isProdutoComGrade) {
		this.isProdutoComGrade = isProdutoComGrade;
		return this;
	}

	/**
	 * Replaces the grade list reference and also leaves isProdutoComGrade as it was. The flag and
	 * the list are set independently, so both must be set when a product gets a grade.
	 */
	public CdaProdutoTO gradeList(List<CdaProdutoGradeTO> gradeList) {
		this.gradeList = gradeList;
		return this;
	}

	public CdaProdutoTO corList(List<ComboTO> corList) {
		this.corList = corList;
		return this;
	}

	public CdaProdutoTO tamanhoList(List<ComboTO> tamanhoList) {
		this.tamanhoList = tamanhoList;
		return this;
	}

	/**
	 * Stores the Date reference that was passed in. Changing that Date object later also changes
	 * what getDataPrevisaoFaturamento returns.
	 */
	public CdaProdutoTO dataPrevisaoFaturamento(Date dataPrevisaoFaturamento) {
		this.dataPrevisaoFaturamento = dataPrevisaoFaturamento;
		return this;
	}
	public BigDecimal getQuantidadeEmbalagem() {
		return quantidadeEmbalagem;
	}
	public void setQuantidadeEmbalagem(BigDecimal quantidadeEmbalagem) {
		this.quantidadeEmbalagem = quantidadeEmbalagem;
	}

	/**
	 * Fluent counterpart of setQuantidadeEmbalagem. It has the same effect and returns this.
	 */
	public CdaProdutoTO quantidadeEmbalagem(BigDecimal quantidadeEmbalagem) {
		this.quantidadeEmbalagem = quantidadeEmbalagem;
		return this;
	}
	public CdaUnidadeMedidaTO getUnidadeMedidaTO() {
		return unidadeMedidaTO;
	}
	public void setUnidadeMedidaTO(CdaUnidadeMedidaTO unidadeMedidaTO) {
		this.unidadeMedidaTO = unidadeMedidaTO;
	}
	
	/**
	 * Fluent counterpart of setUnidadeMedidaTO. It stores the reference, which may be null, and
	 * returns this.
	 */
	public CdaProdutoTO unidadeMedidaTO(CdaUnidadeMedidaTO unidadeMedidaTO) {
		this.unidadeMedidaTO = unidadeMedidaTO;
		return this;
	}
	public BigDecimal getQuantidadeDisponivelCota() {
		return quantidadeDisponivelCota;
	}
	public void setQuantidadeDisponivelCota(BigDecimal quantidadeDisponivelCota) {
		this.quantidadeDisponivelCota = quantidadeDisponivelCota;
	}

	/**
	 * Fluent counterpart of setQuantidadeDisponivelCota. No comparison with quantidade or
	 * quantidadeEstoque is made here.
	 */
	public CdaProdutoTO quantidadeDisponivelCota(BigDecimal quantidadeDisponivelCota) {
		this.quantidadeDisponivelCota = quantidadeDisponivelCota;
		return this;
	}

	/**
	 * The debug switch is read from the system properties on every call, so setting or clearing
	 * sim3g.debug at runtime changes the output of later calls without restarting.
	 */
	@Override
	public String toString() {
		// With the property absent, the result is the default Object.toString text, which is the
		// class name and hash code. With it present, any value, even an empty one, selects a new
		// Gson instance. That instance writes every field, nested transfer objects and lists
		// included, as pretty-printed JSON with nulls shown, complex map keys kept as structures,
		// and NaN or infinite floating-point values allowed.
		return System.getProperty("sim3g.debug") == null ? super.toString()
				: new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().serializeNulls()
						.serializeSpecialFloatingPointValues().create().toJson(this);
	}

}
