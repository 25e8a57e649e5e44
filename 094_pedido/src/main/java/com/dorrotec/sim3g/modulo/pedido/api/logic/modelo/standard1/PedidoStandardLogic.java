/*
 * Keeps an order (Pedido) and its items in memory while a user edits them, then writes everything
 * out on save. Items sit in a map keyed by product, so each product appears at most once. The
 * order's valorTotal and the running totalItens quantity are adjusted step by step by each add,
 * update and remove call. Edit calls return a PedidoViewVO with fresh view objects for the order
 * and the touched item. save validates, persists the order, deletes removed items with their
 * operations, then persists the remaining items, each with an operation recording any gap between
 * original and sale price.
 */
package com.dorrotec.sim3g.modulo.pedido.api.logic.modelo.standard1;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.dao.api.IOperacaoDAO;
import com.dorrotec.sim3g.dao.api.IProdutoDAO;
import com.dorrotec.sim3g.dao.api.ITabelaPrecoProdutoDAO;
import com.dorrotec.sim3g.dao.api.ITipoSituacaoPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.PedidoProdutoOperacao;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoPedido;
import com.dorrotec.sim3g.modulo.pedido.api.logic.IPedidoLogic;
import com.dorrotec.sim3g.modulo.pedido.api.logic.IRefresh;
import com.dorrotec.sim3g.modulo.pedido.api.logic.PedidoViewVO;
import com.dorrotec.sim3g.modulo.pedido.api.logic.type.NumericType;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 
 * Para este modelo de pedido: 
 * 1) desconto eh absoluto, ou seja, eh um valor (R$ ou unidades monetarias) que esta atrelado ao produto
 * Mesmo que o usuario sete em termos de percental para o vendedor, em termos de negocio sera convertido para o valor absoluto referente ao original 
 */
public class PedidoStandardLogic implements IPedidoLogic {
    /**
     * Sum of the quantities of all items in the map, not a count of items; add, update and remove
     * keep it in step with the map.
     */
    private BigDecimal totalItens = DecimalUtils.zero();
    private Pedido pedido;
    /**
     * Items being edited, keyed by getKey, which is product-based, so a product can appear only
     * once.
     */
    private Map pedidoProdutoMap = new HashMap();
    /**
     * PKs of already persisted items removed since the last save; save deletes them and then
     * clears the list. Unsaved items are never recorded here.
     */
    private List pedidoProdutoRemovidos = new ArrayList();
    
