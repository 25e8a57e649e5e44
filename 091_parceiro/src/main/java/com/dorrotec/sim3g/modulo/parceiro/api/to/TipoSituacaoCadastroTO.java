/*
 * Grid transfer object for a cadastro situation type, holding a description, a byte active flag,
 * and text and background colour strings. toEntity copies all of them one to one into a
 * TipoSituacaoCadastro entity.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoCadastro;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class TipoSituacaoCadastroTO extends ASlickGridKey {

    private String descricao;
    private byte idnAtivo;
    private String corTexto;
    private String corFundo;

    /**
     * Builds a fresh entity by delegating to the overload below, so both paths share one field
     * mapping.
     */
    @Override
    public TipoSituacaoCadastro toEntity() {
        return toEntity(new TipoSituacaoCadastro());
    }

    /**
     * Casts the passed entity to TipoSituacaoCadastro, then changes and returns it. The key comes
     * from the base class getId, and the colours are copied as raw strings with no format check,
     * so null values overwrite whatever the entity held.
     */
    @Override
    public TipoSituacaoCadastro toEntity(IPrimaryKey entity) {
        TipoSituacaoCadastro to = (TipoSituacaoCadastro) entity;
        to.setPK(this.getId());
        to.setDescricao(this.descricao);
        to.setIdnAtivo(this.getIdnAtivo());
        to.setCorFundo(this.corFundo);
        to.setCorTexto(this.corTexto);
        return to;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    public String getCorTexto() {
        return corTexto;
    }

    public void setCorTexto(String corTexto) {
        this.corTexto = corTexto;
    }

    public String getCorFundo() {
        return corFundo;
    }

    public void setCorFundo(String corFundo) {
        this.corFundo = corFundo;
    }

}
