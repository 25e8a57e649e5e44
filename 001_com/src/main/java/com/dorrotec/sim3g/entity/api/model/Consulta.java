/*
 * Audited entity that describes a stored query: a description, the Conexao it runs on, the SQL
 * text kept as bytes, and byte flags for considering the user, for verification and for being
 * active. getPK/setPK delegate to the idConsulta accessors, so generic key handling and named
 * access share one field. A new instance starts active because idnAtivo defaults to 1, while
 * idnConsiderarUsuario and idnVerificado start at 0.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.io.Serializable;

import org.hibernate.envers.Audited;

@Audited
public class Consulta implements Serializable, IPrimaryKey, IIdnAtivo
{

    private static final long serialVersionUID = 1L;

    private long idConsulta;
    private String descricao;
    private Conexao conexao;
    private byte idnConsiderarUsuario;
    private String nomeParametro;
    private String campoUsuarioLogado;
    private byte idnVerificado;
    /**
     * The SQL is kept as a byte array that the getter and setter pass through by reference without
     * copying. Later changes a caller makes to that array therefore show up in this entity.
     */
    private byte[] consultaSql;
    /**
     * Defaults to 1, so a freshly built Consulta counts as active until setIdnAtivo changes it.
     * The other byte flags have no initializer and start at 0.
     */
    private byte idnAtivo = 1;
    private String codigoERP;
    private long wsVersao;

    public long getPK()
    {
        // Goes through getIdConsulta rather than the field, so an override of the named getter
        // would also change the key that generic code sees.
        return getIdConsulta();
    }

    public void setPK(long pkValue)
    {
        // Writes through setIdConsulta, so setting the key and setting the id are one operation on
        // the same field.
        setIdConsulta(pkValue);
    }

    public long getIdConsulta()
    {
        return idConsulta;
    }

    public void setIdConsulta(long idConsulta)
    {
        this.idConsulta = idConsulta;
    }

    public String getDescricao()
    {
        return descricao;
    }

    public void setDescricao(String descricao)
    {
        this.descricao = descricao;
    }

    public Conexao getConexao()
    {
        return conexao;
    }

    public void setConexao(Conexao conexao)
    {
        this.conexao = conexao;
    }

    public byte getIdnConsiderarUsuario()
    {
        return idnConsiderarUsuario;
    }

    public void setIdnConsiderarUsuario(byte consideraUsuario)
    {
        this.idnConsiderarUsuario = consideraUsuario;
    }

    public String getNomeParametro()
    {
        return nomeParametro;
    }

    public void setNomeParametro(String nomeParametro)
    {
        this.nomeParametro = nomeParametro;
    }

    public String getCampoUsuarioLogado()
    {
        return campoUsuarioLogado;
    }

    public void setCampoUsuarioLogado(String campoUsuarioLogado)
    {
        this.campoUsuarioLogado = campoUsuarioLogado;
    }

    public byte getIdnVerificado() {
        return idnVerificado;
    }

    public void setIdnVerificado(byte verificado) {
        this.idnVerificado = verificado;
    }

    public byte[] getConsultaSql() {
        return consultaSql;
    }

    public void setConsultaSql(byte[] consultaSql) {
        this.consultaSql = consultaSql;
    }

    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    public String getCodigoERP() {
        return codigoERP;
    }

    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }

    public long getWsVersao()
    {
        return wsVersao;
    }

    public void setWsVersao(long wsVersao)
    {
        this.wsVersao = wsVersao;
    }
}
