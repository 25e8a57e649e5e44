/*
 * Persists one field type and two dynamic fields that have different registration dates, opens
 * field 1 through the facade and then saves field 2 through the same facade. Field 2's stored
 * registration date is expected to be unchanged afterwards, so nothing the earlier getTO call
 * keeps may reach the later save.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig;

import static org.junit.Assert.assertEquals;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.serialization.PersistenciaDatsTestBase;
import com.dorrotec.dao.serialization.api.PocketDaoFactory;
import com.dorrotec.persistence.api.config.IPersistenceConfigurationService;
import com.dorrotec.persistence.api.dat.CreateDat;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.CampoTipo;
import com.dorrotec.sim3g.entity.api.model.WsConfigCampo;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.cadastro.to.PedidoConfigCampoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.api.cadastro.facade.PedidoConfigCampoFacade;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Date;

/**
 * Saving a dynamic field keeps its own registration date, whichever field was opened before.
 */
public class PedidoConfigCampoFacadeTest extends PersistenciaDatsTestBase {

	/**
	 * pk serves both as the primary key and as the display order, and nome serves as both
	 * description and identifier.
	 */
	private WsConfigCampo campo(long pk, String nome, Date cadastro, CampoTipo tipo) {
		WsConfigCampo campo = new WsConfigCampo();
		campo.setPK(pk);
		campo.setDescricao(nome);
		campo.setSglIdentificador(nome);
		campo.setSglEntidade("CABECALHO");
		campo.setCampoTipo(tipo);
		campo.setIdnAtivo((byte) 1);
		campo.setOrdem(pk);
		campo.setDataCadastro(cadastro);
		return campo;
	}

	@Test
	public void salvarOutroCampoMantemADataDeCadastroDele() throws Exception {
		IPersistenceConfigurationService config = ServiceManager.get(IPersistenceConfigurationService.class);
		CreateDat createDat = new CreateDat(config.getFileUtils(), ((PocketDaoFactory) DAOFactory.getFactory()).getEntityManagerFactory());
		// Creates empty dat tables for both entities so that the persists below have tables to
		// write into.
		createDat.createDat(new ArrayList(), CampoTipo.class.getName());
		createDat.createDat(new ArrayList(), WsConfigCampo.class.getName());
		CampoTipo tipo = new CampoTipo();
		tipo.setPK(1L);
		tipo.setDescricao("Texto");
		tipo.setSglCampoTipo("TEXTO");
		IDAO dao = DAOFactory.getDao(WsConfigCampo.class);
		// The type and both fields are written in one transaction and committed before any read.
		DAOFactory.getFactory().beginTransaction();
		DAOFactory.getDao(CampoTipo.class).persist(tipo);
		dao.persist(campo(1L, "CAMPOA", new Date(1500000000000L), tipo));
		dao.persist(campo(2L, "CAMPOB", new Date(1600000000000L), tipo));
		DAOFactory.getFactory().commitTransaction();

		Date cadastroB = ((WsConfigCampo) dao.findByPk(2L)).getDataCadastro();
		PedidoConfigCampoFacade facade = new PedidoConfigCampoFacade(null);
		// Opening field 1 first is the step under test: saving field 2 must not pick up field 1's
		// date.
		facade.getTO(1L);
		facade.save(new PedidoConfigCampoTO((WsConfigCampo) dao.findByPk(2L)));

		assertEquals(cadastroB, ((WsConfigCampo) dao.findByPk(2L)).getDataCadastro());
	}
}
