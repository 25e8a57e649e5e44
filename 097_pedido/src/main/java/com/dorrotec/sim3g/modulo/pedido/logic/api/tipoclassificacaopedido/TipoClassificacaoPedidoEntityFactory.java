/*
 * Converts a TipoClassificacaoPedido model record into a TipoClassificacaoPedidoEntity by copying
 * its fields one by one, and keeps only the key of its linked branch.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tipoclassificacaopedido;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.TipoClassificacaoPedido;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;

public class TipoClassificacaoPedidoEntityFactory implements IFactory<TipoClassificacaoPedido> {

	@Override
	public TipoClassificacaoPedidoEntity createFrom(TipoClassificacaoPedido tipoClassificacaoPedido) {
		// A null record gives a null entity instead of an exception.
		if (tipoClassificacaoPedido == null) return null;
		TipoClassificacaoPedidoEntity tipoClassificacaoPedidoEntity = new TipoClassificacaoPedidoEntity();
		tipoClassificacaoPedidoEntity.pk = tipoClassificacaoPedido.getPK();
		tipoClassificacaoPedidoEntity.descricao = tipoClassificacaoPedido.getDescricao();
		tipoClassificacaoPedidoEntity.codigo = tipoClassificacaoPedido.getCodigo();
		tipoClassificacaoPedidoEntity.idnAtivo = tipoClassificacaoPedido.getIdnAtivo();
		tipoClassificacaoPedidoEntity.idnObrigatorio = tipoClassificacaoPedido.getIdnObrigatorio();
		// The branch stays null unless the record has one; otherwise only its PK is kept, via
		// Identity.createFrom.
		Identity<FilialEntity> filial = null;
		if (tipoClassificacaoPedido.getLocalFilial() != null) filial = Identity.createFrom(tipoClassificacaoPedido.getLocalFilial().getPK());
		tipoClassificacaoPedidoEntity.localFilial = filial;
		return tipoClassificacaoPedidoEntity;
	}

}
