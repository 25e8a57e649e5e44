/*
 * Marker type for a price-search aggregate; declares no operations.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.pesquisaPreco;

public interface IPesquisaPrecoProdutosAggregate {
}
