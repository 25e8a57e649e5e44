/*
 * Holds one invoice record for listings: identifiers, client and local names, amounts, emission
 * date and counts, with getters and setters for each field. Three constructors fill progressively
 * more fields, and compareTo orders records by client name, local name, emission date and number,
 * each level consulted only when the previous ones tie.
 */
package com.dorrotec.sim3g.modulo.pedido.api;

import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.date.DateUtil;

import java.math.BigDecimal;
import java.util.Date;

public class NotaFiscalTO implements Comparable<NotaFiscalTO> {

	/**
	 * Package-private, unlike the other fields, so classes in this package can read it without the
	 * getter.
	 */
	long idNotaFiscal;
	private String numeroNotaFiscal;
	private String cliente;
	private long idCliente;
	private String local;
	private long idLocal;
	private BigDecimal valorFaturado;
	private Date dataEmissao;
	/**
	 * quantidadeFaturada is a BigDecimal, whereas the two counts below are long and default to 0
	 * when a constructor does not set them.
	 */
	private BigDecimal quantidadeFaturada;
	private long quantidadeProdutos;
	private long quantidadeItems;
	private String serieNotaFiscal;
	private String descricaoTipoNotaFiscal;
	private String descricaoCentroCusto;

	/**
	 * Leaves quantidadeItems at 0 and serieNotaFiscal, descricaoTipoNotaFiscal and
	 * descricaoCentroCusto null.
	 */
	public NotaFiscalTO(long idNotaFiscal, String numeroNotaFiscal,
	        String cliente, long idCliente, String local, long idLocal,
	        BigDecimal valorFaturado, Date dataEmissao,
	        BigDecimal quantidadeFaturada, long quantidadeProdutos) {
		this.idNotaFiscal = idNotaFiscal;
		this.numeroNotaFiscal = numeroNotaFiscal;
		this.cliente = cliente;
		this.idCliente = idCliente;
		this.local = local;
		this.idLocal = idLocal;
		this.valorFaturado = valorFaturado;
		this.dataEmissao = dataEmissao;
		this.quantidadeFaturada = quantidadeFaturada;
		this.quantidadeProdutos = quantidadeProdutos;
	}
	
	
	/**
	 * Same as the ten-argument constructor plus quantidadeItems; the three descriptive strings
	 * stay null.
	 */
	public NotaFiscalTO(long idNotaFiscal, String numeroNotaFiscal,
	        String cliente, long idCliente, String local, long idLocal,
	        BigDecimal valorFaturado, Date dataEmissao,
	        BigDecimal quantidadeFaturada, long quantidadeProdutos, long quantidadeItems) {
		this.idNotaFiscal = idNotaFiscal;
		this.numeroNotaFiscal = numeroNotaFiscal;
		this.cliente = cliente;
		this.idCliente = idCliente;
		this.local = local;
		this.idLocal = idLocal;
		this.valorFaturado = valorFaturado;
		this.dataEmissao = dataEmissao;
		this.quantidadeFaturada = quantidadeFaturada;
		this.quantidadeProdutos = quantidadeProdutos;
		this.quantidadeItems = quantidadeItems;
	}
	
	/**
	 * Sets every field. The many adjacent String and long parameters mean a swapped argument still
	 * compiles, so check positions against the field order.
	 */
	public NotaFiscalTO(long idNotaFiscal, String numeroNotaFiscal,
	        String cliente, long idCliente, String local, long idLocal,
	        BigDecimal valorFaturado, Date dataEmissao,
	        BigDecimal quantidadeFaturada, long quantidadeProdutos, long quantidadeItems,
	        String serieNotaFiscal, String descricaoTipoNotafiscal, String descricaoCentroCusto) {
		this.idNotaFiscal = idNotaFiscal;
		this.numeroNotaFiscal = numeroNotaFiscal;
		this.cliente = cliente;
		this.idCliente = idCliente;
		this.local = local;
		this.idLocal = idLocal;
		this.valorFaturado = valorFaturado;
		this.dataEmissao = dataEmissao;
		this.quantidadeFaturada = quantidadeFaturada;
		this.quantidadeProdutos = quantidadeProdutos;
		this.quantidadeItems = quantidadeItems;
		this.serieNotaFiscal = serieNotaFiscal;
		this.descricaoTipoNotaFiscal = descricaoTipoNotafiscal;
		this.descricaoCentroCusto = descricaoCentroCusto;
	}	

