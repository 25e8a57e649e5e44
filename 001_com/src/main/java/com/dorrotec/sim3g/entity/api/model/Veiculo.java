/*
 * Holds the data of one vehicle record as a mutable bean: scalar fields, byte fields with fixed
 * starting values, and lists of linked Usuario, ViagemPercurso, PontoGps and Dispositivo objects.
 * getPK and setPK read and write idVeiculo, so code working through IPrimaryKey and code calling
 * getIdVeiculo see the same value. Three byte fields have twin setters, one taking byte and one
 * taking Byte, and the Byte form ignores null. Lists start null; only addViagemPercurso creates
 * one on demand, and the others stay null until a setter supplies one.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class Veiculo implements IPrimaryKey, IDescricao, IIdnAtivo {

    private static final long serialVersionUID = 1L;
    private long ano;
    private String codigo;
    /**
     * These byte fields start at 0 and idnAtivo starts at 1, so a new instance carries those
     * values even when no setter runs.
     */
    private byte idnVeiculoDaEmpresa = 0;
    private long idVeiculo;
    private String descricao;
    private String placa;
    private String renavam;
    private byte idnAtivo = 1;


    // Dominio de tipo Veiculo
    private String sglTipoVeiculo;
    private byte idnVeiculoReserva = 0;

    private String codigoERP;

    private List<Usuario> usuarioList;
    private List<ViagemPercurso> viagemPercursoList;
    private List<PontoGps> pontoGpsList;
    private List<Dispositivo> dispositivoList;
    
    private long wsVersao; // VERSIONA O registro UPDADTEDO

    @Override
    public long getPK() {
        return idVeiculo;
    }

    @Override
    public void setPK(long pkValue) {
        idVeiculo = pkValue;
    }

    public long getAno() {
        return ano;
    }

    public void setAno(long ano) {
        this.ano = ano;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public byte getIdnVeiculoDaEmpresa() {
        return idnVeiculoDaEmpresa;
    }

    public void setIdnVeiculoDaEmpresa(byte idnVeiculoDaEmpresa) {
        this.idnVeiculoDaEmpresa = idnVeiculoDaEmpresa;
    }
    /**
     * The boxed overload lets a nullable source be passed straight in: null keeps the current
     * value, so a new Veiculo given (Byte) null still reads 0. A plain byte argument resolves to
     * the primitive overload above.
     */
    public void setIdnVeiculoDaEmpresa(Byte idnVeiculoDaEmpresa) {
        if (idnVeiculoDaEmpresa != null) {
            this.idnVeiculoDaEmpresa = idnVeiculoDaEmpresa;
        }        
    }

    public long getIdVeiculo() {
        return idVeiculo;
    }

    public void setIdVeiculo(long idVeiculo) {
        this.idVeiculo = idVeiculo;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String modelo) {
        this.descricao = modelo;
    }

    public String getPlaca() {
        return placa;
    }

    public void setPlaca(String placa) {
        this.placa = placa;
    }

    public String getRenavam() {
        return renavam;
    }

    public void setRenavam(String renavam) {
        this.renavam = renavam;
    }

    public byte getIdnAtivo() {
        return idnAtivo;
    }

    /**
     * Follows the same null rule as the boxed setter for idnVeiculoDaEmpresa: setIdnAtivo((Byte)
     * null) on a new instance leaves getIdnAtivo() at 1.
     */
    public void setIdnAtivo(Byte idnAtivo) {
        if (idnAtivo != null) {
            this.idnAtivo = idnAtivo;
        }
    }

    public byte getIdnVeiculoReserva() {
        return idnVeiculoReserva;
    }

    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    public void setIdnVeiculoReserva(byte idnVeiculoReserva) {
        this.idnVeiculoReserva = idnVeiculoReserva;
    }

    public void setIdnVeiculoReserva(Byte idnVeiculoReserva) {
        if (idnVeiculoReserva != null) {
            this.idnVeiculoReserva = idnVeiculoReserva;
        }
    }

    public String getCodigoERP() {
        return codigoERP;
    }

    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }

    @NotAudited
    public List<Usuario> getUsuarioList() {
        return usuarioList;
    }

    public void setUsuarioList(List<Usuario> usuarioList) {
        this.usuarioList = usuarioList;
    }

    @NotAudited
    public List<ViagemPercurso> getViagemPercursoList() {
        return viagemPercursoList;
    }

    public void setViagemPercursoList(List<ViagemPercurso> viagemPercursoList) {
        this.viagemPercursoList = viagemPercursoList;
    }
    
    /**
     * Creates an ArrayList on first use, so it works whether or not a list was set. It appends
     * without checking for duplicates or null and sets nothing on vp. When a list was set, the
     * item goes into that same list object, so any caller holding it sees the change.
     */
    public void addViagemPercurso(ViagemPercurso vp) {
        if (this.viagemPercursoList == null) {
            this.viagemPercursoList = new ArrayList<ViagemPercurso>();
        }
        this.viagemPercursoList.add(vp);
    }

    /**
     * Codes for sglTipoVeiculo; because they are compile-time constants, they can be read as
     * Veiculo.SglTipoVeiculo.CAMINHAO without an instance of this inner class.
     */
    public class SglTipoVeiculo {

        public static final String CAMINHAO = "CAM";
        public static final String AUTOMOVEL = "AUT";
        public static final String MOTOCICLETA = "MOT";
    }

    public long getWsVersao() {
        return wsVersao;
    }

    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }

    public List<PontoGps> getPontoGpsList() {
        return pontoGpsList;
    }

    public void setPontoGpsList(List<PontoGps> pontoGpsList) {
        this.pontoGpsList = pontoGpsList;
    }

    public List<Dispositivo> getDispositivoList() {
        return dispositivoList;
    }

    public void setDispositivoList(List<Dispositivo> dispositivoList) {
        this.dispositivoList = dispositivoList;
    }

    public String getSglTipoVeiculo() {
        return sglTipoVeiculo;
    }

    /**
     * Stores any string as given; nothing here checks it against the SglTipoVeiculo codes.
     */
    public void setSglTipoVeiculo(String sglTipoVeiculo) {
        this.sglTipoVeiculo = sglTipoVeiculo;
    }

  
    
}
