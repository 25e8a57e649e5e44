/*
 * Describes a route: its description and code, the generating and the assigned user, the
 * registration and validity dates, frequency settings with a base date and a recurrence interval,
 * worked days, a distance and several byte flags. A new instance starts with idnAtivo and
 * idnUsaRecorrencia at 1 and every other byte flag at 0. The list of route users is a raw List
 * left out of audit history, while the rest is audited by Envers. getPK and setPK read and write
 * idRota directly.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.ICodigo;
import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class Rota implements IPrimaryKey, ICodigo, IDescricao {

    private static final long serialVersionUID = 1L;

    /**
     * Reads 0 until an id is assigned. getPK returns this field directly rather than through
     * getIdRota, so an override of getIdRota does not affect the key.
     */
    private long idRota;
    private String descricao;
    /**
     * These are two separate user references, each set and read on its own, and nothing ties them
     * to the same user.
     */
    private Usuario usuarioGerador;
    private Usuario usuario;
    private Date dataCadastro;
    /**
     * No check keeps the start of validity before its end, and either may be null.
     */
    private Date dataInicioVigencia;
    private Date dataFimVigencia;
    private String tipoFrequencia;
    private Date baseData;
    private String codigo;
    /**
     * Held as a long with a default of 0, unlike the byte flags below.
     */
    private long idnOrdemObrigatoria;
    private String codigoERP;
    private long wsVersao;
    /**
     * Raw List, so elements come back as Object and callers must cast. It stays null until set.
     */
    private List rotaUsuarioList;
    /**
     * Free text, and this class defines no format for it.
     */
    private String diasTrabalhados;
    /**
     * Byte flags with field initializers: four start at 0, while idnAtivo and idnUsaRecorrencia
     * start at 1. These defaults hold only until a setter replaces them.
     */
    private byte idnPermiteAtenFora = 0;
    private byte idnConsiderarPontoSede = 0;
    private byte idnConsiderarArea = 0;
    private byte idnConsiderarSubArea = 0;
    /**
     * Stored as given, with no unit or scale applied here.
     */
    private BigDecimal distancia;
    private byte idnAcaoAutomatica = 0;
    private byte idnAtivo = 1;
    private byte idnUsaRecorrencia = 1;
    /**
     * Has no default, so with idnUsaRecorrencia at its default of 1 the interval is still null
     * until set.
     */
    private BigDecimal intervaloRecorrencia;

    public long getIdRota() {
        return idRota;
    }

    public void setIdRota(long idRota) {
        this.idRota = idRota;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getTipoFrequencia() {
        return tipoFrequencia;
    }

    public void setTipoFrequencia(String tipoFrequencia) {
        this.tipoFrequencia = tipoFrequencia;
    }

    public Date getBaseData() {
        return baseData;
    }

    public void setBaseData(Date baseData) {
        this.baseData = baseData;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public long getIdnOrdemObrigatoria() {
        return idnOrdemObrigatoria;
    }

    public void setIdnOrdemObrigatoria(long idnOrdemObrigatoria) {
        this.idnOrdemObrigatoria = idnOrdemObrigatoria;
    }

    public Usuario getUsuarioGerador() {
        return usuarioGerador;
    }

    public void setUsuarioGerador(Usuario usuarioGerador) {
        this.usuarioGerador = usuarioGerador;
    }

    public Usuario getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    public Date getDataCadastro() {
        return dataCadastro;
    }

    public void setDataCadastro(Date dataCadastro) {
        this.dataCadastro = dataCadastro;
    }

    public Date getDataInicioVigencia() {
        return dataInicioVigencia;
    }

    public void setDataInicioVigencia(Date dataInicioVigencia) {
        this.dataInicioVigencia = dataInicioVigencia;
    }

    public Date getDataFimVigencia() {
        return dataFimVigencia;
    }

    public void setDataFimVigencia(Date dataFimVigencia) {
        this.dataFimVigencia = dataFimVigencia;
    }

    public String getCodigoERP() {
        return codigoERP;
    }

    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }

    public long getWsVersao() {
        return wsVersao;
    }

    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }

    @Override
    public long getPK() {
        return idRota;
    }

    @Override
    public void setPK(long pkValue) {
        // Writes the same field as setIdRota, with no check on the value.
        idRota = pkValue;
    }

    /**
     * The annotation sits on the getter and marks this property as not audited, while the rest of
     * the class is audited.
     */
    @NotAudited
    public List getRotaUsuarioList() {
        return rotaUsuarioList;
    }

    public void setRotaUsuarioList(List rotaUsuarioList) {
        this.rotaUsuarioList = rotaUsuarioList;
    }

    public String getDiasTrabalhados() {
        return diasTrabalhados;
    }

    public void setDiasTrabalhados(String diasTrabalhados) {
        this.diasTrabalhados = diasTrabalhados;
    }

    public byte getIdnPermiteAtenFora() {
        return idnPermiteAtenFora;
    }

    public void setIdnPermiteAtenFora(byte idnPermiteAtenFora) {
        this.idnPermiteAtenFora = idnPermiteAtenFora;
    }

    public byte getIdnConsiderarPontoSede() {
        return idnConsiderarPontoSede;
    }
    public void setIdnConsiderarPontoSede(byte idnConsiderarPontoSede) {
        this.idnConsiderarPontoSede = idnConsiderarPontoSede;
    }
    public byte getIdnConsiderarArea() {
        return idnConsiderarArea;
    }

    public void setIdnConsiderarArea(byte idnConsiderarArea) {
        this.idnConsiderarArea = idnConsiderarArea;
    }

    public byte getIdnConsiderarSubArea() {
        return idnConsiderarSubArea;
    }

    public void setIdnConsiderarSubArea(byte idnConsiderarSubArea) {
        this.idnConsiderarSubArea = idnConsiderarSubArea;
    }

    public BigDecimal getDistancia() {
        return distancia;
    }

    public void setDistancia(BigDecimal distancia) {
        this.distancia = distancia;
    }

    public byte getIdnAcaoAutomatica() {
        return idnAcaoAutomatica;
    }

    public void setIdnAcaoAutomatica(byte idnAcaoAutomatica) {
        this.idnAcaoAutomatica = idnAcaoAutomatica;
    }

    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    public byte getIdnUsaRecorrencia() {
        return idnUsaRecorrencia;
    }

    public void setIdnUsaRecorrencia(byte idnUsaRecorrencia) {
        this.idnUsaRecorrencia = idnUsaRecorrencia;
    }

    public BigDecimal getIntervaloRecorrencia() {
        return intervaloRecorrencia;
    }

    public void setIntervaloRecorrencia(BigDecimal intervaloRecorrencia) {
        this.intervaloRecorrencia = intervaloRecorrencia;
    }
}
