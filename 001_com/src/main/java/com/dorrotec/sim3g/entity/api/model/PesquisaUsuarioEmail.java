/*
 * Links a survey e-mail with a user e-mail, a place e-mail and a contact person's e-mail, held as
 * three separate references that may each be null and that the class doesn't make exclusive. Each
 * accessor reads or writes one field. getPK and setPK use the id field directly, and @Audited has
 * Hibernate Envers track revisions. getClone returns a shallow copy.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class PesquisaUsuarioEmail implements IPrimaryKey, Cloneable {

    private String codigoERP;
    private ContatoPessoaEmail contatoPessoaEmail;
    private long idPesquisaUsuarioEmail;
    private LocalEmail localEmail;
    private PesquisaEmail pesquisaEmail;
    private UsuarioEmail usuarioEmail;
    private long wsVersao;

    public long getIdPesquisaUsuarioEmail() {

        return this.idPesquisaUsuarioEmail;
    }

    public void setIdPesquisaUsuarioEmail(long idPesquisaUsuarioEmail) {

        this.idPesquisaUsuarioEmail = idPesquisaUsuarioEmail;
    }

    public PesquisaEmail getPesquisaEmail() {

        return this.pesquisaEmail;
    }

    public void setPesquisaEmail(PesquisaEmail pesquisaEmail) {

        this.pesquisaEmail = pesquisaEmail;
    }

    public UsuarioEmail getUsuarioEmail() {

        return this.usuarioEmail;
    }

    public void setUsuarioEmail(UsuarioEmail usuarioEmail) {

        this.usuarioEmail = usuarioEmail;
    }

    public LocalEmail getLocalEmail() {

        return this.localEmail;
    }

    public void setLocalEmail(LocalEmail localEmail) {

        this.localEmail = localEmail;
    }

    public ContatoPessoaEmail getContatoPessoaEmail() {
        return contatoPessoaEmail;
    }

    public void setContatoPessoaEmail(ContatoPessoaEmail contatoPessoaEmail) {
        this.contatoPessoaEmail = contatoPessoaEmail;
    }

    /**
     * Reads and writes idPesquisaUsuarioEmail directly, so the key and the id accessors always
     * show the same value.
     */
    public long getPK() {

        return idPesquisaUsuarioEmail;
    }

    public void setPK(long pkValue) {

        idPesquisaUsuarioEmail = pkValue;
    }

    public String getCodigoERP() {

        return this.codigoERP;
    }

    public void setCodigoERP(String codigoERP) {

        this.codigoERP = codigoERP;
    }

    public long getWsVersao() {

        return this.wsVersao;
    }

    public void setWsVersao(long wsVersao) {

        this.wsVersao = wsVersao;
    }

    /**
     * Shallow copy through Object.clone: the copy shares pesquisaEmail and the three e-mail
     * references with the original. When cloning throws, the same instance is returned instead of
     * a copy.
     */
    public PesquisaUsuarioEmail getClone() {

        PesquisaUsuarioEmail pp = null;
        try {
            pp = (PesquisaUsuarioEmail) super.clone();
        } catch (CloneNotSupportedException e) {
            pp = this;
        }

        return pp;
    }

}
