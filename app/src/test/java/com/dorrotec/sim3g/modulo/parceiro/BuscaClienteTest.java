/*
 * Checks that BuscaClienteBO hands the context's DATADE and DATAATE dates to the parceiro query's
 * periodoUltimaAtualizacao. One InvocationHandler stands behind the DAO factory, the DAOs and the
 * query. It records that method's arguments and answers buscaPorChave with a parameter of value
 * 500, count with 0 and list with an empty list. It also wraps itself in a new proxy for
 * criaConsulta and getDaoByEntity.
 */
package com.dorrotec.sim3g.modulo.parceiro;

import static org.junit.Assert.assertEquals;

import com.dorrotec.bo.api.Context;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IParametroDAO;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.dao.api.consulta.IParceiroConsulta;
import com.dorrotec.sim3g.entity.api.model.Parametro;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.modulo.parceiro.api.bo.cliente.BuscaClienteBO;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Test;

/**
 * The client search by the context's filters, on a stand-in for the server's parceiro query that
 * records the filters it is given (and a result limit of 500).
 */
public class BuscaClienteTest {

	@After
	public void restauraDAOs() {
		// Passes null to configureFactory after each test, so the proxy factory set in the test is
		// replaced.
		DAOFactory.configureFactory(null);
	}

	@Test
	public void oPeriodoDoContextoFiltraOsClientes() throws Exception {
		final List<Object> periodo = new ArrayList<Object>();
		InvocationHandler servidor = new InvocationHandler() {
			public Object invoke(Object proxy, Method m, Object[] args) {
				if (m.getName().equals("periodoUltimaAtualizacao")) {
					periodo.addAll(Arrays.asList(args));
				} else if (m.getName().equals("buscaPorChave")) {
					Parametro limite = new Parametro();
					limite.setValor("500");
					return limite;
				} else if (m.getName().equals("count")) {
					return 0L;
				} else if (m.getName().equals("list")) {
					return new ArrayList<Object>();
				}
				// criaConsulta gets an IParceiroConsulta proxy. getDaoByEntity gets IParceiroDAO
				// for Parceiro and IParametroDAO for any other entity. Every other method gets
				// null.
				Class<?> tipo = m.getName().equals("criaConsulta") ? IParceiroConsulta.class
						: m.getName().equals("getDaoByEntity") ? (args[0] == Parceiro.class ? IParceiroDAO.class : IParametroDAO.class) : null;
				return tipo == null ? null : Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { tipo }, this);
			}
		};
		DAOFactory.configureFactory((IDAOFactoryService) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IDAOFactoryService.class }, servidor));
		Date de = new Date(1700000000000L);
		Date ate = new Date(1710000000000L);

		new BuscaClienteBO().execute(new Context().set("DATADE", de).set("DATAATE", ate));

		// The recorded list must be exactly [de, ate]. Extra or reordered arguments from
		// periodoUltimaAtualizacao fail the check.
		assertEquals(Arrays.asList(de, ate), periodo);
	}
}
