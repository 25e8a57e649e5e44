/*
 * Names the sections a configured field or formula belongs to; EPedidoConfigFormula.getContexto
 * returns these names as strings.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums;

public enum EPedidoConfigContextoCampo {
    CABECALHO,
    RESUMO,
    PRODUTO,
    ENTREGA,
    COMPLEMENTO,
    NEGOCIACAO,
    NOTA_FISCAL_LISTAGEM,
    NOTA_FISCAL_CABECALHO,
    GERAL
}
