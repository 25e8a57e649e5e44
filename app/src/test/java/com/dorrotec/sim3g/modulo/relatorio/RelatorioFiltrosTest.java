/*
 * Drives a report from the main menu through to its PDF. gravarDadosDoModulo fills sales tables in
 * an in-memory H2 database, starts a ServidorRelatorio holding the bundle that prpt builds over
 * that database, points the settings at it, and grants the report to the user's profile.
 * abrirFiltros taps the report in the list and waits until the filters screen renders the server's
 * parameters, and baixar presses the menu's download item. One test completes the download by hand
 * and reads the PDF; the other cancels it. pararServidor stops the server and closes the database
 * after each test.
 */
package com.dorrotec.sim3g.modulo.relatorio;

import static com.dorrotec.sim3g.modulo.controleacesso.ProgramaInstalado.parametro;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.android.view.widget.WsTextArea;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.android.impl.file.AndroidFileConfiguration;
import com.dorrotec.sim3g.entity.api.model.Parametro;
import com.dorrotec.sim3g.entity.api.model.RelatorioBI;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIGrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIPasta;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIPastaGpUsu;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIPastaPerAce;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIPastaUsu;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIPerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIUsuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioGrupoUsuario;
import com.dorrotec.sim3g.modulo.menu.ProgramaComUsuarioLogado;
import com.dorrotec.sim3g.modulo.relatorio.android.api.relatorio.RelatorioActivity;
import com.dorrotec.sim3g.modulo.relatorio.android.api.relatorio.RelatorioFiltrosActivity;
import com.dorrotec.sim3g.modulo.relatorio.android.api.relatorio.download.activity.RelatorioDownloadActivity;
import com.dorrotec.sim3g.modulo.relatorio.android.api.service.MenuPrincipalRelatorioService;
import com.dorrotec.stubs.relatorio.ServidorRelatorio;
import com.dorrotec.util.api.service.IFileConfigurationService;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * A report run from the report list of the main menu: its filters come from the report server
 * (the stand-in on this machine, where the setting sim3gm.relatorio.url points), a required filter
 * left empty is refused and nothing is downloaded; filled in, the report is downloaded into the
 * reports' folder as a PDF of the rows its query gives for the values chosen and the user, and the
 * downloaded reports open.
 */
@Config(shadows = RelatorioFiltrosTest.PedidoDeDownloadLegado.class)
public class RelatorioFiltrosTest extends ProgramaComUsuarioLogado {

	/**
	 * A download's folder as a device gives it to the launcher (targetSdkVersion 25, legacy
	 * storage): any folder under the external storage, which Robolectric's request refuses (it
	 * admits the standard folders alone).
	 */
	@Implements(DownloadManager.Request.class)
	public static class PedidoDeDownloadLegado extends ShadowDownloadManager.ShadowRequest {

		/**
		 * Robolectric injects here the real DownloadManager.Request that this shadow is attached
		 * to.
		 */
		@RealObject
		private DownloadManager.Request pedido;

		@Implementation
		@Override
		protected DownloadManager.Request setDestinationInExternalPublicDir(String dirType, String subPath) {
			// The folder is resolved under the external storage root that abrirFiltros sets, and
			// created, so the destination lies in the app's own folders.
			File pasta = new File(Environment.getExternalStorageDirectory(), dirType);
			pasta.mkdirs();
			setDestinationFromBase(pasta, subPath);
			// Returning the real request keeps the chaining of the platform method.
			return pedido;
		}
	}

	/**
	 * DB_CLOSE_DELAY=-1 keeps the in-memory database alive after connections close, so the report
	 * bundle, whose data source uses this same URL, sees the tables created here.
	 */
	private static final String BANCO = "jdbc:h2:mem:vendas;DB_CLOSE_DELAY=-1";

	private ServidorRelatorio servidor;
	/**
	 * Opened in gravarDadosDoModulo and closed in pararServidor.
	 */
	private Connection banco;

	@Override
	protected String[] regrasDoPerfil() {
		return new String[] { Module.RELATORIO.regra };
	}

