/*
 * Wraps one agricultural project as a table row, computing its total area and, when asked, its
 * expected, obtained and delivered production in the constructor. The constructor fills a single
 * Context and runs the area-total command first. It then adds LOCAL, CULTURA and SAFRA and runs
 * the two production commands on that same context, so each command sees every key set before it.
 * The getters only return the stored results and never recalculate them.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.bean;

import com.dorrotec.bo.api.Context;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.CalculaProjetoAgricolaAreaTotalBO;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.producao.CalculaProducaoEntregueBO;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.producao.CalculaProducaoPrevistaEObtidaBO;

import java.math.BigDecimal;

public class TableProjetoAgricolaBean {

	private ProjetoAgricolaArea projetoAgricolaArea;
	private ProjetoAgricola projetoAgricola;
	private BigDecimal area;
	private BigDecimal producaoPrevista;
	private BigDecimal producaoObtida;
	private BigDecimal producaoEntregue;

	/**
	 * When calcularProducao is false the three production fields stay null, so callers must handle
	 * null from their getters.
	 */
	public TableProjetoAgricolaBean( final ProjetoAgricola projeto, final Local local, final boolean calcularProducao ) throws Exception {
		projetoAgricola = projeto;

		final Context contexto = new Context()
			.set( "PROJETOAGRICOLA", projeto );
		contexto.set( "PROJETOAGRICOLAAREA", projetoAgricolaArea );
		( new CalculaProjetoAgricolaAreaTotalBO() ).execute( contexto );
		// AREATOTAL is read right after its command runs, so a later call to
		// setProjetoAgricolaArea does not change the stored area.
		area = (BigDecimal) contexto.get( "AREATOTAL" );

		contexto.set( "LOCAL", local );
		contexto.set( "CULTURA", projeto.getCultura() );
		contexto.set( "SAFRA", projeto.getSafra() );
		if( calcularProducao ) {
			( new CalculaProducaoPrevistaEObtidaBO() ).execute( contexto );
			( new CalculaProducaoEntregueBO() ).execute( contexto );
			// These are read only after both commands have run, because PRODUCAOENTREGUE is
			// written by the second one.
			producaoPrevista = (BigDecimal) contexto.get( "PRODUCAOPREVISTA" );
			producaoObtida = (BigDecimal) contexto.get( "PRODUCAOOBTIDA" );
			producaoEntregue = (BigDecimal) contexto.get( "PRODUCAOENTREGUE" );
		}
	}

	public Cultura getCultura() {
		return projetoAgricola.getCultura();
	}

	public BigDecimal getArea() {
		return area;
	}

	public ProjetoAgricola getProjetoAgricola() {
		return projetoAgricola;
	}

	public ProjetoAgricolaArea getProjetoAgricolaArea() {
		return projetoAgricolaArea;
	}

	public void setProjetoAgricolaArea( final ProjetoAgricolaArea projetoAgricolaArea ) {
		this.projetoAgricolaArea = projetoAgricolaArea;
	}

	public BigDecimal getProducaoPrevista() {
		return producaoPrevista;
	}

	public BigDecimal getProducaoObtida() {
		return producaoObtida;
	}

	public BigDecimal getProducaoEntregue() {
		return producaoEntregue;
	}

}
