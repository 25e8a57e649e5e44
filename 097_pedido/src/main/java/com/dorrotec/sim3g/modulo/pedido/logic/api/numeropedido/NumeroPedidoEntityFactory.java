/*
 * Builds NumeroPedidoEntity instances either from a stored WSPedidoId row or from ranges supplied
 * by the caller. Only the first overload carries a primary key and a stored current number. The
 * others start the entity at pk 0 and at its range's first value.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.numeropedido;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.vo.FaixaNumerosVO;
import com.dorrotec.sim3g.entity.api.model.WSPedidoId;
import com.dorrotec.sim3g.entity.api.model.WSPedidoSequence;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

public class NumeroPedidoEntityFactory {

	/**
	 * Restores a saved state: the sequence's next range becomes faixa, the stored nextId becomes
	 * the current number, and nextPedidoId is 0, so add() later locates the row through the
	 * non-zero pk.
	 */
	public NumeroPedidoEntity create(WSPedidoId id) {
		WSPedidoSequence seq = id.getWsPedidoSequence();
		FaixaNumerosVO faixa = new FaixaNumerosVO(seq.getNextBegin(), seq.getNextEnd());
		FaixaNumerosVO faixaComplementar = null;
		// An extraBegin of 0 marks an absent complementary range, the same marker add() writes and
		// the mobile generator checks.
		if(seq.getExtraBegin() != 0)
			faixaComplementar = new FaixaNumerosVO(seq.getExtraBegin(), seq.getExtraEnd());
		Identity<UsuarioEntity> usuario = Identity.createFrom(seq.getUsuario());
		String serial = seq.getSerial();
		return new NumeroPedidoEntity(id.getPK(), serial, usuario, faixa, faixaComplementar, id.getNextId(), 0);
	}

	public NumeroPedidoEntity create(Identity<UsuarioEntity> usuarioId, String serial, FaixaNumerosVO faixa,
			FaixaNumerosVO faixaComplementar) {
		return new NumeroPedidoEntity(0, serial, usuarioId, faixa, faixaComplementar);
	}

	/**
	 * The id argument is not passed on; the resulting entity has pk 0, so add() treats it as a new
	 * row.
	 */
	public NumeroPedidoEntity create(long id, String serial, FaixaNumerosVO faixa, FaixaNumerosVO faixaComplementar,
			long nextPedidoId) {
		return new NumeroPedidoEntity(serial, faixa, faixaComplementar, nextPedidoId);
	}

	public NumeroPedidoEntity create(long id, String serial, Identity<UsuarioEntity> usuarioId, FaixaNumerosVO faixa,
			FaixaNumerosVO faixaComplementar, long nextPedidoId) {
		return new NumeroPedidoEntity(serial, usuarioId, faixa, faixaComplementar, nextPedidoId);
	}
}
