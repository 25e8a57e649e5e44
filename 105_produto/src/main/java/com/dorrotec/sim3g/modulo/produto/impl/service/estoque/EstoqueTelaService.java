/*
 * Opens the plain stock screen for a product from a menu entry described by a label and an icon
 * resource. Unlike the grid variant, building an instance has no side effects. Only abrirTela
 * acts, putting the product, user and order ids into a map and starting EstoqueActivity by class
 * name.
 */
package com.dorrotec.sim3g.modulo.produto.impl.service.estoque;

import com.dorrotec.R2;
import com.dorrotec.android.loader.IClassLoaderActivity;
import com.dorrotec.sim3g.modulo.produto.android.api.estoque.service.IEstoqueTelaService;

import java.util.HashMap;

public class EstoqueTelaService implements IEstoqueTelaService {

    private String texto;
    private int imagem;

    public EstoqueTelaService() {
        // The no-argument constructor uses the same default label and icon as the grid variant.
        this("pedido.pedidoproduto.menu.estoque", R2.drawable.ic_produto_estoque);
    }

    public EstoqueTelaService(String texto, int imagem) {
        this.texto = texto;
        this.imagem = imagem;
    }

    @Override
    public void abrirTela(IClassLoaderActivity activityAtual, long idUsuario, long idProduto, long idPedido) {

        HashMap<String, Long> hash = new HashMap<String, Long>();
        hash.put("idProduto", idProduto);
        hash.put("idUsuario", idUsuario);
        hash.put("idPedido", idPedido);

        activityAtual.iniciarActivity("com.dorrotec.sim3g.modulo.produto.android.api.estoque.EstoqueActivity", hash);

    }

    @Override
    public  String getTexto() {
        return this.texto;
    }

    @Override
    public int getImagem() {
        return this.imagem;
    }
}