	public long getIdCliente() {
		return idCliente;
	}

	public long getQuantidadeProdutos() {
		return quantidadeProdutos;
	}

	public void setQuantidadeProdutos(long quantidadeProdutos) {
		this.quantidadeProdutos = quantidadeProdutos;
	}

	public void setIdCliente(long idCliente) {
		this.idCliente = idCliente;
	}

	public long getIdLocal() {
		return idLocal;
	}

	public void setIdLocal(long idLocal) {
		this.idLocal = idLocal;
	}

	public long getIdNotaFiscal() {
		return idNotaFiscal;
	}

	public void setIdNotaFiscal(long idNotaFiscal) {
		this.idNotaFiscal = idNotaFiscal;
	}

	public String getNumeroNotaFiscal() {
		return numeroNotaFiscal;
	}

	public void setNumeroNotaFiscal(String numeroNotaFiscal) {
		this.numeroNotaFiscal = numeroNotaFiscal;
	}

	public String getCliente() {
		return cliente;
	}

	public void setCliente(String cliente) {
		this.cliente = cliente;
	}

	public String getLocal() {
		return local;
	}

	public void setLocal(String local) {
		this.local = local;
	}

	public BigDecimal getValorFaturado() {
		return valorFaturado;
	}

	public void setValorFaturado(BigDecimal valorFaturado) {
		this.valorFaturado = valorFaturado;
	}

	public Date getDataEmissao() {
		return dataEmissao;
	}

	public void setDataEmissao(Date dataEmissao) {
		this.dataEmissao = dataEmissao;
	}

	public BigDecimal getQuantidadeFaturada() {
		return quantidadeFaturada;
	}

	public void setQuantidadeFaturada(BigDecimal quantidadeFaturada) {
		this.quantidadeFaturada = quantidadeFaturada;
	}



	public void setQuantidadeItems(long quantidadeItems) {
		this.quantidadeItems = quantidadeItems;
	}



	public long getQuantidadeItems() {
		return quantidadeItems;
	}



	public String getSerieNotaFiscal() {
		return serieNotaFiscal;
	}



	public void setSerieNotaFiscal(String serieNotaFiscal) {
		this.serieNotaFiscal = serieNotaFiscal;
	}



	public String getDescricaoTipoNotaFiscal() {
		return descricaoTipoNotaFiscal;
	}



	public void setDescricaoTipoNotaFiscal(String descricaoTipoNotaFiscal) {
		this.descricaoTipoNotaFiscal = descricaoTipoNotaFiscal;
	}



	public String getDescricaoCentroCusto() {
		return descricaoCentroCusto;
	}



	public void setDescricaoCentroCusto(String descricaoCentroCusto) {
		this.descricaoCentroCusto = descricaoCentroCusto;
	}


	/**
	 * Starts at 0 and only overwrites it when both sides of a level are non-null, so a null at any
	 * level stops the comparison there: two notes with a null cliente on either side compare as
	 * equal whatever their other fields.
	 */
	public int compareTo(NotaFiscalTO to) {
		int compare = 0;
		if (getCliente() != null && to.getCliente() != null) {
			compare = StringUtil.comparar(getCliente(), to.getCliente());
			// Local names are compared only when client names tie under StringUtil.comparar.
			if (compare == 0 && getLocal() != null && to.getLocal() != null) {
				compare = StringUtil.comparar(getLocal(), to.getLocal());
				if (compare == 0 && getDataEmissao() != null
				        && to.getDataEmissao() != null) {
					// The arguments are passed other-first, reversed from every other level, where
					// this object comes first.
					compare = DateUtil
					        .compareTo(to.getDataEmissao(), getDataEmissao());
					// Invoice number is the last tie-breaker; notes tying on all four, or with a
					// null at some level after a tie, return 0.
					if (compare == 0 && getNumeroNotaFiscal() != null
					        && to.getNumeroNotaFiscal() != null) {
						compare = StringUtil.comparar(getNumeroNotaFiscal(),
							        to.getNumeroNotaFiscal());
					}
				}
			}
		}
		// A 0 result does not imply the notes share an identifier; idNotaFiscal and the amounts
		// are never compared.
		return compare;
	}

}
