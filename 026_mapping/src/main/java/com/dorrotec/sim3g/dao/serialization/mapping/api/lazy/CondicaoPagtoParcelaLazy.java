/*
 * A CondicaoPagtoParcela subclass that fills its state only on first use and records whether a
 * setter has changed a value. Setters and getters call lazyLoad first, so the ILazyLoader attached
 * by setLazyLoader runs once before the first such access. Each setter writes through to the
 * superclass and raises modificado only when TypeComparator.iguais reports a difference. The
 * owning CondicaoPagamento is kept as a key and resolved on demand by the ILazyFieldLoader, which
 * must be set before getCondicaoPagamento is called.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagtoParcela;

import java.math.BigDecimal;

public class CondicaoPagtoParcelaLazy extends CondicaoPagtoParcela implements ILazy{
    
    private static final long serialVersionUID = 1L;
    /**
     * Dirty flag. It is raised only by setters that store a different value and lowered only
     * through setModificado.
     */
    private boolean modificado = false;
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    /**
     * Key of the owning payment condition, used when no entity is attached. A null entity in
     * setCondicaoPagamento resets it to 0.
     */
    private long idCondicaoPagamento;
    
    public void setLazyLoader(ILazyLoader lazyLoader){
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl){
        this.lfl = lfl;
    }

    /**
     * The reference is dropped only after load returns, so later calls do nothing, while a load
     * that throws is attempted again on the next accessor call.
     */
    public void lazyLoad(){
        if (lazyLoader != null){
            lazyLoader.load(this);
            lazyLoader = null;
        }
    }

    public void setModificado(boolean status){
        this.modificado = status;
    }

    public boolean modificado(){
        return modificado;
    }

    /**
     * Loading before comparing means the new value is checked against the loaded state. An
     * identical value leaves modificado as it was.
     */
    public void setIdCondicaoPagtoParcela(long val){
        lazyLoad();
        if (!(TypeComparator.iguais(super.getIdCondicaoPagtoParcela(),val))){
            super.setIdCondicaoPagtoParcela(val);
            modificado = true;
        }
    }

    public void setOrdemParcela(long val){
        lazyLoad();
        if (!(TypeComparator.iguais(super.getOrdemParcela(),val))){
            super.setOrdemParcela(val);
            modificado = true;
        }
    }

    public void setDiasProximaParcela(long val){
        lazyLoad();
        if (!(TypeComparator.iguais(super.getDiasProximaParcela(),val))){
            super.setDiasProximaParcela(val);
            modificado = true;
        }
    }

    public void setPrazoMinimo(long val){
        lazyLoad();
        if (!(TypeComparator.iguais(super.getPrazoMinimo(),val))){
            super.setPrazoMinimo(val);
            modificado = true;
        }
    }

    public void setPrazoMaximo(long val){
        lazyLoad();
        if (!(TypeComparator.iguais(super.getPrazoMaximo(),val))){
            super.setPrazoMaximo(val);
            modificado = true;
        }
    }

    public void setPercentualParcela(BigDecimal val){
        lazyLoad();
        if (!(TypeComparator.iguais(super.getPercentualParcela(),val))){
            super.setPercentualParcela(val);
            modificado = true;
        }
    }

    public void setValorMinimo(BigDecimal val){
        lazyLoad();
        if (!(TypeComparator.iguais(super.getValorMinimo(),val))){
            super.setValorMinimo(val);
            modificado = true;
        }
    }

    /**
     * Stores only the key. It does not call lazyLoad and does not change modificado. The entity is
     * resolved later from this key.
     */
    public void setCondicaoPagamento(long idCondicaoPagamento){
        this.idCondicaoPagamento = idCondicaoPagamento;
    }

    public void setCondicaoPagamento(CondicaoPagamento val){
        lazyLoad();
        if (!(TypeComparator.iguais(super.getCondicaoPagamento(),val,idCondicaoPagamento))){
            super.setCondicaoPagamento(val);
            // Clearing the entity zeroes the key, so getIdCondicaoPagamento returns 0 afterwards
            // instead of the previous key.
            if (val == null){
                this.idCondicaoPagamento = 0;
            }
            modificado = true;
        }
    }

    public void setCodigoERP(String val){
        lazyLoad();
        if (!(TypeComparator.iguais(super.getCodigoERP(),val))){
            super.setCodigoERP(val);
            modificado = true;
        }
    }

    public void setWsVersao(long val){
        lazyLoad();
        if (!(TypeComparator.iguais(super.getWsVersao(),val))){
            super.setWsVersao(val);
            modificado = true;
        }
    }

    /**
     * Prefers the attached entity's PK and otherwise returns the stored key. For example, after
     * setCondicaoPagamento(9L) with no entity attached it returns 9.
     */
    public long getIdCondicaoPagamento(){
        lazyLoad();
        CondicaoPagamento entity = super.getCondicaoPagamento();
        return entity == null ? idCondicaoPagamento : entity.getPK();
    }

    /**
     * Passes the current entity and the key to lfl, then stores the result through the superclass
     * setter. That bypasses the override above, so resolution neither marks the object dirty nor
     * resets the key. A missing lfl throws NullPointerException.
     */
    public CondicaoPagamento getCondicaoPagamento(){
        lazyLoad();
        CondicaoPagamento field = super.getCondicaoPagamento();
        CondicaoPagamento field1 = (CondicaoPagamento) lfl.loadLazyField(field,idCondicaoPagamento,CondicaoPagamento.class);
        super.setCondicaoPagamento(field1);
        return field1;
    }

    /**
     * The remaining getters only force the deferred load before returning the superclass value.
     */
    public long getOrdemParcela(){
        lazyLoad();
        return super.getOrdemParcela();
    }

    public long getDiasProximaParcela(){
        lazyLoad();
        return super.getDiasProximaParcela();
    }

    public long getPrazoMinimo(){
        lazyLoad();
        return super.getPrazoMinimo();
    }

    public long getPrazoMaximo(){
        lazyLoad();
        return super.getPrazoMaximo();
    }

    public BigDecimal getPercentualParcela(){
        lazyLoad();
        return super.getPercentualParcela();
    }

    public BigDecimal getValorMinimo(){
        lazyLoad();
        return super.getValorMinimo();
    }


}
