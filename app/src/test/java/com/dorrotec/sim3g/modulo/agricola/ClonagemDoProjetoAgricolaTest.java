/*
 * Builds on the rural property fixtures (client, local, harvest, soy crop, user) with a project,
 * one plot and that plot's financing. It then clones the project through the facade from the
 * agricultural facade factory, between a begin and a commit of the DAO transaction. The first test
 * counts plots and financings after the clone and checks that each carries the original's own area
 * and internal-financing flag. The second adds two occurrences on the plot, asks the clone to keep
 * occurrences and counts them afterwards. Both read every row of a table, so originals and copies
 * are counted together.
 */
package com.dorrotec.sim3g.modulo.agricola;

import static org.junit.Assert.assertEquals;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaCultura;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrArFinanciada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoOcorrencia;
import com.dorrotec.sim3g.modulo.agricolav2.api.facade.IProjetoAgricolaFacadeFactory;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.ProjetoAgricolaCloneTO;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;

/**
 * A project of the rural property cloned, as the clone dialog does it (in one transaction, keeping
 * nothing optional): the plot and its financing are copied with their own data.
 */
public class ClonagemDoProjetoAgricolaTest extends ProgramaComPropriedadeRural {

	@Override
	protected String[] regrasDoPerfil() {
		return new String[] { Module.ATENDIMENTO.regra, Module.AGRICOLA.regra, "mobile.regra.acesso.cliente.atendimento" };
	}

	@Override
	protected void gravarRegistrosDoModulo() throws Exception {
		// The base fixtures go first, since the project below points at their client, local,
		// harvest, crop and user.
		super.gravarRegistrosDoModulo();
		ProjetoAgricola projeto = new ProjetoAgricola();
		projeto.setPK(90L);
		projeto.setParceiro(cliente);
		projeto.setLocal(sede);
		projeto.setSafra(safra);
		projeto.setCultura(soja);
		projeto.setUsuario(usuario);
		projeto.setData(new GregorianCalendar(2026, Calendar.SEPTEMBER, 1).getTime());
		gravarDat(ProjetoAgricola.class, projeto);
		// a plot of 10 ha, 7 of them the client's own, financed by the company
		ProjetoAgricolaArea talhao = new ProjetoAgricolaArea();
		talhao.setPK(92L);
		talhao.setProjetoAgricola(projeto);
		talhao.setDescricao("Talhão 1");
		// BigDecimal built from strings, so the stored values are exactly 10 and 7.
		talhao.setTamanhoArea(new BigDecimal("10"));
		talhao.setAreaPropria(new BigDecimal("7"));
		talhao.setUsuario(usuario);
		gravarDat(ProjetoAgricolaArea.class, talhao);
		ProjetoAgrArFinanciada financiamento = new ProjetoAgrArFinanciada();
		financiamento.setPK(93L);
		financiamento.setProjetoAgricolaArea(talhao);
		financiamento.setValor(new BigDecimal("5000"));
		// Internal-financing flag on; the test expects every financing after the clone to have it.
		financiamento.setIdnFinanciamentoInterno((byte) 1);
		gravarDat(ProjetoAgrArFinanciada.class, financiamento);
	}

	@Test
	public void oTalhaoClonadoGuardaAAreaPropriaEOFinanciamentoInterno() throws Exception {
		// The clone's ids travel as strings: 84 and 85 for harvest and crop, the user's id, and
		// "0" for the visit.
		ProjetoAgricolaCloneTO clone = new ProjetoAgricolaCloneTO();
		clone.setIdProjetoAgricola(90L);
		clone.setIdSafra("84");
		clone.setIdCultura("85");
		clone.setIdUsuario(String.valueOf(usuario.getIdUsuario()));
		clone.setIdAtendimento("0");
		// The clone runs inside a transaction begun and committed around it; the rows are read
		// only after the commit.
		DAOFactory.getFactory().beginTransaction();
		ServiceManager.get(IProjetoAgricolaFacadeFactory.class).createFrom(90L, usuario.getIdUsuario(), 0L).clonarProjetoAgricola(clone);
		DAOFactory.getFactory().commitTransaction();

		List<ProjetoAgricolaArea> talhoes = todos(ProjetoAgricolaArea.class);
		// Two: the original plot and its copy, counted over the whole table.
		assertEquals(2, talhoes.size());
		for (ProjetoAgricolaArea talhao : talhoes) {
			// compareTo rather than equals, so 7 and 7.00 count as the same area, while
			// BigDecimal.equals would tell them apart by scale.
			assertEquals(0, new BigDecimal("7").compareTo(talhao.getAreaPropria()));
		}
		List<ProjetoAgrArFinanciada> financiamentos = todos(ProjetoAgrArFinanciada.class);
		// Likewise two financings: the original and the copy.
		assertEquals(2, financiamentos.size());
		for (ProjetoAgrArFinanciada financiamento : financiamentos) {
			assertEquals(1, financiamento.getIdnFinanciamentoInterno());
		}
	}

