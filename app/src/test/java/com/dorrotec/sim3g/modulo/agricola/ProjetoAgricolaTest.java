/*
 * Tests of the agricultural project facade, and of pieces under it, against records written by
 * gravarDadosDoModulo. Clients 81 and 82 each own one project (90 and 91), and project 90 has area
 * 92 of size 10 with two forecasts (PV) and two harvests (PO). The facade comes from
 * ServiceManager's registered factory and is queried by string keys. The last two tests call a BO
 * on a Context and two entity repositories directly, then check what each leaves behind.
 */
package com.dorrotec.sim3g.modulo.agricola;

import static org.junit.Assert.assertEquals;

import com.dorrotec.bo.api.Context;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Romaneio;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompendio;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrArFinanciada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaSemente;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoProducaoAgricola;
import com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.produtoaplicacao.VerificaSeProdutoRecomendadoJaFoiAplicadoBO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.facade.IProjetoAgricolaFacade;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.facade.IProjetoAgricolaFacadeFactory;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrareafinanciada.ProjetoAgrArFinanciadaEntityRepository;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrareasemente.SementeEntityRepository;
import com.dorrotec.sim3g.modulo.agricola.impl.to.projetoagricola.ProjetoAgricolaTO;
import com.dorrotec.sim3g.modulo.menu.ProgramaComUsuarioLogado;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;

/**
 * The agricultural projects of a client, listed and opened through the project facade that the
 * agricultural bundle registers: only that client's projects are listed, and a project's totals
 * take the newest forecast (PV) of each area and the sum of its harvests (PO).
 */
public class ProjetoAgricolaTest extends ProgramaComUsuarioLogado {

	@Override
	protected void gravarDadosDoModulo() throws Exception {
		// There are two clients so the listing can show that only client 81's project comes back.
		Parceiro fazendaBoaVista = new Parceiro();
		fazendaBoaVista.setPK(81L);
		Parceiro sitioAlegre = new Parceiro();
		sitioAlegre.setPK(82L);
		gravarDat(Parceiro.class, fazendaBoaVista, sitioAlegre);
		Local sede = new Local();
		sede.setPK(83L);
		gravarDat(Local.class, sede);
		Safra safra = new Safra();
		safra.setPK(84L);
		safra.setDescricao("2026/2027");
		gravarDat(Safra.class, safra);
		Cultura soja = new Cultura();
		soja.setPK(85L);
		soja.setDescricao("Soja");
		gravarDat(Cultura.class, soja);
		TipoProducaoAgricola prevista = new TipoProducaoAgricola();
		prevista.setPK(86L);
		prevista.setSglTipoProducaoAgricola("PV");
		TipoProducaoAgricola obtida = new TipoProducaoAgricola();
		obtida.setPK(87L);
		obtida.setSglTipoProducaoAgricola("PO");
		gravarDat(TipoProducaoAgricola.class, prevista, obtida);

		// The two projects share local, harvest and soy and differ only in their client.
		ProjetoAgricola projeto = projeto(90L, fazendaBoaVista, sede, safra, soja);
		ProjetoAgricola outro = projeto(91L, sitioAlegre, sede, safra, soja);
		gravarDat(ProjetoAgricola.class, projeto, outro);
		// Area 92, of size 10, is the divisor for both productivities.
		ProjetoAgricolaArea area = new ProjetoAgricolaArea();
		area.setPK(92L);
		area.setProjetoAgricola(projeto);
		area.setTamanhoArea(new BigDecimal("10"));
		gravarDat(ProjetoAgricolaArea.class, area);
		// The forecasts are 80 (month 1) and 100 (month 3), and the opened project shows 100, the
		// newer one, not their sum. The harvests, 50 and 30, are summed into 80.
		gravarDat(ProjetoAgrAreaProducao.class, producao(93L, area, prevista, 1, "80"), producao(94L, area, prevista, 3, "100"),
				producao(95L, area, obtida, 4, "50"), producao(96L, area, obtida, 5, "30"));
		// Romaneio is written with no records.
		gravarDat(Romaneio.class);
	}

	private ProjetoAgricola projeto(long pk, Parceiro cliente, Local local, Safra safra, Cultura cultura) {
		ProjetoAgricola projeto = new ProjetoAgricola();
		projeto.setPK(pk);
		projeto.setParceiro(cliente);
		projeto.setLocal(local);
		projeto.setSafra(safra);
		projeto.setCultura(cultura);
		projeto.setUsuario(usuario);
		// Every project gets the logged user and the same fixed date.
		projeto.setData(new GregorianCalendar(2026, Calendar.SEPTEMBER, 1).getTime());
		return projeto;
	}

	private ProjetoAgrAreaProducao producao(long pk, ProjetoAgricolaArea area, TipoProducaoAgricola tipo, int mes, String quantidade) {
		ProjetoAgrAreaProducao producao = new ProjetoAgrAreaProducao();
		producao.setPK(pk);
		producao.setProjetoAgricolaArea(area);
		producao.setTipoProducaoAgricola(tipo);
		// mes is 1-based while Calendar months start at 0, so month 3 becomes index 2.
		producao.setData(new GregorianCalendar(2027, mes - 1, 1).getTime());
		producao.setProducao(new BigDecimal(quantidade));
		return producao;
	}

