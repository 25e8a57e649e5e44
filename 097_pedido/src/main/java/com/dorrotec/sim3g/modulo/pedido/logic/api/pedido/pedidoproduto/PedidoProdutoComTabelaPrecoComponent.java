/*
 * Keeps an order's items in a map keyed by a string per product and package, and offers totals,
 * lookups and edits over it. Items enter in three ways. adicionaItem looks up the price through
 * the price-lookup strategy and builds the item with the factory. adiciona takes a caller-given
 * key and skips the price lookup. altera stores a ready item under its own key. The static
 * builders start the map empty or fill it from an existing Pedido, but only the three-argument
 * constructor supplies the strategy and factory that adicionaItem and adiciona call. toPedido
 * writes the map back into a Pedido, reusing earlier item entities where keys and primary keys
 * match.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.pacote.model.PacoteEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelaprecoproduto.TabelaPrecoProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.Validate;

public class PedidoProdutoComTabelaPrecoComponent<T extends IPedidoProdutoVO>  {

    /**
     * Maps item key to item; getItem, removeItem and the duplicate checks use this key, and altera
     * and createFrom take it from the item's getChave.
     */
    private Map<String, T> pedidoProdutoMap;
    private IBuscaPrecoProdutoStrategy buscaPrecosTabelaPrecoProdutoStrategy;
    private IPedidoProdutoVOFactory<T> pedidoProdutoVOFactory;

    public PedidoProdutoComTabelaPrecoComponent(Map<String, T> pedidoProdutoMap) {
        this.pedidoProdutoMap = pedidoProdutoMap;
    }

    public PedidoProdutoComTabelaPrecoComponent(Map<String, T> pedidoProdutoMap,
                                                IBuscaPrecoProdutoStrategy buscaPrecosTabelaPrecoProdutoStrategy,
                                                IPedidoProdutoVOFactory<T> pedidoProdutoVOFactory) {
        this.pedidoProdutoMap = pedidoProdutoMap;
        this.buscaPrecosTabelaPrecoProdutoStrategy = buscaPrecosTabelaPrecoProdutoStrategy;
        this.pedidoProdutoVOFactory = pedidoProdutoVOFactory;
    }

    public IPedidoProdutoVOFactory<T> getPedidoProdutoVOFactory(){
      return this.pedidoProdutoVOFactory;
    }

    public int getQuantidadeProdutos() {
        return this.pedidoProdutoMap.size();
    }

    /**
     * Quantities are summed as doubles and converted once at the end, so items with 1.5 and 2 give
     * 3.5; an empty map gives zero, and each quantity must be non-null.
     */
    public BigDecimal getQuantidadeItens() {
        double quantidadeItens = 0;
        for (T pedidoProduto : this.pedidoProdutoMap.values()) {
            BigDecimal quantidade = pedidoProduto.getQuantidade();
            quantidadeItens += quantidade.doubleValue();
        }
        return BigDecimal.valueOf(quantidadeItens);
    }

    /**
     * Returns a fresh list, so adding to or removing from it leaves the map unchanged, though the
     * items are the same objects.
     */
    public List<T> getItens() {
        return new ArrayList(this.pedidoProdutoMap.values());
    }

    /**
     * Adds each item's total price; an empty map gives BigDecimal.ZERO.
     */
    public BigDecimal getValorTotalPedido() {
        BigDecimal valorTotal = BigDecimal.ZERO;
        for (T pedidoProduto : pedidoProdutoMap.values()) {
            valorTotal = valorTotal.add(pedidoProduto.getPrecoTotal());
        }
        return valorTotal;
    }

    public T getItem(String chave) {
        return this.pedidoProdutoMap.get(chave);
    }

    public void removeItem(String chave) {
        // An absent key makes Validate.isTrue throw an IllegalArgumentException rather than a
        // LogicException.
        Validate.isTrue(this.pedidoProdutoMap.remove(chave) != null, "Produto removido não existe no pedido");
    }

    public void adicionaItem(Identity<ProdutoAggregate> produtoIdentity, Identity<TabelaPrecoEntity> tabelaPrecoIdentity, Identity<PacoteEntity> pacote) throws LogicException  {
        try {
            Validate.notNull(produtoIdentity, "Não é permitido inserir um produto nulo");

            // The key is the product key alone, or the product key plus "_" and the package's text
            // when a saved (non-new) package is given, so one product can appear once without a
            // package and once per saved package.
            StringBuffer chave = new StringBuffer();
            chave.append(getChave(produtoIdentity));
            if (pacote != null && !pacote.isNew()) {
                chave.append("_").append(pacote.toString());
            }
            // The duplicate check runs before the price-table check, so a repeated product fails
            // with this message even when no table was passed.
            Validate.isTrue(getItem(chave.toString()) == null, "Este produto já foi adicionado");

            Validate.notNull(tabelaPrecoIdentity, "Não é permitido inserir um produto sem tabela de preço");

            TabelaPrecoProdutoAggregate preco = null;

            // Any non-null package selects the three-argument lookup, even a new one, although a
            // new package does not change the key.
            if(pacote != null){
                preco  = buscaPrecosTabelaPrecoProdutoStrategy.getTabelaPrecoProdutoVO(produtoIdentity, tabelaPrecoIdentity, pacote);
            }else{
                preco  = buscaPrecosTabelaPrecoProdutoStrategy.getTabelaPrecoProdutoVO(produtoIdentity, tabelaPrecoIdentity);
            }           

            Validate.notNull(preco, "Não é permitido inserir um produto sem tabela de preço");
            Validate.notNull(preco.getPreco(), "Não é permitido inserir um produto sem preço");
            // Compares with compareTo, so a price of 0.00 is rejected as well as 0.
            Validate.isTrue(DecimalUtils.zero().compareTo(preco.getPreco()) != 0, "Não é permitido inserir um produto com tabela de preço sem preço ou preço zero");
            T pedidoProduto = this.pedidoProdutoVOFactory.create(produtoIdentity, preco, tabelaPrecoIdentity, pacote);
            this.pedidoProdutoMap.put(chave.toString(), pedidoProduto);
        } catch (RepositoryException e) {
            throw new LogicException(e);
        }
    }

    /**
     * Unlike adicionaItem, the key comes from the caller and is not checked against the product,
     * no price is looked up, and the item is built from the order aggregate.
     */
    public void adiciona(String chave, Identity<ProdutoAggregate> produtoIdentity, Identity<TabelaPrecoEntity> tabelaPrecoIdentity,Identity<PacoteEntity> pacote, IPedidoAggregate pedidoAggregate)  throws LogicException {
        Validate.notNull(produtoIdentity, "Não é permitido inserir um produto nulo");
        Validate.isTrue(getItem(chave) == null, "Este produto já foi adicionado");
        Validate.notNull(tabelaPrecoIdentity, "Não é permitido inserir um produto sem tabela de preço");
        T pedidoProduto = pedidoProdutoVOFactory.create(pedidoAggregate, produtoIdentity, tabelaPrecoIdentity, pacote);
        this.pedidoProdutoMap.put(chave.toString(), pedidoProduto);
    }

    /**
     * Stores the item under its own getChave, replacing any item there or adding an entry if the
     * key was absent; the product identity must be non-null and not new.
     */
    public void altera(T valoresNovos) throws LogicException {
        Validate.notNull(valoresNovos, "O produto editado não pode ter os valores nulos.");
        Identity<ProdutoAggregate> idProduto = valoresNovos.getProduto();
        Validate.notNull(idProduto, "Não é permitido inserir um produto nulo.");
        Validate.isTrue(!idProduto.isNew());
        this.pedidoProdutoMap.put(valoresNovos.getChave(), valoresNovos);
    }

    public String getChave(Identity<ProdutoAggregate> produtoIdentity) {
        return GetChaveItemPorProduto.toChave(produtoIdentity);
    }

    /**
     * Cria um componente de pedido sem estratégia de busca de preços nem fábrica de itens
     */
    public static <T extends IPedidoProdutoVO> PedidoProdutoComTabelaPrecoComponent<T>  createNew()  {
        // Because neither strategy nor factory is set, adicionaItem and adiciona, which call them,
        // cannot be used on this component.
        return new PedidoProdutoComTabelaPrecoComponent(new HashMap());
    }

    /**
     * Cria um novo componente vazio para ser editado
     * @param ppFactory fábrica de PedidoProdutoVO
     * @throws LogicException
     */
    public static <T extends IPedidoProdutoVO>  PedidoProdutoComTabelaPrecoComponent<T> createNew( IPedidoProdutoVOFactory<T> ppFactory)  throws LogicException {
        try {
            // Building the BuscaPrecoProdutoStrategy may throw RepositoryException, which is
            // rewrapped as LogicException.
            return new PedidoProdutoComTabelaPrecoComponent<T>(new HashMap<String, T>(), new BuscaPrecoProdutoStrategy(), ppFactory);
        } catch (RepositoryException e){
            throw new LogicException(e);
        }
    }

    /**
     * Cria um novo componente a partir dos itens do pedido
     * @param pedido pedido de origem
     * @param ppFactory fábrica de PedidoProdutoVO
     * @throws LogicException
     */
    public static <T extends IPedidoProdutoVO> PedidoProdutoComTabelaPrecoComponent<T> createFrom(Pedido pedido, IPedidoProdutoVOFactory<T> ppFactory) throws LogicException  {

        Map<String, T> map = new HashMap<String, T>();
        List<PedidoProduto> itens = pedido.getPedidoProdutoList();
        for (PedidoProduto pedidoProduto : itens) {
            // Items the factory turns into null are skipped, and when two items share a key only
            // the later one is kept.
            T pedidoProdutoVO = ppFactory.create(pedidoProduto);
            if (pedidoProdutoVO != null) {
                map.put(pedidoProdutoVO.getChave(), pedidoProdutoVO);
            }
        }
        // The component gets no strategy or factory, so adicionaItem and adiciona cannot be used
        // on it.
        return new PedidoProdutoComTabelaPrecoComponent<T>(map);
    }

    /**
     * Itens removidos em relação aos itens anteriores devem ser tratados à parte
     * @param pedido
     * @param anteriores
     * @return itens removidos
     */
    public List<PedidoProduto> toPedido(Pedido pedido, List<PedidoProduto> anteriores, IPedidoProdutoVOFactory<T> ppFactory) {
        List<PedidoProduto> pedidoProdutoList = new ArrayList<PedidoProduto>(0);
        List<PedidoProduto> removidos = new ArrayList<PedidoProduto>(0);
        // Holds the keys still waiting to be written; keys matched to an earlier entity leave this
        // set, and whatever remains becomes a new PedidoProduto.
        Set<String> chaves = new HashSet<String> (pedidoProdutoMap.keySet());

        if (anteriores != null) {
            for (PedidoProduto pp : anteriores) {
                String chave = ppFactory.getChave(pp);
                if (chaves.contains(chave)) {
                    T vo = pedidoProdutoMap.get(chave);
                    // An earlier entity is reused when the item has no primary key yet (0) or the
                    // same one; with a different primary key the earlier entity is reported as
                    // removed and the key stays for a fresh entity.
                    if (vo.getPK() == 0 || vo.getPK() == pp.getPK()){
                        // When several earlier entities share a key, only the first is reused;
                        // later ones fail this remove and appear in neither the returned list nor
                        // the order.
                        if (chaves.remove(chave)){
                            vo.toPedidoProduto(pp);
                            pedidoProdutoList.add(pp);
                        }
                    } else {
                        removidos.add(pp);
                    }
                } else {
                    removidos.add(pp);
                }
            }
        }

        // Example: map keys A and B, earlier entities A (PK 5) and C, item A with PK 5; A's entity
        // is updated, C is returned as removed, and B gets a new PedidoProduto.
        Iterator<String> it = chaves.iterator();
        for (; it.hasNext();) {
            T pedidoProdutoVO = pedidoProdutoMap.get(it.next());
            PedidoProduto pp = new PedidoProduto();
            pedidoProdutoVO.toPedidoProduto(pp);
            pedidoProdutoList.add(pp);
        }

        // Replaces the order's whole item list, then sets its total quantity from
        // getQuantidadeItens.
        pedido.setPedidoProdutoList(pedidoProdutoList);
        pedido.setQuantidadeTotal(getQuantidadeItens());
        return removidos;
    }
}