	@Test
	public void oTalhaoClonadoComOcorrenciasLevaTodasElas() throws Exception {
		// rust and blight, diseases of soy, both found on the plot
		TipoOcorrencia doenca = new TipoOcorrencia();
		doenca.setPK(110L);
		doenca.setDescricao("Doença");
		doenca.setIdnAtivo((byte) 1);
		gravarDat(TipoOcorrencia.class, doenca);
		OcorrenciaDegenerativa ferrugem = degenerativa(111L, "Ferrugem", doenca);
		OcorrenciaDegenerativa mancha = degenerativa(112L, "Mancha", doenca);
		gravarDat(OcorrenciaDegenerativa.class, ferrugem, mancha);
		gravarDat(OcorrenciaCultura.class, daSoja(113L, ferrugem), daSoja(114L, mancha));
		// The only plot stored so far, the one from setup, before any clone.
		ProjetoAgricolaArea talhao = todos(ProjetoAgricolaArea.class).get(0);
		gravarDat(OcorrenciaIdentificada.class, noTalhao(115L, talhao, ferrugem), noTalhao(116L, talhao, mancha));
		ProjetoAgricolaCloneTO clone = new ProjetoAgricolaCloneTO();
		clone.setIdProjetoAgricola(90L);
		clone.setIdSafra("84");
		clone.setIdCultura("85");
		clone.setIdUsuario(String.valueOf(usuario.getIdUsuario()));
		clone.setIdAtendimento("0");
		// Asks the clone to copy the plot's occurrences along with it.
		clone.setManterOcorrencias(true);
		DAOFactory.getFactory().beginTransaction();
		ServiceManager.get(IProjetoAgricolaFacadeFactory.class).createFrom(90L, usuario.getIdUsuario(), 0L).clonarProjetoAgricola(clone);
		DAOFactory.getFactory().commitTransaction();

		// Four: the two identified on the original plot and the two copied with the clone.
		assertEquals(4, todos(OcorrenciaIdentificada.class).size());
	}

	/**
	 * Static, since it needs none of the base fixtures, unlike the two helpers below that read
	 * soja and usuario.
	 */
	private static OcorrenciaDegenerativa degenerativa(long pk, String descricao, TipoOcorrencia tipo) {
		OcorrenciaDegenerativa degenerativa = new OcorrenciaDegenerativa();
		degenerativa.setPK(pk);
		degenerativa.setDescricao(descricao);
		degenerativa.setIdnAtivo((byte) 1);
		degenerativa.setTipoOcorrencia(tipo);
		return degenerativa;
	}

	private OcorrenciaCultura daSoja(long pk, OcorrenciaDegenerativa degenerativa) {
		OcorrenciaCultura daSoja = new OcorrenciaCultura();
		daSoja.setPK(pk);
		daSoja.setCultura(soja);
		daSoja.setOcorrenciaDegenerativa(degenerativa);
		return daSoja;
	}

	/**
	 * Ties an occurrence found on the given plot to the given disease, recorded by the test user.
	 */
	private OcorrenciaIdentificada noTalhao(long pk, ProjetoAgricolaArea talhao, OcorrenciaDegenerativa degenerativa) {
		OcorrenciaIdentificada ocorrencia = new OcorrenciaIdentificada();
		ocorrencia.setPK(pk);
		ocorrencia.setProjetoAgricolaArea(talhao);
		ocorrencia.setOcorrenciaDegenerativa(degenerativa);
		ocorrencia.setData(new GregorianCalendar(2026, Calendar.OCTOBER, 1).getTime());
		ocorrencia.setUsuario(usuario);
		return ocorrencia;
	}
}
