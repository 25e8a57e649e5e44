package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import static org.junit.Assert.assertEquals;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.serialization.PersistenciaDatsTestBase;
import com.dorrotec.dao.serialization.api.PocketDaoFactory;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.persistence.api.config.IPersistenceConfigurationService;
import com.dorrotec.persistence.api.dat.CreateDat;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.UsuarioCidade;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The cities of a GPS area are the Cidade rows whose pontoGpsArea points at it.
 */
public class PontoGpsAreaCidadesTest extends PersistenciaDatsTestBase {

	@Test
	public void areaTrazAsCidadesQueApontamParaEla() throws Exception {
		PontoGpsArea area = new PontoGpsArea();
		area.setPK(500L);
		area.setDescricao("Talhão");
		Cidade cidade = new Cidade();
		cidade.setPK(600L);
		cidade.setDescricao("Cidade da área");
		cidade.setPontoGpsArea(area);
		gravarDat(UsuarioCidade.class);
		gravarDat(PontoGpsArea.class, area);
		gravarDat(Cidade.class, cidade);

		PontoGpsArea lida = (PontoGpsArea) DAOFactory.getDao(PontoGpsArea.class).findByPk(500L);
		List cidades = lida.getCidadeList();
		assertEquals(1, cidades.size());
		assertEquals(600L, ((Cidade) cidades.get(0)).getPK());
	}

	private static void gravarDat(Class<?> entidade, Object... registros) throws Exception {
		IPersistenceConfigurationService config = ServiceManager.get(IPersistenceConfigurationService.class);
		new CreateDat(config.getFileUtils(), ((PocketDaoFactory) DAOFactory.getFactory()).getEntityManagerFactory())
				.createDat(new ArrayList<Object>(Arrays.asList(registros)), entidade.getName());
		DAOFactory.getPersistenceFrameworkAccess().reloadDats();
		DAOFactory.getPersistenceFrameworkAccess().clearAllCaches();
	}
}
