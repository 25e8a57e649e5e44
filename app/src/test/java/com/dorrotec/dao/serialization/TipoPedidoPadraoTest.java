/*
 * Writes a dat holding one active order type with no default set, then checks that the
 * repository's default lookup returns that type's key, 501.
 */
package com.dorrotec.dao.serialization;

import static org.junit.Assert.assertEquals;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.persistence.api.config.IPersistenceConfigurationService;
import com.dorrotec.persistence.api.dat.CreateDat;
import com.dorrotec.persistence.impl.storage.list.NullListWriter;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido.TipoPedidoEntityRepository;

import org.junit.Test;

import java.util.Arrays;

/**
 * With no default order type, the single active type is offered as the default.
 */
public class TipoPedidoPadraoTest extends PersistenciaDatsTestBase {

	@Test
	public void unicoAtivoSemPadraoViraPadrao() throws Exception {
		TipoPedido tipo = new TipoPedido();
		tipo.setPK(501L);
		tipo.setDescricao("Venda");
		tipo.setIdnAtivo((byte) 1);
		IPersistenceConfigurationService config = ServiceManager.get(IPersistenceConfigurationService.class);
		// The dat is written straight from a one-element list with a NullListWriter and without a
		// DAO transaction, so this type is the only one the test stores.
		new CreateDat(config.getFileUtils(), new NullListWriter()).createDat(Arrays.asList(tipo), TipoPedido.class.getName());

		assertEquals(501L, new TipoPedidoEntityRepository().buscaPadraoParaPedido().longValue());
	}
}
