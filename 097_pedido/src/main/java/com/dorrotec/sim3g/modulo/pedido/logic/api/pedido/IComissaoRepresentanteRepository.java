/*
 * Defines the lookup of a commission entity for one combination of order location, filial and
 * representative user.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.comissao.ComissaoEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

/**
 * Repositorio com acesso as entidades de Comissão por Representante
 */
public interface IComissaoRepresentanteRepository {

    /**
     * The three identities together select the commission, and the method returns a single entity,
     * not a list.
     */
    public ComissaoEntity getComissao(Identity<LocalAggregate> localPedido,
        Identity<FilialEntity> filial, Identity<UsuarioEntity> representante);
}
