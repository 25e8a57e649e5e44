/*
 * Carries the text shown in an order header: customer and user names, several order numbers from
 * different sources, the source invoice number, local and branch descriptions and an order-origin
 * abbreviation. Values are set through two constructors or the setters and returned unchanged.
 */
package com.dorrotec.sim3g.modulo.pedido.api;

public class PedidoCabecalhoTO {
	/**
	 * No constructor sets numeroMatricula; it stays null until setNumeroMatricula is called.
	 */
	private String numeroMatricula;
	private String nomeCliente;
	private String nomeUsuario;
	private String numeroPedido;
	private String numeroPedidoERP;
	private String numeroPedidoOrigem;
	private String numeroPedidoCliente;
	private String numeroPedidoUsuario;
	private String numeroNotaFiscalOrigem;
	private String descricaoLocal;
	private String descricaoFilial;
	private String sglOrigemPedido;
	
	/**
	 * Short form for headers without the extra order numbers: it delegates to the full constructor
	 * with null for numeroPedidoERP, numeroPedidoOrigem, numeroPedidoCliente, numeroPedidoUsuario
	 * and numeroNotaFiscalOrigem, so their getters return null.
	 */
	public PedidoCabecalhoTO(String nomeCliente,
			String nomeUsuario, String numeroPedido,
			String descricaoLocal, String descricaoFilial,
			String sglOrigemPedido) {
		// The five nulls sit between numeroPedido and descricaoLocal, matching the full
		// constructor's parameter order.
		this(nomeCliente, nomeUsuario, numeroPedido,
				null, null, null,
				null, null, descricaoLocal,
				descricaoFilial, sglOrigemPedido);
	}
	
	/**
	 * All eleven parameters are Strings, so the compiler cannot catch two swapped arguments; keep
	 * call sites in this exact order: names, order numbers, source invoice number, local, branch,
	 * origin abbreviation.
	 */
	public PedidoCabecalhoTO(String nomeCliente,
			String nomeUsuario, String numeroPedido,
			String numeroPedidoERP, String numeroPedidoOrigem, String numeroPedidoCliente,
			String numeroPedidoUsuario, String numeroNotaFiscalOrigem,
			String descricaoLocal, String descricaoFilial,
			String sglOrigemPedido) {
		this.nomeCliente = nomeCliente;
		this.nomeUsuario = nomeUsuario;
		this.numeroPedido = numeroPedido;
		this.numeroPedidoERP = numeroPedidoERP;
		this.numeroPedidoOrigem = numeroPedidoOrigem;
		this.numeroPedidoCliente = numeroPedidoCliente;
		this.numeroPedidoUsuario = numeroPedidoUsuario;
		this.numeroNotaFiscalOrigem = numeroNotaFiscalOrigem;
		this.descricaoLocal = descricaoLocal;
		this.descricaoFilial = descricaoFilial;
		this.sglOrigemPedido = sglOrigemPedido;
	}
	
	/**
	 * Null unless setNumeroMatricula ran first.
	 */
	public String getNumeroMatricula() {
		return numeroMatricula;
	}
	public void setNumeroMatricula(String numeroMatricula) {
		this.numeroMatricula = numeroMatricula;
	}
	public String getNomeCliente() {
		return nomeCliente;
	}
	public void setNomeCliente(String nomeCliente) {
		this.nomeCliente = nomeCliente;
	}
	public String getNomeUsuario() {
		return nomeUsuario;
	}
	public void setNomeUsuario(String nomeUsuario) {
		this.nomeUsuario = nomeUsuario;
	}
	public String getNumeroPedido() {
		return numeroPedido;
	}
	public void setNumeroPedido(String numeroPedido) {
		this.numeroPedido = numeroPedido;
	}

	public String getNumeroPedidoERP() {
		return numeroPedidoERP;
	}

	public void setNumeroPedidoERP(String numeroPedidoERP) {
		this.numeroPedidoERP = numeroPedidoERP;
	}

	public String getNumeroPedidoOrigem() {
		return numeroPedidoOrigem;
	}

	public void setNumeroPedidoOrigem(String numeroPedidoOrigem) {
		this.numeroPedidoOrigem = numeroPedidoOrigem;
	}

	public String getNumeroPedidoCliente() {
		return numeroPedidoCliente;
	}

	public void setNumeroPedidoCliente(String numeroPedidoCliente) {
		this.numeroPedidoCliente = numeroPedidoCliente;
	}

	public String getNumeroPedidoUsuario() {
		return numeroPedidoUsuario;
	}

	public void setNumeroPedidoUsuario(String numeroPedidoUsuario) {
		this.numeroPedidoUsuario = numeroPedidoUsuario;
	}

	public String getNumeroNotaFiscalOrigem() {
		return numeroNotaFiscalOrigem;
	}

	public void setNumeroNotaFiscalOrigem(String numeroNotaFiscalOrigem) {
		this.numeroNotaFiscalOrigem = numeroNotaFiscalOrigem;
	}

	public String getDescricaoLocal() {
		return descricaoLocal;
	}

	public void setDescricaoLocal(String descricaoLocal) {
		this.descricaoLocal = descricaoLocal;
	}

	public String getDescricaoFilial() {
		return descricaoFilial;
	}

	public void setDescricaoFilial(String descricaoFilial) {
		this.descricaoFilial = descricaoFilial;
	}

	/**
	 * Returns the origin abbreviation exactly as passed in; nothing here normalizes its case or
	 * length.
	 */
	public String getSglOrigemPedido() {
		return sglOrigemPedido;
	}

	public void setSglOrigemPedido(String sglOrigemPedido) {
		this.sglOrigemPedido = sglOrigemPedido;
	}
	
}