	@Override
	protected void gravarDadosDoModulo() throws Exception {
		// the company's database that the report reads
		banco = DriverManager.getConnection(BANCO, "sa", "");
		Statement sql = banco.createStatement();
		// The named database outlives a test because of DB_CLOSE_DELAY, so it is emptied first and
		// every test starts from the same rows.
		sql.execute("DROP ALL OBJECTS");
		sql.execute("CREATE TABLE CLIENTE (ID BIGINT PRIMARY KEY, NOME VARCHAR(60))");
		sql.execute("CREATE TABLE VENDA (CLIENTE BIGINT, REGIAO VARCHAR(20), VENDEDOR BIGINT, VALOR DECIMAL(10,2))");
		sql.execute("INSERT INTO CLIENTE VALUES (1, 'Mercado Bom Preço'), (2, 'Padaria Central')");
		// For client 2, region Sul and seller 7, the query keeps only 150.25: 99.90 is in Norte,
		// 10.00 belongs to client 1 and 500.00 to seller 8, which are the values the first test
		// expects to be absent.
		sql.execute("INSERT INTO VENDA VALUES (2, 'Sul', 7, 150.25), (2, 'Norte', 7, 99.90), (1, 'Sul', 7, 10.00), (2, 'Sul', 8, 500.00)");
		sql.close();

		servidor = new ServidorRelatorio();
		// The bundle is registered under 61, the same PK as the RelatorioBI row written below.
		servidor.adicionarRelatorio(61L, "Vendas por cliente", prpt());
		// The app finds the server through these settings: its base URL and a timeout of 10.
		Parametro url = parametro(90L, "sim3gm.relatorio.url", servidor.getUrlBase());
		Parametro timeout = parametro(91L, "sim3gm.relatorio.timeout", "10");
		gravarDat(Parametro.class, url, timeout);

		RelatorioBI vendas = new RelatorioBI();
		vendas.setPK(61L);
		// The name keeps the .prpt extension; the downloaded file is expected as "Vendas por
		// cliente.pdf".
		vendas.setNome("Vendas por cliente.prpt");
		gravarDat(RelatorioBI.class, vendas);
		RelatorioBIPerfilAcesso permissao = new RelatorioBIPerfilAcesso();
		permissao.setPK(63L);
		permissao.setRelatorioBI(vendas);
		// Access is granted only through the logged user's access profile.
		permissao.setPerfilAcesso(usuario.getPerfilAcesso());
		gravarDat(RelatorioBIPerfilAcesso.class, permissao);
		// The folder, user and group tables are written with no rows, so none of them takes part
		// in what the list shows.
		for (Class<?> entidade : new Class<?>[] { RelatorioBIPasta.class, RelatorioBIUsuario.class, RelatorioBIGrupoUsuario.class, UsuarioGrupoUsuario.class,
				RelatorioBIPastaUsu.class, RelatorioBIPastaPerAce.class, RelatorioBIPastaGpUsu.class }) {
			gravarDat(entidade);
		}
	}

	/**
	 * The report bundle: a client chosen from the clients' query, a region typed in (both
	 * required), the logged user handed by the server; the sales of the client in the region sold
	 * by the user.
	 */
	private static byte[] prpt() throws Exception {
		// Namespace shared by every label, render-type and hidden attribute in the definition.
		String core = "http://reporting.pentaho.org/namespaces/engine/parameter-attributes/core";
		// CLIENTE is a dropdown filled by the clientes query, with ID as key and NOME as text,
		// which is why the test selects key "2" (Padaria Central); REGIAO is a textbox;
		// WS_USUARIO_LOGADO is hidden, so it is not rendered as a filter.
		String definicao = "<data:data-definition xmlns:data=\"http://reporting.pentaho.org/namespaces/engine/classic/bundle/data/1.0\">"
				+ "<data:parameter-definition>"
				+ "<data:list-parameter name=\"CLIENTE\" type=\"java.lang.Long\" mandatory=\"true\" query=\"clientes\" key-column=\"ID\" value-column=\"NOME\">"
				+ "<data:attribute namespace=\"" + core + "\" name=\"label\">Cliente</data:attribute>"
				+ "<data:attribute namespace=\"" + core + "\" name=\"parameter-render-type\">dropdown</data:attribute></data:list-parameter>"
				+ "<data:plain-parameter name=\"REGIAO\" type=\"java.lang.String\" mandatory=\"true\">"
				+ "<data:attribute namespace=\"" + core + "\" name=\"label\">Região</data:attribute>"
				+ "<data:attribute namespace=\"" + core + "\" name=\"parameter-render-type\">textbox</data:attribute></data:plain-parameter>"
				+ "<data:plain-parameter name=\"WS_USUARIO_LOGADO\" type=\"java.lang.Long\" mandatory=\"true\">"
				+ "<data:attribute namespace=\"" + core + "\" name=\"hidden\">true</data:attribute></data:plain-parameter>"
				+ "</data:parameter-definition><data:data-source report-query=\"vendas\" ref=\"datasources/sql-ds.xml\"/></data:data-definition>";
		// The SQL source connects to BANCO as sa, and the vendas query puts the three parameters
		// into its WHERE clause.
		String fonte = "<sql:direct-sql-datasource xmlns:sql=\"http://jfreereport.sourceforge.net/namespaces/datasources/sql\"><sql:connection>"
				+ "<sql:driver>org.h2.Driver</sql:driver><sql:url>" + BANCO + "</sql:url>"
				+ "<sql:properties><sql:property name=\"user\">sa</sql:property><sql:property name=\"password\"></sql:property></sql:properties></sql:connection>"
				+ "<sql:query name=\"clientes\">SELECT ID, NOME FROM CLIENTE ORDER BY NOME</sql:query>"
				+ "<sql:query name=\"vendas\">SELECT C.NOME AS CLIENTE, V.REGIAO, V.VALOR FROM VENDA V JOIN CLIENTE C ON C.ID = V.CLIENTE"
				+ " WHERE V.CLIENTE = ${CLIENTE} AND V.REGIAO = ${REGIAO} AND V.VENDEDOR = ${WS_USUARIO_LOGADO}</sql:query>"
				+ "</sql:direct-sql-datasource>";
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(bytes);
		// The bundle is zipped with two entries; the second is stored under
		// datasources/sql-ds.xml, the path named by the data-source ref above.
		zip.putNextEntry(new ZipEntry("datadefinition.xml"));
		zip.write(definicao.getBytes(StandardCharsets.UTF_8));
		zip.putNextEntry(new ZipEntry("datasources/sql-ds.xml"));
		zip.write(fonte.getBytes(StandardCharsets.UTF_8));
		// close writes the end of the last entry and the ZIP directory before the bytes are taken.
		zip.close();
		return bytes.toByteArray();
	}

