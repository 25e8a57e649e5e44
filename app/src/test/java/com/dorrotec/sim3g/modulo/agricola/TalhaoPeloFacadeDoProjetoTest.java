package com.dorrotec.sim3g.modulo.agricola;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.PessoaJuridica;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIPrAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompendio;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocatario;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.entity.api.model.agricola.Servico;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoLocacao;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoServico;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.facade.IProjetoAgricolaFacade;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.facade.IProjetoAgricolaFacadeFactory;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.LocacaoTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.LocatarioTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ResumoAreaTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ServicoRealizadoTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;

/**
 * A plot of the rural property's project edited through the agricultural project facade (v1), in
 * one transaction as its screens do it: its lease takes a tenant given by a client alone, and a
 * service moves it to the service's stage once the user has confirmed; its summary lists under an
 * occurrence only the application made against it; a product with no default unit totals its
 * dosage as given.
 */
public class TalhaoPeloFacadeDoProjetoTest extends ProgramaComPropriedadeRural {

	@Override
	protected String[] regrasDoPerfil() {
		// The same rules as the plot-menu test.
		return new String[] { Module.ATENDIMENTO.regra, Module.AGRICOLA.regra, "mobile.regra.acesso.cliente.atendimento" };
	}

	@Override
	protected void gravarRegistrosDoModulo() throws Exception {
		// Runs first so the base class's client, sede, safra and soja exist for the records below.
		super.gravarRegistrosDoModulo();
		Estagio florescimento = new Estagio();
		florescimento.setPK(86L);
		florescimento.setDescricao("Florescimento");
		florescimento.setCultura(soja);
		gravarDat(Estagio.class, florescimento);
		Servico pulverizacao = new Servico();
		pulverizacao.setPK(88L);
		pulverizacao.setDescricao("Pulverização");
		gravarDat(Servico.class, pulverizacao);
		TipoServico terrestre = new TipoServico();
		terrestre.setPK(89L);
		terrestre.setDescricao("Terrestre");
		gravarDat(TipoServico.class, terrestre);
		ProjetoAgricola projeto = new ProjetoAgricola();
		projeto.setPK(90L);
		projeto.setParceiro(cliente);
		projeto.setLocal(sede);
		projeto.setSafra(safra);
		projeto.setCultura(soja);
		projeto.setUsuario(usuario);
		projeto.setData(new GregorianCalendar(2026, Calendar.SEPTEMBER, 1).getTime());
		gravarDat(ProjetoAgricola.class, projeto);
		// Plot 92, of size 10, is the plot every test works on; the last test adds a second plot
		// to a different project.
		ProjetoAgricolaArea talhao = new ProjetoAgricolaArea();
		talhao.setPK(92L);
		talhao.setProjetoAgricola(projeto);
		talhao.setDescricao("Talhão 1");
		talhao.setTamanhoArea(new BigDecimal("10"));
		talhao.setUsuario(usuario);
		gravarDat(ProjetoAgricolaArea.class, talhao);
		TipoLocacao arrendamento = new TipoLocacao();
		arrendamento.setPK(94L);
		arrendamento.setDescricao("Arrendamento");
		gravarDat(TipoLocacao.class, arrendamento);
		// a neighbour, the client who will rent the plot
		Parceiro vizinho = new Parceiro();
		vizinho.setPK(55L);
		vizinho.setNomeParceiro("Sítio Vizinho");
		vizinho.setIdnAtivo((byte) 1);
		// A legal person: its PessoaJuridica shares pk 55, and the two point at each other before
		// either is written.
		vizinho.setSglTipoPessoa(Parceiro.FisicaJuridica.PESSOA_JURIDICA);
		PessoaJuridica juridica = new PessoaJuridica();
		juridica.setPK(55L);
		juridica.setParceiro(vizinho);
		vizinho.setPessoaJuridica(juridica);
		// The base class's client is passed again, together with the neighbour, in one write.
		gravarDat(Parceiro.class, cliente, vizinho);
		gravarDat(PessoaJuridica.class, juridica);
		// the plot's lease, still without tenants
		ProjetoAgrAreaLocacao locacao = new ProjetoAgrAreaLocacao();
		// Key 93 and lease type 94 are what the tenant test's LocacaoTO names.
		locacao.setPK(93L);
		locacao.setProjetoAgricolaArea(talhao);
		locacao.setTipoLocacao(arrendamento);
		locacao.setData(new GregorianCalendar(2026, Calendar.SEPTEMBER, 1).getTime());
		gravarDat(ProjetoAgrAreaLocacao.class, locacao);
		// rust found on the plot, sprayed with a fungicide; an insecticide applied apart from it
		UnidadeMedida litro = new UnidadeMedida();
		litro.setPK(80L);
		litro.setDescricao("Litro");
		litro.setSglUnidadeMedida("L");
		gravarDat(UnidadeMedida.class, litro);
		ProdutoCompendio fungicida = compendio(101L, "Fungicida", litro);
		ProdutoCompendio inseticida = compendio(102L, "Inseticida", litro);
		// an adjuvant registered with no default unit
		ProdutoCompendio adjuvante = compendio(108L, "Adjuvante", null);
		gravarDat(ProdutoCompendio.class, fungicida, inseticida, adjuvante);
		OcorrenciaDegenerativa ferrugem = new OcorrenciaDegenerativa();
		ferrugem.setPK(103L);
		ferrugem.setDescricao("Ferrugem");
		ferrugem.setIdnAtivo((byte) 1);
		gravarDat(OcorrenciaDegenerativa.class, ferrugem);
		OcorrenciaIdentificada ferrugemNoTalhao = new OcorrenciaIdentificada();
		ferrugemNoTalhao.setPK(104L);
		ferrugemNoTalhao.setProjetoAgricolaArea(talhao);
		ferrugemNoTalhao.setOcorrenciaDegenerativa(ferrugem);
		ferrugemNoTalhao.setData(new GregorianCalendar(2026, Calendar.OCTOBER, 1).getTime());
		ferrugemNoTalhao.setUsuario(usuario);
		gravarDat(OcorrenciaIdentificada.class, ferrugemNoTalhao);
		// Application 105 is joined to the rust by link 107 below, while 106 stands alone.
		ProdutoAplicacao contraAFerrugem = aplicacao(105L, talhao, fungicida, litro);
		ProdutoAplicacao avulsa = aplicacao(106L, talhao, inseticida, litro);
		gravarDat(ProdutoAplicacao.class, contraAFerrugem, avulsa);
		OcorrenciaIPrAplicacao vinculo = new OcorrenciaIPrAplicacao();
		vinculo.setPK(107L);
		vinculo.setOcorrenciaIdentificada(ferrugemNoTalhao);
		vinculo.setProdutoAplicacao(contraAFerrugem);
		gravarDat(OcorrenciaIPrAplicacao.class, vinculo);
	}

