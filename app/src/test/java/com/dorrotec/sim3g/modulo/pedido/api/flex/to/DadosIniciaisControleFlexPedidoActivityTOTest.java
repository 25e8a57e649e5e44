/*
 * Round-trips the flex screen's data through Java serialization into a byte array and back, then
 * checks that the movement's 5.00 value survives the trip.
 */
package com.dorrotec.sim3g.modulo.pedido.api.flex.to;

import static org.junit.Assert.assertEquals;

import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.ProdutoResumoTO;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;

import org.junit.Test;

/**
 * The order flex screen's data, kept across a rotation as a serialized object.
 */
public class DadosIniciaisControleFlexPedidoActivityTOTest {

	@Test
	public void dadosComMovimentoSobrevivemASerializacao() throws Exception {
		DadosIniciaisControleFlexPedidoActivityTO dados = new DadosIniciaisControleFlexPedidoActivityTO();
		ArrayList<ControleFlexMovimentoTO> movimentos = new ArrayList<ControleFlexMovimentoTO>();
		movimentos.add(new ControleFlexMovimentoTO("P1", new ProdutoResumoTO(1L, "P1", "Balança"), new BigDecimal("5.00"), BigDecimal.ZERO));
		dados.setMovimentoList(movimentos);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// writeObject walks the whole object graph, so the movement list, each movement and the
		// ProdutoResumoTO inside it must all be Serializable or this throws
		// NotSerializableException.
		new ObjectOutputStream(bytes).writeObject(dados);

		DadosIniciaisControleFlexPedidoActivityTO lidos = (DadosIniciaisControleFlexPedidoActivityTO) new ObjectInputStream(
				new ByteArrayInputStream(bytes.toByteArray())).readObject();
		// BigDecimal.equals also compares scale, so the value has to come back as 5.00, not 5.
		assertEquals(new BigDecimal("5.00"), lidos.getMovimentoList().get(0).getValorGerado());
	}
}
