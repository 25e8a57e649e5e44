/*
 * Extends the standard order logic with a price table per item. Adding a product also supplies the
 * price-table choices, item views carry the item's table, and choosing a table reprices the item
 * from that table's entry for the product. A product search by description is also offered.
 */
package com.dorrotec.sim3g.modulo.pedido.api.logic.modelo.standard2;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.api.ITabelaPrecoProdutoDAO;
import com.dorrotec.sim3g.dao.api.consulta.IProdutoConsulta;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.modulo.pedido.api.logic.PedidoViewVO;
import com.dorrotec.sim3g.modulo.pedido.api.logic.modelo.standard1.PedidoProdutoStandardVO;
import com.dorrotec.sim3g.modulo.pedido.api.logic.modelo.standard1.PedidoStandardLogic;

import java.math.BigDecimal;
import java.util.List;

public class PedidoStandard2Logic extends PedidoStandardLogic {
    public PedidoStandard2Logic(Pedido pedido) {
        super(pedido);
    }

    /**
     * Builds the view through the parent, then attaches the parent's price-table list under the
     * "tabelaPreco" key.
     */
    @Override
    public PedidoViewVO addPedidoProduto(long idproduto)
        throws Exception {
        PedidoViewVO vo = super.addPedidoProduto(idproduto);
        vo.setComboValues("tabelaPreco", super.getTabelaPrecoList());

        return vo;
    }

    protected PedidoProdutoStandardVO criaItemVO(PedidoProduto pp) {
        PedidoProdutoStandardVO vo = super.criaItemVO(pp);
        vo.setTabelaPreco(pp.getTabelaPreco());

        return vo;
    }

    protected void updatePedidoProdutoProperty(PedidoProduto pp, String prop, Object value)
        throws Exception {
        // The value must be a TabelaPreco. If the table has no entry for this item's product, an
        // error is raised and the item is left unchanged.
        if (prop.equals("tabelaPreco")) {
            ITabelaPrecoProdutoDAO daoTpp = (ITabelaPrecoProdutoDAO) DAOFactory.getDao(TabelaPrecoProduto.class);
            TabelaPreco tabela = (TabelaPreco) value;
            TabelaPrecoProduto tpp = daoTpp.busca(tabela, pp.getProduto());

            if (tpp == null) {
                throw new BusinessObjectException("O produto não contem preço para esta tabela");
            }

            BigDecimal preco = tpp.getPreco();

            // The regular price wins, and the minimum is used only when it is unset. For example,
            // price null and minimum 10.00 gives 10.00.
            if (preco == null) {
                preco = tpp.getPrecoMinimo();
            }

            if (preco == null) {
                throw new BusinessObjectException("O preço do produto na tabela de preço não pode ser nulo;");
            }

            // Original and sale price get the same value, so any earlier sale price on the item is
            // replaced.
            pp.setTabelaPreco(tabela);
            pp.setPrecoOriginal(preco);
            pp.setPrecoVenda(preco);
        }
    }

    public List buscaProduto(String q) throws Exception {
        IDAO dao = DAOFactory.getDao(Produto.class);
        IProdutoConsulta consulta = (IProdutoConsulta) dao.criaConsulta();
        consulta.descricao(q, false);
        return consulta.list();
    }
}
