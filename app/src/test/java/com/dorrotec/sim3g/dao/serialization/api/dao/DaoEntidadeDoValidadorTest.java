package com.dorrotec.sim3g.dao.serialization.api.dao;

import static org.junit.Assert.assertEquals;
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
import com.dorrotec.sim3g.entity.api.model.ControleFlex;
import com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.entity.api.model.DemTipCultura;
import com.dorrotec.sim3g.entity.api.model.DemandaTipo;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoProdutoUF;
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
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoSafra;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrPedido;
import com.dorrotec.sim3g.entity.api.model.chamado.ItemConfVincItemConf;
import com.dorrotec.sim3g.entity.api.model.chamado.ItemConfiguracao;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoCronograma;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Each DAO stores its own entity, checked by that entity's validator, and reads it back; removing a
 * pedido that is another's origin leaves its extension in place.
 */
public class DaoEntidadeDoValidadorTest extends PersistenciaDatsTestBase {

	@Test
	public void cadaDaoGravaELeASuaEntidade() throws Exception {
		ParceiroGrupoUsuario parceiroGrupoUsuario = new ParceiroGrupoUsuario();
		parceiroGrupoUsuario.setParceiro(ref(Parceiro.class));
		parceiroGrupoUsuario.setGrupoUsuario(ref(GrupoUsuario.class));
		ProdutividadePermissao produtividadePermissao = new ProdutividadePermissao();
		produtividadePermissao.setProdutividade(ref(Produtividade.class));
		ProdutoConfigVenda produtoConfigVenda = new ProdutoConfigVenda();
		produtoConfigVenda.setProduto(ref(Produto.class));
		VisitaConfigCampo visitaConfigCampo = new VisitaConfigCampo();
		visitaConfigCampo.setVisitaConfig(ref(VisitaConfig.class));
		visitaConfigCampo.setCampo(ref(Campo.class));
		visitaConfigCampo.setVisitaTipo(ref(VisitaTipo.class));
		ClassificaParSegmento classificaParSegmento = new ClassificaParSegmento();
		classificaParSegmento.setSegmento(ref(Segmento.class));
		classificaParSegmento.setClassificacaoParceiro(ref(ClassificacaoParceiro.class));
		PesquisaPrecoConcorrente pesquisaPrecoConcorrente = new PesquisaPrecoConcorrente();
		pesquisaPrecoConcorrente.setProduto(ref(Produto.class));
		TabelaComissao tabelaComissao = new TabelaComissao();
		tabelaComissao.setDescricao("Tabela");
		SegmentoCondPagamento segmentoCondPagamento = new SegmentoCondPagamento();
		segmentoCondPagamento.setSegmento(ref(Segmento.class));
		segmentoCondPagamento.setCondicaoPagamento(ref(CondicaoPagamento.class));
		TipoSafra tipoSafra = new TipoSafra();
		tipoSafra.setDescricao("Safra");
		ItemConfVincItemConf itemConfVincItemConf = new ItemConfVincItemConf();
		itemConfVincItemConf.setItemConfiguracao(ref(ItemConfiguracao.class));
		itemConfVincItemConf.setItemConfVinculado(ref(ItemConfiguracao.class));
		SegmentoCota segmentoCota = new SegmentoCota();
		segmentoCota.setSegmento(ref(Segmento.class));
		segmentoCota.setCota(ref(Cota.class));
		OperacaoProdutoUF operacaoProdutoUF = new OperacaoProdutoUF();
		operacaoProdutoUF.setOperacao(ref(Operacao.class));
		operacaoProdutoUF.setProduto(ref(Produto.class));
		operacaoProdutoUF.setValor(BigDecimal.ONE);
		DemTipCultura demTipCultura = new DemTipCultura();
		demTipCultura.setDemandaTipo(ref(DemandaTipo.class));
		demTipCultura.setCultura(ref(Cultura.class));

		for (IPrimaryKey registro : new IPrimaryKey[] { parceiroGrupoUsuario, produtividadePermissao, produtoConfigVenda,
				visitaConfigCampo, classificaParSegmento, new TipoCronograma(), pesquisaPrecoConcorrente, tabelaComissao,
				segmentoCondPagamento, tipoSafra, itemConfVincItemConf, segmentoCota, demTipCultura, operacaoProdutoUF }) {
			assertTrue(registro.getClass().getSimpleName(), registro.getClass().isInstance(gravaELe(registro)));
		}
	}

	@Test
	public void controleFlexBuscaOMovimentoPelosTresCampos() throws Exception {
		ControleFlex controleFlex = ref(ControleFlex.class);
		ControleFlexMovimento movimento = new ControleFlexMovimento();
		movimento.setPK(7L);
		movimento.setControleFlex(controleFlex);
		dat(ControleFlex.class, controleFlex);
		dat(ControleFlexMovimento.class, movimento);
		assertEquals(7L, ((ControleFlexDAO) DAOFactory.getDao(ControleFlex.class)).busca(controleFlex, null, null).getPK());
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
