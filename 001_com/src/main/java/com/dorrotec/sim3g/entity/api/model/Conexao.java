package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IConnection;
import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.io.Serializable;

import org.hibernate.envers.Audited;

@Audited
public class Conexao implements IPrimaryKey, IDescricao, IIdnAtivo, Serializable, IConnection {
    /**
     * Because this is kept at 1, older serialized forms still deserialize after compatible
     * changes, and any added fields come back with their default values.
     */
    private static final long serialVersionUID = 1L;

    private long   idConexao;
    /**
     * This starts at 0, so a new Conexao is inactive until it is set to 1, unlike
     * CondicaoPagamento, which starts active.
     */
    private byte   idnAtivo;
    private String descricao;
    private String tipoConexao;
    private String driver;
    private String url;
    private String usuario;
    /**
     * This is held as a plain String. The getter returns exactly what was set.
     */
    private String senha;
    private String codigoERP;

    /**
     * dialect and datasource are null until they are set. This class applies no default to either.
     */
    private String dialect;
    /**
     * This is a Long rather than a long, so null means unset and is distinct from 0. Unboxing a
     * null value into a long throws NullPointerException.
     */
    private Long maxPoolSize;
    private String datasource;

    private long   wsVersao;

    /**
     * @return O valor do atributo idConexao.
     */
    public long getIdConexao() {
        return idConexao;
    }

    /**
     * Seta o valor do atributo idConexao.
     *
     * @param idConexao
     *         Valor do atributo.
     */
    public void setIdConexao( long idConexao ) {
        this.idConexao = idConexao;
    }

    /**
     * @return O valor do atributo descricao.
     */
    @Override
    public String getDescricao() {
        return descricao;
    }

    /**
     * Seta o valor do atributo descricao.
     *
     * @param descricao
     *         Valor do atributo.
     */
    public void setDescricao( String descricao ) {
        this.descricao = descricao;
    }

    /**
     * @return O valor do atributo tipoConexao.
     */
    public String getTipoConexao() {
        return tipoConexao;
    }

    /**
     * Seta o valor do atributo tipoConexao.
     *
     * @param tipoConexao
     *         Valor do atributo.
     */
    public void setTipoConexao( String tipoConexao ) {
        this.tipoConexao = tipoConexao;
    }

    /**
     * @return O valor do atributo driver.
     */
    public String getDriver() {
        return driver;
    }

    /**
     * Seta o valor do atributo driver.
     *
     * @param driver
     *         Valor do atributo.
     */
    public void setDriver( String driver ) {
        this.driver = driver;
    }

    /**
     * @return O valor do atributo url.
     */
    public String getUrl() {
        return url;
    }

    /**
     * Seta o valor do atributo url.
     *
     * @param url
     *         Valor do atributo.
     */
    public void setUrl( String url ) {
        this.url = url;
    }

    /**
     * @return O valor do atributo usuario.
     */
    public String getUsuario() {
        return usuario;
    }

    /**
     * Seta o valor do atributo usuario.
     *
     * @param usuario
     *         Valor do atributo.
     */
    public void setUsuario( String usuario ) {
        this.usuario = usuario;
    }

    /**
     * @return O valor do atributo senha.
     */
    public String getSenha() {
        return senha;
    }

    /**
     * Seta o valor do atributo senha.
     *
     * @param senha
     *         Valor do atributo.
     */
    public void setSenha( String senha ) {
        this.senha = senha;
    }

    /**
     * @return O valor do atributo idnAtivo.
     */
    public byte getIdnAtivo() {
        return idnAtivo;
    }

    /**
     * Seta o valor do atributo idnAtivo.
     *
     * @param idnAtivo
     *         Valor do atributo.
     */
    public void setIdnAtivo( byte idnAtivo ) {
        this.idnAtivo = idnAtivo;
    }

    /**
     * @return O valor do atributo codigoERP.
     */
    public String getCodigoERP() {
        return codigoERP;
    }

    /**
     * Seta o valor do atributo codigoERP.
     *
     * @param codigoERP
     *         Valor do atributo.
     */
    public void setCodigoERP( String codigoERP ) {
        this.codigoERP = codigoERP;
    }

    /**
     * @return O valor do atributo wsVersao.
     */
    public long getWsVersao() {
        return wsVersao;
    }

    /**
     * Seta o valor do atributo wsVersao.
     *
     * @param wsVersao
     *         Valor do atributo.
     */
    public void setWsVersao( long wsVersao ) {
        this.wsVersao = wsVersao;
    }

    /**
     * getPK and setPK delegate to the idConexao accessors, so both names always address the same
     * field.
     */
    @Override
    public long getPK() {
        return getIdConexao();
    }

    @Override
    public void setPK( long pkValue ) {
        setIdConexao( pkValue );
    }

    public String getDialect() {
        return dialect;
    }

    public void setDialect( String dialect ) {
        this.dialect = dialect;
    }

    public Long getMaxPoolSize() {
        return maxPoolSize;
    }

    public void setMaxPoolSize( Long maxPoolSize ) {
        this.maxPoolSize = maxPoolSize;
    }

    public String getDatasource() {
        return datasource;
    }

    public void setDatasource( String datasource ) {
        this.datasource = datasource;
    }
}