	@After
	public void pararServidor() throws Exception {
		// The null checks cover a setup that failed before the server or the connection was
		// created.
		if (servidor != null) {
			servidor.parar();
		}
		if (banco != null) {
			banco.close();
		}
	}

	@Test
	public void geraORelatorioComOsFiltrosEscolhidos() throws Exception {
		RelatorioFiltrosActivity filtros = abrirFiltros();
		// The DownloadManager shadow counts the requests the screen enqueues.
		ShadowDownloadManager downloads = Shadows.shadowOf((DownloadManager) filtros.getSystemService(Context.DOWNLOAD_SERVICE));
		WsSpinner cliente = primeira(filtros.getWindow().getDecorView(), WsSpinner.class);
		// The two clients come from the clientes query.
		assertEquals(2, cliente.getDados().size());
		// the server's JSON names its charset: the label's accent reads as sent
		assertTrue(textos(filtros.getWindow().getDecorView()), textos(filtros.getWindow().getDecorView()).contains("Região"));
		cliente.selectItemByChave("2");
		// the region, required, left empty: refused, nothing is downloaded
		baixar(filtros);
		assertEquals(0, downloads.getRequestCount());

		// The region is typed into the first WsTextArea; with both required filters set, one
		// request is enqueued.
		primeira(filtros.getWindow().getDecorView(), WsTextArea.class).setText("Sul");
		baixar(filtros);
		assertEquals(1, downloads.getRequestCount());
		// the system's download of the address that the screen enqueued
		DownloadManager.Request enfileirado = null;
		// Request ids are probed from 0 to 9 for the single enqueued request.
		for (long id = 0; enfileirado == null && id < 10; id++) {
			enfileirado = downloads.getRequest(id);
		}
		ShadowDownloadManager.ShadowRequest pedido = Shadows.shadowOf(enfileirado);
		// The path is the one PedidoDeDownloadLegado set; its folder is created in case it is
		// missing, and REPLACE_EXISTING overwrites a file left by an earlier run.
		File arquivo = new File(pedido.getDestination().getPath());
		arquivo.getParentFile().mkdirs();
		try (InputStream in = new URL(pedido.getUri().toString()).openStream()) {
			Files.copy(in, arquivo.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		// The request is marked successful and the completion broadcast is sent, as at the end of
		// a system download; the second test sends the same broadcast with the request removed
		// instead.
		pedido.setStatus(DownloadManager.STATUS_SUCCESSFUL);
		filtros.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
		Shadows.shadowOf(Looper.getMainLooper()).idle();

		// the report of the client, the region and the user, in the reports' folder
		AndroidFileConfiguration pastas = (AndroidFileConfiguration) ServiceManager.get(IFileConfigurationService.class);
		// The file name is the report name with .pdf in place of .prpt, inside getRelatorioDir.
		assertEquals(new File(pastas.getRelatorioDir(), "Vendas por cliente.pdf"), arquivo);
		// Page 1 holds the single row that the query returns.
		String texto = new PdfTextExtractor(new PdfReader(arquivo.getPath())).getTextFromPage(1);
		assertTrue(texto, texto.contains("Padaria Central") && texto.contains("150.25"));
		assertTrue(texto, !texto.contains("99.90") && !texto.contains("500.00") && !texto.contains("Bom Preço"));
		// After the successful download, the screen opens the list of downloaded reports.
		Intent baixados = Shadows.shadowOf(filtros).getNextStartedActivity();
		assertEquals(RelatorioDownloadActivity.class.getName(), baixados.getComponent().getClassName());
	}

	@Test
	public void downloadCanceladoAvisaQueNaoHaDownloadPendente() throws Exception {
		RelatorioFiltrosActivity filtros = abrirFiltros();
		DownloadManager sistema = (DownloadManager) filtros.getSystemService(Context.DOWNLOAD_SERVICE);
		primeira(filtros.getWindow().getDecorView(), WsSpinner.class).selectItemByChave("2");
		primeira(filtros.getWindow().getDecorView(), WsTextArea.class).setText("Sul");
		baixar(filtros);
		assertEquals(1, Shadows.shadowOf(sistema).getRequestCount());
		// the user cancels the download: the system drops it and announces its end
		for (long id = 0; id < 10; id++) {
			if (Shadows.shadowOf(sistema).getRequest(id) != null) {
				sistema.remove(id);
			}
		}
		filtros.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
		Shadows.shadowOf(Looper.getMainLooper()).idle();

		assertEquals("Nenhum download pendente!", ShadowToast.getTextOfLatestToast());
	}

	/** The report list from the main menu; a tap on the report opens its filters, which the server sends. */
	private RelatorioFiltrosActivity abrirFiltros() throws Exception {
		RelatorioActivity lista = abrirPeloMenu(MenuPrincipalRelatorioService.class, RelatorioActivity.class);
		// A RecyclerView creates item views only after measure and layout, so it is laid out at
		// 480 by 800 before child 0, the single report, is tapped.
		RecyclerView relatorios = primeira(lista.getWindow().getDecorView(), RecyclerView.class);
		relatorios.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		relatorios.layout(0, 0, 480, 800);
		// The click listener can sit on a nested view, so acharClicavel searches the row for it.
		acharClicavel(relatorios.getChildAt(0)).performClick();
		// The list starts the filters for a result; that intent is used to build the filters
		// activity.
		Intent proxima = Shadows.shadowOf(lista).getNextStartedActivityForResult().intent;
		assertEquals(RelatorioFiltrosActivity.class.getName(), proxima.getComponent().getClassName());
		// a device's storage: the app's folders lie under the external storage (Robolectric puts them
		// apart)
		AndroidFileConfiguration pastas = (AndroidFileConfiguration) ServiceManager.get(IFileConfigurationService.class);
		File raiz = new File(pastas.getRelatorioDir());
		// Climbs from the reports folder to the directory named Android; its parent becomes the
		// external storage root, so the download destination and getRelatorioDir share one tree,
		// which the file assertion in the first test relies on.
		while (!raiz.getName().equals("Android")) {
			raiz = raiz.getParentFile();
		}
		ShadowEnvironment.setExternalStorageDirectory(raiz.getParentFile().toPath());
		RelatorioFiltrosActivity filtros = Robolectric.buildActivity(RelatorioFiltrosActivity.class, proxima).setup().get();
		// The filters arrive from the server after setup: the main looper is idled every 50 ms, up
		// to 100 times (about 5 seconds), until a WsSpinner appears.
		for (int i = 0; i < 100 && primeira(filtros.getWindow().getDecorView(), WsSpinner.class) == null; i++) {
			Thread.sleep(50);
			Shadows.shadowOf(Looper.getMainLooper()).idle();
		}
		assertNotNull("the server's filters are shown", primeira(filtros.getWindow().getDecorView(), WsSpinner.class));
		return filtros;
	}

	/** The download button of the screen's bar. */
	private static void baixar(RelatorioFiltrosActivity filtros) {
		RoboMenu menu = new RoboMenu(RuntimeEnvironment.getApplication());
		// The options menu is built into a RoboMenu, and the item with id 11 is clicked through
		// its action view.
		filtros.onCreateOptionsMenu(menu);
		menu.findItem(11).getActionView().performClick();
		// Idling runs the click's handling before the caller counts requests.
		Shadows.shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Depth-first, returns the first view, the given one included, that has a click listener, or
	 * null when none in the subtree has one.
	 */
	private static View acharClicavel(View view) {
		if (view.hasOnClickListeners()) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View achada = acharClicavel(((ViewGroup) view).getChildAt(i));
				if (achada != null) {
					return achada;
				}
			}
		}
		return null;
	}
}
