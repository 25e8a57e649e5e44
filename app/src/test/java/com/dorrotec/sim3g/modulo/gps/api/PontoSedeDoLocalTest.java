package com.dorrotec.sim3g.modulo.gps.api;

import static org.junit.Assert.assertEquals;

import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalArea;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.modulo.atendimento.ProgramaComBaseSincronizada;
import com.dorrotec.sim3g.modulo.gps.api.bo.BuscaPontoGpsAreaSedePorLocalBO;

import org.junit.Test;

/**
 * The headquarters point of a local, as the sketch of its areas frames it: the area of the local
 * has its own outline and, apart from it, the headquarters.
 */
public class PontoSedeDoLocalTest extends ProgramaComBaseSincronizada {

	private Local fazenda;

	@Override
	protected void gravarRegistrosDoModulo() throws Exception {
		fazenda = new Local();
		fazenda.setPK(60L);
		fazenda.setDescricao("Fazenda 1");
		gravarDat(Local.class, fazenda);
		PontoGpsArea contorno = new PontoGpsArea();
		contorno.setPK(1L);
		PontoGpsArea sede = new PontoGpsArea();
		sede.setPK(2L);
		gravarDat(PontoGpsArea.class, contorno, sede);
		LocalArea area = new LocalArea();
		area.setPK(5L);
		area.setLocal(fazenda);
		area.setPontoGpsArea(contorno);
		area.setPontoGpsAreaSede(sede);
		gravarDat(LocalArea.class, area);
	}

	@Test
	public void oPontoSedeEOdaSedeNaoOContornoDoLocal() throws Exception {
		assertEquals(2L, BuscaPontoGpsAreaSedePorLocalBO.buscaPontoSede(fazenda).getPK());
	}
}
