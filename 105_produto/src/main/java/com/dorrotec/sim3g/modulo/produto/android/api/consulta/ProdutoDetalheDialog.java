package com.dorrotec.sim3g.modulo.produto.android.api.consulta;

import android.app.Activity;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.sim3g.modulo.produto.api.produto.geral.to.ProdutoTO;

import java.util.HashMap;

/**
 * Dialogo exibir os detalhes de um produto
 */
public class ProdutoDetalheDialog {

    private Activity activity;

    public ProdutoDetalheDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Dialogo exibir os detalhes de um produto
     * @param produto
     * @param adicionarVoltar
     */
    public void criaPedidoProdutoDialog(ProdutoTO produto, boolean adicionarVoltar) {

        // The detail activity reads the product key under "IDPRODUTO".
        HashMap<String, Long> parametros = new HashMap<>();
        parametros.put("IDPRODUTO", new Long(produto.getChave()));
        ((ActionBarActivity)this.activity).iniciarActivity("com.dorrotec.sim3g.modulo.produto.android.api.consulta.activity.ProdutoDetalheActivity", parametros);
    }
}
