package com.dorrotec.sim3g.modulo.sync;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.launcher.start.RequestPermissionsUtil;
import com.dorrotec.android.launcher.start.WSApplication;
import com.dorrotec.android.loader.core.AndroidJarClassLoader;
import com.dorrotec.nativeutil.api.OSUtils;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.persistence.api.dat.CreateDat;
import com.dorrotec.persistence.impl.storage.list.NullListWriter;
import com.dorrotec.persistence.impl.util.FileUtils;
import com.dorrotec.sim3g.entity.api.model.Parametro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WsDvId;
import com.dorrotec.sim3g.entity.api.model.WsDvIdSequence;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.modulo.controleacesso.ProgramaInstalado;
import com.dorrotec.sim3g.modulo.controleacesso.android.api.LoginActivity;
import com.dorrotec.sim3g.modulo.menu.android.api.PrincipalActivity;
import com.dorrotec.sim3g.modulo.sync.android.api.SincronizacaoActivity;
import com.dorrotec.sim3g.modulo.sync.android.api.service.MenuPrincipalSincronizacaoService;
import com.dorrotec.sim3g.modulo.usuario.api.bo.usuario.CriptografaSenhaBO;
import com.dorrotec.stubs.sync.SyncServer;
import com.dorrotec.util.api.service.IFileConfigurationService;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * The program installed on a device whose Sim.ini names the stand-in sync server: the installer's
 * bundle jars (app/target/bundles) and Sim.ini, the device's id and battery, the permissions, and
 * the process start (WSApplication.onCreate) with them. The server knows the user maria (password
 * "segredo"); its run holds her, the device's id sequence and the (empty) parameters, or with
 * {@link #iniciarComBaseCompleta} the whole first sync that login reads, written with the program's
 * own persistence code into the server's DATS folder.
 */
final class ProgramaComServidor {

	final SyncServer servidor;
	final File datsServidor;
	final File recebidos;
	SincronizacaoActivity tela;

	private ProgramaComServidor(SyncServer servidor, File datsServidor, File recebidos) {
		this.servidor = servidor;
		this.datsServidor = datsServidor;
		this.recebidos = recebidos;
	}

	static ProgramaComServidor iniciar() throws Exception {
		ProgramaComServidor programa = instalar();
		Usuario usuario = new Usuario();
		usuario.setPK(7L);
		usuario.setLogin("maria");
		usuario.setSenha(CriptografaSenhaBO.criptografaSenha("segredo"));
		WsDvId dispositivo = new WsDvId();
		dispositivo.setPK(1L);
		WsDvIdSequence sequencia = new WsDvIdSequence();
		sequencia.setPK(1L);
		sequencia.setWsDvId(dispositivo);
		sequencia.setUsuario(usuario);
		FileUtils arquivosServidor = new FileUtils();
		arquivosServidor.setDatsDir(programa.datsServidor.getAbsolutePath());
		CreateDat createDat = new CreateDat(arquivosServidor, new NullListWriter());
		createDat.createDat(Arrays.asList(usuario), Usuario.class.getName());
		createDat.createDat(Arrays.asList(dispositivo), WsDvId.class.getName());
		createDat.createDat(Arrays.asList(sequencia), WsDvIdSequence.class.getName());
		createDat.createDat(new ArrayList(), Parametro.class.getName());
		return programa;
	}

	/** The server's run holds what a first sync brings for login, with the given parameters. */
	static ProgramaComServidor iniciarComBaseCompleta(Parametro... parametros) throws Exception {
		ProgramaComServidor programa = instalar();
		ProgramaInstalado.gravarDadosDaPrimeiraSincronizacao(programa.datsServidor, parametros);
		return programa;
	}

	private static ProgramaComServidor instalar() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		File lib = new File(AndroidJarClassLoader.getJarDir());
		lib.mkdirs();
		for (File jar : new File("target/bundles").listFiles()) {
			Files.copy(jar.toPath(), new File(lib, jar.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		File datsServidor = Files.createTempDirectory("dats-servidor").toFile();
		File recebidos = Files.createTempDirectory("recebidos").toFile();
		SyncServer servidor = new SyncServer(datsServidor, recebidos);
		servidor.cadastraUsuario("maria", CriptografaSenhaBO.criptografaSenha("segredo"));
		File simIni = new File(lib.getParentFile(), "Sim.ini");
		Files.write(simIni.toPath(), ("HOSTS=" + servidor.getHosts() + "\n").getBytes(StandardCharsets.ISO_8859_1));

		OSUtils.android = true;
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80));
		Shadows.shadowOf(app).grantPermissions(RequestPermissionsUtil.PERMISSIONS);
		((WSApplication) app).onCreate();
		IFileConfigurationService pastas = ServiceManager.get(IFileConfigurationService.class);
		assertEquals(simIni.getAbsolutePath(), new File(pastas.getMainConfigurationFile()).getAbsolutePath());

		return new ProgramaComServidor(servidor, datsServidor, recebidos);
	}

	/**
	 * The login screen opens the sync screen with what the user typed; the user presses the sync
	 * button and answers each message with its OK button until the screen closes. Returns the
	 * messages' texts.
	 */
	List<String> sincronizaPelaTela(String login, String senha) throws Exception {
		return sincronizaPelaTela(login, senha, 5);
	}

	/** As above, up to the given number of messages answered. */
	List<String> sincronizaPelaTela(String login, String senha, int quantas) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SincronizacaoActivity.class)
				.putExtra("STR_CODIGO", login).putExtra("STR_SENHA", senha);
		tela = Robolectric.buildActivity(SincronizacaoActivity.class, intent).setup().get();
		tela.findViewById(R2.id.sync_btnsincronizar).performClick();
		return responde(tela, quantas);
	}

	/**
	 * The first sync from the sync screen; then, behind the licence check (as a licence server's
	 * answer would put it), maria logs in. Returns the main screen that the login opens.
	 */
	PrincipalActivity entraAposPrimeiraSincronizacao() throws Exception {
		sincronizaPelaTela("maria", "segredo");
		Profiles.actives.addProfile(Profiles.START);
		LoginActivity login = ProgramaInstalado.abrirLogin();
		ProgramaInstalado.entrar(login, "maria", "segredo");
		return Robolectric.buildActivity(PrincipalActivity.class, Shadows.shadowOf(login).getNextStartedActivity()).setup().get();
	}

	/** The main menu's sync entry opens the sync screen; the user presses the sync button. */
	void sincronizaPeloMenu(PrincipalActivity principal) throws Exception {
		new MenuPrincipalSincronizacaoService().execute(principal);
		tela = Robolectric.buildActivity(SincronizacaoActivity.class, Shadows.shadowOf(principal).getNextStartedActivity()).setup().get();
		tela.findViewById(R2.id.sync_btnsincronizar).performClick();
		responde(tela, 5);
	}

	/** Writes the dat of an entity with the given records into the server's DATS folder. */
	void gravaNoServidor(Class<?> entidade, Object... registros) throws Exception {
		FileUtils arquivosServidor = new FileUtils();
		arquivosServidor.setDatsDir(datsServidor.getAbsolutePath());
		new CreateDat(arquivosServidor, new NullListWriter()).createDat(new ArrayList<Object>(Arrays.asList(registros)), entidade.getName());
	}

	/**
	 * Answers each message that the screen shows with its OK button until it closes (or the given
	 * number of messages); the server saw no protocol error. Returns the messages' texts.
	 */
	List<String> responde(Activity tela, int quantas) throws Exception {
		List<String> mensagens = new ArrayList<String>();
		Dialog respondido = null;
		long limite = System.currentTimeMillis() + 60000;
		while (!tela.isFinishing() && mensagens.size() < quantas && System.currentTimeMillis() < limite) {
			Shadows.shadowOf(Looper.getMainLooper()).idle();
			Dialog aviso = ShadowDialog.getLatestDialog();
			if (aviso instanceof AlertDialog && aviso != respondido && aviso.isShowing()) {
				respondido = aviso;
				mensagens.add(textos(aviso.getWindow().getDecorView()));
				((AlertDialog) aviso).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			}
			Thread.sleep(50);
		}
		assertEquals("[]", servidor.getFalhas().toString());
		return mensagens;
	}

	private static String textos(View view) {
		if (view instanceof TextView) {
			return ((TextView) view).getText().toString();
		}
		StringBuilder textos = new StringBuilder();
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				textos.append(textos(((ViewGroup) view).getChildAt(i))).append(' ');
			}
		}
		return textos.toString().trim();
	}
}
