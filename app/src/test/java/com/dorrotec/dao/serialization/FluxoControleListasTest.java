/*
 * Relies on the bootstrap of the base class. Writes empty dats for six entity classes, then saves
 * a Fluxo, a FluxoControle pointing at it and one FluxoControAtualizacao pointing at the control,
 * all in one transaction. It then reads the control back by primary key and asks the update DAO
 * for that control's updates, which must find exactly the one saved update.
 */
package com.dorrotec.dao.serialization;

import static org.junit.Assert.assertEquals;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.dao.serialization.api.PocketDaoFactory;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.persistence.api.config.IPersistenceConfigurationService;
import com.dorrotec.persistence.api.dat.CreateDat;
import com.dorrotec.persistence.api.management.EntityManagerFactory;
import com.dorrotec.sim3g.dao.api.IFluxoControAtualizacaoDAO;
import com.dorrotec.sim3g.entity.api.model.ControleDocumento;
import com.dorrotec.sim3g.entity.api.model.Fluxo;
import com.dorrotec.sim3g.entity.api.model.FluxoControAtualizacao;
import com.dorrotec.sim3g.entity.api.model.FluxoControle;
import com.dorrotec.sim3g.entity.api.model.FluxoControleRegistro;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The one-to-many lists of a FluxoControle read from the dats find their children.
 */
public class FluxoControleListasTest extends PersistenciaDatsTestBase {

	@Test
	public void atualizacoesDoFluxoDeControle() throws Exception {
		IPersistenceConfigurationService config = ServiceManager.get(IPersistenceConfigurationService.class);
		EntityManagerFactory emf = ((PocketDaoFactory) DAOFactory.getFactory()).getEntityManagerFactory();
		CreateDat createDat = new CreateDat(config.getFileUtils(), emf);
		// Each class gets an empty dat file, including ControleDocumento, Usuario and
		// FluxoControleRegistro, which receive no rows in this test.
		for (Class classe : new Class[] { Fluxo.class, ControleDocumento.class, Usuario.class, FluxoControle.class,
				FluxoControleRegistro.class, FluxoControAtualizacao.class }) {
			createDat.createDat(new ArrayList(), classe.getName());
		}
		Fluxo fluxo = new Fluxo();
		fluxo.setPK(401L);
		fluxo.setDescricao("Aprovação");
		fluxo.setIdnAtivo((byte) 1);
		FluxoControle controle = new FluxoControle();
		controle.setPK(402L);
		controle.setDescricao("Pedido 12");
		controle.setFluxo(fluxo);
		FluxoControAtualizacao atualizacao = new FluxoControAtualizacao();
		atualizacao.setPK(403L);
		atualizacao.setData(new Date());
		atualizacao.setHora("10:00");
		atualizacao.setObservacao("Enviado para aprovação");
		atualizacao.setFluxoControle(controle);
		IDAOFactoryService factory = DAOFactory.getFactory();
		factory.beginTransaction();
		// Saves the parents first and each entity through the entity manager of its own class,
		// with the commit below ending the transaction.
		for (IPrimaryKey entidade : new IPrimaryKey[] { fluxo, controle, atualizacao }) {
			emf.getEntityManager(entidade.getClass()).save(entidade);
		}
		factory.commitTransaction();

		// Goes through the DAO and not the saved object, so the lookup below starts from what the
		// persistence layer returns for pk 402.
		FluxoControle lido = (FluxoControle) DAOFactory.getDao(FluxoControle.class).findByPk(402L);
		// busca takes the control that was read back and must return only the update whose
		// FluxoControle is that control.
		List atualizacoes = ((IFluxoControAtualizacaoDAO) DAOFactory.getDao(FluxoControAtualizacao.class)).busca(lido);
		assertEquals(1, atualizacoes.size());
		assertEquals("Enviado para aprovação", ((FluxoControAtualizacao) atualizacoes.get(0)).getObservacao());
	}
}
