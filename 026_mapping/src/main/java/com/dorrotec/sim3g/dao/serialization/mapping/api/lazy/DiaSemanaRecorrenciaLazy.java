package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.AgendaRecorrencia;
import com.dorrotec.sim3g.entity.api.model.DiaSemanaRecorrencia;

/**
 * Entidade: DiaSemanaRecorrencia, Persistencia sob demanda (lazy).
 * @generated
 */
public class DiaSemanaRecorrenciaLazy extends DiaSemanaRecorrencia implements ILazy {
    private static final long serialVersionUID = 1L;
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    private long idAgendaRecorrencia;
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
    * Metodo responsavel por definir o valor do atributo: idDiaSemanaRecorrencia.
    * Virtude membro da chave primaria.
    * @generated
    */
    public void setIdDiaSemanaRecorrencia(long val){
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdDiaSemanaRecorrencia(), val)){
            super.setIdDiaSemanaRecorrencia(val);
            this.modificado = true;
        }
    }

    /**
    * Metodo responsavel por definir o valor da associacao: agendaRecorrencia. 
    * Carga preguicosa somente da chave primaria da entidade associada.Com isso funciona somente para entidades com chave primaria de um campo.
    * @generated
    */
    public void setAgendaRecorrencia(long idAgendaRecorrencia){
        this.idAgendaRecorrencia = idAgendaRecorrencia;
    }

    /**
    * Metodo responsavel por definir o valor da associacao: agendaRecorrencia.
    * @generated
    */
    public void setAgendaRecorrencia(AgendaRecorrencia val){
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getAgendaRecorrencia(), val, this.idAgendaRecorrencia)){
            super.setAgendaRecorrencia(val);
            if(val == null){
                this.idAgendaRecorrencia = 0;
            }
            this.modificado = true;
        }
    }

    /**
    * Metodo responsavel por definir o valor do atributo: diaSemana.
    * @generated
    */
    public void setDiaSemana(String val){
        this.lazyLoad();
        if(!TypeComparator.iguais(super.getDiaSemana(), val)){
            super.setDiaSemana(val);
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
    * Metodo responsavel por retornar o valor da chave primaria da associacao agendaRecorrencia.
    * @generated
    */
    public long getIdAgendaRecorrencia(){
        this.lazyLoad();
        AgendaRecorrencia entity = super.getAgendaRecorrencia();
        return  ((entity  == null) ? idAgendaRecorrencia : entity.getPK());
    }

    /**
    * Metodo responsavel por retornar o valor da associacao agendaRecorrencia.
    * @generated
    */
    public AgendaRecorrencia getAgendaRecorrencia(){
        this.lazyLoad();
        AgendaRecorrencia field = super.getAgendaRecorrencia();
        field = (AgendaRecorrencia) this.lfl.loadLazyField(field, this.idAgendaRecorrencia, AgendaRecorrencia.class);
        super.setAgendaRecorrencia(field);
        return field;
    }

    /**
    * Metodo responsavel por retornar o valor do atributo: diaSemana.
    * @generated
    */
    public String getDiaSemana(){
        this.lazyLoad();
        return super.getDiaSemana();
    }
}
