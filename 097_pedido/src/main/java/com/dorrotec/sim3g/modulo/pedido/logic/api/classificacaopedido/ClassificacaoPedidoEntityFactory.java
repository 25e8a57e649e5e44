/*
 * Converts a ClassificacaoPedido model record into a ClassificacaoPedidoEntity. It copies the
 * scalar fields and reduces the linked type record to its primary key inside an Identity. A null
 * input gives a null entity, and the repository receives this factory through its constructor.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.classificacaopedido;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoPedido;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipoclassificacaopedido.TipoClassificacaoPedidoEntity;

public class ClassificacaoPedidoEntityFactory implements IFactory<ClassificacaoPedido> {

    @Override
    public ClassificacaoPedidoEntity createFrom(ClassificacaoPedido classificacaoPedido) {
        ClassificacaoPedidoEntity entity;
        if (classificacaoPedido == null) {
            entity = null;
        } else {
            entity = new ClassificacaoPedidoEntity();
            entity.pk = classificacaoPedido.getPK();
            entity.descricao = classificacaoPedido.getDescricao();
            entity.codigo = classificacaoPedido.getCodigo();
            entity.idnAtivo = classificacaoPedido.getIdnAtivo();
            Identity<TipoClassificacaoPedidoEntity> tipoClassificacaoPeiddo = null;
            // Only the type's key is kept. A record without a type leaves the reference null
            // instead of dereferencing a missing record.
            if (classificacaoPedido.getTipoClassificacaoPedido() != null) {
                tipoClassificacaoPeiddo = Identity.createFrom(classificacaoPedido.getTipoClassificacaoPedido().getPK());
            }
            entity.tipoClassificacaoPedido = tipoClassificacaoPeiddo;
        }
        return entity;
    }

}
