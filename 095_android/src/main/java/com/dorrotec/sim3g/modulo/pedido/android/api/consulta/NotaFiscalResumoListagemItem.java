/*
 * Holds one row of the nota fiscal listing: a nota plus a tipo that marks the row as a client
 * header, a local header or the nota itself. Header rows carry a nota so that client and local
 * names can be read from it. Client headers also carry the total value and the nota count.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta;

import com.dorrotec.sim3g.modulo.pedido.api.NotaFiscalTO;

import java.math.BigDecimal;

public class NotaFiscalResumoListagemItem {
	/**
	 * Row kinds read through getTipo; the list adapter picks each row's layout by these values,
	 * and getNotaFiscal returns only TIPO_NOTA rows.
	 */
	public static int TIPO_NOTA = 0;
	public static int TIPO_CLIENTE = 1;
	public static int TIPO_LOCAL = 2;

	NotaFiscalTO notaFiscalTO;
	BigDecimal valorTotal;
	long quantidadeNotas;
	int tipo;



	/**
	 * Used for local headers and nota rows; valorTotal stays null and quantidadeNotas stays 0.
	 */
	public NotaFiscalResumoListagemItem(NotaFiscalTO notaFiscal,int tipo) {
		
		this.notaFiscalTO = notaFiscal;
		this.tipo = tipo; 
		
	}

	
	/**
	 * Used for client headers, where valorTotal is the client's summed billed value and
	 * quantidadeNotas is the number of its notas.
	 */
	public NotaFiscalResumoListagemItem(NotaFiscalTO notaFiscal, BigDecimal valorTotal, long quantidadeNotas, int tipo) {
		
		this.notaFiscalTO = notaFiscal;
		this.valorTotal = valorTotal;
		this.quantidadeNotas = quantidadeNotas;
		this.tipo = tipo; 

	}
	
	


	public NotaFiscalTO getNotaFiscalTO() {
		return notaFiscalTO;
	}

	public void setNotaFiscalTO(NotaFiscalTO notaFiscal) {
		this.notaFiscalTO = notaFiscal;
	}


	public BigDecimal getValorTotal() {
		return valorTotal;
	}


	public void setValorTotal(BigDecimal valorTotal) {
		this.valorTotal = valorTotal;
	}


	public long getQuantidadeNotas() {
		return quantidadeNotas;
	}


	public void setQuantidadeNotas(long quantidadeNotas) {
		this.quantidadeNotas = quantidadeNotas;
	}


	public int getTipo() {
		return tipo;
	}

	
	public void setTipo(int tipo) {
		this.tipo = tipo;
	}

}