	/**
	 * Builds an active product with the given default unit, which may be null, as it is for the
	 * adjuvant.
	 */
	private static ProdutoCompendio compendio(long pk, String descricao, UnidadeMedida unidade) {
		ProdutoCompendio produto = new ProdutoCompendio();
		produto.setPK(pk);
		produto.setDescricao(descricao);
		produto.setIdnAtivo((byte) 1);
		produto.setUnidadeMedidaPadrao(unidade);
		return produto;
	}

	private ProdutoAplicacao aplicacao(long pk, ProjetoAgricolaArea talhao, ProdutoCompendio produto, UnidadeMedida unidade) {
		ProdutoAplicacao aplicacao = new ProdutoAplicacao();
		aplicacao.setPK(pk);
		aplicacao.setProjetoAgricolaArea(talhao);
		aplicacao.setProdutoCompendio(produto);
		aplicacao.setUnidadeMedida(unidade);
		// Every application gets dosage 2 over an area of 10.
		aplicacao.setDosagem(new BigDecimal("2"));
		aplicacao.setTamanhoArea(new BigDecimal("10"));
		aplicacao.setData(new GregorianCalendar(2026, Calendar.OCTOBER, 2).getTime());
		aplicacao.setUsuario(usuario);
		return aplicacao;
	}

	@Test
	public void oLocatarioSoComClienteEntraNaLocacaoDoTalhao() throws Exception {
		// the lease opened for editing, then a tenant who is the client alone
		LocacaoTO locacao = new LocacaoTO();
		// Key "93" names the lease already on file, and the date and type 94 repeat what is
		// stored.
		locacao.setChave("93");
		locacao.setData(new GregorianCalendar(2026, Calendar.SEPTEMBER, 1).getTime());
		locacao.setIdTipoLocacao("94");
		// The tenant carries only a client id, 55, and the whole 100 percent.
		LocatarioTO locatario = new LocatarioTO();
		locatario.setIdCliente("55");
		locatario.setPercentual(new BigDecimal("100"));
		DAOFactory.getFactory().beginTransaction();
		IProjetoAgricolaFacade facade = ServiceManager.get(IProjetoAgricolaFacadeFactory.class).create("90");
		// criarLocacao runs before adicionarLocatario, and both are committed together.
		facade.criarLocacao("92", locacao);
		facade.adicionarLocatario("92", locatario);
		DAOFactory.getFactory().commitTransaction();

		List<ProjetoAgrAreaLocatario> locatarios = todos(ProjetoAgrAreaLocatario.class);
		assertEquals(1, locatarios.size());
		assertEquals(55L, locatarios.get(0).getParceiro().getPK());
	}