	@Test
	public void listaEAbreProjetosDoCliente() throws Exception {
		IProjetoAgricolaFacade facade = ServiceManager.get(IProjetoAgricolaFacadeFactory.class).createNew();
		// The listing is by client key "81", with the other three arguments null; project 91
		// belongs to client 82 and is expected not to appear.
		List<ProjetoAgricolaTO> projetos = facade.buscarProjetosAgricola("81", null, null, null);
		assertEquals(1, projetos.size());
		assertEquals("90", projetos.get(0).getChave());

		// The single-argument overload opens one project by its key, totals included.
		ProjetoAgricolaTO aberto = facade.buscarProjetosAgricola("90");
		assertEquals("Soja", aberto.getCultura());
		assertEquals("2026/2027", aberto.getAnoAgricola());
		assertEquals(0, new BigDecimal("10").compareTo(aberto.getArea()));
		// 100 is the newer forecast, and 80 is the sum 50 + 30 of the harvests.
		assertEquals(0, new BigDecimal("100").compareTo(aberto.getPrevista()));
		assertEquals(0, new BigDecimal("80").compareTo(aberto.getObtida()));
	}

	@Test
	public void aProdutividadeDoProjetoAbertoEAProducaoPorArea() throws Exception {
		IProjetoAgricolaFacade facade = ServiceManager.get(IProjetoAgricolaFacadeFactory.class).createNew();
		ProjetoAgricolaTO aberto = facade.buscarProjetosAgricola("90");

		// 100 forecast and 80 harvested over the 10 of the area
		assertEquals(0, new BigDecimal("10").compareTo(aberto.getProdutividadePrevista()));
		// Harvest productivity is 80 / 10 = 8, and forecast productivity above is 100 / 10 = 10.
		assertEquals(0, new BigDecimal("8").compareTo(aberto.getProdutividadeObtida()));
	}

	@Test
	public void aAplicacaoDoProdutoDoCompendioRecomendadoEAchadaNaArea() throws Exception {
		ProdutoCompendio fungicida = new ProdutoCompendio();
		fungicida.setPK(97L);
		gravarDat(ProdutoCompendio.class, fungicida);
		// A fresh area object carrying only pk 92; the recommendation below carries only its
		// product.
		ProjetoAgricolaArea area = new ProjetoAgricolaArea();
		area.setPK(92L);
		ProdutoAplicacao aplicacao = new ProdutoAplicacao();
		aplicacao.setPK(98L);
		aplicacao.setProjetoAgricolaArea(area);
		aplicacao.setProdutoCompendio(fungicida);
		// Application 98, on area 92 with product 97, is the record the BO is expected to find.
		gravarDat(ProdutoAplicacao.class, aplicacao);
		ProdutoRecomendado recomendado = new ProdutoRecomendado();
		recomendado.setProdutoCompendio(fungicida);

		// The BO reads its input under these two keys, and the test reads its result under
		// PRODUTOAPLICACAO.
		Context contexto = new Context().set("PRODUTORECOMENDADO", recomendado).set("PROJETOAGRICOLAAREALIST", Collections.singletonList(area));
		new VerificaSeProdutoRecomendadoJaFoiAplicadoBO().execute(contexto);
		assertEquals(98L, ((ProdutoAplicacao) contexto.get("PRODUTOAPLICACAO")).getPK());
	}

	@Test
	public void aSementeEOFinanciamentoLidosPeloRepositorioSaoRegravadosNaMesmaArea() throws Exception {
		ProjetoAgricolaArea area = new ProjetoAgricolaArea();
		area.setPK(92L);
		ProjetoAgrAreaSemente semente = new ProjetoAgrAreaSemente();
		semente.setPK(99L);
		semente.setProjetoAgricolaArea(area);
		gravarDat(ProjetoAgrAreaSemente.class, semente);
		ProjetoAgrArFinanciada financiamento = new ProjetoAgrArFinanciada();
		financiamento.setPK(100L);
		financiamento.setProjetoAgricolaArea(area);
		gravarDat(ProjetoAgrArFinanciada.class, financiamento);

		// Each repository reads its record by pk and adds it back.
		SementeEntityRepository sementes = new SementeEntityRepository();
		sementes.add(sementes.getByPk(99L));
		ProjetoAgrArFinanciadaEntityRepository financiamentos = new ProjetoAgrArFinanciadaEntityRepository();
		financiamentos.add(financiamentos.getByPk(100L));

		// The DAO is read directly rather than through the repository, and both records must still
		// point at area 92.
		assertEquals(92L, ((ProjetoAgrAreaSemente) DAOFactory.getDao(ProjetoAgrAreaSemente.class).findByPk(99L)).getProjetoAgricolaArea().getPK());
		assertEquals(92L, ((ProjetoAgrArFinanciada) DAOFactory.getDao(ProjetoAgrArFinanciada.class).findByPk(100L)).getProjetoAgricolaArea().getPK());
	}
}
