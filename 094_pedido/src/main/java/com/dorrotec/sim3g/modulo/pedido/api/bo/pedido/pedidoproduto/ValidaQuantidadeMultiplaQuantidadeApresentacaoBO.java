/*
 * Rounds the quantity of the item under "PEDIDOPRODUTO" up to a multiple of its product's
 * presentation quantity. This applies only when that quantity is non-zero and the product's flag
 * requires multiples. Quantities that already divide evenly are left as they are.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.pedidoproduto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

public class ValidaQuantidadeMultiplaQuantidadeApresentacaoBO implements
        ICommand {

    @Override
    public void execute(Context contexto) throws Exception {
        PedidoProduto pedidoProduto =
                (PedidoProduto) contexto.get("PEDIDOPRODUTO");
        Produto produto = pedidoProduto.getProduto();
        BigDecimal quantidade = pedidoProduto.getQuantidade();
        BigDecimal quantidadeApresentacao =
                produto.getQuantidadeApresentacao();

        // A zero presentation quantity skips everything, which also keeps the division below from
        // dividing by zero.
        if (quantidadeApresentacao.signum() != 0) {
            boolean multipla =
                    DecimalUtils.isDivisivel(quantidade, quantidadeApresentacao);

            // Only a flag value of exactly 1 enforces multiples; any other value keeps the
            // quantity unchanged.
            if (produto.getIdnRequerQtdMultipla() == 1) {
                if (!multipla) {
                    // arredonda para cima até o próximo múltiplo da quantidade de apresentação
                    final BigDecimal qtdePedido =
                            quantidade.divide(quantidadeApresentacao, 0,
                                    BigDecimal.ROUND_UP).multiply(
                                    quantidadeApresentacao);
                    // Example: quantity 7 and presentation 3 give 7/3 rounded up at scale 0 = 3,
                    // times 3 = 9. A quantity of 6 is divisible and is left as 6.
                    pedidoProduto.setQuantidade(qtdePedido);
                }
            }
        }

    }

}
