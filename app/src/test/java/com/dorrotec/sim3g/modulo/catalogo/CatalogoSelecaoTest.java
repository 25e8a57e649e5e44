/*
 * Seeds a data set for a user limited to the catalogue rule, then checks two screens that are
 * reached from the main menu. The overridden gravarDadosDoPedido writes a second user, four
 * catalogues that differ in owner, validity window and active flag, and three sets that share one
 * image and are linked only to the first catalogue. The first test reads every text of the
 * selection screen. The second test opens the first catalogue from that screen and types a series
 * of searches, checking how many sets the grid shows after each one.
 */
package com.dorrotec.sim3g.modulo.catalogo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalCatalogoService;
import com.dorrotec.sim3g.entity.api.model.Catalogo;
import com.dorrotec.sim3g.entity.api.model.CatalogoPermissao;
import com.dorrotec.sim3g.entity.api.model.Conjunto;
import com.dorrotec.sim3g.entity.api.model.ConjuntoCatalogo;
import com.dorrotec.sim3g.entity.api.model.ConjuntoImagemFile;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.catalogo.android.api.catalogo.CatalogoActivity;
import com.dorrotec.sim3g.modulo.catalogo.android.api.catalogo.CatalogoFrame;
import com.dorrotec.sim3g.modulo.catalogo.android.api.catalogo.grid.CatalogoConjuntoGridView;
import com.dorrotec.sim3g.modulo.catalogo.android.api.catalogoselecao.CatalogoSelecaoActivity;
import com.dorrotec.sim3g.modulo.catalogo.android.impl.service.MenuPrincipalCatalogoService;
import com.dorrotec.sim3g.modulo.pedido.ProgramaComPedido;

import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/**
 * The catalogues from the main menu: maria sees the active catalogue in force that she is given
 * (Verão), not the one given to joão, nor her expired or inactive ones. Verão holds only sets,
 * which the search narrows and widens again.
 */
public class CatalogoSelecaoTest extends ProgramaComPedido {

	/**
	 * Milliseconds in a day: 24 × 60 × 60 × 1000 = 86,400,000. Because the constant is a long, 30
	 * * DIA (2,592,000,000) stays a long and cannot overflow int.
	 */
	private static final long DIA = 24L * 60 * 60 * 1000;

	@Override
	protected String[] regrasDoPerfil() {
		// Only the catalogue module's rule, so the profile holds nothing else.
		return new String[] { Module.CATALOGO.regra };
	}

	@Override
	protected void gravarDadosDoPedido() throws Exception {
		// A second user (PK 8) who holds a permission to a catalogue of his own, which must not
		// leak into the inherited user's list.
		Usuario joao = new Usuario();
		joao.setPK(8L);
		joao.setLogin("joao");
		gravarDat(Usuario.class, usuario, joao);
		// Each window is relative to the moment the test runs, so the catalogues keep the same
		// status on any day.
		long hoje = System.currentTimeMillis();
		// In force: from a day ago to 30 days ahead, and active (1).
		Catalogo verao = catalogo(1L, "Verão", hoje - DIA, hoje + 30 * DIA, 1);
		Catalogo doJoao = catalogo(2L, "Do João", hoje - DIA, hoje + 30 * DIA, 1);
		// Expired: it ended 30 days ago, although it is active.
		Catalogo vencido = catalogo(3L, "Inverno passado", hoje - 60 * DIA, hoje - 30 * DIA, 1);
		// Inside its window, but its active flag is 0.
		Catalogo inativo = catalogo(4L, "Retirado", hoje - DIA, hoje + 30 * DIA, 0);
		gravarDat(Catalogo.class, verao, doJoao, vencido, inativo);
		// Permissions 11, 13 and 14 go to the inherited user and 12 goes to the second user, so
		// only catalogue 1 is both granted to her and valid.
		gravarDat(CatalogoPermissao.class, permissao(11L, verao, usuario), permissao(12L, doJoao, joao), permissao(13L, vencido, usuario),
				permissao(14L, inativo, usuario));
		ConjuntoImagemFile foto = new ConjuntoImagemFile();
		foto.setPK(20L);
		foto.setImagem(new byte[] { 1, 2, 3 });
		gravarDat(ConjuntoImagemFile.class, foto);
		// With these descriptions the searches give different counts: "cami" matches Camisa and
		// Camiseta, "camise" matches only Camiseta, and "ca" matches all three.
		Conjunto[] conjuntos = { conjunto(21L, "Camisa", foto), conjunto(22L, "Camiseta", foto), conjunto(23L, "Calça", foto) };
		gravarDat(Conjunto.class, (Object[]) conjuntos);
		// One link per set, with PKs 31 to 33 and order 0 to 2 following the array index, all
		// pointing to catalogue 1.
		ConjuntoCatalogo[] noVerao = new ConjuntoCatalogo[conjuntos.length];
		for (int i = 0; i < conjuntos.length; i++) {
			noVerao[i] = new ConjuntoCatalogo();
			noVerao[i].setPK(31L + i);
			noVerao[i].setConjunto(conjuntos[i]);
			noVerao[i].setCatalogo(verao);
			noVerao[i].setOrdem(i);
		}
		gravarDat(ConjuntoCatalogo.class, (Object[]) noVerao);
	}