    public PedidoStandardLogic(Pedido pedido) {
        this.pedido = pedido;
    }
    public PedidoViewVO initialize() throws Exception {
        PedidoViewVO vo = new PedidoViewVO();       
        // A nonzero PK means the order was loaded from storage, so its item list fills the map and
        // totalItens. Otherwise it is a new order: only header defaults are set before the
        // configureNovoPedido hook runs.
        if(pedido.getPK() != 0){ // caso o pedido ja tenha sido persistido - entao ele vem completo
            List produtos = pedido.getPedidoProdutoList();
            for(int i=0; i<produtos.size(); i++){
                PedidoProduto pp = (PedidoProduto) produtos.get(i);
                String key = getKey(pp);
                pedidoProdutoMap.put(key, pp);
                totalItens = totalItens.add(pp.getQuantidade());
                vo.addItem(key, criaItemVO(pp));
            }
        }else{
            ITipoSituacaoPedidoDAO dao = (ITipoSituacaoPedidoDAO) DAOFactory.getDao(TipoSituacaoPedido.class);
            pedido.setNumeroPedido("WEB" + System.currentTimeMillis());
            // The starting situation is looked up by its code through the situation DAO.
            pedido.setTipoSituacaoPedido(dao.buscaPorSigla("PA"));
            pedido.setDataPedido(DateUtil.newDate());
            configureNovoPedido(pedido);
        }
        vo.setPedidoVO(criaPedidoVO());
        // Combo options are the active rows of each lookup table, keyed by the same field names
        // that updatePedido accepts.
        vo.setComboValues("tabelaPreco", getTabelaPrecoList());
        vo.setComboValues("tipoPedido", getTipoPedidoList());
        vo.setComboValues("condicaoPagamento", getCondicaoPagamentoList());
        vo.setComboValues("tipoCobranca", getTipoCobrancaList());
        return vo;
    }
    /**
     * Permite configurar o novo pedido antes de entregar
     * Está vazio por default @see #initialize
     */
    protected void configureNovoPedido(Pedido pedido){
        
    }
    public Map getPedidoTypes() {
        HashMap types = new HashMap();
        types.put("totalItens", new NumericType(3));
        types.put("valorTotal", new NumericType(1));
        return types;
    }
    public Map getItemTypes() {
        HashMap types = new HashMap();
        types.put("precoVenda", new NumericType(1));
        types.put("valorDesconto", new NumericType(1));
        types.put("valorAcrescimo", new NumericType(1));
        types.put("precoOriginal", new NumericType(1));
        types.put("quantidade", new NumericType(3));
        types.put("percentDesconto", new NumericType(4));
        return types;
    }
    public List buscaProduto(String q) throws Exception {
        // A price table is required because search results are limited to products of the order's
        // current table.
        if(pedido.getTabelaPreco() == null) throw new BusinessObjectException("É necessário selecionar uma tabela preço");
        IProdutoDAO dao = (IProdutoDAO) DAOFactory.getDao(Produto.class);
        return dao.buscaPorCodigoOuDescricao(q, pedido.getTabelaPreco());
    }
    public PedidoViewVO addPedidoProduto(long idproduto) throws Exception {
        Produto produto = (Produto) DAOFactory.getDao(Produto.class).findByPk(idproduto);
        ITabelaPrecoProdutoDAO tppDao = (ITabelaPrecoProdutoDAO) DAOFactory.getDao(TabelaPrecoProduto.class);
        // The price-table entry supplies cost, original and sale price. The new item starts with
        // quantity 1 at the table price, so it has no discount or surcharge.
        TabelaPrecoProduto tpp = tppDao.busca(pedido.getTabelaPreco(), produto);
        PedidoProduto pp = new PedidoProduto();
        pp.setQuantidade(BigDecimal.ONE);
        pp.setProduto(produto);
        pp.setPedido(pedido);
        pp.setPrecoCusto(tpp.getPrecoCusto());
        pp.setPrecoOriginal(tpp.getPreco());
        pp.setPrecoVenda(tpp.getPreco());
        pp.setTabelaPreco(tpp.getTabelaPreco());
        String key = getKey(pp);
        // The duplicate check runs before any total changes, so a rejected product leaves the
        // order untouched.
        if(pedidoProdutoMap.containsKey(key)) throw new BusinessObjectException("Este produto ja existe no pedido");
        // The order total grows by one unit's price, or by the minimum price when the table has no
        // price. Example: total 30.00 and price 12.50 give 42.50. totalItens grows by the quantity
        // 1.
        BigDecimal decimal = tpp.getPreco() == null ? tpp.getPrecoMinimo() : tpp.getPreco();
        pedido.setValorTotal(pedido.getValorTotal().add(decimal));
        totalItens = totalItens.add(new BigDecimal(1));
        pedidoProdutoMap.put(key, pp);
        PedidoViewVO vo = new PedidoViewVO();
        vo.addItem(key, criaItemVO(pp));
        vo.setPedidoVO(criaPedidoVO());
        return vo;
    }
    public PedidoViewVO updatePedido(String field, Object value) throws Exception {
        PedidoViewVO vo = null;
        // Only a price table change returns a view object, with every item recomputed. The other
        // fields are set directly and null is returned, and unknown field names are ignored.
        if(field.equals("tabelaPreco")){
            vo = updateTabelaPreco((TabelaPreco) value);
        }else if(field.equals("tipoPedido")){
            pedido.setTipoPedido((TipoPedido) value);
        }else if(field.equals("condicaoPagamento")){
            pedido.setCondicaoPagamento((CondicaoPagamento) value);
        }else if(field.equals("tipoCobranca")){
            pedido.setTipoCobranca((TipoCobranca) value);
        }else if(field.equals("observacao")){
            pedido.setObservacaoPedido((String) value);
        }
        return vo;
    }
    public PedidoViewVO updatePedidoProduto(String key, String prop, Object value) throws Exception {
        // The key must be in the map. The item's old contribution (quantity × sale price) and old
        // quantity are taken off first, then re-added after the change. Example: total 50, item 2
        // × 10, totalItens 5; setting quantity to 3 gives 50 − 20 + 30 = 60 and 5 − 2 + 3 = 6.
        PedidoProduto pp = (PedidoProduto) pedidoProdutoMap.get(key);
        BigDecimal oldPrecoVenda = pp.getPrecoVenda();
        BigDecimal old = DecimalUtils.multiplicar(pp.getQuantidade(), oldPrecoVenda);
        BigDecimal total = pedido.getValorTotal().subtract(old);
        BigDecimal qtd = totalItens.subtract(pp.getQuantidade());
        
        if(prop.equals("quantidade")){
            pp.setQuantidade((BigDecimal) value);
        }else if(prop.equals("precoVenda")){
            // The price, discount and surcharge setters all rewrite precoVenda. Discount and
            // surcharge are measured from precoOriginal, not from the current sale price, so
            // setting one replaces the other.
            setPrecoVenda((BigDecimal) value, pp);
        }else if(prop.equals("dataSituacao")){
            pp.setDataSituacao((Date) value);
        }else if(prop.equals("percentDesconto")){
            setPercentualDesconto((BigDecimal) value, pp);
        }else if(prop.equals("valorDesconto")){
            setValorDesconto((BigDecimal) value, pp);
        }else if(prop.equals("valorAcrescimo")){
            setValorAcrescimo((BigDecimal) value, pp);
        }else{
            // Any other property goes to the overridable hook, which does nothing here.
            updatePedidoProdutoProperty(pp, prop, value);
        }
        BigDecimal n = DecimalUtils.multiplicar(pp.getQuantidade(), pp.getPrecoVenda());
        pedido.setValorTotal(total.add(n));
        totalItens = qtd.add(pp.getQuantidade());
        PedidoViewVO vo = new PedidoViewVO();
        vo.setPedidoVO(criaPedidoVO());
        vo.addItem(key, criaItemVO(pp));
        return vo;
    }
    
