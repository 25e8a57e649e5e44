/*
 * Plain bean for a cadastro situation entry: a string id and description, the
 * sglTipoSituacaoCadastro of its type, and two byte fields, situacao and padrao.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.to;

public class SituacaoCadastroTO {

    /**
     * The no-arg form leaves the strings null and both bytes 0. The five-argument constructor
     * below fills every field in one call.
     */
    public SituacaoCadastroTO() {
    }

    public SituacaoCadastroTO(String id, String descricao, String sglTipoSituacaoCadastro, byte situacao, byte padrao) {
        this.id = id;
        this.descricao = descricao;
        this.sglTipoSituacaoCadastro = sglTipoSituacaoCadastro;
        this.situacao = situacao;
        this.padrao = padrao;
    }

    private String id;

    private String descricao;

    private String sglTipoSituacaoCadastro;

    /**
     * Held as byte rather than boolean, so callers compare it against numeric values. The
     * constructor and setter store whatever byte they get, with no range check.
     */
    private byte situacao;

    private byte padrao;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getSglTipoSituacaoCadastro() {
        return sglTipoSituacaoCadastro;
    }

    public void setSglTipoSituacaoCadastro(String sglTipoSituacaoCadastro) {
        this.sglTipoSituacaoCadastro = sglTipoSituacaoCadastro;
    }

    public byte getSituacao() {
        return situacao;
    }

    public void setSituacao(byte situacao) {
        this.situacao = situacao;
    }

    public byte getPadrao() {
        return padrao;
    }

    public void setPadrao(byte padrao) {
        this.padrao = padrao;
    }

}