	@Test
	public void oServicoComEstagioConfirmadoMudaOEstagioDoTalhao() throws Exception {
		// Besides service 88 and type 89, the service carries stage 86, the user and a time of one
		// hour.
		ServicoRealizadoTO servico = new ServicoRealizadoTO();
		servico.setData(new GregorianCalendar(2026, Calendar.SEPTEMBER, 1).getTime());
		servico.setTempo("01:00");
		servico.setIdServico("88");
		servico.setIdTipoServico("89");
		servico.setIdEstagio("86");
		servico.setIdUsuario(String.valueOf(usuario.getIdUsuario()));
		DAOFactory.getFactory().beginTransaction();
		IProjetoAgricolaFacade facade = ServiceManager.get(IProjetoAgricolaFacadeFactory.class).create("90");
		// the user has confirmed that the plot moves to the service's stage
		facade.adicionarServicoRealizado(Collections.singletonList("92"), servico, Boolean.TRUE);
		DAOFactory.getFactory().commitTransaction();

		// Plot 92 is the only plot on file, so the first one read is that plot.
		assertEquals(86L, todos(ProjetoAgricolaArea.class).get(0).getEstagio().getPK());
	}

	@Test
	public void aOcorrenciaDoTalhaoResumeSoAAplicacaoFeitaContraEla() throws Exception {
		// No transaction is opened, because the summary is only read.
		IProjetoAgricolaFacade facade = ServiceManager.get(IProjetoAgricolaFacadeFactory.class).create("90");
		// Only one plot is asked for, so its summary is element 0.
		List<ResumoAreaTO> itens = facade.getResumoProjetoAgricolaAreaTO(Collections.singletonList("92")).get(0).getResumos();

		// The rust occurrence comes first; under it only application 105, linked through 107, is
		// listed, and insecticide application 106 is left out.
		ResumoAreaTO ferrugem = itens.get(0);
		assertEquals("Ferrugem", ferrugem.getDescricao());
		assertEquals(1, ferrugem.getResumos().size());
		assertEquals("105", ferrugem.getResumos().get(0).getIdItem());
	}

	@Test
	public void oTotalAplicadoDeProdutoSemUnidadePadraoUsaADosagemInformada() throws Exception {
		IProjetoAgricolaFacade facade = ServiceManager.get(IProjetoAgricolaFacadeFactory.class).create("90");
		// 2 litres a hectare of the adjuvant over the 10 ha plot
		BigDecimal total = facade.calcularTotalAplicado(new BigDecimal("10"), new BigDecimal("2"), 80L, 0L, 108L);

		// 2 per ha over 10 ha gives 20.
		assertEquals(0, new BigDecimal("20").compareTo(total));
	}

	@Test
	public void oTalhaoDeSafraEncerradaNaoERemovido() throws Exception {
		// last year's project of the property, its harvest closed, with a plot where nothing was done
		Safra encerrada = new Safra();
		encerrada.setPK(96L);
		encerrada.setDescricao("2025/2026");
		encerrada.setIdnSafraEncerrada((byte) 1);
		// The current harvest is passed again with the closed one in the same write.
		gravarDat(Safra.class, safra, encerrada);
		ProjetoAgricola anterior = new ProjetoAgricola();
		anterior.setPK(97L);
		anterior.setParceiro(cliente);
		anterior.setLocal(sede);
		anterior.setSafra(encerrada);
		anterior.setCultura(soja);
		anterior.setUsuario(usuario);
		anterior.setData(new GregorianCalendar(2025, Calendar.SEPTEMBER, 1).getTime());
		// Existing projects are read and the new one appended, so all of them are written
		// together; the plots below are handled the same way.
		List<ProjetoAgricola> projetos = new ArrayList<ProjetoAgricola>(todos(ProjetoAgricola.class));
		projetos.add(anterior);
		gravarDat(ProjetoAgricola.class, projetos.toArray());
		ProjetoAgricolaArea talhao = new ProjetoAgricolaArea();
		talhao.setPK(98L);
		talhao.setProjetoAgricola(anterior);
		talhao.setDescricao("Talhão 1");
		talhao.setTamanhoArea(new BigDecimal("10"));
		talhao.setUsuario(usuario);
		List<ProjetoAgricolaArea> talhoes = new ArrayList<ProjetoAgricolaArea>(todos(ProjetoAgricolaArea.class));
		talhoes.add(talhao);
		gravarDat(ProjetoAgricolaArea.class, talhoes.toArray());
		DAOFactory.getFactory().beginTransaction();
		// A facade for project 97, the one in the closed harvest.
		IProjetoAgricolaFacade facade = ServiceManager.get(IProjetoAgricolaFacadeFactory.class).create("97");
		try {
			// Removing plot "98" is expected to be refused with a LogicException; reaching fail()
			// means it was not refused.
			facade.removerArea("98", String.valueOf(usuario.getIdUsuario()));
			fail();
		} catch (LogicException recusada) {
			// The attempt is rolled back, so none of it is committed.
			DAOFactory.getFactory().rollBackTransaction();
		}

		// Both plots, 92 and 98, are still stored.
		assertEquals(2, todos(ProjetoAgricolaArea.class).size());
	}
}
