/*
 * Flat listing row holding a filter id, its description and an active flag kept as a byte. The id
 * and the flag both read 0 until set, and nothing here interprets the flag value.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to;

public class FiltroPesquisaListagemTO {

    private long idFiltroPesquisa;
    private String descricao;
    private byte idnAtivo;
    
    
    public long getIdFiltroPesquisa() {
        return idFiltroPesquisa;
    }

    public void setIdFiltroPesquisa(long idFiltroPesquisa) {
        this.idFiltroPesquisa = idFiltroPesquisa;
    }

    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }
}
