package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.analise;

/**
 * Classificacao da venda feita para o pedido.
 * 
 */
public interface NotaVenda {

    /**
     * A higher value means a better grade; the scale runs from 1 to 4.
     */
    int OTIMA   = 4;
    int BOA     = 3;
    int RUIM    = 2;
    int PESSIMA = 1;

}