    /**
     * para possibilitar updates de outros propertys dentro do PedidoProduto e reutilizar este pedido
     * para seus modelos de negocio (alterar este update tambem!)
     * @param pp
     * @param prop
     * @param value
     * @throws Exception
     */
    protected void updatePedidoProdutoProperty(PedidoProduto pp, String prop, Object value) throws Exception {}
    public PedidoViewVO removePedidoProduto(String key) throws Exception {
        // The key must exist. The item's quantity × sale price comes off the order total, and its
        // quantity comes off totalItens.
        PedidoProduto pp = (PedidoProduto) pedidoProdutoMap.remove(key);
        BigDecimal ppT = DecimalUtils.multiplicar(pp.getQuantidade(), pp.getPrecoVenda());
        pedido.setValorTotal(pedido.getValorTotal().subtract(ppT));
        totalItens = totalItens.subtract(pp.getQuantidade());
        // Only persisted items (nonzero PK) need deleting on save; a new item just disappears from
        // the map.
        if(pp.getPK() != 0) pedidoProdutoRemovidos.add(new Long(pp.getPK()));
        PedidoViewVO vo = new PedidoViewVO();
        vo.setPedidoVO(criaPedidoVO());
        return vo;
    }
    public void save() throws Exception {
        // Validation runs before anything is persisted.
        new PedidoStandardValidacao().isValid(pedido);
        IDAO daoPedidoProduto = DAOFactory.getDao(PedidoProduto.class);
        IDAO daoPPOperacao = DAOFactory.getDao(PedidoProdutoOperacao.class);
        IDAO daoPedido = DAOFactory.getDao(Pedido.class);
        // The order is persisted before its items, which point to it.
        daoPedido.persist(pedido);
        Iterator it = pedidoProdutoRemovidos.iterator();
        // Each removed item is reloaded by PK, and its persisted operations are removed before the
        // item itself.
        while(it.hasNext()){
            Long pk = (Long) it.next();
            PedidoProduto pp = (PedidoProduto) daoPedidoProduto.findByPk(pk.longValue());
            for (Iterator itOp = pp.getPedidoProdutoOperacaoList().iterator(); itOp.hasNext();) {
                IPrimaryKey ipk = (IPrimaryKey) itOp.next();
                if(ipk.getPK() != 0){
                    daoPPOperacao.remove(ipk);
                }
            }
            daoPedidoProduto.remove(pp);
        }
        for (Iterator itKey = pedidoProdutoMap.keySet().iterator(); itKey.hasNext();) {
            String key = (String) itKey.next();
            PedidoProduto pp = (PedidoProduto) pedidoProdutoMap.get(key);
            daoPedidoProduto.persist(pp);
            // The gap between original and sale price decides the item's operation. A positive gap
            // uses code DN; a negative one uses AN with the absolute value; zero removes any
            // existing operation. Example: original 100 and sale 90 give DN 10, while sale 110
            // gives AN 10.
            BigDecimal diferenca = pp.getPrecoOriginal().subtract(pp.getPrecoVenda());
            // Only the first operation in the item's list is reused.
            PedidoProdutoOperacao ppo = getOperacao(pp);            
            if(diferenca.doubleValue() == 0){
                if(ppo != null){
                    daoPPOperacao.remove(ppo);
                }
                continue;
            }
            String sglOp = null;
            if(diferenca.doubleValue() > 0){
                sglOp = "DN";
            }else if(diferenca.doubleValue() < 0){
                diferenca = diferenca.negate();
                sglOp = "AN";
            }
            IOperacaoDAO opDao = (IOperacaoDAO) DAOFactory.getDao(Operacao.class);
            // A new operation is created when none exists; otherwise the existing one gets the new
            // code and value, so the item keeps a single operation.
            if(ppo == null){
                ppo = new PedidoProdutoOperacao();
                ppo.setOperacao(opDao.busca(sglOp));
                ppo.setPedidoProduto(pp);
                ppo.setValor(diferenca);
            }else{
                ppo.setOperacao(opDao.busca(sglOp));
                ppo.setValor(diferenca);
            }            
            daoPPOperacao.persist(ppo);
        }
        // Clearing the list stops a later save from deleting the same items again.
        pedidoProdutoRemovidos.clear();
    }
    public Object getItem(String key) {
        // Builds a fresh view of the item on each call; the key must be in the map.
        return criaItemVO((PedidoProduto) pedidoProdutoMap.get(key));
    }
    public Object getPedidoVO() {
        return criaPedidoVO();
    }
    public void refresh(IRefresh refresh) {
        // Only a persisted order is refreshed: the order and each mapped item are replaced by what
        // the callback returns. An item whose refreshed PK is zero keeps its previous instance in
        // the map.
        if(pedido.getPK() != 0){
            pedido = (Pedido) refresh.execute(pedido);
            for (Iterator it = pedidoProdutoMap.keySet().iterator(); it.hasNext();) {
                String key = (String) it.next();
                IPrimaryKey ipk = (IPrimaryKey) pedidoProdutoMap.get(key);
                PedidoProduto pp = (PedidoProduto) refresh.execute(ipk);
                if(pp.getPK() != 0){ // nao apagado
                    pedidoProdutoMap.put(key, pp);
                }
            }
        }
    }
    protected PedidoViewVO updateTabelaPreco(TabelaPreco tabela) throws Exception {
        ITabelaPrecoProdutoDAO daoTpp = (ITabelaPrecoProdutoDAO) DAOFactory.getDao(TabelaPrecoProduto.class);
        // The first pass checks that every item exists in the new table before anything changes,
        // so a failure leaves the prices and the table as they were.
        for (Iterator it = pedidoProdutoMap.keySet().iterator(); it.hasNext();) {
            PedidoProduto pedidoProduto = (PedidoProduto) pedidoProdutoMap.get(it.next());
            TabelaPrecoProduto tpp = daoTpp.busca(tabela, pedidoProduto.getProduto());
            if(tpp == null) throw new BusinessObjectException("A tabela de preço especificada não contem os valores para todos os produtos; Verifique em azul os itens não presentes nesta tabela;");
        }
        BigDecimal vt = new BigDecimal(0);
        PedidoViewVO vo = new PedidoViewVO();
        for (Iterator it = pedidoProdutoMap.keySet().iterator(); it.hasNext();) {
            String key = (String) it.next();
            PedidoProduto pp = (PedidoProduto) pedidoProdutoMap.get(key);
            TabelaPrecoProduto tpp = daoTpp.busca(tabela, pp.getProduto());
            // The second pass resets original, cost and sale price from the new table, dropping
            // any discount or surcharge, and rebuilds the order total from scratch. totalItens
            // stays as it was because quantities are not touched.
            pp.setPrecoOriginal(tpp.getPreco());
            pp.setPrecoCusto(tpp.getPrecoCusto());
            pp.setPrecoVenda(tpp.getPreco());
            vt = vt.add(DecimalUtils.multiplicar(pp.getPrecoVenda(), pp.getQuantidade()));
            vo.addItem(key, criaItemVO(pp));
        }
        pedido.setTabelaPreco(tabela);
        pedido.setValorTotal(vt);
        vo.setPedidoVO(criaPedidoVO());
        return vo;
    }
    private void setValorAcrescimo(BigDecimal value, PedidoProduto pp) throws BusinessObjectException {
        // The surcharge must not be negative, and the sale price becomes original plus surcharge,
        // e.g. 20 + 3 = 23.
        if(value.doubleValue() < 0) throw new BusinessObjectException("Valor de acréscimo não pode ser negativo");
        pp.setPrecoVenda(pp.getPrecoOriginal().add(value));
    }
    private void setValorDesconto(BigDecimal value, PedidoProduto pp) throws BusinessObjectException {
        // The discount must lie between 0 and the original price; e.g. original 20 with discount 5
        // gives a sale price of 15.
        if(value.doubleValue() < 0) throw new BusinessObjectException("Valor de desconto não pode ser negativo");
        if(value.compareTo(pp.getPrecoOriginal()) > 0) throw new BusinessObjectException("Valor de desconto não pode ser maior que o preço original");
        pp.setPrecoVenda(pp.getPrecoOriginal().subtract(value));
    }
    private void setPrecoVenda(BigDecimal value, PedidoProduto pp) throws BusinessObjectException {
        if(value.doubleValue() < 0) throw new BusinessObjectException("O preço de venda não pode ser negativo");
        pp.setPrecoVenda(value);
    }
    private void setPercentualDesconto(BigDecimal percent, PedidoProduto pp) throws BusinessObjectException {
        // Only values above 100 are rejected. Example: 10 % of an original 50 is a discount of 5,
        // giving a sale price of 45.
        if(percent.doubleValue() > 100) throw new BusinessObjectException("Percentual de desconto não pode ser maior que 100");
        BigDecimal p = DecimalUtils.dividir(percent, new BigDecimal(100));
        BigDecimal desconto = p.multiply(pp.getPrecoOriginal());
        pp.setPrecoVenda(pp.getPrecoOriginal().subtract(desconto));
    }
    protected List getTabelaPrecoList() throws DAOException {
        return DAOFactory.getDao(TabelaPreco.class).getListAtivos();
    }
    protected List getTipoPedidoList() throws DAOException {
        return DAOFactory.getDao(TipoPedido.class).getListAtivos();
    }
    protected List getCondicaoPagamentoList() throws DAOException {
        return DAOFactory.getDao(CondicaoPagamento.class).getListAtivos();
    }
    protected List getTipoCobrancaList() throws DAOException {
        return DAOFactory.getDao(TipoCobranca.class).getListAtivos();
    }
    
