/*
 * Fixed set of three selectable product dialog items: PRECO, ESTOQUE and IMAGEM.
 */
package com.dorrotec.sim3g.modulo.produto.api.enums;

public enum EConsultaProdutoDialogItem {
	PRECO,
	ESTOQUE,
	IMAGEM
}
