package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.io.Serializable;

import org.hibernate.envers.Audited;

/**
 * This is an audited row tying a Conexao to a usuario, a perfilAcesso or a grupoUsuario. Each of
 * these can be set on its own, and the class does not require exactly one.
 */
@Audited
public class ConexaoPermissao implements IPrimaryKey, Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * This is a primitive long, so an unsaved row reads 0 here, never null.
     */
    private long           idConexaoPermissao;

    private Usuario        usuario;

    private PerfilAcesso   perfilAcesso;

    private GrupoUsuario   grupoUsuario;

    /**
     * The conexao reference is not checked for null, so a row can exist without one.
     */
    private Conexao        conexao;

    private String         codigoERP;

    private long           wsVersao;

    /**
     * @return O valor do atributo idConexaoPermissao.
     */
    public long getIdConexaoPermissao() {
        return idConexaoPermissao;
    }

    /**
     * Seta o valor do atributo idConexaoPermissao.
     *
     * @param idConexaoPermissao
     *         Valor do atributo.
     */
    public void setIdConexaoPermissao( long idConexaoPermissao ) {
        this.idConexaoPermissao = idConexaoPermissao;
    }

    /**
     * @return O valor do atributo usuario.
     */
    public Usuario getUsuario() {
        return usuario;
    }

    /**
     * Seta o valor do atributo usuario.
     *
     * @param usuario
     *         Valor do atributo.
     */
    public void setUsuario( Usuario usuario ) {
        this.usuario = usuario;
    }

    /**
     * @return O valor do atributo perfilAcesso.
     */
    public PerfilAcesso getPerfilAcesso() {
        return perfilAcesso;
    }

    /**
     * Seta o valor do atributo perfilAcesso.
     *
     * @param perfilAcesso
     *         Valor do atributo.
     */
    public void setPerfilAcesso( PerfilAcesso perfilAcesso ) {
        this.perfilAcesso = perfilAcesso;
    }

    /**
     * @return O valor do atributo grupoUsuario.
     */
    public GrupoUsuario getGrupoUsuario() {
        return grupoUsuario;
    }

    /**
     * Seta o valor do atributo grupoUsuario.
     *
     * @param grupoUsuario
     *         Valor do atributo.
     */
    public void setGrupoUsuario( GrupoUsuario grupoUsuario ) {
        this.grupoUsuario = grupoUsuario;
    }

    /**
     * @return O valor do atributo conexao.
     */
    public Conexao getConexao() {
        return conexao;
    }

    /**
     * Seta o valor do atributo conexao.
     *
     * @param conexao
     *         Valor do atributo.
     */
    public void setConexao( Conexao conexao ) {
        this.conexao = conexao;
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
     * setPK and getPK go through the idConexaoPermissao accessors, so overriding those accessors
     * also changes the key.
     */
    @Override
    public void setPK( long pkValue ) {
        setIdConexaoPermissao(pkValue);
    }

    @Override
    public long getPK() {
        return getIdConexaoPermissao();
    }
}
