/*
 * Contract for an approval value object that copies its data onto a PedidoAprovacao entity, using
 * a situation DAO and a recipient user. Its situation or observation changes return a result of
 * its own type T. getPk and getChave give its identity and the key it is stored under.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoaprovacao;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.dao.api.ITipoSituacaoAprovacaoDAO;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

public interface IPedidoAprovacaoVO<T extends IPedidoAprovacaoVO> {

	public void toPedidoAprovacao(PedidoAprovacao pedidoAprovacao, ITipoSituacaoAprovacaoDAO tipoSituacaoAprovacaoDAO,
			Identity<UsuarioEntity> usuarioDestinatario) throws LogicException;

	public T alterarSituacao(String sglSituacaoPedidoAprovacao, String observacao,
			Identity<UsuarioEntity> usuarioDestinatario, String codigoTraducao);

	public T alterarObservacao(String observacao);

	public long getPk();

	public String getChave();
}
