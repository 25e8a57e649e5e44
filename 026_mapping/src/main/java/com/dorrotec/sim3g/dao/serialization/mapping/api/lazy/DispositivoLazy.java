package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Dispositivo;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.Veiculo;

import java.util.Date;
import java.util.List;

/**
 * Entidade: Dispositivo, Persistencia sob demanda (lazy).
 * @generated
 */
public class DispositivoLazy extends Dispositivo implements ILazy {
    private static final long serialVersionUID = 1L;
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    private long idVeiculo;
    private long idUsuario;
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
    * Metodo responsavel por definir o valor do atributo: idDispositivo.
    * Virtude membro da chave primaria.
    * @generated
    */
    public void setIdDispositivo(long val){
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdDispositivo(), val)){
            super.setIdDispositivo(val);
            this.modificado = true;
        }
    }

    /**
    * Metodo responsavel por definir o valor do atributo: descricao.
    * @generated
    */
    public void setDescricao(String val){
        this.lazyLoad();
        if(!TypeComparator.iguais(super.getDescricao(), val)){
            super.setDescricao(val);
            this.modificado = true;
        }
    }

    /**
    * Metodo responsavel por definir o valor do atributo: marca.
    * @generated
    */
    public void setMarca(String val){
        this.lazyLoad();
        if(!TypeComparator.iguais(super.getMarca(), val)){
            super.setMarca(val);
            this.modificado = true;
        }
    }

    /**
    * Metodo responsavel por definir o valor do atributo: modelo.
    * @generated
    */
    public void setModelo(String val){
        this.lazyLoad();
        if(!TypeComparator.iguais(super.getModelo(), val)){
            super.setModelo(val);
            this.modificado = true;
        }
    }

    /**
    * Metodo responsavel por definir o valor do atributo: identificador.
    * @generated
    */
    public void setIdentificador(String val){
        this.lazyLoad();
        if(!TypeComparator.iguais(super.getIdentificador(), val)){
            super.setIdentificador(val);
            this.modificado = true;
        }
    }

    /**
    * Metodo responsavel por definir o valor do atributo: sistemaOperacional.
    * @generated
    */
    public void setSistemaOperacional(String val){
        this.lazyLoad();
        if(!TypeComparator.iguais(super.getSistemaOperacional(), val)){
            super.setSistemaOperacional(val);
            this.modificado = true;
        }
    }

    /**
    * Metodo responsavel por definir o valor do atributo: versaoSO.
    * @generated
    */
    public void setVersaoSO(String val){
        this.lazyLoad();
        if(!TypeComparator.iguais(super.getVersaoSO(), val)){
            super.setVersaoSO(val);
            this.modificado = true;
        }
    }

    /**
    * Metodo responsavel por definir o valor do atributo: idnBloqueioPermanente.
    * @generated
    */
    public void setIdnBloqueioPermanente(byte val){
        if(!TypeComparator.iguais(super.getIdnBloqueioPermanente(), val)){
            super.setIdnBloqueioPermanente(val);
            this.modificado = true;
        }
    }

    /**
    * Metodo responsavel por definir o valor do atributo: numero.
    * @generated
    */
    public void setNumero(String val){
        this.lazyLoad();
        if(!TypeComparator.iguais(super.getNumero(), val)){
            super.setNumero(val);
            this.modificado = true;
        }
    }

    /**
    * Metodo responsavel por definir o valor do atributo: idnAtivo.
    * @generated
    */
    public void setIdnAtivo(byte val){
        if(!TypeComparator.iguais(super.getIdnAtivo(), val)){
            super.setIdnAtivo(val);
            this.modificado = true;
        }
    }

    /**
    * Metodo responsavel por definir o valor da associacao: veiculo. 
    * Carga preguicosa somente da chave primaria da entidade associada.Com isso funciona somente para entidades com chave primaria de um campo.
    * @generated
    */
    public void setVeiculo(long idVeiculo){
        this.idVeiculo = idVeiculo;
    }

    /**
    * Metodo responsavel por definir o valor da associacao: veiculo.
    * @generated
    */
    public void setVeiculo(Veiculo val){
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getVeiculo(), val, this.idVeiculo)){
            super.setVeiculo(val);
            if(val == null){
                this.idVeiculo = 0;
            }
            this.modificado = true;
        }
    }

    /**
    * Metodo responsavel por definir o valor da associacao: usuario. 
    * Carga preguicosa somente da chave primaria da entidade associada.Com isso funciona somente para entidades com chave primaria de um campo.
    * @generated
    */
    public void setUsuario(long idUsuario){
        this.idUsuario = idUsuario;
    }

    /**
    * Metodo responsavel por definir o valor da associacao: usuario.
    * @generated
    */
    public void setUsuario(Usuario val){
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getUsuario(), val, this.idUsuario)){
            super.setUsuario(val);
            if(val == null){
                this.idUsuario = 0;
            }
            this.modificado = true;
        }
    }

    /**
    * Metodo responsavel por definir o valor do atributo: ultimaTransmissao.
    * @generated
    */
    public void setUltimaTransmissao(Date val){
        this.lazyLoad();
        if(!TypeComparator.iguais(super.getUltimaTransmissao(), val)){
            super.setUltimaTransmissao(val);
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
    * Metodo responsavel por retornar o valor da chave primaria da associacao veiculo.
    * @generated
    */
    public long getIdVeiculo(){
        this.lazyLoad();
        Veiculo entity = super.getVeiculo();
        return  ((entity  == null) ? idVeiculo : entity.getPK());
    }

    /**
    * Metodo responsavel por retornar o valor da chave primaria da associacao usuario.
    * @generated
    */
    public long getIdUsuario(){
        this.lazyLoad();
        Usuario entity = super.getUsuario();
        return  ((entity  == null) ? idUsuario : entity.getPK());
    }

    /**
    * Metodo responsavel por retornar o valor da associacao veiculo.
    * @generated
    */
    public Veiculo getVeiculo(){
        this.lazyLoad();
        Veiculo field = super.getVeiculo();
        field = (Veiculo) this.lfl.loadLazyField(field, this.idVeiculo, Veiculo.class);
        super.setVeiculo(field);
        return field;
    }

    /**
    * Metodo responsavel por retornar o valor da associacao usuario.
    * @generated
    */
    public Usuario getUsuario(){
        this.lazyLoad();
        Usuario field = super.getUsuario();
        field = (Usuario) this.lfl.loadLazyField(field, this.idUsuario, Usuario.class);
        super.setUsuario(field);
        return field;
    }

    /**
    * Metodo responsavel por retornar o valor do atributo: descricao.
    * @generated
    */
    public String getDescricao(){
        this.lazyLoad();
        return super.getDescricao();
    }

    /**
    * Metodo responsavel por retornar o valor do atributo: marca.
    * @generated
    */
    public String getMarca(){
        this.lazyLoad();
        return super.getMarca();
    }

    /**
    * Metodo responsavel por retornar o valor do atributo: modelo.
    * @generated
    */
    public String getModelo(){
        this.lazyLoad();
        return super.getModelo();
    }

    /**
    * Metodo responsavel por retornar o valor do atributo: identificador.
    * @generated
    */
    public String getIdentificador(){
        this.lazyLoad();
        return super.getIdentificador();
    }

    /**
    * Metodo responsavel por retornar o valor do atributo: sistemaOperacional.
    * @generated
    */
    public String getSistemaOperacional(){
        this.lazyLoad();
        return super.getSistemaOperacional();
    }

    /**
    * Metodo responsavel por retornar o valor do atributo: versaoSO.
    * @generated
    */
    public String getVersaoSO(){
        this.lazyLoad();
        return super.getVersaoSO();
    }

    /**
    * Metodo responsavel por retornar o valor do atributo: idnBloqueioPermanente.
    * @generated
    */
    public byte getIdnBloqueioPermanente(){
        return super.getIdnBloqueioPermanente();
    }

    /**
    * Metodo responsavel por retornar o valor do atributo: numero.
    * @generated
    */
    public String getNumero(){
        this.lazyLoad();
        return super.getNumero();
    }

    /**
    * Metodo responsavel por retornar o valor do atributo: idnAtivo.
    * @generated
    */
    public byte getIdnAtivo(){
        return super.getIdnAtivo();
    }

    /**
    * Metodo responsavel por retornar o valor do atributo: ultimaTransmissao.
    * @generated
    */
    public Date getUltimaTransmissao(){
        this.lazyLoad();
        return super.getUltimaTransmissao();
    }

    /**
    * Metodo responsavel por retornar a lista associada: pontoGpsList.
    * @generated
    */
    public List getPontoGpsList(){
        this.lazyLoad();
        return super.getPontoGpsList();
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
