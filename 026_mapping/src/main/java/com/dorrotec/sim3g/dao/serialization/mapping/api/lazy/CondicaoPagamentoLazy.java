/*
 * A CondicaoPagamento subclass that fills its state only on first use and tracks whether any field
 * has really changed. An ILazyLoader attached through setLazyLoader runs once inside lazyLoad,
 * which most getters and setters call first. A separate ILazyFieldLoader resolves the two related
 * entities, the general payment condition and the branch Local, from ids held in this class. Each
 * overriding setter writes through to the superclass and sets modificado only when
 * TypeComparator.iguais reports that the new value differs from the current one. Both loaders must
 * be attached before use, since the entity getters call lfl without a null check.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Local;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class CondicaoPagamentoLazy extends CondicaoPagamento implements ILazy {

    private static final long serialVersionUID = 1L;
    /**
     * Dirty flag. It starts false, and the overriding setters raise it only on a real change. Only
     * setModificado can lower it again.
     */
    private boolean modificado = false;
    /**
     * Pending deferred loader. A non-null value means the superclass fields have not been filled
     * yet. lazyLoad sets it to null after the load returns.
     */
    private ILazyLoader lazyLoader;
    /**
     * Resolves CondicaoPagamentoGeral and LocalFilial from their stored ids.
     * getCondicaoPagamentoGeral and getLocalFilial require it to be set.
     */
    private ILazyFieldLoader lfl;
    /**
     * Key of the general payment condition, kept apart from the superclass entity field so the
     * entity can be resolved later. Setting the entity to null resets it to 0.
     */
    private long idCondicaoPagamentoGeral;
    /**
     * Key of the branch Local. It follows the same rules as idCondicaoPagamentoGeral.
     */
    private long idLocalFilial;

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * Runs the loader at most once per attachment. The reference is cleared only after load
     * returns, so if load throws, the loader stays attached and the next accessor tries again.
     */
    public void lazyLoad() {
        if (lazyLoader != null) {
            lazyLoader.load(this);
            lazyLoader = null;
        }
    }

    public void setModificado(boolean status) {
        this.modificado = status;
    }

    /**
     * True once any overriding setter has stored a different value since construction or since the
     * last setModificado call.
     */
    public boolean modificado() {
        return modificado;
    }

    @Override
    public void setIdCondicaoPagamento(long val) {
        // Loading first makes the comparison below run against the loaded value rather than
        // whatever the superclass holds before the deferred load.
        lazyLoad();
        // Setting the same value again leaves both the field and modificado untouched, so repeated
        // identical assignments do not mark the object dirty.
        if (!(TypeComparator.iguais(super.getIdCondicaoPagamento(), val))) {
            super.setIdCondicaoPagamento(val);
            modificado = true;
        }
    }

    /**
     * Records only the key. It does not call lazyLoad, does not compare, and leaves modificado as
     * it is. getCondicaoPagamentoGeral later resolves the entity from this key.
     */
    public void setCondicaoPagamentoGeral(long idCondicaoPagamentoGeral) {
        this.idCondicaoPagamentoGeral = idCondicaoPagamentoGeral;
    }

    @Override
    public void setCondicaoPagamentoGeral(CondicaoPagamento val) {
        lazyLoad();
        // The stored key is passed to the comparison along with the current and new entity.
        if (!(TypeComparator.iguais(super.getCondicaoPagamentoGeral(), val, idCondicaoPagamentoGeral))) {
            super.setCondicaoPagamentoGeral(val);
            // Clearing the entity also zeroes the key, so getIdCondicaoPagamentoGeral then returns
            // 0 instead of the old key. A non-null entity leaves the key as it was, and the id
            // getter prefers the entity's PK anyway.
            if (val == null) {
                this.idCondicaoPagamentoGeral = 0;
            }
            modificado = true;
        }
    }

    @Override
    public void setIdnAtivo(byte val) {
        lazyLoad();
        if (!(TypeComparator.iguais(super.getIdnAtivo(), val))) {
            super.setIdnAtivo(val);
            modificado = true;
        }
    }

    @Override
    public void setIdnRequerDataEntrega(byte val) {
        lazyLoad();
        if (!(TypeComparator.iguais(super.getIdnRequerDataEntrega(), val))) {
            super.setIdnRequerDataEntrega(val);
            modificado = true;
        }
    }

    @Override
    public void setIdnDispPrimeiroPedido(byte val) {
        lazyLoad();
        if (!(TypeComparator.iguais(super.getIdnDispPrimeiroPedido(), val))) {
            super.setIdnDispPrimeiroPedido(val);
            modificado = true;
        }
    }

    @Override
    public void setIdnPadrao(byte val) {
        lazyLoad();
        if (!(TypeComparator.iguais(super.getIdnPadrao(), val))) {
            super.setIdnPadrao(val);
            modificado = true;
        }
    }

    /**
     * Unlike most setters, this one does not call lazyLoad. It compares against and writes the
     * superclass value even while the deferred load is still pending.
     */
    @Override
    public void setDescricao(String val) {
        if (!(TypeComparator.iguais(super.getDescricao(), val))) {
            super.setDescricao(val);
            modificado = true;
        }
    }

    /**
     * Like setDescricao, this setter skips lazyLoad, so it can run before the deferred load.
     */
    @Override
    public void setCodigo(String val) {
        if (!(TypeComparator.iguais(super.getCodigo(), val))) {
            super.setCodigo(val);
            modificado = true;
        }
    }

    @Override
    public void setSglTipoCondicao(String val) {
        lazyLoad();
        if (!(TypeComparator.iguais(super.getSglTipoCondicao(), val))) {
            super.setSglTipoCondicao(val);
            modificado = true;
        }
    }

    @Override
    public void setNumeroParcelas(long val) {
        lazyLoad();
        if (!(TypeComparator.iguais(super.getNumeroParcelas(), val))) {
            super.setNumeroParcelas(val);
            modificado = true;
        }
    }

    @Override
    public void setNumeroParcelasMaximo(long val) {
        lazyLoad();
        if (!(TypeComparator.iguais(super.getNumeroParcelasMaximo(), val))) {
            super.setNumeroParcelasMaximo(val);
            modificado = true;
        }
    }

    @Override
    public void setNumeroDiasPriParcela(long val) {
        lazyLoad();
        if (!(TypeComparator.iguais(super.getNumeroDiasPriParcela(), val))) {
            super.setNumeroDiasPriParcela(val);
            modificado = true;
        }
    }

    @Override
    public void setDiaFixoParcela(long val) {
        lazyLoad();
        if (!(TypeComparator.iguais(super.getDiaFixoParcela(), val))) {
            super.setDiaFixoParcela(val);
            modificado = true;
        }
    }

    @Override
    public void setNumeroDiasEntreParcelas(long val) {
        lazyLoad();
        if (!(TypeComparator.iguais(super.getNumeroDiasEntreParcelas(), val))) {
            super.setNumeroDiasEntreParcelas(val);
            modificado = true;
        }
    }

    @Override
    public void setIntervaloMinParcela(long val) {
        lazyLoad();
        if (!(TypeComparator.iguais(super.getIntervaloMinParcela(), val))) {
            super.setIntervaloMinParcela(val);
            modificado = true;
        }
    }

    @Override
    public void setIntervaloMaxParcela(long val) {
        lazyLoad();
        if (!(TypeComparator.iguais(super.getIntervaloMaxParcela(), val))) {
            super.setIntervaloMaxParcela(val);
            modificado = true;
        }
    }

    @Override
    public void setPercentualDesconto(BigDecimal val) {
        lazyLoad();
        if (!(TypeComparator.iguais(super.getPercentualDesconto(), val))) {
            super.setPercentualDesconto(val);
            modificado = true;
        }
    }

    @Override
    public void setPercentualAcrescimo(BigDecimal val) {
        lazyLoad();
        if (!(TypeComparator.iguais(super.getPercentualAcrescimo(), val))) {
            super.setPercentualAcrescimo(val);
            modificado = true;
        }
    }

    @Override
    public void setPercentualJuros(BigDecimal val) {
        lazyLoad();
        if (!(TypeComparator.iguais(super.getPercentualJuros(), val))) {
            super.setPercentualJuros(val);
            modificado = true;
        }
    }

    @Override
    public void setValorMinimoParcela(BigDecimal val) {
        lazyLoad();
        if (!(TypeComparator.iguais(super.getValorMinimoParcela(), val))) {
            super.setValorMinimoParcela(val);
            modificado = true;
        }
    }

    @Override
    public void setValorMinimo(BigDecimal val) {
        lazyLoad();
        if (!(TypeComparator.iguais(super.getValorMinimo(), val))) {
            super.setValorMinimo(val);
            modificado = true;
        }
    }

    @Override
    public void setPrazoMedio(BigDecimal val) {
        lazyLoad();
        if (!(TypeComparator.iguais(super.getPrazoMedio(), val))) {
            super.setPrazoMedio(val);
            modificado = true;
        }
    }

    @Override
    public void setPrazoSugerido(BigDecimal val) {
        lazyLoad();
        if (!(TypeComparator.iguais(super.getPrazoSugerido(), val))) {
            super.setPrazoSugerido(val);
            modificado = true;
        }
    }

    @Override
    public void setPrazoMaximo(BigDecimal val) {
        lazyLoad();
        if (!(TypeComparator.iguais(super.getPrazoMaximo(), val))) {
            super.setPrazoMaximo(val);
            modificado = true;
        }
    }

    @Override
    public void setQuantidadeMinima(BigDecimal val) {
        lazyLoad();
        if (!(TypeComparator.iguais(super.getQuantidadeMinima(), val))) {
            super.setQuantidadeMinima(val);
            modificado = true;
        }
    }

    @Override
    public void setDataBaseCondicao(Date val) {
        lazyLoad();
        if (!(TypeComparator.iguais(super.getDataBaseCondicao(), val))) {
            super.setDataBaseCondicao(val);
            modificado = true;
        }
    }

    /**
     * Records only the branch key. It does not call lazyLoad and does not mark the object
     * modified. getLocalFilial later resolves the Local from it.
     */
    public void setLocalFilial(long idLocalFilial) {
        this.idLocalFilial = idLocalFilial;
    }

    @Override
    public void setLocalFilial(Local val) {
        lazyLoad();
        if (!(TypeComparator.iguais(super.getLocalFilial(), val, idLocalFilial))) {
            super.setLocalFilial(val);
            // A null Local zeroes idLocalFilial, so getIdLocalFilial returns 0 afterwards. A
            // non-null Local keeps the old key.
            if (val == null) {
                this.idLocalFilial = 0;
            }
            modificado = true;
        }
    }

    @Override
    public void setColunaPreco(BigDecimal val) {
        lazyLoad();
        if (!(TypeComparator.iguais(super.getColunaPreco(), val))) {
            super.setColunaPreco(val);
            modificado = true;
        }
    }

    @Override
    public void setCodigoERP(String val) {
        lazyLoad();
        if (!(TypeComparator.iguais(super.getCodigoERP(), val))) {
            super.setCodigoERP(val);
            modificado = true;
        }
    }

    @Override
    public void setWsVersao(long val) {
        lazyLoad();
        if (!(TypeComparator.iguais(super.getWsVersao(), val))) {
            super.setWsVersao(val);
            modificado = true;
        }
    }

    /**
     * Prefers the attached entity's PK and falls back to the stored key. For example, after
     * setCondicaoPagamentoGeral(42L) with no entity attached this returns 42; once an entity with
     * PK 7 is attached it returns 7.
     */
    public long getIdCondicaoPagamentoGeral() {
        lazyLoad();
        CondicaoPagamento entity = super.getCondicaoPagamentoGeral();
        return entity == null ? idCondicaoPagamentoGeral : entity.getPK();
    }

    /**
     * Same fallback as getIdCondicaoPagamentoGeral: the Local's PK if one is attached, otherwise
     * idLocalFilial.
     */
    public long getIdLocalFilial() {
        lazyLoad();
        Local entity = super.getLocalFilial();
        return entity == null ? idLocalFilial : entity.getPK();
    }

    /**
     * Hands the current entity and the stored key to lfl on every call. The result is written back
     * through super.setCondicaoPagamentoGeral, which bypasses this class's override, so resolving
     * neither sets modificado nor changes idCondicaoPagamentoGeral.
     */
    @Override
    public CondicaoPagamento getCondicaoPagamentoGeral() {
        lazyLoad();
        CondicaoPagamento field = super.getCondicaoPagamentoGeral();
        // Throws NullPointerException if setLazyFieldLoader was never called.
        CondicaoPagamento field1 = (CondicaoPagamento) lfl.loadLazyField(field, idCondicaoPagamentoGeral, CondicaoPagamento.class);
        super.setCondicaoPagamentoGeral(field1);
        return field1;
    }

    /**
     * Same resolution as getCondicaoPagamentoGeral, using idLocalFilial and Local.class. The
     * write-back also goes through the superclass, so the object is not marked dirty.
     */
    @Override
    public Local getLocalFilial() {
        lazyLoad();
        Local field = super.getLocalFilial();
        Local field1 = (Local) lfl.loadLazyField(field, idLocalFilial, Local.class);
        super.setLocalFilial(field1);
        return field1;
    }

    /**
     * Simple getters only force the deferred load and then return the superclass value, so reads
     * reflect the loaded state.
     */
    @Override
    public byte getIdnAtivo() {
        lazyLoad();
        return super.getIdnAtivo();
    }

    @Override
    public byte getIdnRequerDataEntrega() {
        lazyLoad();
        return super.getIdnRequerDataEntrega();
    }

    @Override
    public byte getIdnDispPrimeiroPedido() {
        lazyLoad();
        return super.getIdnDispPrimeiroPedido();
    }

    @Override
    public byte getIdnPadrao() {
        lazyLoad();
        return super.getIdnPadrao();
    }

    /**
     * getDescricao and getCodigo skip lazyLoad. They return whatever the superclass holds, even
     * before the deferred load runs.
     */
    @Override
    public String getDescricao() {
        return super.getDescricao();
    }

    @Override
    public String getCodigo() {
        return super.getCodigo();
    }

    @Override
    public String getSglTipoCondicao() {
        lazyLoad();
        return super.getSglTipoCondicao();
    }

    @Override
    public long getNumeroParcelas() {
        lazyLoad();
        return super.getNumeroParcelas();
    }

    @Override
    public long getNumeroParcelasMaximo() {
        lazyLoad();
        return super.getNumeroParcelasMaximo();
    }

    @Override
    public long getNumeroDiasPriParcela() {
        lazyLoad();
        return super.getNumeroDiasPriParcela();
    }

    @Override
    public long getDiaFixoParcela() {
        lazyLoad();
        return super.getDiaFixoParcela();
    }

    @Override
    public long getNumeroDiasEntreParcelas() {
        lazyLoad();
        return super.getNumeroDiasEntreParcelas();
    }

    @Override
    public long getIntervaloMinParcela() {
        lazyLoad();
        return super.getIntervaloMinParcela();
    }

    @Override
    public long getIntervaloMaxParcela() {
        lazyLoad();
        return super.getIntervaloMaxParcela();
    }

    @Override
    public BigDecimal getPercentualDesconto() {
        lazyLoad();
        return super.getPercentualDesconto();
    }

    @Override
    public BigDecimal getPercentualAcrescimo() {
        lazyLoad();
        return super.getPercentualAcrescimo();
    }

    @Override
    public BigDecimal getPercentualJuros() {
        lazyLoad();
        return super.getPercentualJuros();
    }

    @Override
    public BigDecimal getValorMinimoParcela() {
        lazyLoad();
        return super.getValorMinimoParcela();
    }

    @Override
    public BigDecimal getValorMinimo() {
        lazyLoad();
        return super.getValorMinimo();
    }

    @Override
    public BigDecimal getPrazoMedio() {
        lazyLoad();
        return super.getPrazoMedio();
    }

    @Override
    public BigDecimal getPrazoSugerido() {
        lazyLoad();
        return super.getPrazoSugerido();
    }

    @Override
    public BigDecimal getPrazoMaximo() {
        lazyLoad();
        return super.getPrazoMaximo();
    }

    @Override
    public BigDecimal getQuantidadeMinima() {
        lazyLoad();
        return super.getQuantidadeMinima();
    }

    @Override
    public Date getDataBaseCondicao() {
        lazyLoad();
        return super.getDataBaseCondicao();
    }

    /**
     * Collection getters trigger the load and return the superclass list as it is. No lazy-field
     * resolution is done for list elements.
     */
    @Override
    public List getCondicaoPagtoParcelaList() {
        lazyLoad();
        return super.getCondicaoPagtoParcelaList();
    }

    @Override
    public List getOperacaoCondiPagamentoList() {
        lazyLoad();
        return super.getOperacaoCondiPagamentoList();
    }

    @Override
    public List getLocalTabelaPrecoList() {
        lazyLoad();
        return super.getLocalTabelaPrecoList();
    }

    @Override
    public List getLocalCondicaoPagamentoList() {
        lazyLoad();
        return super.getLocalCondicaoPagamentoList();
    }

    @Override
    public List getTabelaPrecoList() {
        lazyLoad();
        return super.getTabelaPrecoList();
    }

    @Override
    public List getIndexadorList() {
        lazyLoad();
        return super.getIndexadorList();
    }

    @Override
    public List getTipoCobraCondPagamentoList() {
        lazyLoad();
        return super.getTipoCobraCondPagamentoList();
    }

    @Override
    public List getTipoPedCondPagamentoList() {
        lazyLoad();
        return super.getTipoPedCondPagamentoList();
    }

    @Override
    public BigDecimal getColunaPreco() {
        lazyLoad();
        return super.getColunaPreco();
    }

    @Override
    public String getCodigoERP() {
        lazyLoad();
        return super.getCodigoERP();
    }

}
