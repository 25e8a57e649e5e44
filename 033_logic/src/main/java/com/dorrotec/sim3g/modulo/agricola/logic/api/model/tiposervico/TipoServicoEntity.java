/*
 * Mutable entity for a service type: key, active flag, code, description and code label. The
 * factory sets the protected fields directly, while outside code changes them through the alterar
 * methods, alterarPk included.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.tiposervico;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

public class TipoServicoEntity implements IEntity<TipoServicoEntity> {

    protected long pk;
    protected boolean ativo;
    protected String codigo, descricao, sglTipoServico;

    /**
     * Creates the Identity from pk each time it is called, so a later alterarPk changes the
     * identity that is returned.
     */
    @Override
    public Identity<TipoServicoEntity> getId() {
        return Identity.createFrom(pk);
    }

    public boolean isAtivo() {
        return ativo;
    }

    public String getDescricao() {
        return descricao;
    }

    public String getCodigo() {
        return codigo;
    }

    public String getSglTipoServico() {
        return sglTipoServico;
    }

    public void alterarPk(long pk) {
        this.pk = pk;
    }

    public void alterarAtivo(boolean ativo) {
        this.ativo = ativo;
    }

    public void alterarDescricao(String descricao) {
        this.descricao = descricao;
    }

    public void alterarCodigo(String codigo) {
        this.codigo = codigo;
    }

    public void alterarSglTipoServico(String sglTipoServico) {
        this.sglTipoServico = sglTipoServico;
    }
}
