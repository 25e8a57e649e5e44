/*
 * Checks, through the product DAO, that the product has a price in the given price table. If it
 * has none, it throws a BusinessObjectException. The context keys for the product and the table
 * can be changed through the constructor.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.pedidoproduto;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;

public class VerificaProdutoTemPrecoBO implements ICommand {

    /**
     * Context key of the product to check. It and the table key are set once in the constructor
     * and then only read.
     */
    private String chaveProduto;
    private String chaveTabelaPreco;

    /**
     * Default keys "PRODUTO" and "TABELAPRECO", the same ones the selection and form steps use.
     */
    public VerificaProdutoTemPrecoBO() {
        this("PRODUTO", "TABELAPRECO");
    }

    /**
     * Lets the check read the product and the table from other context keys.
     */
    public VerificaProdutoTemPrecoBO(String chaveProduto, String chaveTabelaPreco) {
        this.chaveProduto = chaveProduto;
        this.chaveTabelaPreco = chaveTabelaPreco;
    }

    @Override
    public void execute(Context contexto) throws Exception {
        Produto produto = (Produto) contexto.get(chaveProduto);
        TabelaPreco tabela = (TabelaPreco) contexto.get(chaveTabelaPreco);
        IProdutoDAO produtoDAO = (IProdutoDAO) DAOFactory.getDao(Produto.class);

        // The DAO's answer decides the outcome; the check itself changes nothing in the context.
        boolean temPreco = produtoDAO.verificaTemPreco(produto, tabela);
        if (!temPreco) {
            throw new BusinessObjectException("pedido.pedidoproduto.alerta.tabelapreco");
        }
    }

}
