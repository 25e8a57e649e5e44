/*
 * Holds the string keys under which order screens put and read ids and catalog lists in Intent
 * extras; PedidoBloqueioActivity reads the client, unit, local and order ids with them and passes
 * the same bundle on.
 */
package com.dorrotec.sim3g.modulo.pedido.android.impl.pedido;

public class ParametrosPedido {
	
	public static final String ID_UNIDADE = "IDFILIAL";
	public static final String ID_CLIENTE = "IDCLIENTE";
	public static final String ID_LOCAL = "IDLOCAL";
	public static final String ID_ATENDIMENTO = "IDATENDIMENTO";
	public static final String ID_TIPO_ATENDIMENTO = "IDTIPOATENDIMENTO";
	public static final String ID_USUARIO = "IDUSUARIO";
	
	public final static String ID_SEGMENTO = "IDSEGMENTO";
	public final static String ID_PEDIDO = "IDPEDIDO";
	public final static String ITENS_CATALOGO = "ITENS_CATALOGO";
	public final static String ITENS_CATALOGO_REMOVIDOS = "ITENS_CATALOGO_REMOVIDOS";
	public final static String PRODUTOS_SUGERIDOS = "PRODUTOSSUGERIDOS";
}
