/*
 * Four plain constants with no fields or methods, distinguished only by name.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.enums;

public enum EPedidoConfigProdutoDinamicoContexto {

	idnExibeAndCard,
	idnExibeAndNegociacao,
	idnExibeAndCarrinho,
	idnExibeWebGrid
	
}
