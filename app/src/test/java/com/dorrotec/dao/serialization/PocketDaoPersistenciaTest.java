/*
 * Runs DAO and query tests over the shared dats bootstrap. It covers a commit and rollback round
 * trip, queries for locals and partners filtered by branch, a barcode search through product
 * grids, a mix that ends today, and a paginated occurrence list with its total. Most tests write
 * dats through gravarDat, which reloads the dats and clears the caches so the queries see only the
 * given rows. State is shared with the other dats test classes, so each test uses its own primary
 * keys.
 */
package com.dorrotec.dao.serialization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.dao.serialization.api.PocketDaoFactory;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.persistence.api.ILazyList;
import com.dorrotec.persistence.api.config.IPersistenceConfigurationService;
import com.dorrotec.persistence.api.dat.CreateDat;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IMixDAO;
import com.dorrotec.sim3g.dao.api.IOcorrenciaDegenerativaDAO;
import com.dorrotec.sim3g.dao.api.consulta.ILocalConsulta;
import com.dorrotec.sim3g.dao.api.consulta.IParceiroConsulta;
import com.dorrotec.sim3g.dao.api.consulta.IProdutoConsulta;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalFilial;
import com.dorrotec.sim3g.entity.api.model.Mix;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;
import com.dorrotec.sim3g.entity.api.model.ParceiroTipoParceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.EquipamentoMarca;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;
import com.dorrotec.util.api.date.DateUtil;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * An entity saved through its DAO in a transaction is serialized to the dats and read back, field
 * by field, after the caches are dropped; a rolled back one is not stored.
 */
public class PocketDaoPersistenciaTest extends PersistenciaDatsTestBase {

	@Test
	public void gravaELeEntidadePeloDao() throws Exception {
		IDAOFactoryService factory = DAOFactory.getFactory();
		IDAO dao = DAOFactory.getDao(EquipamentoMarca.class);

		EquipamentoMarca marca = new EquipamentoMarca();
		marca.setPK(101L);
		marca.setDescricao("Marca gravada");
		marca.setIdnAtivo((byte) 1);
		factory.beginTransaction();
		dao.persist(marca);
		// The committed brand 101 is expected to be found later.
		factory.commitTransaction();

		EquipamentoMarca desfeita = new EquipamentoMarca();
		desfeita.setPK(102L);
		desfeita.setDescricao("Marca desfeita");
		factory.beginTransaction();
		dao.persist(desfeita);
		// Brand 102 is persisted and then rolled back, so it must not be found.
		factory.rollBackTransaction();

		// Dropping the caches makes the lookups below depend on what was stored, not on objects
		// held in memory.
		DAOFactory.getPersistenceFrameworkAccess().clearAllCaches();

		EquipamentoMarca lida = DAOFactory.getDao(EquipamentoMarca.class).findByPk(101L);
		assertNotNull(lida);
		assertEquals(101L, lida.getPK());
		assertEquals("Marca gravada", lida.getDescricao());
		assertEquals((byte) 1, lida.getIdnAtivo());
		// findByPk returns null for the rolled-back pk 102.
		assertNull(DAOFactory.getDao(EquipamentoMarca.class).findByPk(102L));
	}

	/**
	 * A Local carrying only its pk, used as a reference in links and filters.
	 */
	private static Local local(long pk) {
		Local l = new Local();
		l.setPK(pk);
		return l;
	}

	/**
	 * Links local `local` to branch `filial`, both given as pk-only references.
	 */
	private static LocalFilial localFilial(long pk, long local, long filial) {
		LocalFilial lf = new LocalFilial();
		lf.setPK(pk);
		lf.setLocal(local(local));
		lf.setFilial(local(filial));
		return lf;
	}

	private static ParceiroLocal parceiroLocal(long pk, Parceiro parceiro, long local) {
		ParceiroLocal pl = new ParceiroLocal();
		pl.setPK(pk);
		pl.setParceiro(parceiro);
		pl.setLocal(local(local));
		return pl;
	}

