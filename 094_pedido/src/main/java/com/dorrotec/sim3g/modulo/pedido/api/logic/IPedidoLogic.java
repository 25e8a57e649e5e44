package com.dorrotec.sim3g.modulo.pedido.api.logic;

import java.util.List;
import java.util.Map;

/**
 * Stateful editing session for one order. initialize must run first and builds the in-memory item
 * set. Add, update and remove change only that state and the order's running totals, and save
 * writes the edits. Items are addressed by the string keys returned in each PedidoViewVO.
 */
public interface IPedidoLogic {
    /**
     * Inicializa o pedido
     * cria o vo para edição no seguinte casos:
     * 1) Não foi setado o pedido (dentro do logic), neste caso cria um novo pedido, no status de pré-adastrado 
     * 2) O pedido existia (já estava persistido) então simplesmente vai criar o Value Object para edicao
     */
    public PedidoViewVO initialize() throws Exception;
        
    /**
     * retorna os tipos dos campos de pedido
     */
    public Map getPedidoTypes();
    /**
     * retorna os tipos dos campos de item
     */
    public Map getItemTypes();
    /**
     * retorna os produtos que casam com a query neste pedido
     * @param query
     */
    public List buscaProduto(String query) throws Exception;

    /**
     * adiciona um produto neste pedido e retorna o item criado
     * @param idProduto
     */
    public PedidoViewVO addPedidoProduto(long idProduto) throws Exception;
    
    /**
     * altera um campo do pedido
     * @param property
     * @param valor
     */
    public PedidoViewVO updatePedido(String property, Object valor) throws Exception;
    
    /**
     * alterar um campo de um PedidoProduto
     * @param key
     * @param property
     * @param value
     */
    public PedidoViewVO updatePedidoProduto(String key, String property, Object value) throws Exception;
    /**
     * remove um item do pedido
     * @param key
     */
    public PedidoViewVO removePedidoProduto(String key) throws Exception;
    
    /**
     * Salva as edicoes do pedido
     */
    public void save() throws Exception;
    
    /**
     * Retorna um item especifico do pedido
     * 
     * @param key
     */
    public Object getItem(String key);
    
    
    /**
     * retorna o pedido do value object
     */
    public Object getPedidoVO();
    
    /**
     * Deixarar o pedido e seus itens 'refreshed'
     * @param refresh
     */
    public void refresh(IRefresh refresh);
    
}
