/*
 * Unit tests of the indicator form's transfer objects and one validator, with no screen involved.
 * Each test builds an entity or TO in memory, then either converts it with toEntity or checks it
 * with isValid, and asserts on the outcome. The helper filtro builds the stored filter that the
 * first two tests convert.
 */
package com.dorrotec.sim3g.modulo.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.dorrotec.sim3g.entity.api.enums.ESglTipoFiltro;
import com.dorrotec.sim3g.entity.api.model.FiltroPesqTipoComponente;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisa;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisaTipoDado;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.DadosObrigatoriosFiltroPesquisaTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.FiltroPesquisaTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorMapaIntervaloTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.validacao.DadosObrigatoriosFiltroPesquisaValidacaoLogica;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.Date;

import org.junit.Test;

/**
 * The indicator form's objects: a stored filter's default value goes through the filter's form
 * object and back, a map interval keeps the icon chosen in its grid, and an SQL filter needs its SQL.
 */
public class CadastroIndicadorTest {

	@Test
	public void oValorPadraoDoFiltroVoltaDoFormulario() {
		// Round trip from entity to FiltroPesquisaTO and back; for type code "AF" the default
		// value comes back unchanged.
		assertEquals("Norte", ((FiltroPesquisa) new FiltroPesquisaTO(filtro("AF", "Norte")).toEntity()).getValorPadrao());
	}

	@Test
	public void aDataPadraoDoFiltroVoltaNoFormatoQueSeLe() {
		// The expected value comes from the same DateUtil.dateToString that writes the date, so
		// the check holds whatever that format is.
		String hoje = DateUtil.dateToString(new Date());
		assertEquals(hoje, ((FiltroPesquisa) new FiltroPesquisaTO(filtro("DT", hoje)).toEntity()).getValorPadrao());
	}

	@Test
	public void oIntervaloDoMapaGuardaOIconeEscolhido() {
		IndicadorMapaIntervaloTO comIcone = new IndicadorMapaIntervaloTO();
		comIcone.setIdIcone(5L);
		// With an icon id set, the entity gets an icon whose key is that id (5); with none set, it
		// gets no icon object at all, not one with a null key.
		assertEquals(5L, comIcone.toEntity().getMarcadorIcone().getPK());
		assertNull(new IndicadorMapaIntervaloTO().toEntity().getMarcadorIcone());
	}

	@Test
	public void oFiltroSqlPedeOSql() {
		// Every required field except the SQL is filled, so the first error must be on the field
		// "sql".
		DadosObrigatoriosFiltroPesquisaTO semSql = new DadosObrigatoriosFiltroPesquisaTO();
		semSql.setTipoFiltro(ESglTipoFiltro.SQL);
		semSql.setDescricao("Região");
		semSql.setNomeParametro("regiao");
		semSql.setIdTipoComponente("1");
		semSql.setCampoChave("id");
		semSql.setCampoDescricao("nome");
		try {
			new DadosObrigatoriosFiltroPesquisaValidacaoLogica().isValid(semSql);
			// Reached only if isValid returns without throwing.
			fail();
		} catch (ValidationException e) {
			assertEquals("sql", e.getErrors()[0].getField());
		}
	}

	/** A stored filter of the data type with that code (its id 3), with that default value. */
	private static FiltroPesquisa filtro(String sglTipoDado, String valorPadrao) {
		// Data type key 3, component key 1, indicator 40 and filter 70 stay fixed; callers vary
		// only the type code and the default value.
		FiltroPesquisaTipoDado tipoDado = new FiltroPesquisaTipoDado();
		tipoDado.setPK(3L);
		tipoDado.setSglTipoDado(sglTipoDado);
		FiltroPesqTipoComponente caixaDeTexto = new FiltroPesqTipoComponente();
		caixaDeTexto.setPK(1L);
		Indicador indicador = new Indicador();
		indicador.setPK(40L);
		FiltroPesquisa filtro = new FiltroPesquisa();
		filtro.setPK(70L);
		filtro.setFiltroPesquisaTipoDado(tipoDado);
		filtro.setFiltroPesqTipoComponente(caixaDeTexto);
		filtro.setIndicador(indicador);
		filtro.setValorPadrao(valorPadrao);
		return filtro;
	}
}
