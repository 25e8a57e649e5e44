package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import static org.junit.Assert.assertEquals;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.serialization.PersistenciaDatsTestBase;
import com.dorrotec.dao.serialization.api.PocketDaoFactory;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.persistence.api.config.IPersistenceConfigurationService;
import com.dorrotec.persistence.api.dat.CreateDat;
import com.dorrotec.sim3g.entity.api.model.CFOP;
import com.dorrotec.sim3g.entity.api.model.CFOPFilial;
import com.dorrotec.sim3g.entity.api.model.CFOPNotaFiscal;
import com.dorrotec.sim3g.entity.api.model.CFOPPedido;
import com.dorrotec.sim3g.entity.api.model.CentroCusto;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.LinhaFilial;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTipoPedido;
import com.dorrotec.sim3g.entity.api.model.LocalVinculoLocal;
import com.dorrotec.sim3g.entity.api.model.MixLocal;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoItemMetrica;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoVariavel;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;
import com.dorrotec.sim3g.entity.api.model.UsuarioCidade;
import com.dorrotec.sim3g.entity.api.model.VinculoLocalEntrega;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.vestuario.WVesProduto;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A one-to-many list holds the child rows whose reference field points at the parent, e.g. the
 * cities of a GPS area are the Cidade rows whose pontoGpsArea points at it.
 */
public class ListasPeloCampoDoFilhoTest extends PersistenciaDatsTestBase {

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

	@Test
	public void outrasListasTambemPeloCampoDoFilho() throws Exception {
		PlanejamentoItemMetrica item = new PlanejamentoItemMetrica();
		item.setPK(510L);
		PlanejamentoVariavel variavel = new PlanejamentoVariavel();
		variavel.setPK(511L);
		variavel.setPlanejamentoItemMetrica(item);
		gravarDat(PlanejamentoItemMetrica.class, item);
		gravarDat(PlanejamentoVariavel.class, variavel);
		// Local and Pedido also write many-to-many lists, whose link dats must exist.
		for (Class<?> vinculos : new Class<?>[] { ParceiroLocal.class, LocalTipoPedido.class, VinculoLocalEntrega.class,
				LinhaFilial.class, MixLocal.class, CFOPPedido.class }) {
			gravarDat(vinculos);
		}
		Local local = new Local();
		local.setPK(520L);
		LocalVinculoLocal vinculo = new LocalVinculoLocal();
		vinculo.setPK(521L);
		vinculo.setLocal(local);
		gravarDat(Local.class, local);
		gravarDat(LocalVinculoLocal.class, vinculo);
		CentroCusto centro = new CentroCusto();
		centro.setPK(530L);
		Pedido pedido = new Pedido();
		pedido.setPK(531L);
		pedido.setCentroCusto(centro);
		gravarDat(CentroCusto.class, centro);
		gravarDat(Pedido.class, pedido);
		WVesProduto produto = new WVesProduto();
		produto.setPK(540L);
		ProdutoGrade grade = new ProdutoGrade();
		grade.setPK(541L);
		grade.setWVesProduto(produto);
		gravarDat(WVesProduto.class, produto);
		gravarDat(ProdutoGrade.class, grade);

		assertEquals(1, ((PlanejamentoItemMetrica) DAOFactory.getDao(PlanejamentoItemMetrica.class).findByPk(510L)).getPlanejamentoVariavelList().size());
		assertEquals(1, ((Local) DAOFactory.getDao(Local.class).findByPk(520L)).getLocalVinculoLocalList().size());
		assertEquals(1, ((CentroCusto) DAOFactory.getDao(CentroCusto.class).findByPk(530L)).getPedidoList().size());
		assertEquals(1, ((WVesProduto) DAOFactory.getDao(WVesProduto.class).findByPk(540L)).getProdutoGradeList().size());
	}

	@Test
	public void cfopsDoPedidoPeloVinculo() throws Exception {
		for (Class<?> vinculos : new Class<?>[] { CFOPFilial.class, CFOPNotaFiscal.class, CFOPPedido.class }) {
			gravarDat(vinculos);
		}
		CFOP cfop = new CFOP();
		cfop.setPK(700L);
		gravarDat(CFOP.class, cfop);
		Pedido pedido = new Pedido();
		pedido.setPK(550L);
		gravarDat(Pedido.class, pedido);
		CFOPPedido vinculo = new CFOPPedido();
		vinculo.setPK(900L);
		vinculo.setPedido(pedido);
		vinculo.setCFOP(cfop);
		gravarDat(CFOPPedido.class, vinculo);

		List cfops = ((Pedido) DAOFactory.getDao(Pedido.class).findByPk(550L)).getCFOPList();
		assertEquals(1, cfops.size());
		assertEquals(700L, ((CFOP) cfops.get(0)).getPK());
	}

	private static void gravarDat(Class<?> entidade, Object... registros) throws Exception {
		IPersistenceConfigurationService config = ServiceManager.get(IPersistenceConfigurationService.class);
		new CreateDat(config.getFileUtils(), ((PocketDaoFactory) DAOFactory.getFactory()).getEntityManagerFactory())
				.createDat(new ArrayList<Object>(Arrays.asList(registros)), entidade.getName());
		DAOFactory.getPersistenceFrameworkAccess().reloadDats();
		DAOFactory.getPersistenceFrameworkAccess().clearAllCaches();
	}
}
