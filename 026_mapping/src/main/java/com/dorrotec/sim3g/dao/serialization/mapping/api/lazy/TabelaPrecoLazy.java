/*
 * Wraps a TabelaPreco so that most of its fields are filled on demand and changes are tracked in
 * modificado. Most setters and getters call lazyLoad, which runs the ILazyLoader once and then
 * drops it. Descricao, Codigo, IdnAtivo and the product lists are read and written without that
 * call, so they are usable before the full load. Setters store a value and flag the change only
 * when TypeComparator.iguais reports a difference. The TabelaPrecoGeral, Indexador and TipoFrete
 * links can be held as ids and are turned into objects through the ILazyFieldLoader on read.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Indexador;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TipoFrete;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class TabelaPrecoLazy extends TabelaPreco implements ILazy {

    private static final long serialVersionUID = 1L;

    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    private boolean modificado = false;
    /**
     * Id of the general price table, used while no TabelaPreco object is held for that link.
     */
    private long idTabelaPrecoGeral;
    private long idIndexador;
    /**
     * TipoFrete id; reset to 0 when setTipoFrete(null) changes the link.
     */
    private long idTipoFrete;

    public void setLazyLoader(ILazyLoader lazyLoader) {
    this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
    this.lfl = lfl;
    }

    /**
     * Idempotent after success: the loader is nulled only after load returns, so a failed load
     * runs again on the next call.
     */
    public void lazyLoad() {
    if (this.lazyLoader != null) {
    this.lazyLoader.load(this);
    this.lazyLoader = null;
    }
    }

    public void setModificado(boolean status) {
    this.modificado = status;
    }

    public boolean modificado() {
    return modificado;
    }

    /**
     * Triggers the full load before comparing, so the new id is not compared against a
     * not-yet-loaded value.
     */
    public void setIdTabelaPreco(long val) {
        
        lazyLoad();
        

    if (!TypeComparator.iguais(super.getIdTabelaPreco(), val)) {
        super.setIdTabelaPreco(val);
        modificado = true;
    }
    }

    /**
     * No lazyLoad here: the description is compared and written against whatever the object holds
     * now, even before the full load.
     */
    public void setDescricao(String val) {
        

    if (!TypeComparator.iguais(super.getDescricao(), val)) {
        super.setDescricao(val);
        modificado = true;
    }
    }

    public void setSglTipoTabela(String val) {
        
        lazyLoad();
        

    if (!TypeComparator.iguais(super.getSglTipoTabela(), val)) {
        super.setSglTipoTabela(val);
        modificado = true;
    }
    }

    /**
     * Like setDescricao, this works without loading; the comparison uses the currently held code.
     */
    public void setCodigo(String val) {
        

    if (!TypeComparator.iguais(super.getCodigo(), val)) {
        super.setCodigo(val);
        modificado = true;
    }
    }

    public void setDataBaseTabela(Date val) {
        
        lazyLoad();
        

    if (!TypeComparator.iguais(super.getDataBaseTabela(), val)) {
        super.setDataBaseTabela(val);
        modificado = true;
    }
    }

    public void setDataInicioVigencia(Date val) {
        
        lazyLoad();
        

    if (!TypeComparator.iguais(super.getDataInicioVigencia(), val)) {
        super.setDataInicioVigencia(val);
        modificado = true;
    }
    }

    public void setDataFimVigencia(Date val) {
        
        lazyLoad();
        

    if (!TypeComparator.iguais(super.getDataFimVigencia(), val)) {
        super.setDataFimVigencia(val);
        modificado = true;
    }
    }

    public void setDataInicioFaturamento(Date val) {
        
        lazyLoad();
        

    if (!TypeComparator.iguais(super.getDataInicioFaturamento(), val)) {
        super.setDataInicioFaturamento(val);
        modificado = true;
    }
    }

    public void setDataFimFaturamento(Date val) {
        
        lazyLoad();
        

    if (!TypeComparator.iguais(super.getDataFimFaturamento(), val)) {
        super.setDataFimFaturamento(val);
        modificado = true;
    }
    }

    /**
     * Also skips lazyLoad; changing the active flag, e.g. from 1 to 0, sets modificado without a
     * full load.
     */
    public void setIdnAtivo(byte val) {
        

    if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
        super.setIdnAtivo(val);
        modificado = true;
    }
    }

    public void setIdnCalculoAntecipacao(byte val) {
        
        lazyLoad();
        

    if (!TypeComparator.iguais(super.getIdnCalculoAntecipacao(), val)) {
        super.setIdnCalculoAntecipacao(val);
        modificado = true;
    }
    }

    public void setIdnListaPedido(byte val) {
        
        lazyLoad();
        

    if (!TypeComparator.iguais(super.getIdnListaPedido(), val)) {
        super.setIdnListaPedido(val);
        modificado = true;
    }
    }

    public void setIdnDispPrimeiroPedido(byte val) {
        
        lazyLoad();
        

    if (!TypeComparator.iguais(super.getIdnDispPrimeiroPedido(), val)) {
        super.setIdnDispPrimeiroPedido(val);
        modificado = true;
    }
    }

    public void setPercentualPrecoMinimo(BigDecimal val) {
        
        lazyLoad();
        

    if (!TypeComparator.iguais(super.getPercentualPrecoMinimo(), val)) {
        super.setPercentualPrecoMinimo(val);
        modificado = true;
    }
    }

    public void setPercentualPrecoMaximo(BigDecimal val) {
        
        lazyLoad();
        

    if (!TypeComparator.iguais(super.getPercentualPrecoMaximo(), val)) {
        super.setPercentualPrecoMaximo(val);
        modificado = true;
    }
    }

    /**
     * Only stores the id; it does not load, compare or mark the entity modified.
     */
    public void setTabelaPrecoGeral(long idTabelaPrecoGeral) {
        this.idTabelaPrecoGeral = idTabelaPrecoGeral;
    }

    public void setTabelaPrecoGeral(TabelaPreco val) {
        
        lazyLoad();
        

    // The stored id takes part in the comparison, so a link held only as an id is weighed against
    // the new object.
    if (!TypeComparator.iguais(super.getTabelaPrecoGeral(), val, this.idTabelaPrecoGeral)) {
        super.setTabelaPrecoGeral(val);
        // Zeroing the id with a null object makes getIdTabelaPrecoGeral return 0 afterwards.
        if (val == null) {
            this.idTabelaPrecoGeral = 0L;
        }
        modificado = true;
    }
    }

    public void setIndexador(long idIndexador) {
        this.idIndexador = idIndexador;
    }

    public void setIndexador(Indexador val) {
        
        lazyLoad();
        

    if (!TypeComparator.iguais(super.getIndexador(), val, this.idIndexador)) {
        super.setIndexador(val);
        if (val == null) {
            this.idIndexador = 0L;
        }
        modificado = true;
    }
    }

    public void setTipoFrete(long idTipoFrete) {
        this.idTipoFrete = idTipoFrete;
    }

    public void setTipoFrete(TipoFrete val) {
        
        lazyLoad();
        

    // Same pattern as the other links: compare, write through super, clear the id on null, then
    // flag the change.
    if (!TypeComparator.iguais(super.getTipoFrete(), val, this.idTipoFrete)) {
        super.setTipoFrete(val);
        if (val == null) {
            this.idTipoFrete = 0L;
        }
        modificado = true;
    }
    }

    public void setSglTipoDescJuro(String val) {
        
        lazyLoad();
        

    if (!TypeComparator.iguais(super.getSglTipoDescJuro(), val)) {
        super.setSglTipoDescJuro(val);
        modificado = true;
    }
    }

    public void setPercDescDataBase(BigDecimal val) {
        
        lazyLoad();
        

    if (!TypeComparator.iguais(super.getPercDescDataBase(), val)) {
        super.setPercDescDataBase(val);
        modificado = true;
    }
    }

    public void setPercJurosDataBase(BigDecimal val) {
        
        lazyLoad();
        

    if (!TypeComparator.iguais(super.getPercJurosDataBase(), val)) {
        super.setPercJurosDataBase(val);
        modificado = true;
    }
    }

    public void setDataPrazoPagamento(Date val) {
        
        lazyLoad();
        

    if (!TypeComparator.iguais(super.getDataPrazoPagamento(), val)) {
        super.setDataPrazoPagamento(val);
        modificado = true;
    }
    }

    public void setValorMinimo(BigDecimal val) {
        
        lazyLoad();
        

    if (!TypeComparator.iguais(super.getValorMinimo(), val)) {
        super.setValorMinimo(val);
        modificado = true;
    }
    }

    public void setCodigoERP(String val) {
        
        lazyLoad();
        

    if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
        super.setCodigoERP(val);
        modificado = true;
    }
    }

    public void setWsVersao(long val) {
        
        lazyLoad();
        

    // The version value is compared like any field, so writing the same number leaves modificado
    // false.
    if (!TypeComparator.iguais(super.getWsVersao(), val)) {
        super.setWsVersao(val);
        modificado = true;
    }
    }

    public long getIdTabelaPrecoGeral() {
        
        lazyLoad();
        

        TabelaPreco entity = super.getTabelaPrecoGeral();
        // Returns the held object's PK if there is one, else the stored id, e.g. 15 after
        // setTabelaPrecoGeral(15L) with no object held.
        return entity == null ? this.idTabelaPrecoGeral : entity.getPK();
    }

    public long getIdIndexador() {
        
        lazyLoad();
        

        Indexador entity = super.getIndexador();
        return entity == null ? this.idIndexador : entity.getPK();
    }

    public long getIdTipoFrete() {
        
        lazyLoad();
        

        TipoFrete entity = super.getTipoFrete();
        // After setTipoFrete(null) both the object and the id are gone, so this returns 0.
        return entity == null ? this.idTipoFrete : entity.getPK();
    }

    public TabelaPreco getTabelaPrecoGeral() {
        
        lazyLoad();
        

        TabelaPreco field = super.getTabelaPrecoGeral();
        // Needs setLazyFieldLoader beforehand; the loader receives the held object and the stored
        // id and returns the instance to keep.
        TabelaPreco loadedField = (TabelaPreco) this.lfl.loadLazyField(field, this.idTabelaPrecoGeral, TabelaPreco.class);

        // Written via super so that caching the loaded reference does not run the comparison or
        // set modificado.
        super.setTabelaPrecoGeral(loadedField);

        return loadedField;
    }

    public Indexador getIndexador() {
        
        lazyLoad();
        

        Indexador field = super.getIndexador();
        Indexador loadedField = (Indexador) this.lfl.loadLazyField(field, this.idIndexador, Indexador.class);

        super.setIndexador(loadedField);

        return loadedField;
    }

    public TipoFrete getTipoFrete() {
        
        lazyLoad();
        

        TipoFrete field = super.getTipoFrete();
        TipoFrete loadedField = (TipoFrete) this.lfl.loadLazyField(field, this.idTipoFrete, TipoFrete.class);

        super.setTipoFrete(loadedField);

        return loadedField;
    }

    /**
     * Returns the held value without lazyLoad, matching setDescricao.
     */
    public String getDescricao() {
        return super.getDescricao();
    }

    public String getSglTipoTabela() {
        
        lazyLoad();
        

    return super.getSglTipoTabela();
    }

    public String getCodigo() {
        return super.getCodigo();
    }

    public Date getDataBaseTabela() {
        
        lazyLoad();
        

    return super.getDataBaseTabela();
    }

    public Date getDataInicioVigencia() {
        
        lazyLoad();
        

    return super.getDataInicioVigencia();
    }

    public Date getDataFimVigencia() {
        
        lazyLoad();
        

    return super.getDataFimVigencia();
    }

    public Date getDataInicioFaturamento() {
        
        lazyLoad();
        

    return super.getDataInicioFaturamento();
    }

    public Date getDataFimFaturamento() {
        
        lazyLoad();
        

    return super.getDataFimFaturamento();
    }

    /**
     * No lazyLoad: reports the flag as currently held, before or after the full load.
     */
    public byte getIdnAtivo() {
        return super.getIdnAtivo();
    }

    public byte getIdnCalculoAntecipacao() {
        
        lazyLoad();
        

    return super.getIdnCalculoAntecipacao();
    }

    public byte getIdnListaPedido() {
        
        lazyLoad();
        

    return super.getIdnListaPedido();
    }

    public byte getIdnDispPrimeiroPedido() {
        
        lazyLoad();
        

    return super.getIdnDispPrimeiroPedido();
    }

    public BigDecimal getPercentualPrecoMinimo() {
        
        lazyLoad();
        

    return super.getPercentualPrecoMinimo();
    }

    public BigDecimal getPercentualPrecoMaximo() {
        
        lazyLoad();
        

    return super.getPercentualPrecoMaximo();
    }

    public String getSglTipoDescJuro() {
        
        lazyLoad();
        

    return super.getSglTipoDescJuro();
    }

    public BigDecimal getPercDescDataBase() {
        
        lazyLoad();
        

    return super.getPercDescDataBase();
    }

    public BigDecimal getPercJurosDataBase() {
        
        lazyLoad();
        

    return super.getPercJurosDataBase();
    }

    /**
     * Returned without lazyLoad, so before the full load this is whatever the superclass holds.
     */
    public List getTabelaPrecoProdutoList() {
        return super.getTabelaPrecoProdutoList();
    }

    /**
     * Loads first, so the list reflects the full load rather than the pre-load state.
     */
    public List getCondicaoPagamentoList() {
        
        lazyLoad();
        

    return super.getCondicaoPagamentoList();
    }

    public List getLocalList() {
        
        lazyLoad();
        

    return super.getLocalList();
    }

    public List getUsuarioList() {
        
        lazyLoad();
        

    return super.getUsuarioList();
    }

    public List getComissaoList() {
        
        lazyLoad();
        

    return super.getComissaoList();
    }

    public List getOperacaoTabelaPrecoList() {
        
        lazyLoad();
        

    return super.getOperacaoTabelaPrecoList();
    }

    public List getClassificacaoParceiroList() {
        
        lazyLoad();
        

    return super.getClassificacaoParceiroList();
    }

    public List getTipologiaList() {
        
        lazyLoad();
        

    return super.getTipologiaList();
    }

    public List getTipoPedidoList() {
        
        lazyLoad();
        

    return super.getTipoPedidoList();
    }

    public List getCotaList() {
        
        lazyLoad();
        

    return super.getCotaList();
    }

    public List getLocalTabelaPrecoList() {
        
        lazyLoad();
        

    return super.getLocalTabelaPrecoList();
    }

    /**
     * Like getTabelaPrecoProdutoList, this skips lazyLoad and returns the list as currently held.
     */
    public List getProdutoList() {
        return super.getProdutoList();
    }

    public Date getDataPrazoPagamento() {
        
        lazyLoad();
        

    return super.getDataPrazoPagamento();
    }

    public BigDecimal getValorMinimo() {
        
        lazyLoad();
        

    // Triggers the full load on first access, like the other loaded getters.
    return super.getValorMinimo();
    }

}
