/*
 * Opens the stock-by-grid screen for a product and keeps the label and icon of the menu entry that
 * launches it. Building an instance registers an EstoqueProdutoGradeFacadeFactory in the shared
 * service manager. That makes the factory available before abrirTela passes the product, user and
 * order ids to EstoqueGradeActivity by class name.
 */
package com.dorrotec.sim3g.modulo.produto.impl.service.estoque;

import com.dorrotec.R2;
import com.dorrotec.android.loader.IClassLoaderActivity;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.produto.android.api.estoque.service.IEstoqueTelaService;
import com.dorrotec.sim3g.modulo.produto.api.estoque.produtograde.facade.IEstoqueProdutoGradeFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.logic.api.estoque.produtograde.EstoqueProdutoGradeFacadeFactory;

import java.util.HashMap;

public class EstoqueTelaPorProdutoGradeService implements IEstoqueTelaService {

    private String texto;
    private int imagem;

    public EstoqueTelaPorProdutoGradeService() throws Exception {
        this("pedido.pedidoproduto.menu.estoque", R2.drawable.ic_produto_estoque);
    }

    public EstoqueTelaPorProdutoGradeService(String texto, int imagem) throws Exception {
        this.texto = texto;
        this.imagem = imagem;

        // Registration runs in every constructor call, so each new instance of this service
        // registers another new factory.
        IServiceManager manager = ServiceManager.getInstance();
        manager.registerService(IEstoqueProdutoGradeFacadeFactory.class, new EstoqueProdutoGradeFacadeFactory());

    }

    @Override
    public void abrirTela(IClassLoaderActivity activityAtual, long idUsuario, long idProduto, long idPedido) {

        HashMap<String, Long> hash = new HashMap<String, Long>();
        hash.put("idProduto", idProduto);
        hash.put("idUsuario", idUsuario);
        hash.put("idPedido", idPedido);

        // The target screen is named by its fully qualified class name and gets the three ids
        // under the keys idProduto, idUsuario and idPedido.
        activityAtual.iniciarActivity("com.dorrotec.sim3g.modulo.produto.android.api.estoque.produtograde.EstoqueGradeActivity", hash);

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
