/*
 * Saves two brands and three models, two of them for the first brand, and then reads the first
 * brand back. A fourth model for that brand is saved after the read but before its model list is
 * touched. The asserts show the list is not loaded until it is used, and that it then holds models
 * 211, 212 and 214, so the other brand's model is left out and the later model is included.
 */
package com.dorrotec.dao.serialization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.persistence.api.ILazyList;
import com.dorrotec.sim3g.entity.api.model.agricola.EquipamentoMarca;
import com.dorrotec.sim3g.entity.api.model.agricola.EquipamentoMarcaModelo;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The one-to-many list of an entity read from the dats is searched and loaded only when first
 * used, and then holds exactly the children pointing at the entity at that moment.
 */
public class LaziestListTest extends PersistenciaDatsTestBase {

	/**
	 * Builds a model with its pk, description and brand; it is not persisted here.
	 */
	private EquipamentoMarcaModelo modelo(long pk, String descricao, EquipamentoMarca marca) {
		EquipamentoMarcaModelo modelo = new EquipamentoMarcaModelo();
		modelo.setPK(pk);
		modelo.setDescricao(descricao);
		modelo.setEquipamentoMarca(marca);
		return modelo;
	}

	@Test
	public void listaDoRelacionamentoCarregaNoPrimeiroAcesso() throws Exception {
		IDAOFactoryService factory = DAOFactory.getFactory();
		IDAO marcaDao = DAOFactory.getDao(EquipamentoMarca.class);
		IDAO modeloDao = DAOFactory.getDao(EquipamentoMarcaModelo.class);

		EquipamentoMarca marca = new EquipamentoMarca();
		marca.setPK(201L);
		marca.setDescricao("Marca com modelos");
		EquipamentoMarca outra = new EquipamentoMarca();
		outra.setPK(202L);
		outra.setDescricao("Outra marca");
		factory.beginTransaction();
		marcaDao.persist(marca);
		marcaDao.persist(outra);
		modeloDao.persist(modelo(211L, "Modelo A", marca));
		modeloDao.persist(modelo(212L, "Modelo B", marca));
		modeloDao.persist(modelo(213L, "Modelo da outra", outra));
		factory.commitTransaction();

		EquipamentoMarca lida = marcaDao.findByPk(201L);
		// Only takes the list reference; nothing is read from it yet.
		List modelos = lida.getEquipamentoMarcaModeloList();

		// Saved after the entity was read but before its list was used: the list still finds it.
		factory.beginTransaction();
		modeloDao.persist(modelo(214L, "Modelo C", marca));
		factory.commitTransaction();

		// Still unloaded after the later save. size() already reports 3, and iterating over the
		// list leaves it loaded.
		assertFalse(((ILazyList) modelos).isLoaded());
		assertEquals(3, modelos.size());
		Set<String> descricoes = new HashSet<String>();
		for (Object o : modelos) {
			descricoes.add(((EquipamentoMarcaModelo) o).getDescricao());
		}
		assertTrue(((ILazyList) modelos).isLoaded());
		assertEquals(new HashSet<String>(Arrays.asList("Modelo A", "Modelo B", "Modelo C")), descricoes);
		// The ids are those of the three models of brand 201, with 213 left out because it belongs
		// to brand 202.
		assertEquals(new HashSet<Long>(Arrays.asList(211L, 212L, 214L)), ((ILazyList) modelos).getIdSet());
	}
}
