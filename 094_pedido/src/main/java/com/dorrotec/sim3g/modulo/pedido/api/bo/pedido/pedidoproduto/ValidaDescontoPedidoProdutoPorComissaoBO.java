package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.pedidoproduto;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Comissao;

import java.math.BigDecimal;

/**
 * Este comando faz a validação do desconto do produto com relação a regra de
 * comissão. Se o desconto for inválido, lança uma BusinessObjectException.
 *
 * @input desconto
 * @input comissão
 *
 */
public class ValidaDescontoPedidoProdutoPorComissaoBO implements ICommand {

    /**
     * Discounts of zero or below skip every check.
     */
    @Override
    public void execute(Context contexto) throws Exception {
        BigDecimal desconto = (BigDecimal) contexto.get("DESCONTOPORCENT");
        Comissao comissao = (Comissao) contexto.get("COMISSAO");

        // verificar se percentual de desconto esta dentro da comissão
        if (desconto.compareTo(BigDecimal.valueOf(0)) > 0) // se desconto for
            // maior que zero
        {

            // A positive discount needs a commission rule in COMISSAO.
            if (comissao == null) {
                throw new BusinessObjectException(
                        "pedido.pedidoproduto.alerta.comissao.angai");

            }
            // desconto não esta dentro da faixa de desconto da comissão
            if (desconto.compareTo(comissao.getPercentualDescMinimo()) < 0
                    || desconto.compareTo(comissao.getPercentualDescMaximo()) > 0) {
                // enviar mensagem de erro informando que percentual de desconto
                // inválido e mostrar percentual de desconto mínimo e máximo do
                // usuário.
                throw new BusinessObjectException(
                        "pedido.pedidoproduto.alerta.desconto.invalido",
                        new Object[]{comissao.getPercentualDescMinimo(),
                                    comissao.getPercentualDescMaximo()});
            }
        }
    }
}
