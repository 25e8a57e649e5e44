package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Produtividade;
import com.dorrotec.sim3g.entity.api.model.ProdutividadePermissao;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/**
 * Classe para Lazy Loading na entidade ProdutividadePermissao
 */
public class ProdutividadePermissaoLazy extends ProdutividadePermissao implements ILazy {

    /**
     * Serial Version UID do Lazy Object para a entidade ProdutividadePermissao
     */
    private static final long serialVersionUID = 1L;

    /**
     * Identificador do atributo Produtividade (como PK da entidade Produtividade)
     */
    private long idProdutividade;

    /**
     * Identificador do atributo Usuario (como PK da entidade Usuario)
     */
    private long idUsuario;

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
        // Clearing happens after load returns, so a failed load is retried on the next access and
        // a successful one never repeats.
        if(lazyLoader != null){
            lazyLoader.load(this);
            lazyLoader = null;
        }
    }

    /** 
     * Define se o objeto foi modificado
     */
    public void setModificado(boolean status){
        // Setters only raise the flag, so the caller is responsible for resetting it.
        this.modificado = status;
    }

    /**
     * Indica se algum campo do objeto foi modificado.
     */
    public boolean modificado(){
        return modificado;
    }

    /**
     * @see com.dorrotec.sim3g.entity.api.model.ProdutividadePermissao#setIdProdutividadePermissao(long)
     */
    @Override
    public void setIdProdutividadePermissao(long val){
        // Loads before comparing, so an equal value leaves modificado unchanged.
        lazyLoad();
        if(!TypeComparator.iguais(super.getIdProdutividadePermissao(), val)){
            super.setIdProdutividadePermissao(val);
            modificado = true;
        }
    }

    /**
     * Define o id do objeto Produtividade
     */
    public void setProdutividade(long idProdutividade){
        // Stores the pending id only, with no effect on modificado or on an entity already held. A
        // null literal resolves to the entity overload because long is primitive.
        this.idProdutividade = idProdutividade;
    }

    /**
     * @see com.dorrotec.sim3g.entity.api.model.ProdutividadePermissao#setProdutividade(Produtividade)
     */
    @Override
    public void setProdutividade(Produtividade val){
        // No lazyLoad here. The held entity and the pending id are both passed to the comparison.
        if(!TypeComparator.iguais(super.getProdutividade(), val, idProdutividade)){
            super.setProdutividade(val);
            // Resetting the id on null stops getIdProdutividade and getProdutividade from using a
            // stale id.
            if(val == null)
                this.idProdutividade = 0;
            modificado = true;
        }
    }

    /**
     * Define o id do objeto Usuario
     */
    public void setUsuario(long idUsuario){
        this.idUsuario = idUsuario;
    }

    /**
     * @see com.dorrotec.sim3g.entity.api.model.ProdutividadePermissao#setUsuario(Usuario)
     */
    @Override
    public void setUsuario(Usuario val){
        // Same pattern as setProdutividade: a null value also resets idUsuario to 0.
        if(!TypeComparator.iguais(super.getUsuario(), val, idUsuario)){
            super.setUsuario(val);
            if(val == null)
                this.idUsuario = 0;
            modificado = true;
        }
    }

    /**
     * @see com.dorrotec.sim3g.entity.api.model.ProdutividadePermissao#setCodigoERP(String)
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
     * @see com.dorrotec.sim3g.entity.api.model.ProdutividadePermissao#setWsVersao(long)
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
     * Retorna o id do objeto Produtividade
    */
    public long getIdProdutividade(){
        Produtividade entity = super.getProdutividade();
        // Reads the superclass field without loading. The entity's PK wins over the stored id, and
        // the result is 0 when neither is set.
        return entity == null ? idProdutividade : entity.getPK();
    }

    /**
     * Retorna o id do objeto Usuario
    */
    public long getIdUsuario(){
        Usuario entity = super.getUsuario();
        return entity == null ? idUsuario : entity.getPK();
    }

    /**
     * Carrega o objeto Produtividade
    */
    @Override
    public Produtividade getProdutividade(){
        Produtividade entity = super.getProdutividade();
        entity = (Produtividade)lfl.loadLazyField(entity, this.idProdutividade, Produtividade.class);
        // Stored through super, so filling in the relation does not raise modificado.
        super.setProdutividade(entity);
        return entity;
    }

    /**
     * Carrega o objeto Usuario
    */
    @Override
    public Usuario getUsuario(){
        Usuario entity = super.getUsuario();
        entity = (Usuario)lfl.loadLazyField(entity, this.idUsuario, Usuario.class);
        super.setUsuario(entity);
        return entity;
    }

}
