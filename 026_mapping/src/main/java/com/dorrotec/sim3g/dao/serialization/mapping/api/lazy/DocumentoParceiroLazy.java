package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.DocumentoParceiro;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoDocumento;

import java.util.Date;

/**
 * Entidade: DocumentoParceiro, Persistencia sob demanda (lazy).
 * @generated
 */
public class DocumentoParceiroLazy extends DocumentoParceiro implements ILazy {
    private static final long serialVersionUID = 1L;
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    private long idParceiro;
    private long idTipoDocumento;
    private boolean modificado=false;

    /**
    * Metodo responsavel por definir o lazy loader.
    * @generated
    */
    public void setLazyLoader(ILazyLoader lazyLoader){
        this.lazyLoader = lazyLoader;
    }

    /**
    * Metodo responsavel por definir o field loader.
    * @generated
    */
    public void setLazyFieldLoader(ILazyFieldLoader lfl){
        this.lfl = lfl;
    }

    /**
    * Metodo responsavel por realizar a carga dos dados.
    * @generated
    */
    public void lazyLoad(){
        if (this.lazyLoader != null){
            this.lazyLoader.load(this);
            this.lazyLoader = null;
        }
    }

    /**
    * Metodo responsavel por definir o status de modificacao.
    * @generated
    */
    public void setModificado(boolean status){
        this.modificado = status;
    }

    /**
    * Metodo responsavel por verificar se atributo comum ou associacao foi modificado.
    * @generated
    */
    public boolean modificado(){
        return this.modificado;
    }

    /**
    * Metodo responsavel por definir o valor do atributo: idDocumentoParceiro.
    * Virtude membro da chave primaria.
    * @generated
    */
    public void setIdDocumentoParceiro(long val){
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdDocumentoParceiro(), val)){
            super.setIdDocumentoParceiro(val);
            this.modificado = true;
        }
    }

    /**
    * Metodo responsavel por definir o valor do atributo: valor.
    * @generated
    */
    public void setValor(String val){
        this.lazyLoad();
        if(!TypeComparator.iguais(super.getValor(), val)){
            super.setValor(val);
            this.modificado = true;
        }
    }

    /**
    * Metodo responsavel por definir o valor do atributo: dataEmissao.
    * @generated
    */
    public void setDataEmissao(Date val){
        if(!TypeComparator.iguais(super.getDataEmissao(), val)){
            super.setDataEmissao(val);
            this.modificado = true;
        }
    }

    /**
    * Metodo responsavel por definir o valor do atributo: dataVencimento.
    * @generated
    */
    public void setDataVencimento(Date val){
        if(!TypeComparator.iguais(super.getDataVencimento(), val)){
            super.setDataVencimento(val);
            this.modificado = true;
        }
    }

    /**
    * Metodo responsavel por definir o valor do atributo: observacao.
    * @generated
    */
    public void setObservacao(String val){
        this.lazyLoad();
        if(!TypeComparator.iguais(super.getObservacao(), val)){
            super.setObservacao(val);
            this.modificado = true;
        }
    }

    /**
    * Metodo responsavel por definir o valor da associacao: parceiro. 
    * Carga preguicosa somente da chave primaria da entidade associada.Com isso funciona somente para entidades com chave primaria de um campo.
    * @generated
    */
    public void setParceiro(long idParceiro){
        this.idParceiro = idParceiro;
    }

    /**
    * Metodo responsavel por definir o valor da associacao: parceiro.
    * @generated
    */
    public void setParceiro(Parceiro val){
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getParceiro(), val, this.idParceiro)){
            super.setParceiro(val);
            if(val == null){
                this.idParceiro = 0;
            }
            this.modificado = true;
        }
    }

    /**
    * Metodo responsavel por definir o valor da associacao: tipoDocumento. 
    * Carga preguicosa somente da chave primaria da entidade associada.Com isso funciona somente para entidades com chave primaria de um campo.
    * @generated
    */
    public void setTipoDocumento(long idTipoDocumento){
        this.idTipoDocumento = idTipoDocumento;
    }

    /**
    * Metodo responsavel por definir o valor da associacao: tipoDocumento.
    * @generated
    */
    public void setTipoDocumento(TipoDocumento val){
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getTipoDocumento(), val, this.idTipoDocumento)){
            super.setTipoDocumento(val);
            if(val == null){
                this.idTipoDocumento = 0;
            }
            this.modificado = true;
        }
    }

    /**
    * Metodo responsavel por definir o valor do atributo: codigoERP.
    * @generated
    */
    public void setCodigoERP(String val){
        this.lazyLoad();
        if(!TypeComparator.iguais(super.getCodigoERP(), val)){
            super.setCodigoERP(val);
            this.modificado = true;
        }
    }

    /**
    * Metodo responsavel por definir o valor do atributo: wsVersao.
    * @generated
    */
    public void setWsVersao(long val){
        this.lazyLoad();
        if(!TypeComparator.iguais(super.getWsVersao(), val)){
            super.setWsVersao(val);
            this.modificado = true;
        }
    }

    /**
    * Metodo responsavel por retornar o valor da chave primaria da associacao parceiro.
    * @generated
    */
    public long getIdParceiro(){
        this.lazyLoad();
        Parceiro entity = super.getParceiro();
        return  ((entity  == null) ? idParceiro : entity.getPK());
    }

    /**
    * Metodo responsavel por retornar o valor da chave primaria da associacao tipoDocumento.
    * @generated
    */
    public long getIdTipoDocumento(){
        this.lazyLoad();
        TipoDocumento entity = super.getTipoDocumento();
        return  ((entity  == null) ? idTipoDocumento : entity.getPK());
    }

    /**
    * Metodo responsavel por retornar o valor da associacao parceiro.
    * @generated
    */
    public Parceiro getParceiro(){
        this.lazyLoad();
        Parceiro field = super.getParceiro();
        field = (Parceiro) this.lfl.loadLazyField(field, this.idParceiro, Parceiro.class);
        super.setParceiro(field);
        return field;
    }

    /**
    * Metodo responsavel por retornar o valor da associacao tipoDocumento.
    * @generated
    */
    public TipoDocumento getTipoDocumento(){
        this.lazyLoad();
        TipoDocumento field = super.getTipoDocumento();
        field = (TipoDocumento) this.lfl.loadLazyField(field, this.idTipoDocumento, TipoDocumento.class);
        super.setTipoDocumento(field);
        return field;
    }

    /**
    * Metodo responsavel por retornar o valor do atributo: valor.
    * @generated
    */
    public String getValor(){
        this.lazyLoad();
        return super.getValor();
    }

    /**
    * Metodo responsavel por retornar o valor do atributo: dataEmissao.
    * @generated
    */
    public Date getDataEmissao(){
        return super.getDataEmissao();
    }

    /**
    * Metodo responsavel por retornar o valor do atributo: dataVencimento.
    * @generated
    */
    public Date getDataVencimento(){
        return super.getDataVencimento();
    }

    /**
    * Metodo responsavel por retornar o valor do atributo: observacao.
    * @generated
    */
    public String getObservacao(){
        this.lazyLoad();
        return super.getObservacao();
    }
}
