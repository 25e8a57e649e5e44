package com.dorrotec.dao.serialization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.entity.api.model.agricola.EquipamentoMarca;

import org.junit.Test;

/**
 * An entity saved through its DAO in a transaction is serialized to the dats and read back, field
 * by field, after the caches are dropped; a rolled back one is not stored.
 */
public class PocketDaoPersistenciaTest extends PersistenciaDatsTestBase {

	@Test
	public void gravaELeEntidadePeloDao() throws Exception {
		IDAOFactoryService factory = DAOFactory.getFactory();
		IDAO dao = DAOFactory.getDao(EquipamentoMarca.class);

		EquipamentoMarca marca = new EquipamentoMarca();
		marca.setPK(101L);
		marca.setDescricao("Marca gravada");
		marca.setIdnAtivo((byte) 1);
		factory.beginTransaction();
		dao.persist(marca);
		factory.commitTransaction();

		EquipamentoMarca desfeita = new EquipamentoMarca();
		desfeita.setPK(102L);
		desfeita.setDescricao("Marca desfeita");
		factory.beginTransaction();
		dao.persist(desfeita);
		factory.rollBackTransaction();

		DAOFactory.getPersistenceFrameworkAccess().clearAllCaches();

		EquipamentoMarca lida = DAOFactory.getDao(EquipamentoMarca.class).findByPk(101L);
		assertNotNull(lida);
		assertEquals(101L, lida.getPK());
		assertEquals("Marca gravada", lida.getDescricao());
		assertEquals((byte) 1, lida.getIdnAtivo());
		assertNull(DAOFactory.getDao(EquipamentoMarca.class).findByPk(102L));
	}
}
