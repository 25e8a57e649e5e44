/*
 * Layouts for catalog products: grids by category, grids of six or four items, or informational.
 */
package com.dorrotec.sim3g.modulo.produto.api.catalogo.facade;

public enum ETipoProdutoCatalogo {	
	TIPO_GRADE_POR_CATEGORIA,
	TIPO_GRADE_6_ITENS,
	TIPO_GRADE_4_ITENS,
	TIPO_INFORMATIVO
}
