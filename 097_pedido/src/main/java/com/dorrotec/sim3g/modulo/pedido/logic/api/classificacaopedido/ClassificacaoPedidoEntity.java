/*
 * Mutable entity for an order classification. It holds a key, code, description and active flag,
 * and refers to its classification type only through an Identity, not a loaded entity. The factory
 * fills the package-private fields directly after using the no-argument constructor. Other code
 * can use the full constructor or the setters. getId wraps pk in a new Identity on each call.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.classificacaopedido;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipoclassificacaopedido.TipoClassificacaoPedidoEntity;

public class ClassificacaoPedidoEntity implements IEntity<ClassificacaoPedidoEntity> {

    long pk;

    String descricao;

    String codigo;

    /**
     * Active flag stored as a byte. The query builder's somenteAtivos matches the value 1.
     */
    byte idnAtivo;

    /**
     * Null when the source record has no classification type, because the factory sets it that
     * way.
     */
    Identity<TipoClassificacaoPedidoEntity> tipoClassificacaoPedido;

    public ClassificacaoPedidoEntity() {

    }

    public ClassificacaoPedidoEntity(long pk, String descricao, String codigo, byte idnAtivo,
            Identity<TipoClassificacaoPedidoEntity> tipoClassificacaoPedido) {
        this.pk = pk;
        this.descricao = descricao;
        this.codigo = codigo;
        this.idnAtivo = idnAtivo;
        this.tipoClassificacaoPedido = tipoClassificacaoPedido;
    }

    public Identity<ClassificacaoPedidoEntity> getId() {
        return new Identity<ClassificacaoPedidoEntity>(this.pk);
    }

    public long getPk() {
        return pk;
    }

    public void setPk(long pk) {
        this.pk = pk;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    public Identity<TipoClassificacaoPedidoEntity> getTipoClassificacaoPedido() {
        return tipoClassificacaoPedido;
    }

    public void setTipoClassificacaoPedido(Identity<TipoClassificacaoPedidoEntity> tipoClassificacaoPedido) {
        this.tipoClassificacaoPedido = tipoClassificacaoPedido;
    }
}
