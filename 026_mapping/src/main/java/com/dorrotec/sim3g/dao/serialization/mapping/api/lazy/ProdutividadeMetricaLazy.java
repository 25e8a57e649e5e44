package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ProdutividadeMetrica;

/**
 * Classe para Lazy Loading na entidade ProdutividadeMetrica
 */
public class ProdutividadeMetricaLazy extends ProdutividadeMetrica implements ILazy {

    /**
     * Serial Version UID do Lazy Object para a entidade ProdutividadeMetrica
     */
    private static final long serialVersionUID = 1L;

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
        // The loader is cleared only once load returns, so the object is filled at most once. An
        // exception leaves it set for a retry.
        if(lazyLoader != null){
            lazyLoader.load(this);
            lazyLoader = null;
        }
    }

    /** 
     * Define se o objeto foi modificado
     */
    public void setModificado(boolean status){
        // No setter ever clears the flag, so resetting it is up to the caller.
        this.modificado = status;
    }

    /**
     * Indica se algum campo do objeto foi modificado.
     */
    public boolean modificado(){
        return modificado;
    }

    /**
     * @see com.dorrotec.sim3g.entity.api.model.ProdutividadeMetrica#setIdProdutividadeMetrica(long)
     */
    @Override
    public void setIdProdutividadeMetrica(long val){
        // The value is loaded before comparing, so the flag rises only when the new value differs
        // from the stored one.
        lazyLoad();
        if(!TypeComparator.iguais(super.getIdProdutividadeMetrica(), val)){
            super.setIdProdutividadeMetrica(val);
            modificado = true;
        }
    }

    /**
     * @see com.dorrotec.sim3g.entity.api.model.ProdutividadeMetrica#setDescricao(String)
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
     * @see com.dorrotec.sim3g.entity.api.model.ProdutividadeMetrica#setOrdem(long)
     */
    @Override
    public void setOrdem(long val){
        lazyLoad();
        if(!TypeComparator.iguais(super.getOrdem(), val)){
            super.setOrdem(val);
            modificado = true;
        }
    }

    /**
     * @see com.dorrotec.sim3g.entity.api.model.ProdutividadeMetrica#setCodigoERP(String)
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
     * @see com.dorrotec.sim3g.entity.api.model.ProdutividadeMetrica#setWsVersao(long)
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
     * @see com.dorrotec.sim3g.entity.api.model.ProdutividadeMetrica#getDescricao()
    */
    @Override
    public String getDescricao(){
        // Reading descricao or ordem runs the pending object load first.
        lazyLoad();
        return super.getDescricao();
    }

    /**
     * @see com.dorrotec.sim3g.entity.api.model.ProdutividadeMetrica#getOrdem()
    */
    @Override
    public long getOrdem(){
        lazyLoad();
        return super.getOrdem();
    }

}
