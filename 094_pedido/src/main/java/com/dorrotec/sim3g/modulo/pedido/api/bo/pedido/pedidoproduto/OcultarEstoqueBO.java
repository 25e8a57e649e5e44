/*
 * Sets "OCULTARESTOQUE" from the parameter with key MOSTRAR_VALOR_ESTOQUE. The flag is false, so
 * stock is shown, when the parameter is missing or its value is "S" or "1". Any other value, null
 * included, sets it to true.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.pedidoproduto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Parametro;
import com.dorrotec.sim3g.modulo.configuracao.api.bo.parametro.BuscaParametroPorChaveBO;

public class OcultarEstoqueBO implements ICommand {

    @Override
    public void execute(Context contexto) throws Exception {

        // A separate context keeps the lookup's "CHAVE" and "PARAMETRO" keys out of the caller's
        // context.
        Context ctx = new Context();
        ctx.set("CHAVE", "MOSTRAR_VALOR_ESTOQUE");
        new BuscaParametroPorChaveBO().execute(ctx);

        final Parametro param = (Parametro) ctx.getUnsafe("PARAMETRO");

        // A missing parameter defaults to showing the stock value.
        if (param == null) {
            contexto.set("OCULTARESTOQUE", new Boolean(false));
        }
        else if ("S".equals(param.getValor())
                || "1".equals(param.getValor())) {
            contexto.set("OCULTARESTOQUE", new Boolean(false));
        }
        else {
            contexto.set("OCULTARESTOQUE", new Boolean(true));
        }
    }

}
