package com.dorrotec.sim3g.dao.serialization.api.dao;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.dao.serialization.PersistenciaDatsTestBase;
import com.dorrotec.dao.serialization.api.PocketDaoFactory;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.persistence.api.config.IPersistenceConfigurationService;
import com.dorrotec.persistence.api.dat.CreateDat;
import com.dorrotec.sim3g.entity.api.model.CFOPPedido;
import com.dorrotec.sim3g.entity.api.model.Campo;
import com.dorrotec.sim3g.entity.api.model.ClassificaParSegmento;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroGrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PesquisaPrecoConcorrente;
import com.dorrotec.sim3g.entity.api.model.Produtividade;
import com.dorrotec.sim3g.entity.api.model.ProdutividadePermissao;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoConfigVenda;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.SegmentoCondPagamento;
import com.dorrotec.sim3g.entity.api.model.SegmentoCota;
import com.dorrotec.sim3g.entity.api.model.TabelaComissao;
import com.dorrotec.sim3g.entity.api.model.VisitaConfig;
import com.dorrotec.sim3g.entity.api.model.VisitaConfigCampo;
import com.dorrotec.sim3g.entity.api.model.VisitaTipo;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoSafra;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrPedido;
import com.dorrotec.sim3g.entity.api.model.chamado.ItemConfVincItemConf;
import com.dorrotec.sim3g.entity.api.model.chamado.ItemConfiguracao;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoCronograma;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Each DAO stores its own entity, checked by that entity's validator, and reads it back; removing a
 * pedido that is another's origin leaves its extension in place.
 */
public class DaoEntidadeDoValidadorTest extends PersistenciaDatsTestBase {

	@Test
	public void parceiroGrupoUsuario() throws Exception {
		ParceiroGrupoUsuario e = new ParceiroGrupoUsuario();
		e.setParceiro(ref(Parceiro.class));
		e.setGrupoUsuario(ref(GrupoUsuario.class));
		assertTrue(gravaELe(e) instanceof ParceiroGrupoUsuario);
	}

	@Test
	public void produtividadePermissao() throws Exception {
		ProdutividadePermissao e = new ProdutividadePermissao();
		e.setProdutividade(ref(Produtividade.class));
		assertTrue(gravaELe(e) instanceof ProdutividadePermissao);
	}

	@Test
	public void produtoConfigVenda() throws Exception {
		ProdutoConfigVenda e = new ProdutoConfigVenda();
		e.setProduto(ref(Produto.class));
		assertTrue(gravaELe(e) instanceof ProdutoConfigVenda);
	}

	@Test
	public void visitaConfigCampo() throws Exception {
		VisitaConfigCampo e = new VisitaConfigCampo();
		e.setVisitaConfig(ref(VisitaConfig.class));
		e.setCampo(ref(Campo.class));
		e.setVisitaTipo(ref(VisitaTipo.class));
		assertTrue(gravaELe(e) instanceof VisitaConfigCampo);
	}

	@Test
	public void classificaParSegmento() throws Exception {
		ClassificaParSegmento e = new ClassificaParSegmento();
		e.setSegmento(ref(Segmento.class));
		e.setClassificacaoParceiro(ref(ClassificacaoParceiro.class));
		assertTrue(gravaELe(e) instanceof ClassificaParSegmento);
	}

	@Test
	public void tipoCronograma() throws Exception {
		assertTrue(gravaELe(new TipoCronograma()) instanceof TipoCronograma);
	}

	@Test
	public void pesquisaPrecoConcorrente() throws Exception {
		PesquisaPrecoConcorrente e = new PesquisaPrecoConcorrente();
		e.setProduto(ref(Produto.class));
		assertTrue(gravaELe(e) instanceof PesquisaPrecoConcorrente);
	}

	@Test
	public void tabelaComissao() throws Exception {
		TabelaComissao e = new TabelaComissao();
		e.setDescricao("Tabela");
		assertTrue(gravaELe(e) instanceof TabelaComissao);
	}

	@Test
	public void segmentoCondPagamento() throws Exception {
		SegmentoCondPagamento e = new SegmentoCondPagamento();
		e.setSegmento(ref(Segmento.class));
		e.setCondicaoPagamento(ref(CondicaoPagamento.class));
		assertTrue(gravaELe(e) instanceof SegmentoCondPagamento);
	}

	@Test
	public void tipoSafra() throws Exception {
		TipoSafra e = new TipoSafra();
		e.setDescricao("Safra");
		assertTrue(gravaELe(e) instanceof TipoSafra);
	}

	@Test
	public void itemConfVincItemConf() throws Exception {
		ItemConfVincItemConf e = new ItemConfVincItemConf();
		e.setItemConfiguracao(ref(ItemConfiguracao.class));
		e.setItemConfVinculado(ref(ItemConfiguracao.class));
		assertTrue(gravaELe(e) instanceof ItemConfVincItemConf);
	}

	@Test
	public void segmentoCota() throws Exception {
		SegmentoCota e = new SegmentoCota();
		e.setSegmento(ref(Segmento.class));
		e.setCota(ref(Cota.class));
		assertTrue(gravaELe(e) instanceof SegmentoCota);
	}

	@Test
	public void pedidoOrigemRecusadoGuardaAExtensao() throws Exception {
		Pedido origem = ref(Pedido.class);
		WAgrPedido extensao = ref(WAgrPedido.class);
		extensao.setPedido(origem);
		origem.setWAgrPedido(extensao);
		Pedido filho = new Pedido();
		filho.setPK(2L);
		filho.setPedidoOrigem(origem);
		dat(CFOPPedido.class);
		dat(Pedido.class, origem, filho);
		dat(WAgrPedido.class, extensao);
		try {
			DAOFactory.getDao(Pedido.class).remove(origem);
			fail("pedido de origem removido");
		} catch (DAOException esperada) {
		}
		DAOFactory.getPersistenceFrameworkAccess().clearAllCaches();
		assertNotNull(DAOFactory.getDao(WAgrPedido.class).findByPk(1L));
	}

	private static <T extends IPrimaryKey> T ref(Class<T> classe) throws Exception {
		T t = classe.newInstance();
		t.setPK(1L);
		return t;
	}

	private static IPrimaryKey gravaELe(IPrimaryKey registro) throws Exception {
		Class<?> entidade = registro.getClass();
		dat(entidade);
		registro.setPK(7L);
		IDAOFactoryService factory = DAOFactory.getFactory();
		factory.beginTransaction();
		try {
			DAOFactory.getDao(entidade).persist(registro);
			factory.commitTransaction();
		} finally {
			if (factory.hasTransaction()) {
				factory.rollBackTransaction();
			}
		}
		DAOFactory.getPersistenceFrameworkAccess().clearAllCaches();
		return DAOFactory.getDao(entidade).findByPk(7L);
	}

	private static void dat(Class<?> entidade, Object... registros) throws Exception {
		IPersistenceConfigurationService config = ServiceManager.get(IPersistenceConfigurationService.class);
		new CreateDat(config.getFileUtils(), ((PocketDaoFactory) DAOFactory.getFactory()).getEntityManagerFactory())
				.createDat(new ArrayList<Object>(Arrays.asList(registros)), entidade.getName());
		DAOFactory.getPersistenceFrameworkAccess().reloadDats();
		DAOFactory.getPersistenceFrameworkAccess().clearAllCaches();
	}
}
