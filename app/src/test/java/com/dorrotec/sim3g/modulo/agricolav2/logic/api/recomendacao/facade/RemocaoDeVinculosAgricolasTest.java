/*
 * Builds a small agricultural data set in DAT files in which one application is linked to two
 * recommended products. It then removes one of those recommendations through the recommendation
 * grid's DAO. It checks that only that recommendation disappears while the application and what
 * hangs from it remain. The helper gravarDat writes each entity's records and reloads the
 * persistence layer, and vinculo builds the join rows between a recommendation and an application.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.recomendacao.facade;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.serialization.PersistenciaDatsTestBase;
import com.dorrotec.dao.serialization.api.PocketDaoFactory;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.persistence.api.config.IPersistenceConfigurationService;
import com.dorrotec.persistence.api.dat.CreateDat;
import com.dorrotec.sim3g.entity.api.model.Imagem;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIPrAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacaoImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReOIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecProAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendaImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.modulo.agricolav2.api.recomendacao.to.ProjetoAgricolaRecomendacaoTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Removing recommendations and ocorrencias leaves alone what another recommendation or
 * ocorrencia still uses, and removes what nothing uses any more.
 */
public class RemocaoDeVinculosAgricolasTest extends PersistenciaDatsTestBase {

	/**
	 * Writes the given records as the DAT of one entity class; called with no records, it passes
	 * an empty list. The cast requires the active DAO factory to be a PocketDaoFactory.
	 */
	private void gravarDat(Class<?> entidade, Object... registros) throws Exception {
		IPersistenceConfigurationService config = ServiceManager.get(IPersistenceConfigurationService.class);
		new CreateDat(config.getFileUtils(), ((PocketDaoFactory) DAOFactory.getFactory()).getEntityManagerFactory())
				.createDat(new ArrayList<Object>(Arrays.asList(registros)), entidade.getName());
		// Reloading and clearing caches after each write makes reads that follow this write see
		// its records rather than cached ones.
		DAOFactory.getPersistenceFrameworkAccess().reloadDats();
		DAOFactory.getPersistenceFrameworkAccess().clearAllCaches();
	}

	/**
	 * Builds the join row that ties a recommended product to an application; two such rows on one
	 * application make that application shared.
	 */
	private static ProdutoRecProAplicacao vinculo(long pk, ProdutoRecomendado recomendado, ProdutoAplicacao aplicacao) {
		ProdutoRecProAplicacao vinculo = new ProdutoRecProAplicacao();
		vinculo.setPK(pk);
		vinculo.setProdutoRecomendado(recomendado);
		vinculo.setProdutoAplicacao(aplicacao);
		return vinculo;
	}

	@Test
	public void aAplicacaoDeOutraRecomendacaoGuardaSuaAreaGpsESuasImagens() throws Exception {
		// Area 10 holds GPS point 11 and is the area of application 1, which also owns image 12;
		// these are the records that must survive the removal.
		PontoGpsArea area = new PontoGpsArea();
		area.setPK(10L);
		PontoGps ponto = new PontoGps();
		ponto.setPK(11L);
		ponto.setPontoGpsArea(area);
		ProdutoAplicacao aplicacao = new ProdutoAplicacao();
		aplicacao.setPK(1L);
		aplicacao.setPontoGpsArea(area);
		ProdutoRecomendado removida = new ProdutoRecomendado();
		removida.setPK(2L);
		ProdutoRecomendado outra = new ProdutoRecomendado();
		outra.setPK(3L);
		gravarDat(PontoGpsArea.class, area);
		gravarDat(PontoGps.class, ponto);
		gravarDat(ProdutoAplicacao.class, aplicacao);
		ProdutoAplicacaoImagem foto = new ProdutoAplicacaoImagem();
		foto.setPK(12L);
		foto.setProdutoAplicacao(aplicacao);
		gravarDat(ProdutoAplicacaoImagem.class, foto);
		gravarDat(ProdutoRecomendado.class, removida, outra);
		// Recommendation 2 is removed below, while recommendation 3 keeps its own link (5) to
		// application 1, so the application is still in use once link 4 goes.
		gravarDat(ProdutoRecProAplicacao.class, vinculo(4L, removida, aplicacao), vinculo(5L, outra, aplicacao));
		// These entity types get empty DATs, so the data set holds none of their records during
		// the removal.
		for (Class<?> vazia : new Class<?>[] { ProdutoRecomendaImagem.class, ProdutoReOIdentificada.class, Imagem.class,
				OcorrenciaIPrAplicacao.class, OcorrenciaIdentificada.class }) {
			gravarDat(vazia);
		}

		// The removal is keyed by the recommendation's primary key, 2.
		new ProjetoAgricolaRecomendacaoGridDAO(new SlickGridComponent<ProjetoAgricolaRecomendacaoTO>(ProdutoRecomendado.class,
				ProjetoAgricolaRecomendacaoTO.class)).remove(2L);

		// Only recommendation 2 is gone; the application, its area, the area's point and the
		// application's image all remain, since recommendation 3 still uses the application.
		assertNull(DAOFactory.getDao(ProdutoRecomendado.class).findByPk(2L));
		assertNotNull(DAOFactory.getDao(ProdutoAplicacao.class).findByPk(1L));
		assertNotNull(DAOFactory.getDao(PontoGpsArea.class).findByPk(10L));
		assertNotNull(DAOFactory.getDao(PontoGps.class).findByPk(11L));
		assertNotNull(DAOFactory.getDao(ProdutoAplicacaoImagem.class).findByPk(12L));
	}
}
