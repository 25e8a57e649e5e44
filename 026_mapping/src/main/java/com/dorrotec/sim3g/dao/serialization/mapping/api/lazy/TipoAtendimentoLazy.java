/*
 * Adds on-demand loading and change tracking to a TipoAtendimento. A loader set through
 * setLazyLoader runs at most once and is cleared after it returns, triggered by the first setter
 * call or by any of the overridden getters, including the one for the related atendimento list.
 * Every setter uses the same steps: load, compare the new value with the current one through
 * TypeComparator, write through to the superclass, and mark modificado only when the values
 * differ. The flag stays true until a caller passes false to setModificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;

import java.util.List;

public class TipoAtendimentoLazy extends TipoAtendimento implements ILazy {

    private static final long serialVersionUID = 1L;

    /**
     * Loader that has not yet completed a load. It becomes null once load(this) returns.
     */
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    /**
     * Starts false and is set to true only by a setter whose value differs from the current one.
     * Only setModificado can turn it back to false.
     */
    private boolean modificado = false;

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * The loader is nulled after load, not before. An exception from load therefore leaves it in
     * place, and a later getter or setter retries.
     */
    public void lazyLoad() {
        if (lazyLoader != null) {
            lazyLoader.load(this);
            lazyLoader = null;
        }
    }

    /**
     * Overwrites the flag unconditionally, so passing false discards any record of earlier
     * changes.
     */
    public void setModificado(boolean status) {
        modificado = status;
    }

    public boolean modificado() {
        return modificado;
    }

    
    /**
     * The id setter also runs the pending load before comparing, so giving an id to an unloaded
     * instance first triggers the loader.
     */
    public void setIdTipoAtendimento(long val){
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdTipoAtendimento(),val)){
            super.setIdTipoAtendimento(val);
            modificado = true;
        }
    }
    
    public void setDescricao(String val){
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getDescricao(),val)){
            super.setDescricao(val);
            modificado = true;
        }
    }
    
    /**
     * The byte flags follow the same rule. For example, with idnAtivo already at 1 after the load,
     * setIdnAtivo(1) changes nothing and setIdnAtivo(0) writes 0 and sets modificado.
     */
    public void setIdnAtivo(byte val){
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdnAtivo(),val)){
            super.setIdnAtivo(val);
            modificado = true;
        }
    }
    
    public void setIdnSolicitaJustificativa(byte val){
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdnSolicitaJustificativa(),val)){
            super.setIdnSolicitaJustificativa(val);
            modificado = true;
        }
    }
    
    public void setIdnEditavel(byte val){
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdnEditavel(),val)){
            super.setIdnEditavel(val);
            modificado = true;
        }
    }
    
    public void setIdnCancela(byte val){
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdnCancela(),val)){
            super.setIdnCancela(val);
            modificado = true;
        }
    }
    
    public void setCodigo(String val){
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getCodigo(),val)){
            super.setCodigo(val);
            modificado = true;
        }
    }
    
    public void setIdnAutenticarGps(byte val){
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdnAutenticarGps(),val)){
            super.setIdnAutenticarGps(val);
            modificado = true;
        }
    }
    
    /**
     * Equality for the BigDecimal distance is decided by TypeComparator.iguais, not by this class.
     * The value is only written when that call reports a difference.
     */
    public void setDistanciaPermitidaGps(java.math.BigDecimal val){
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getDistanciaPermitidaGps(),val)){
            super.setDistanciaPermitidaGps(val);
            modificado = true;
        }
    }
    
    public void setSglTipoAtendimento(String val){
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getSglTipoAtendimento(),val)){
            super.setSglTipoAtendimento(val);
            modificado = true;
        }
    }
    
    public void setIdnPadrao(byte val){
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdnPadrao(),val)){
            super.setIdnPadrao(val);
            modificado = true;
        }
    }
    
    public void setIdnCertificacaoGPSInicial(byte val){
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdnCertificacaoGPSInicial(),val)){
            super.setIdnCertificacaoGPSInicial(val);
            modificado = true;
        }
    }
    
    public void setIdnCertificacaoGPSFinal(byte val){
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdnCertificacaoGPSFinal(),val)){
            super.setIdnCertificacaoGPSFinal(val);
            modificado = true;
        }
    }
    
    public void setIdnJustSemPedido(byte val){
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdnJustSemPedido(),val)){
            super.setIdnJustSemPedido(val);
            modificado = true;
        }
    }
    
    public void setProfile(String val){
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getProfile(),val)){
            super.setProfile(val);
            modificado = true;
        }
    }
    
    /**
     * The long fields tipoAutenticacao and quandoAutenticar have both a tracked setter and an
     * overridden getter that load first.
     */
    public void setTipoAutenticacao(long val){
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getTipoAutenticacao(),val)){
            super.setTipoAutenticacao(val);
            modificado = true;
        }
    }
    
    public void setQuandoAutenticar(long val){
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getQuandoAutenticar(),val)){
            super.setQuandoAutenticar(val);
            modificado = true;
        }
    }
    
    /**
     * setCodigoERP and setWsVersao are tracked like the others, but this class overrides neither
     * getCodigoERP nor getWsVersao.
     */
    public void setCodigoERP(String val){
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(),val)){
            super.setCodigoERP(val);
            modificado = true;
        }
    }
    
    public void setWsVersao(long val){
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(),val)){
            super.setWsVersao(val);
            modificado = true;
        }
    }
    

    /**
     * Each overridden getter runs the pending load before delegating, so the first read of any of
     * these fields triggers the loader.
     */
    @Override
    public String getDescricao(){
        this.lazyLoad();
        return super.getDescricao();
    }

    @Override
    public byte getIdnAtivo(){
        this.lazyLoad();
        return super.getIdnAtivo();
    }

    @Override
    public byte getIdnSolicitaJustificativa(){
        this.lazyLoad();
        return super.getIdnSolicitaJustificativa();
    }

    @Override
    public byte getIdnEditavel(){
        this.lazyLoad();
        return super.getIdnEditavel();
    }

    @Override
    public byte getIdnCancela(){
        this.lazyLoad();
        return super.getIdnCancela();
    }

    @Override
    public String getCodigo(){
        this.lazyLoad();
        return super.getCodigo();
    }

    @Override
    public byte getIdnAutenticarGps(){
        this.lazyLoad();
        return super.getIdnAutenticarGps();
    }

    @Override
    public java.math.BigDecimal getDistanciaPermitidaGps(){
        this.lazyLoad();
        return super.getDistanciaPermitidaGps();
    }

    @Override
    public String getSglTipoAtendimento(){
        this.lazyLoad();
        return super.getSglTipoAtendimento();
    }

    @Override
    public byte getIdnPadrao(){
        this.lazyLoad();
        return super.getIdnPadrao();
    }

    @Override
    public byte getIdnCertificacaoGPSInicial(){
        this.lazyLoad();
        return super.getIdnCertificacaoGPSInicial();
    }

    @Override
    public byte getIdnCertificacaoGPSFinal(){
        this.lazyLoad();
        return super.getIdnCertificacaoGPSFinal();
    }

    @Override
    public byte getIdnJustSemPedido(){
        this.lazyLoad();
        return super.getIdnJustSemPedido();
    }

    @Override
    public String getProfile(){
        this.lazyLoad();
        return super.getProfile();
    }

    /**
     * Returns the superclass list only after the load. Whatever load(this) does to the list is
     * therefore visible to the caller on the first read.
     */
    @Override
    public List getAtendimentoList(){
        this.lazyLoad();
        return super.getAtendimentoList();
    }

    @Override
    public long getTipoAutenticacao(){
        this.lazyLoad();
        return super.getTipoAutenticacao();
    }

    @Override
    public long getQuandoAutenticar(){
        this.lazyLoad();
        return super.getQuandoAutenticar();
    }
}
