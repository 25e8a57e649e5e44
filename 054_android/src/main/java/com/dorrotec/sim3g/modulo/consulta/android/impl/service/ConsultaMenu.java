/*
 * Holds the position numbers of the query menu entries, and each service returns one of them from
 * getOrdem. The values step by ten, with historicoProduto at 65 placed between pedido and
 * titulosFinanceiro.
 */
package com.dorrotec.sim3g.modulo.consulta.android.impl.service;

public class ConsultaMenu {

	 public static int aprovacao						= 10;
	 public static int cotacao							= 20;	
	 public static int historicoAtendimento				= 30;
	 public static int historicoVenda					= 40;
	 public static int notaFiscal						= 50;
	 public static int pedido							= 60;
	 public static int historicoProduto					= 65;
	 public static int titulosFinanceiro 				= 70;
	 public static int produto          				= 80;
	 public static int positivacaoParceiro				= 90;
	 public static int positivacaoProdutoPorCliente		= 100;
	 public static int positivacaoProduto				= 110;
	 public static int relatorioDinamico				= 120;
	 public static int cota								= 130;
	 
}
