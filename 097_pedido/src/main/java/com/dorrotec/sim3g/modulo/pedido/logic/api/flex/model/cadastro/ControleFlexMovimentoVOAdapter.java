/*
 * Turns one query result row, an Object[] whose columns sit at fixed positions, into a
 * ControleFlexMovimentoVO as a Commons Collections Transformer; get is a typed wrapper over
 * transform. Flags and nullable ids are decoded the same way as in createFrom.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.flex.model.cadastro;

import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.collections.Transformer;

public class ControleFlexMovimentoVOAdapter implements Transformer {

    public ControleFlexMovimentoVO get(Object[] item) {
        return (ControleFlexMovimentoVO) transform(item);
    }

    public Object transform(Object input) {
        Object[] item = (Object[]) input;

        // Valores numéricos
        long idControleFlexMovimento = (Long) item[1];
        // Position 0 is not read. The id at position 1 must be non-null, because unboxing a null
        // Long throws. Order, item and user ids default to 0 when null.
        long idPedido = item[2] != null ? (Long) item[2] : 0;
        long idPedidoProduto = item[3] != null ? (Long) item[3] : 0;
        long idUsuario = item[10] != null ? (Long) item[10] : 0;

        // Booleanos
        boolean nessecitaLiberacao = (((Byte) item[4]) == 0);
        // The release, processed and active columns must be non-null Bytes. Release is needed when
        // that column is 0, and only a value of 1 marks a row as processed or active.
        boolean processado = (((Byte) item[5]) == 1);
        boolean ativo = (((Byte) item[6]) == 1);

        BigDecimal valor = (BigDecimal) item[7];
        Date data = (Date) item[9];

        String origem = item[8] != null ? (String) item[8] : null;
        String observacao = item[11] != null ? (String) item[11] : null;
        
        BigDecimal valorAProcessar = (BigDecimal) item[12];
        BigDecimal valorProcessado = (BigDecimal) item[13];

        // This constructor stamps dataUltimaAtualizacao with the current time, so the result
        // carries the moment of conversion rather than a value from the row.
        return new ControleFlexMovimentoVO(idControleFlexMovimento, idPedido, idPedidoProduto,
            valor, nessecitaLiberacao, data, origem, processado, ativo, idUsuario, observacao, valorAProcessar,
            valorProcessado);

    }
}