	/**
	 * A set with code "K" + id (21 gives "K21"), active, and the shared image as its default.
	 */
	private static Conjunto conjunto(long id, String descricao, ConjuntoImagemFile foto) {
		Conjunto conjunto = new Conjunto();
		conjunto.setPK(id);
		conjunto.setCodigo("K" + id);
		conjunto.setDescricao(descricao);
		conjunto.setIdnAtivo((byte) 1);
		conjunto.setImagemPadrao(foto);
		return conjunto;
	}

	/**
	 * A catalogue whose code is "C" + id and whose title is also its description. The ativo value
	 * is narrowed to a byte for the flag.
	 */
	private static Catalogo catalogo(long id, String titulo, long inicio, long fim, int ativo) {
		Catalogo catalogo = new Catalogo();
		catalogo.setPK(id);
		catalogo.setCodigo("C" + id);
		catalogo.setTitulo(titulo);
		catalogo.setDescricao(titulo);
		catalogo.setDataInicio(new Date(inicio));
		catalogo.setDataFim(new Date(fim));
		catalogo.setIdnAtivo((byte) ativo);
		return catalogo;
	}

	private static CatalogoPermissao permissao(long id, Catalogo catalogo, Usuario usuario) {
		CatalogoPermissao permissao = new CatalogoPermissao();
		permissao.setPK(id);
		permissao.setCatalogo(catalogo);
		permissao.setUsuario(usuario);
		return permissao;
	}

	@Test
	public void listaOsCatalogosEmVigorDaUsuaria() throws Exception {
		// behind the licence check: the licensed profile that holds the catalogue
		Profiles.actives.addProfile(false, "BUSINESS");
		// Opens the screen through the catalogue's main-menu entry. The screen's background
		// loading must finish before its views are read.
		CatalogoSelecaoActivity tela = abrirPeloMenu(MenuPrincipalCatalogoService.class, CatalogoSelecaoActivity.class);
		esperarTarefas();

		String textos = textos(tela.getWindow().getDecorView());
		// When the check fails, its message also carries the dialog's texts, which may explain an
		// empty list.
		assertTrue(textos + " / " + textosDoDialogo(), textos.contains("Verão"));
		assertFalse(textos, textos.contains("Do João"));
		assertFalse(textos, textos.contains("Inverno passado"));
		assertFalse(textos, textos.contains("Retirado"));
	}

	@Test
	public void aBuscaNosConjuntosVoltaAAlargarAoApagarLetras() throws Exception {
		Profiles.actives.addProfile(false, "BUSINESS");
		CatalogoSelecaoActivity selecao = abrirPeloMenu(MenuPrincipalCatalogoService.class, CatalogoSelecaoActivity.class);
		esperarTarefas();
		// Asks the selection screen to open catalogue PK 1. The intent it started for a result is
		// then used to build the catalogue screen directly.
		selecao.abrirTelaCatalogo(1L, 0L);
		CatalogoActivity verao = Robolectric.buildActivity(CatalogoActivity.class, Shadows.shadowOf(selecao).getNextStartedActivityForResult().intent).setup().get();
		// Waits until the grid holds all three sets. Searching earlier could compare against a
		// grid that has not loaded yet.
		esperarAte(() -> ((CatalogoFrame) verao.tela).getmConjuntoGridView().getAdapter().getCount() == 3);
		CatalogoConjuntoGridView grade = ((CatalogoFrame) verao.tela).getmConjuntoGridView();

		// typing "camise", then deleting letters, then a search with no match and a broader one
		String[] buscas = { "cami", "camise", "cami", "x", "ca" };
		// Expected counts for each query. "cami" gives 2, "camise" narrows to 1, and "cami" again
		// widens back to 2. "x" matches nothing (0) and "ca" matches all three sets (3).
		int[] vistos = { 2, 1, 2, 0, 3 };
		for (int i = 0; i < buscas.length; i++) {
			// Passing false sets the text without submitting it, as typing does.
			verao.getMenuSearchView().setQuery(buscas[i], false);
			// An effectively final copy, which the lambda below needs.
			int esperados = vistos[i];
			esperarAte(() -> grade.getAdapter().getCount() == esperados);
			// The query itself is the failure message, so a wrong count shows which step went
			// astray.
			assertEquals(buscas[i], esperados, grade.getAdapter().getCount());
		}
	}
}
