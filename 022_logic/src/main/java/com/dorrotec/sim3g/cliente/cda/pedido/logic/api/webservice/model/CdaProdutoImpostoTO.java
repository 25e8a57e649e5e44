/*
 * Models one order item on both sides of the tax call. createFrom fills the outgoing part from a
 * product and the order type, and Gson writes those fields under C6_ keys. The response then fills
 * the IT_ fields with the item total and per-tax rates and amounts. The getPedidoImposto methods
 * copy those values, one tax at a time, into new PedidoImposto entities.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.ICdaProdutoVO;
import com.dorrotec.sim3g.entity.api.model.PedidoImposto;

import java.math.BigDecimal;

public class CdaProdutoImpostoTO {

	
	/**
	 * Written as C6_PRODUTO but read from either C6_PRODUTO or IT_PRODUTO, so the same class can
	 * parse response items. The empty default is replaced by whatever getCodigo returns in
	 * createFrom, including null.
	 */
	@SerializedName(value = "C6_PRODUTO", alternate = "IT_PRODUTO")
	@Expose
	private String idProduto = "";
	
	@SerializedName("C6_QTDVEN")
	@Expose(serialize = true)
	private BigDecimal quantidade;
	
	@SerializedName("C6_PRCVEN")
	@Expose(serialize = true)
	private BigDecimal precoVenda;
	
	@Expose(serialize = true)
	private String C6_TES = "";

	/**
	 * Follows the same naming rule as C6_TES; createFrom sets it only for INT.
	 */
	@Expose(serialize = true)
	private String C6_OPER = "";

	/**
	 * Response-side fields are null on a fresh instance. Because Gson omits null fields by
	 * default, they stay out of the request JSON even though serialize also defaults to true.
	 */
	@SerializedName("IT_TOTAL")
	@Expose(deserialize = true)
	private BigDecimal valorTotalComImposto;
	
	@SerializedName("IT_ALIQIPI")
	@Expose(deserialize = true)
	private BigDecimal aliquotaIPI;
	
	@SerializedName("IT_VALIPI")
	@Expose(deserialize = true)
	private BigDecimal valorIPI;
	
	@SerializedName("IT_ALIQSOL")
	@Expose(deserialize = true)
	private BigDecimal aliquotaST;
	
	@SerializedName("IT_VALSOL")
	@Expose(deserialize = true)
	private BigDecimal valorST;

	@SerializedName("IT_VALICM")
	@Expose(deserialize = true)
	private BigDecimal valorICM;

	@SerializedName("IT_ALIQICM")
	@Expose(deserialize = true)
	private BigDecimal aliquotaICM;
	
	@SerializedName("IT_VALCF2")
	@Expose(deserialize = true)
	private BigDecimal valorCF2;
	
	@SerializedName("IT_VALPS2")
	@Expose(deserialize = true)
	private BigDecimal valorPS2;
	
	public CdaProdutoImpostoTO() {
		super();
	}

	/**
	 * produtoVO must be non-null, because its getters are called directly. sglTipoPedido decides
	 * which field receives codigoTipoPedido: INT puts it in C6_OPER, PAD puts it in C6_TES, and
	 * any other value or null leaves both empty. For example, PAD with code 501 sends C6_TES 501
	 * and an empty C6_OPER.
	 */
	public static CdaProdutoImpostoTO createFrom(ICdaProdutoVO produtoVO, String codigoTipoPedido, String sglTipoPedido) {
		CdaProdutoImpostoTO produtoImpostoTO = new CdaProdutoImpostoTO();
		
		produtoImpostoTO.setIdProduto(produtoVO.getCodigo());
		produtoImpostoTO.setQuantidade(produtoVO.getQuantidade());
		produtoImpostoTO.setPrecoVenda(produtoVO.getPrecoVenda());
		
		if ("INT".equals(sglTipoPedido)){
			produtoImpostoTO.setC6_OPER(codigoTipoPedido);
		} else if ("PAD".equals(sglTipoPedido)){
			produtoImpostoTO.setC6_TES(codigoTipoPedido);
		}
		
		return produtoImpostoTO;
	}

	/**
	 * Builds a new PedidoImposto on each call, so edits to it never reach this object. The IPI
	 * rate goes into the base-calculation slot and the IPI amount into the tax value.
	 */
	public PedidoImposto getPedidoImpostoIPI() {
		PedidoImposto pedidoImposto = new PedidoImposto();
		pedidoImposto.setValorBaseCalculo(getAliquotaIPI());
		pedidoImposto.setValorImposto(getValorIPI());
		return pedidoImposto;
	}
	
	public PedidoImposto getPedidoImpostoST() {
		PedidoImposto pedidoImposto = new PedidoImposto();
		pedidoImposto.setValorBaseCalculo(getAliquotaST());
		pedidoImposto.setValorImposto(getValorST());
		return pedidoImposto;
	}
	
	public PedidoImposto getPedidoImpostoICM() {
		PedidoImposto pedidoImposto = new PedidoImposto();
		pedidoImposto.setValorBaseCalculo(getAliquotaICM());
		pedidoImposto.setValorImposto(getValorICM());
		return pedidoImposto;
	}
	
	/**
	 * Only the amount is copied, and the base calculation keeps whatever a fresh PedidoImposto
	 * holds; PS2 below follows the same pattern.
	 */
	public PedidoImposto getPedidoImpostoCF2() {
		PedidoImposto pedidoImposto = new PedidoImposto();
		pedidoImposto.setValorImposto(getValorCF2());
		return pedidoImposto;
	}
	
	public PedidoImposto getPedidoImpostoPS2() {
		PedidoImposto pedidoImposto = new PedidoImposto();
		pedidoImposto.setValorImposto(getValorPS2());
		return pedidoImposto;
	}
	
	public String getIdProduto() {
		return idProduto;
	}
	public void setIdProduto(String idProduto) {
		this.idProduto = idProduto;
	}
	public BigDecimal getQuantidade() {
		return quantidade;
	}
	public void setQuantidade(BigDecimal quantidade) {
		this.quantidade = quantidade;
	}
	public BigDecimal getPrecoVenda() {
		return precoVenda;
	}
	public void setPrecoVenda(BigDecimal precoVenda) {
		this.precoVenda = precoVenda;
	}
	public String getC6_TES() {
		return C6_TES;
	}
	public void setC6_TES(String c6_TES) {
		C6_TES = c6_TES;
	}
	public String getC6_OPER() {
		return C6_OPER;
	}
	public void setC6_OPER(String c6_OPER) {
		C6_OPER = c6_OPER;
	}
	public BigDecimal getValorTotalComImposto() {
		return valorTotalComImposto;
	}
	public void setValorTotalComImposto(BigDecimal valorTotalComImposto) {
		this.valorTotalComImposto = valorTotalComImposto;
	}
	public BigDecimal getAliquotaIPI() {
		return aliquotaIPI;
	}
	public void setAliquotaIPI(BigDecimal aliquotaIPI) {
		this.aliquotaIPI = aliquotaIPI;
	}
	public BigDecimal getValorIPI() {
		return valorIPI;
	}
	public void setValorIPI(BigDecimal valorIPI) {
		this.valorIPI = valorIPI;
	}
	public BigDecimal getAliquotaST() {
		return aliquotaST;
	}
	public void setAliquotaST(BigDecimal aliquotaST) {
		this.aliquotaST = aliquotaST;
	}
	public BigDecimal getValorST() {
		return valorST;
	}
	public void setValorST(BigDecimal valorST) {
		this.valorST = valorST;
	}
	public BigDecimal getValorICM() {
		return valorICM;
	}
	public void setValorICM(BigDecimal valorICM) {
		this.valorICM = valorICM;
	}
	public BigDecimal getAliquotaICM() {
		return aliquotaICM;
	}
	public void setAliquotaICM(BigDecimal aliquotaICM) {
		this.aliquotaICM = aliquotaICM;
	}
	public BigDecimal getValorCF2() {
		return valorCF2;
	}
	public void setValorCF2(BigDecimal valorCF2) {
		this.valorCF2 = valorCF2;
	}
	public BigDecimal getValorPS2() {
		return valorPS2;
	}
	public void setValorPS2(BigDecimal valorPS2) {
		this.valorPS2 = valorPS2;
	}

	@Override
	public String toString() {
		return "CdaProdutoImpostoTO [idProduto=" + idProduto + ", quantidade=" + quantidade + ", precoVenda="
				+ precoVenda + ", C6_TES=" + C6_TES + ", C6_OPER=" + C6_OPER + ", valorTotalComImposto="
				+ valorTotalComImposto + ", aliquotaIPI=" + aliquotaIPI + ", valorIPI=" + valorIPI + ", aliquotaST="
				+ aliquotaST + ", valorST=" + valorST + ", valorICM=" + valorICM + ", aliquotaICM=" + aliquotaICM
				+ ", valorCF2=" + valorCF2 + ", valorPS2=" + valorPS2 + "]";
	}
	
}
