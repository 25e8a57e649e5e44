/*
 * Tests LocalFilialSlickGridDAO saving a grid whose one persisted row was removed. The private
 * gravarDat writes a dat file, reloads it and clears caches before anything reads it. The test
 * stores link 1 between local 410 and branch 400, loads a matching row into a SlickGridComponent,
 * and removes the row. It then saves through the DAO and checks both that the link is gone from
 * the store and that the grid's list of removed ids is empty.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.local.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.serialization.PersistenciaDatsTestBase;
import com.dorrotec.dao.serialization.api.PocketDaoFactory;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.persistence.api.config.IPersistenceConfigurationService;
import com.dorrotec.persistence.api.dat.CreateDat;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalFilial;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.LocalFilialTO;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A stored branch link removed in the local's branch grid and saved is deleted and leaves the
 * grid's pending removals.
 */
public class LocalFilialSlickGridDAOTest extends PersistenciaDatsTestBase {

	/**
	 * Writes the records as the entity's dat file through CreateDat, using the pocket DAO
	 * factory's entity manager factory. It then reloads the dats and clears the caches so that
	 * later lookups read the new file instead of cached state.
	 */
	private void gravarDat(Class<?> entidade, Object... registros) throws Exception {
		IPersistenceConfigurationService config = ServiceManager.get(IPersistenceConfigurationService.class);
		new CreateDat(config.getFileUtils(), ((PocketDaoFactory) DAOFactory.getFactory()).getEntityManagerFactory())
				.createDat(new ArrayList<Object>(Arrays.asList(registros)), entidade.getName());
		DAOFactory.getPersistenceFrameworkAccess().reloadDats();
		DAOFactory.getPersistenceFrameworkAccess().clearAllCaches();
	}

	@Test
	public void vinculoRemovidoESalvoSaiDosRemovidosDaGrade() throws Exception {
		Local local = new Local();
		local.setPK(410L);
		Local filial = new Local();
		filial.setPK(400L);
		LocalFilial vinculo = new LocalFilial();
		vinculo.setPK(1L);
		vinculo.setLocal(local);
		vinculo.setFilial(filial);
		gravarDat(LocalFilial.class, vinculo);
		// the grid's row is keyed by the branch (400); the link's own key is 1
		LocalFilialTO linha = new LocalFilialTO();
		linha.setId(400L);
		linha.setIdLocalFilial(1L);
		linha.setIdLocal(410L);
		// The row is flagged as persisted and carries link 1's key in idLocalFilial, matching the
		// stored record.
		linha.setIdnPersistido(true);
		SlickGridComponent<LocalFilialTO> grade = new SlickGridComponent<LocalFilialTO>(LocalFilial.class, LocalFilialTO.class);
		grade.addItens(Arrays.asList(linha));
		// The removal is by the row's id, 400 (the branch key), not by the link's own key 1.
		grade.remove(400L);

		// save receives the branch key 400, the same id used for the removal.
		new LocalFilialSlickGridDAO(grade).save(new Long[] { 400L });

		// The caches are cleared again so findByPk reads the stored data, not an entity cached
		// before the delete.
		DAOFactory.getPersistenceFrameworkAccess().clearAllCaches();
		assertNull(DAOFactory.getDao(LocalFilial.class).findByPk(1L));
		// An empty removed-id list shows that the save also cleared the grid's pending removals.
		assertEquals(0, grade.getIdRemovidos().length);
	}
}
