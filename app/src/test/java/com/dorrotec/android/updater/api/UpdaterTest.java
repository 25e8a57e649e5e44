/*
 * Runs the Updater activity end to end on staged files in the program's folder and checks what it
 * leaves there and which intent it starts. Each test writes a zipped update package and/or
 * transfer file with zip, builds the activity, then answers its blocking notices with clicarOk and
 * waits for it to finish with esperarLauncher. All three helpers poll the main looper, because the
 * updater works on its own thread and only shows dialogs through the main one; threadEsperaOk and
 * emAndamento inspect every live thread's stack to see where that thread is. Failure cases also
 * check that the thread ends after a single error notice and a single launcher start.
 */
package com.dorrotec.android.updater.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.dorrotec.osgi.api.util.PackageNameUtils;
import com.nothome.delta.Delta;

/**
 * The updater app (004) run from its start on what a sync leaves in the program's folder: the update
 * package sim3g.app.update (bundle jars that this build made, a delete list, the change log) and, in
 * the transfer file sim3g.update, a GDiff delta of sim3g.dat.update. It runs on the launcher's
 * resources (the app theme is the same AppCompat one; the support library's R is the launcher's).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdaterTest {

	private File base;
	/**
	 * Bundle jars made by the build; the tests copy their bytes into packages so the installed
	 * jars can be compared byte for byte.
	 */
	private final File bundles = new File("target/bundles").getAbsoluteFile();

	@Before
	public void pastaDoPrograma() {
		// Each test starts with storage permissions granted and the lib folder present;
		// sairSemDarAPermissaoNaoQuebra denies them again itself.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
		base = new File(Environment.getExternalStorageDirectory(), PackageNameUtils.getSimplePackageName());
		new File(base, "lib").mkdirs();
	}

	@Test
	public void aplicaOPacoteDeAtualizacaoEAbreOLauncher() throws Exception {
		byte[] datsAntigos = "clientes=10\nprodutos=20\n".getBytes("UTF-8");
		byte[] datsNovos = "clientes=10\nprodutos=25\npedidos=3\n".getBytes("UTF-8");
		byte[] utilNovo = Files.readAllBytes(new File(bundles, "133_util.jar").toPath());
		byte[] osgiNovo = Files.readAllBytes(new File(bundles, "004_dorrotec-osgi.jar").toPath());

		// The old data file that the GDiff delta below is computed against; applying the delta
		// must give datsNovos exactly.
		Files.write(new File(base, "sim3g.dat.update").toPath(), datsAntigos);
		// A version-suffixed copy of the same bundle, which the test expects gone once
		// 133_util.jar is installed.
		Files.write(new File(base, "lib/133_util-0.9.jar").toPath(), "versão antiga".getBytes("UTF-8"));
		Files.write(new File(base, "lib/004_dorrotec-osgi.jar").toPath(), "versão antiga".getBytes("UTF-8"));
		Files.write(new File(base, "lib/descontinuado.jar").toPath(), "x".getBytes("UTF-8"));
		// A file beside the program's folder, named in the delete list as ../fora.txt, to show
		// that paths leaving the base folder are refused.
		File fora = new File(base.getParentFile(), "fora.txt");
		Files.write(fora.toPath(), "x".getBytes("UTF-8"));

		Map<String, byte[]> pacote = new LinkedHashMap<String, byte[]>();
		// The delete list carries a comment line, an in-folder entry and an escaping entry;
		// LinkedHashMap keeps this insertion order in the zip.
		pacote.put("delete.files", "# removidos nesta versão\nlib/descontinuado.jar\n../fora.txt\n".getBytes("UTF-8"));
		pacote.put("lib/133_util.jar", utilNovo);
		pacote.put("lib/004_dorrotec-osgi.jar", osgiNovo);
		pacote.put("Atualizacao.txt", "Versão 2: pedidos no catálogo".getBytes("UTF-8"));
		zip(new File(base, "sim3g.app.update"), pacote);
		Map<String, byte[]> transferencia = new LinkedHashMap<String, byte[]>();
		// The transfer file holds only a delta of sim3g.dat.update, named with a .diff suffix,
		// computed from datsAntigos to datsNovos.
		transferencia.put("sim3g.dat.update.diff", new Delta().compute(datsAntigos, datsNovos));
		zip(new File(base, "sim3g.update"), transferencia);

		Updater updater = Robolectric.buildActivity(Updater.class).setup().get();
		// Two notices come in order: the start notice, then the change log from Atualizacao.txt,
		// which is shown with a trailing newline.
		clicarOk("Iniciando a atualização do sistema.");
		clicarOk("Versão 2: pedidos no catálogo\n");
		Intent launcher = esperarLauncher(updater);

		assertArrayEquals(datsNovos, Files.readAllBytes(new File(base, "sim3g.dat.update").toPath()));
		assertFalse(new File(base, "sim3g.dat.update.diff").exists());
		assertArrayEquals(utilNovo, Files.readAllBytes(new File(base, "lib/133_util.jar").toPath()));
		assertArrayEquals(osgiNovo, Files.readAllBytes(new File(base, "lib/004_dorrotec-osgi.jar").toPath()));
		assertFalse(new File(base, "lib/133_util-0.9.jar").exists());
		assertFalse(new File(base, "lib/descontinuado.jar").exists());
		assertTrue(fora.exists());
		assertFalse(new File(base, "sim3g.app.update").exists());
		// A successful run leaves no failure marker behind.
		assertFalse(new File(base, Updater.UPDATE_FAILED_FILE).exists());
		String log = new String(Files.readAllBytes(LoaderUtils.getLogFile().toPath()), "UTF-8");
		assertTrue(log, log.contains("descontinuado.jar excluído com sucesso"));
		assertTrue(log, log.contains("../fora.txt está fora da pasta base e não será excluído"));
		assertTrue(log, log.contains("sim3g.app.update excluído com sucesso"));

		assertEquals(PackageNameUtils.getLauncherPackageName(), launcher.getComponent().getPackageName());
		assertEquals("com.dorrotec.android.launcher.start.RequestPermissions", launcher.getComponent().getClassName());
		// The default is true, so this passes only if the extra is present and false; the same
		// holds for UPDATE_FAILED below.
		assertFalse(launcher.getBooleanExtra(Updater.APPLICATION_UPDATED, true));
		assertFalse(launcher.getBooleanExtra(Updater.UPDATE_FAILED, true));
	}

	@Test
	public void deltaDeArquivoQueNaoExisteMarcaAFalhaEAbreOLauncherComEla() throws Exception {
		Map<String, byte[]> transferencia = new LinkedHashMap<String, byte[]>();
		// A delta for sim3g.dat.update with no such file on disk, because this test never writes
		// one.
		transferencia.put("sim3g.dat.update.diff", new Delta().compute("a".getBytes("UTF-8"), "b".getBytes("UTF-8")));
		zip(new File(base, "sim3g.update"), transferencia);

		Updater updater = Robolectric.buildActivity(Updater.class).setup().get();
		clicarOk("Ocorreu um erro durante a atualização do sistema. Por favor informe ao suporte técnico.");
		Intent launcher = esperarLauncher(updater);

		assertTrue(new File(base, Updater.UPDATE_FAILED_FILE).exists());
		String log = new String(Files.readAllBytes(LoaderUtils.getLogFile().toPath()), "UTF-8");
		assertTrue(log, log.contains("Foi recebido um patch para um arquivo que não existe no dispositivo"));
		// With default false, this passes only if the extra is present and true.
		assertTrue(launcher.getBooleanExtra(Updater.UPDATE_FAILED, false));
		assertFalse(launcher.getBooleanExtra(Updater.APPLICATION_UPDATED, true));
	}

	@Test
	public void pacoteCortadoAvisaUmaVezEAbreOLauncherUmaVez() throws Exception {
		File pacote = new File(base, "sim3g.app.update");
		zip(pacote, Collections.singletonMap("lib/133_util.jar", Files.readAllBytes(new File(bundles, "133_util.jar").toPath())));
		byte[] inteiro = Files.readAllBytes(pacote.toPath());
		// Keeping only the first half of the zip cuts the entry's data and the archive's central
		// directory.
		Files.write(pacote.toPath(), Arrays.copyOf(inteiro, inteiro.length / 2));

		Updater updater = Robolectric.buildActivity(Updater.class).setup().get();
		clicarOk("Iniciando a atualização do sistema.");
		clicarOk("Ocorreu um erro durante a atualização do sistema. Por favor informe ao suporte técnico.");
		Intent launcher = esperarLauncher(updater);

		assertTrue(launcher.getBooleanExtra(Updater.UPDATE_FAILED, false));
		assertTrue(new File(base, Updater.UPDATE_FAILED_FILE).exists());
		// the update's thread ends there: no second notice, no second launcher
		for (int i = 0; i < 500 && emAndamento(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		// The loop above waits up to about 10 seconds for the updater's thread to leave iniciar; a
		// second launcher intent would show it kept going after the error.
		assertFalse(emAndamento());
		assertNull(shadowOf(updater).getNextStartedActivity());
	}

	@Test
	public void listaDeExclusaoIlegivelAvisaUmaVezEAbreOLauncherUmaVez() throws Exception {
		File pacote = new File(base, "sim3g.app.update");
		Map<String, byte[]> entradas = new LinkedHashMap<String, byte[]>();
		entradas.put("delete.files", "lib/descontinuado.jar\n".getBytes("UTF-8"));
		entradas.put("lib/133_util.jar", Files.readAllBytes(new File(bundles, "133_util.jar").toPath()));
		zip(pacote, entradas);
		// the delete list's compressed data arrives damaged: its first block has an invalid type
		byte[] bytes = Files.readAllBytes(pacote.toPath());
		// A ZIP local header is 30 fixed bytes followed by the entry name, and delete.files is the
		// first entry, so this index is the first byte of its deflated data; the value sets a
		// reserved DEFLATE block type.
		bytes[30 + "delete.files".length()] = 0x07;
		Files.write(pacote.toPath(), bytes);

		Updater updater = Robolectric.buildActivity(Updater.class).setup().get();
		clicarOk("Iniciando a atualização do sistema.");
		clicarOk("Ocorreu um erro durante a atualização do sistema. Por favor informe ao suporte técnico.");
		Intent launcher = esperarLauncher(updater);

		assertTrue(launcher.getBooleanExtra(Updater.UPDATE_FAILED, false));
		for (int i = 0; i < 500 && emAndamento(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertFalse(emAndamento());
		assertNull(shadowOf(updater).getNextStartedActivity());
	}

	@Test
	public void sairSemDarAPermissaoNaoQuebra() {
		// Without storage permission the activity goes through its whole lifecycle; the test
		// passes if none of these calls throws.
		shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
		ActivityController<Updater> tela = Robolectric.buildActivity(Updater.class).setup();
		tela.pause().stop().destroy();
	}

	/** Whether the updater's thread is still in iniciar. */
	private static boolean emAndamento() {
		// Scans every live thread's stack for a frame of Updater.iniciar; the tests only call it
		// after the activity is built.
		for (StackTraceElement[] pilha : Thread.getAllStackTraces().values()) {
			for (StackTraceElement e : pilha) {
				if (e.getClassName().equals(Updater.class.getName()) && e.getMethodName().equals("iniciar")) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Writes the entries in the map's iteration order, deflated with ZipOutputStream defaults.
	 */
	private static void zip(File arquivo, Map<String, byte[]> entradas) throws IOException {
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(arquivo));
		for (Map.Entry<String, byte[]> e : entradas.entrySet()) {
			out.putNextEntry(new ZipEntry(e.getKey()));
			out.write(e.getValue());
			out.closeEntry();
		}
		out.close();
	}

	/**
	 * O updater espera o OK numa thread própria (WsUpdaterDialog.showAvisoDialogSincrono): clica quando
	 * o aviso esperado está na tela e a thread já espera por ele.
	 */
	private static void clicarOk(String mensagem) throws InterruptedException {
		// Polls up to 500 times, 20 ms apart: the notice must be showing, its text must equal
		// mensagem exactly, and a thread must be blocked waiting on it, or the click would release
		// nobody. Idles once more after clicking so the dialog's dismissal runs.
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Dialog dialogo = ShadowDialog.getLatestDialog();
			if (dialogo instanceof AlertDialog && dialogo.isShowing() && threadEsperaOk()
					&& mensagem.equals(((TextView) dialogo.findViewById(android.R.id.message)).getText().toString())) {
				((AlertDialog) dialogo).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
				shadowOf(Looper.getMainLooper()).idle();
				return;
			}
			Thread.sleep(20);
		}
		throw new AssertionError("aviso não exibido: " + mensagem);
	}

	/**
	 * True when any thread in WAITING state has showAvisoDialogSincrono in its stack; UpdaterStart
	 * also uses it, which is why it is not private.
	 */
	static boolean threadEsperaOk() {
		for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
			if (t.getKey().getState() == Thread.State.WAITING) {
				for (StackTraceElement e : t.getValue()) {
					if (e.getMethodName().equals("showAvisoDialogSincrono")) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * The updater finishes once it has started the launcher, so the started intent is read only
	 * when isFinishing turns true; after 500 polls the test fails.
	 */
	private static Intent esperarLauncher(Updater updater) throws InterruptedException {
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (updater.isFinishing()) {
				return shadowOf(updater).getNextStartedActivity();
			}
			Thread.sleep(20);
		}
		throw new AssertionError("o updater não abriu o launcher");
	}
}