    // ================= VOs ===================
    
    protected PedidoProdutoStandardVO criaItemVO(PedidoProduto pp){
        // Derives the display values from original and sale price: at most one of surcharge or
        // discount is positive, the other is clamped to zero, and the percentage is discount over
        // original price. Example: original 20, sale 15 gives discount 5, surcharge 0 and 25 %;
        // sale 23 gives surcharge 3, discount 0 and 0 %.
        PedidoProdutoStandardVO vo = new PedidoProdutoStandardVO();
        Produto prd = pp.getProduto();
        vo.setProduto(prd.getCodigo() + " - " + prd.getDescricao());
        vo.setPrecoVenda(pp.getPrecoVenda());
        vo.setPrecoOriginal(pp.getPrecoOriginal());
        vo.setQuantidade(pp.getQuantidade());
        vo.setValorTotal(DecimalUtils.mul(pp.getQuantidade(), pp.getPrecoVenda()));
        vo.setValorAcrescimo(zerofy(pp.getPrecoVenda().subtract(pp.getPrecoOriginal())));
        vo.setValorDesconto(zerofy(pp.getPrecoOriginal().subtract(pp.getPrecoVenda())));
        BigDecimal perc = DecimalUtils.div(vo.getValorDesconto(), pp.getPrecoOriginal());
        vo.setPercentDesconto(zerofy(DecimalUtils.mul(new BigDecimal(100), perc)));
        return vo;
    }
    private BigDecimal zerofy(BigDecimal val){
        // Negative values become zero; zero and positive values pass through.
        return val.signum() == -1 ? DecimalUtils.zero() : val;
    }
    protected PedidoStandardVO criaPedidoVO(){
        PedidoStandardVO vo = new PedidoStandardVO();
        vo.setTipoPedido(pedido.getTipoPedido());
        vo.setTipoCobranca(pedido.getTipoCobranca());
        vo.setTabelaPreco(pedido.getTabelaPreco());
        vo.setCondicaoPagamento(pedido.getCondicaoPagamento());
        vo.setValorTotal(pedido.getValorTotal());
        // totalItens comes from this class's running sum, not from the order entity.
        vo.setTotalItens(totalItens);
        vo.setObservacao(pedido.getObservacaoPedido());
        return vo;
    }
    private String getKey(PedidoProduto pp){
        // The key depends only on the product PK, which limits the map to one item per product.
        return "key" + pp.getProduto().getPK();
    }
    private PedidoProdutoOperacao getOperacao(PedidoProduto pp){
        PedidoProdutoOperacao operacao = null;
        // Returns the item's first operation, or null when the list is null or empty.
        if(pp.getPedidoProdutoOperacaoList() != null){
            List operacoes = pp.getPedidoProdutoOperacaoList();
            if(operacoes.size() > 0) operacao = (PedidoProdutoOperacao) operacoes.get(0); 
        }
        return operacao;
    }
}
