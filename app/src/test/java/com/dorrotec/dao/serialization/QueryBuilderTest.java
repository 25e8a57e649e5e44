/*
 * Tests that write entities through the DAO inside a transaction and then read them back with
 * QueryBuilder. They check that adding restrictions narrows the list, that count uses the same
 * restrictions as the list, that accented text matches, and that the validity filter leaves out a
 * record whose end date has passed. Each test commits its writes before it builds a query.
 */
package com.dorrotec.dao.serialization;

import static org.junit.Assert.assertEquals;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.serialization.api.PocketDaoFactory;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.persistence.api.config.IPersistenceConfigurationService;
import com.dorrotec.persistence.api.dat.CreateDat;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoUsuario;
import com.dorrotec.sim3g.entity.api.model.agricola.EquipamentoMarca;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.usuario.EPedidoConfigOperacaoUsuario;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A query built with QueryBuilder runs against the dats through the DAO: its restrictions are
 * joined by AND, and counting follows the same restrictions.
 */
public class QueryBuilderTest extends PersistenciaDatsTestBase {

	/**
	 * Builds an unsaved brand with the given key, description and active flag; the tests use 1 for
	 * an active brand and 0 for an inactive one.
	 */
	private EquipamentoMarca marca(long pk, String descricao, byte ativo) {
		EquipamentoMarca marca = new EquipamentoMarca();
		marca.setPK(pk);
		marca.setDescricao(descricao);
		marca.setIdnAtivo(ativo);
		return marca;
	}

	@Test
	public void consultaFiltraPelasRestricoes() throws Exception {
		IDAOFactoryService factory = DAOFactory.getFactory();
		IDAO dao = DAOFactory.getDao(EquipamentoMarca.class);
		factory.beginTransaction();
		// Three brands: 301 matches both restrictions, 302 matches only the description and 303
		// matches only the active flag, so an AND of the two can return only 301.
		dao.persist(marca(301L, "Consulta", (byte) 1));
		dao.persist(marca(302L, "Consulta", (byte) 0));
		dao.persist(marca(303L, "Outra consulta", (byte) 1));
		factory.commitTransaction();

		QueryBuilder query = new QueryBuilder(EquipamentoMarca.class);
		query.fieldEQ("descricao", "Consulta");
		query.idnAtivo((byte) 1);
		List lista = query.getLista();

		// Keys are compared as a set so the check does not depend on the order in which getLista
		// returns the records.
		Set<Long> pks = new HashSet<Long>();
		for (Object o : lista) {
			pks.add(((EquipamentoMarca) o).getPK());
		}
		assertEquals(new HashSet<Long>(Arrays.asList(301L)), pks);

		QueryBuilder todas = new QueryBuilder(EquipamentoMarca.class);
		todas.fieldEQ("descricao", "Consulta");
		// Without the active restriction both 301 and 302 match, so the count is 2 while the list
		// above held one record.
		assertEquals(2, todas.count().intValue());
	}

	@Test
	public void consultaPorTextoAcentuado() throws Exception {
		IDAOFactoryService factory = DAOFactory.getFactory();
		factory.beginTransaction();
		DAOFactory.getDao(EquipamentoMarca.class).persist(marca(311L, "Máquinas São José", (byte) 1));
		factory.commitTransaction();

		QueryBuilder query = new QueryBuilder(EquipamentoMarca.class);
		// The filter value keeps its accented characters, and they must survive storage and
		// comparison for the single brand 311 to come back.
		query.fieldEQ("descricao", "Máquinas São José");
		List lista = query.getLista();
		assertEquals(1, lista.size());
		assertEquals(311L, ((EquipamentoMarca) lista.get(0)).getPK());
	}

	/**
	 * Builds a user operation with a new, empty Operacao attached and the given end of validity; a
	 * null date leaves the end unset.
	 */
	private OperacaoUsuario operacaoUsuario(long pk, Date fim) {
		OperacaoUsuario operacaoUsuario = new OperacaoUsuario();
		operacaoUsuario.setPK(pk);
		operacaoUsuario.setOperacao(new Operacao());
		operacaoUsuario.setDataFimVigencia(fim);
		return operacaoUsuario;
	}

	@Test
	public void semInicioJaVencidaNaoFicaVigente() throws Exception {
		IPersistenceConfigurationService config = ServiceManager.get(IPersistenceConfigurationService.class);
		// Creates an empty dat for OperacaoUsuario from an empty list before anything is written,
		// using the factory's entity manager factory.
		new CreateDat(config.getFileUtils(), ((PocketDaoFactory) DAOFactory.getFactory()).getEntityManagerFactory())
				.createDat(new ArrayList(), OperacaoUsuario.class.getName());
		Date hoje = new Date();
		DAOFactory.getFactory().beginTransaction();
		// 86400000 ms is one day, so 321 ended yesterday, while 322 below has no end date.
		DAOFactory.getDao(OperacaoUsuario.class).persist(operacaoUsuario(321L, new Date(hoje.getTime() - 86400000L)));
		DAOFactory.getDao(OperacaoUsuario.class).persist(operacaoUsuario(322L, null));
		DAOFactory.getFactory().commitTransaction();

		QueryBuilder query = new QueryBuilder(OperacaoUsuario.class);
		// Neither record has a start date, and with today as the reference only 322, the record
		// with no end, is expected to remain.
		EPedidoConfigOperacaoUsuario.VIGENCIAOUSEMVIGENCIA.vigencia(query, hoje);
		List lista = query.getLista();
		assertEquals(1, lista.size());
		assertEquals(322L, ((OperacaoUsuario) lista.get(0)).getPK());
	}
}
