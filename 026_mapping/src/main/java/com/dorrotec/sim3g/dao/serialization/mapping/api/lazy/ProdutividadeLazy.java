package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Produtividade;

/**
 * Classe para Lazy Loading na entidade Produtividade
 */
public class ProdutividadeLazy extends Produtividade implements ILazy {

    /**
     * Serial Version UID do Lazy Object para a entidade Produtividade
     */
    private static final long serialVersionUID = 1L;

    /**
     * Identificador do atributo IdProdSuperior (como PK da entidade Produtividade)
     */
    private long idIdProdSuperior;

    /**
     * Flag que identifica se algum campo do objeto foi alterado
     */
    private boolean modificado = false;

    /**
     * Loader usado para carregamento do objeto Lazy. 
    */
    private ILazyLoader lazyLoader;

    /**
     * Loader usado para carregamento de campos Lazy
     */
    private ILazyFieldLoader lfl;

    /**
     * Define o Lazy Loader.
    */
    public void setLazyLoader(ILazyLoader lazyLoader){
        this.lazyLoader = lazyLoader;
    }

    /**
     * Define o Lazy field Loader
     */
    public void setLazyFieldLoader(ILazyFieldLoader lfl){
		this.lfl = lfl;
    }

    /**
     * Carrega o objeto pelo Lazy Loader, se ainda não foi carregado.
     */
    public void lazyLoad(){
        // The loader is nulled only after load returns, so a successful load runs once. A failed
        // load leaves the loader in place to be retried.
        if(lazyLoader != null){
            lazyLoader.load(this);
            lazyLoader = null;
        }
    }

    /** 
     * Define se o objeto foi modificado
     */
    public void setModificado(boolean status){
        // Setters only set the flag to true; resetting it is left to the caller.
        this.modificado = status;
    }

    /**
     * Indica se algum campo do objeto foi modificado.
     */
    public boolean modificado(){
        return modificado;
    }

    /**
     * @see com.dorrotec.sim3g.entity.api.model.Produtividade#setIdProdutividade(long)
     */
    @Override
    public void setIdProdutividade(long val){
        // Loading before comparing keeps an unchanged value from raising modificado. It also makes
        // the comparison use the loaded value rather than the default.
        lazyLoad();
        if(!TypeComparator.iguais(super.getIdProdutividade(), val)){
            super.setIdProdutividade(val);
            modificado = true;
        }
    }

    /**
     * @see com.dorrotec.sim3g.entity.api.model.Produtividade#setDescricao(String)
     */
    @Override
    public void setDescricao(String val){
        lazyLoad();
        if(!TypeComparator.iguais(super.getDescricao(), val)){
            super.setDescricao(val);
            modificado = true;
        }
    }

    /**
     * Define o id do objeto IdProdSuperior
     */
    public void setIdProdSuperior(long idIdProdSuperior){
        // Only records the pending id of the superior Produtividade. It neither changes modificado
        // nor replaces an entity already held.
        this.idIdProdSuperior = idIdProdSuperior;
    }

    /**
     * @see com.dorrotec.sim3g.entity.api.model.Produtividade#setIdProdSuperior(Produtividade)
     */
    @Override
    public void setIdProdSuperior(Produtividade val){
        // Does not call lazyLoad. The comparison receives both the held entity and the pending id.
        if(!TypeComparator.iguais(super.getIdProdSuperior(), val, idIdProdSuperior)){
            super.setIdProdSuperior(val);
            // Resetting to 0 on null keeps getIdIdProdSuperior and getIdProdSuperior from falling
            // back on a stale id.
            if(val == null)
                this.idIdProdSuperior = 0;
            modificado = true;
        }
    }

    /**
     * @see com.dorrotec.sim3g.entity.api.model.Produtividade#setIdnProdutividade(byte)
     */
    @Override
    public void setIdnProdutividade(byte val){
        lazyLoad();
        if(!TypeComparator.iguais(super.getIdnProdutividade(), val)){
            super.setIdnProdutividade(val);
            modificado = true;
        }
    }

    /**
     * @see com.dorrotec.sim3g.entity.api.model.Produtividade#setIdnRelatorio(byte)
     */
    @Override
    public void setIdnRelatorio(byte val){
        lazyLoad();
        if(!TypeComparator.iguais(super.getIdnRelatorio(), val)){
            super.setIdnRelatorio(val);
            modificado = true;
        }
    }

    /**
     * @see com.dorrotec.sim3g.entity.api.model.Produtividade#setCodigoERP(String)
     */
    @Override
    public void setCodigoERP(String val){
        lazyLoad();
        if(!TypeComparator.iguais(super.getCodigoERP(), val)){
            super.setCodigoERP(val);
            modificado = true;
        }
    }

    /**
     * @see com.dorrotec.sim3g.entity.api.model.Produtividade#setWsVersao(long)
     */
    @Override
    public void setWsVersao(long val){
        lazyLoad();
        if(!TypeComparator.iguais(super.getWsVersao(), val)){
            super.setWsVersao(val);
            modificado = true;
        }
    }

    /**
     * Retorna o id do objeto IdProdSuperior
    */
    public long getIdIdProdSuperior(){
        // Reads the superclass field, so no field load happens. The entity's PK takes precedence,
        // and the result is 0 when nothing was set.
        Produtividade entity = super.getIdProdSuperior();
        return entity == null ? idIdProdSuperior : entity.getPK();
    }

    /**
     * Carrega o objeto IdProdSuperior
    */
    @Override
    public Produtividade getIdProdSuperior(){
        Produtividade entity = super.getIdProdSuperior();
        entity = (Produtividade)lfl.loadLazyField(entity, this.idIdProdSuperior, Produtividade.class);
        // Goes through super so that loading the superior entity does not mark this object as
        // modified.
        super.setIdProdSuperior(entity);
        return entity;
    }

    /**
     * @see com.dorrotec.sim3g.entity.api.model.Produtividade#getDescricao()
    */
    @Override
    public String getDescricao(){
        // The first read of any overridden scalar getter runs the object loader.
        lazyLoad();
        return super.getDescricao();
    }

    /**
     * @see com.dorrotec.sim3g.entity.api.model.Produtividade#getIdnProdutividade()
    */
    @Override
    public byte getIdnProdutividade(){
        lazyLoad();
        return super.getIdnProdutividade();
    }

    /**
     * @see com.dorrotec.sim3g.entity.api.model.Produtividade#getIdnRelatorio()
    */
    @Override
    public byte getIdnRelatorio(){
        lazyLoad();
        return super.getIdnRelatorio();
    }

}
