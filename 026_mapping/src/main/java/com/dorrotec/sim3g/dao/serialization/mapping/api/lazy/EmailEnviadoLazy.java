package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Email;
import com.dorrotec.sim3g.entity.api.model.EmailEnviado;

import java.util.Date;

/**
 * Entidade: EmailEnviado, Persistencia sob demanda (lazy).
 * @generated
 */
public class EmailEnviadoLazy extends EmailEnviado implements ILazy {
    private static final long serialVersionUID = 1L;
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    private long idEmail;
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
    * Metodo responsavel por definir o valor do atributo: idEmailEnviado.
    * Virtude membro da chave primaria.
    * @generated
    */
    public void setIdEmailEnviado(long val){
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdEmailEnviado(), val)){
            super.setIdEmailEnviado(val);
            this.modificado = true;
        }
    }

    /**
    * Metodo responsavel por definir o valor da associacao: email. 
    * Carga preguicosa somente da chave primaria da entidade associada.Com isso funciona somente para entidades com chave primaria de um campo.
    * @generated
    */
    public void setEmail(long idEmail){
        this.idEmail = idEmail;
    }

    /**
    * Metodo responsavel por definir o valor da associacao: email.
    * @generated
    */
    public void setEmail(Email val){
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getEmail(), val, this.idEmail)){
            super.setEmail(val);
            if(val == null){
                this.idEmail = 0;
            }
            this.modificado = true;
        }
    }

    /**
    * Metodo responsavel por definir o valor do atributo: enderecoEmail.
    * @generated
    */
    public void setEnderecoEmail(String val){
        this.lazyLoad();
        if(!TypeComparator.iguais(super.getEnderecoEmail(), val)){
            super.setEnderecoEmail(val);
            this.modificado = true;
        }
    }

    /**
    * Metodo responsavel por definir o valor do atributo: sglTipoEnvio.
    * @generated
    */
    public void setSglTipoEnvio(String val){
        this.lazyLoad();
        if(!TypeComparator.iguais(super.getSglTipoEnvio(), val)){
            super.setSglTipoEnvio(val);
            this.modificado = true;
        }
    }

    /**
    * Metodo responsavel por definir o valor do atributo: dataEnvio.
    * @generated
    */
    public void setDataEnvio(Date val){
        this.lazyLoad();
        if(!TypeComparator.iguais(super.getDataEnvio(), val)){
            super.setDataEnvio(val);
            this.modificado = true;
        }
    }

    /**
    * Metodo responsavel por definir o valor do atributo: horaEnvio.
    * @generated
    */
    public void setHoraEnvio(String val){
        this.lazyLoad();
        if(!TypeComparator.iguais(super.getHoraEnvio(), val)){
            super.setHoraEnvio(val);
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
    * Metodo responsavel por retornar o valor da chave primaria da associacao email.
    * @generated
    */
    public long getIdEmail(){
        this.lazyLoad();
        Email entity = super.getEmail();
        return  ((entity  == null) ? idEmail : entity.getPK());
    }

    /**
    * Metodo responsavel por retornar o valor da associacao email.
    * @generated
    */
    public Email getEmail(){
        this.lazyLoad();
        Email field = super.getEmail();
        field = (Email) this.lfl.loadLazyField(field, this.idEmail, Email.class);
        super.setEmail(field);
        return field;
    }

    /**
    * Metodo responsavel por retornar o valor do atributo: enderecoEmail.
    * @generated
    */
    public String getEnderecoEmail(){
        this.lazyLoad();
        return super.getEnderecoEmail();
    }

    /**
    * Metodo responsavel por retornar o valor do atributo: sglTipoEnvio.
    * @generated
    */
    public String getSglTipoEnvio(){
        this.lazyLoad();
        return super.getSglTipoEnvio();
    }

    /**
    * Metodo responsavel por retornar o valor do atributo: dataEnvio.
    * @generated
    */
    public Date getDataEnvio(){
        this.lazyLoad();
        return super.getDataEnvio();
    }

    /**
    * Metodo responsavel por retornar o valor do atributo: horaEnvio.
    * @generated
    */
    public String getHoraEnvio(){
        this.lazyLoad();
        return super.getHoraEnvio();
    }
}