	@Test
	public void filialTrazOsLocaisEParceirosDaFilial() throws Exception {
		// Locals 410 and 411 belong to branch 400, and 412 belongs to branch 401.
		gravarDat(LocalFilial.class, localFilial(1L, 410L, 400L), localFilial(2L, 411L, 400L), localFilial(3L, 412L, 401L));
		Parceiro a = new Parceiro();
		a.setPK(420L);
		Parceiro b = new Parceiro();
		b.setPK(421L);
		Parceiro c = new Parceiro();
		c.setPK(422L);
		// Partner 420 is linked to local 410, 421 to 411 and 422 to 412.
		gravarDat(ParceiroLocal.class, parceiroLocal(1L, a, 410L), parceiroLocal(2L, b, 411L), parceiroLocal(3L, c, 412L));

		ILocalConsulta locais = (ILocalConsulta) DAOFactory.getDao(Local.class).criaConsulta();
		locais.filial(local(400L));
		// Filtering by branch 400 keeps locals 410 and 411 and drops 412.
		assertEquals(new HashSet<Long>(Arrays.asList(410L, 411L)), ((ILazyList) locais.list()).getIdSet());

		// The partner type links all three partners, so the type filter alone keeps them all, and
		// only the branch filter removes 422, whose local 412 is in branch 401.
		List<ParceiroTipoParceiro> vinculos = new ArrayList<ParceiroTipoParceiro>();
		for (Parceiro p : Arrays.asList(a, b, c)) {
			ParceiroTipoParceiro ptp = new ParceiroTipoParceiro();
			ptp.setParceiro(p);
			vinculos.add(ptp);
		}
		TipoParceiro tipo = new TipoParceiro();
		tipo.setParceiroTipoParceiroList(vinculos);
		IParceiroConsulta parceiros = (IParceiroConsulta) DAOFactory.getDao(Parceiro.class).criaConsulta();
		parceiros.tipoParceiro(tipo);
		parceiros.filial(local(400L));
		assertEquals(new HashSet<Long>(Arrays.asList(420L, 421L)), ((ILazyList) parceiros.list()).getIdSet());
	}

	@Test
	public void codigoDeBarraBuscaNasGrades() throws Exception {
		Produto produto = new Produto();
		produto.setPK(430L);
		ProdutoGrade grade = new ProdutoGrade();
		grade.setPK(431L);
		grade.setProduto(produto);
		grade.setCodigoBarra("7891234");
		// The product is stored only through its grade row; no Produto dat is written here.
		gravarDat(ProdutoGrade.class, grade);

		IProdutoConsulta consulta = (IProdutoConsulta) DAOFactory.getDao(Produto.class).criaConsulta();
		// With the flag true, the partial code 7891 finds the product whose grade has barcode
		// 7891234, while 555 finds nothing.
		consulta.codigoDeBarra("7891", true);
		assertEquals(1, consulta.list().size());
		IProdutoConsulta outra = (IProdutoConsulta) DAOFactory.getDao(Produto.class).criaConsulta();
		outra.codigoDeBarra("555", true);
		assertEquals(0, outra.list().size());
	}

	@Test
	public void mixQueTerminaHojeEstaVigente() throws Exception {
		Mix mix = new Mix();
		mix.setPK(440L);
		mix.setDataInicioVigencia(DateUtil.newDate());
		// Start and end both fall today, and the mix is given directly in the user's list with no
		// dat write; the DAO still counts it as in force.
		mix.setDataFimVigencia(DateUtil.newDate());
		Usuario usuario = new Usuario();
		usuario.setMixList(new ArrayList(Arrays.asList(mix)));
		assertEquals(1, ((IMixDAO) DAOFactory.getDao(Mix.class)).buscaPorUsuarioDentroVigencia(usuario).size());
	}

	@Test
	public void ocorrenciasSaoPaginadasComOTotalDeTodas() throws Exception {
		gravarDat(OcorrenciaDegenerativa.class, ocorrencia(1L, "Ferrugem"), ocorrencia(2L, "Lagarta"), ocorrencia(3L, "Mancha"));
		IOcorrenciaDegenerativaDAO dao = DAOFactory.getDao(OcorrenciaDegenerativa.class);
		// One row comes back in the list while getCount reports all 3 stored occurrences.
		SearchReturn pagina = dao.getOcorrenciaDegenerativaList("", null, null, 1, 1);
		assertEquals(1, pagina.getList().size());
		assertEquals(3L, pagina.getCount().longValue());
	}

	private static OcorrenciaDegenerativa ocorrencia(long id, String descricao) {
		OcorrenciaDegenerativa ocorrencia = new OcorrenciaDegenerativa();
		ocorrencia.setPK(id);
		ocorrencia.setDescricao(descricao);
		ocorrencia.setIdnAtivo((byte) 1);
		return ocorrencia;
	}

	private static void gravarDat(Class<?> entidade, Object... registros) throws Exception {
		// Writes the given records as the dat of the class and then reloads the dats and clears
		// the caches, so the next query reads the new file.
		IPersistenceConfigurationService config = ServiceManager.get(IPersistenceConfigurationService.class);
		new CreateDat(config.getFileUtils(), ((PocketDaoFactory) DAOFactory.getFactory()).getEntityManagerFactory())
				.createDat(new ArrayList<Object>(Arrays.asList(registros)), entidade.getName());
		DAOFactory.getPersistenceFrameworkAccess().reloadDats();
		DAOFactory.getPersistenceFrameworkAccess().clearAllCaches();
	}
}
