package com.dorrotec.sim3g.modulo.controleacesso;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.launcher.start.Preferences;
import com.dorrotec.android.launcher.start.RequestPermissionsUtil;
import com.dorrotec.android.launcher.start.WSApplication;
import com.dorrotec.android.loader.core.AndroidJarClassLoader;
import com.dorrotec.nativeutil.api.OSUtils;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.persistence.api.dat.CreateDat;
import com.dorrotec.persistence.impl.storage.list.NullListWriter;
import com.dorrotec.persistence.impl.util.FileUtils;
import com.dorrotec.sim3g.entity.api.model.Idioma;
import com.dorrotec.sim3g.entity.api.model.MensagemDestinatario;
import com.dorrotec.sim3g.entity.api.model.MensagemUsuarioPermissao;
import com.dorrotec.sim3g.entity.api.model.UsuarioVeiculo;
import com.dorrotec.sim3g.entity.api.model.UsuarioTipoPedido;
import com.dorrotec.sim3g.entity.api.model.UsuarioTipoUsuario;
import com.dorrotec.sim3g.entity.api.model.AgendaUsuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioPesquisa;
import com.dorrotec.sim3g.entity.api.model.LinhaUsuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioCidade;
import com.dorrotec.sim3g.entity.api.model.LocalTabelaPreco;
import com.dorrotec.sim3g.entity.api.model.MixUsuario;
import com.dorrotec.sim3g.entity.api.model.WSUsuarioSenha;
import com.dorrotec.sim3g.entity.api.model.WSUsuarioSenhaHistorico;
import com.dorrotec.sim3g.entity.api.model.UsuarioImagem;
import com.dorrotec.sim3g.entity.api.model.RegistroPonto;
import com.dorrotec.sim3g.entity.api.model.Regra;
import com.dorrotec.sim3g.entity.api.model.PerfilAcessoRegra;
import com.dorrotec.sim3g.entity.api.model.WsDadoAcessoId;
import com.dorrotec.sim3g.entity.api.model.WsDadoAcessoSequence;
import com.dorrotec.sim3g.entity.api.model.Parametro;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WsDvId;
import com.dorrotec.sim3g.entity.api.model.WsDvIdSequence;
import com.dorrotec.sim3g.modulo.controleacesso.android.api.LoginActivity;
import com.dorrotec.sim3g.modulo.usuario.api.bo.usuario.CriptografaSenhaBO;
import com.dorrotec.sync.api.util.IO;
import com.dorrotec.sync.api.util.zip.CompactFiles;
import com.dorrotec.sync.api.util.zip.pathinzip.StartAt;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.service.IFileConfigurationService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The program installed on a device and started as there: the installer's bundle jars
 * (app/target/bundles), the device's id and battery, the permissions, and the process start
 * (WSApplication.onCreate). With a first sync's data, the full package that the sync left in the
 * scoped folder (and the sync's date) holds the first user (maria, password "segredo"), her access
 * profile, the device's only id sequence, which names her the base's owner and hands the device its
 * id ranges, one parameter and the (empty) tables that login and a password change read, written
 * with the program's own CreateDat; the login screen unpacks it when it starts.
 */
public final class ProgramaInstalado {

	private ProgramaInstalado() {
	}

	/** A setting as the server's Parametro dat brings it: active, with its key and value. */
	public static Parametro parametro(long id, String chave, String valor) {
		Parametro parametro = new Parametro();
		parametro.setPK(id);
		parametro.setChave(chave);
		parametro.setValor(valor);
		parametro.setIdnAtivo((byte) 1);
		return parametro;
	}

	public static void iniciar(boolean comPrimeiraSincronizacao) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		File lib = new File(AndroidJarClassLoader.getJarDir());
		lib.mkdirs();
		for (File jar : new File("target/bundles").listFiles()) {
			Files.copy(jar.toPath(), new File(lib, jar.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		OSUtils.android = true;
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80));
		Shadows.shadowOf(app).grantPermissions(RequestPermissionsUtil.PERMISSIONS);
		((WSApplication) app).onCreate();
		if (!comPrimeiraSincronizacao) {
			return;
		}

		File dats = Files.createTempDirectory("dats-primeira-sincronizacao").toFile();
		gravarDadosDaPrimeiraSincronizacao(dats);
		// where the sync's UpdateDataFilesTask leaves a full package, zipped as it comes
		IFileConfigurationService pastas = ServiceManager.get(IFileConfigurationService.class);
		OutputStream pacote = new FileOutputStream(new File(pastas.getScopedDir(), "_db0000001.full"));
		CompactFiles.toOutput(IO.catalogFileInfoList(dats, null, true), dats, new StartAt(), pacote);
		// and the date of that sync, as the sync screen keeps it
		Preferences.putString("dateLastSync", DateUtil.dateHourToString(new Date()));
	}

	/**
	 * Writes into a DATS folder the data of a first sync: the first user (maria, password
	 * "segredo"), her access profile, the device's only id sequence, which names her the base's
	 * owner and hands the device its id ranges, the parameters (the given ones besides the one that
	 * the change-password screen reads) and the (empty) tables that login and a password change
	 * read, with the program's own CreateDat.
	 */
	public static void gravarDadosDaPrimeiraSincronizacao(File dats, Parametro... parametros) throws Exception {
		PerfilAcesso perfil = new PerfilAcesso();
		perfil.setPK(3L);
		perfil.setDescricao("Vendedor");
		perfil.setIdnAdministrador((byte) 0);
		Usuario usuario = new Usuario();
		usuario.setPK(7L);
		usuario.setLogin("maria");
		usuario.setNome("Maria");
		usuario.setDataCadastro(new Date());
		usuario.setSenha(CriptografaSenhaBO.criptografaSenha("segredo"));
		usuario.setPerfilAcesso(perfil);
		WsDvId dispositivo = new WsDvId();
		dispositivo.setPK(1L);
		WsDvIdSequence sequencia = new WsDvIdSequence();
		sequencia.setPK(1L);
		sequencia.setWsDvId(dispositivo);
		sequencia.setUsuario(usuario);
		// the id ranges that the server hands the device (ids count down from begin to end)
		sequencia.setNextIdBegin(10999L);
		sequencia.setNextIdEnd(10000L);
		WsDadoAcessoId dadoAcessoId = new WsDadoAcessoId();
		dadoAcessoId.setPK(1L);
		WsDadoAcessoSequence sequenciaDadoAcesso = new WsDadoAcessoSequence();
		sequenciaDadoAcesso.setPK(1L);
		sequenciaDadoAcesso.setUsuario(usuario);
		sequenciaDadoAcesso.setWsDadoAcessoId(dadoAcessoId);
		sequenciaDadoAcesso.setNextIdBegin(20999L);
		sequenciaDadoAcesso.setNextIdEnd(20000L);
		FileUtils arquivos = new FileUtils();
		arquivos.setDatsDir(dats.getAbsolutePath());
		CreateDat createDat = new CreateDat(arquivos, new NullListWriter());
		createDat.createDat(Arrays.asList(perfil), PerfilAcesso.class.getName());
		createDat.createDat(Arrays.asList(usuario), Usuario.class.getName());
		createDat.createDat(Arrays.asList(dispositivo), WsDvId.class.getName());
		createDat.createDat(Arrays.asList(sequencia), WsDvIdSequence.class.getName());
		// the parameters: the change-password screen reads whether the ERP confirms a change
		Parametro confirmacaoErp = parametro(1L, "sim3g.usuario.senha.mensagemConfirmarAlteracao", "0");
		List<Parametro> todos = new ArrayList<Parametro>(Arrays.asList(parametros));
		todos.add(0, confirmacaoErp);
		createDat.createDat(todos, Parametro.class.getName());
		createDat.createDat(new ArrayList(), Idioma.class.getName());
		createDat.createDat(new ArrayList(), MensagemDestinatario.class.getName());
		// the user's many-to-many links: none
		createDat.createDat(new ArrayList(), MensagemUsuarioPermissao.class.getName());
		createDat.createDat(new ArrayList(), UsuarioVeiculo.class.getName());
		createDat.createDat(new ArrayList(), UsuarioTipoPedido.class.getName());
		createDat.createDat(new ArrayList(), UsuarioTipoUsuario.class.getName());
		createDat.createDat(new ArrayList(), AgendaUsuario.class.getName());
		createDat.createDat(new ArrayList(), UsuarioPesquisa.class.getName());
		createDat.createDat(new ArrayList(), LinhaUsuario.class.getName());
		createDat.createDat(new ArrayList(), UsuarioCidade.class.getName());
		createDat.createDat(new ArrayList(), LocalTabelaPreco.class.getName());
		createDat.createDat(new ArrayList(), MixUsuario.class.getName());
		createDat.createDat(new ArrayList(), WSUsuarioSenha.class.getName());
		createDat.createDat(new ArrayList(), WSUsuarioSenhaHistorico.class.getName());
		createDat.createDat(new ArrayList(), UsuarioImagem.class.getName());
		createDat.createDat(new ArrayList(), RegistroPonto.class.getName());
		createDat.createDat(new ArrayList(), Regra.class.getName());
		createDat.createDat(new ArrayList(), PerfilAcessoRegra.class.getName());
		createDat.createDat(Arrays.asList(dadoAcessoId), WsDadoAcessoId.class.getName());
		createDat.createDat(Arrays.asList(sequenciaDadoAcesso), WsDadoAcessoSequence.class.getName());
	}

	/** The login screen, once its start (the received data's unpacking) has shown the fields. */
	public static LoginActivity abrirLogin() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		long limite = System.currentTimeMillis() + 30000;
		while (login.findViewById(R2.id.login_btnentrar) == null && System.currentTimeMillis() < limite) {
			Shadows.shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		return login;
	}

	/**
	 * The user types the login and the password and presses the button (a while after the device's
	 * boot: the button ignores taps in its first second).
	 */
	public static void entrar(LoginActivity login, String usuario, String senha) {
		((EditText) login.findViewById(R2.id.login_txtuser)).setText(usuario);
		((EditText) login.findViewById(R2.id.login_txtpwd)).setText(senha);
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		login.findViewById(R2.id.login_btnentrar).performClick();
		Shadows.shadowOf(Looper.getMainLooper()).idle();
	}

	/** The error that the screen shows, or null. */
	public static String erro(LoginActivity login) {
		View erro = login.findViewById(R2.id.msg_alerta);
		return erro == null ? null : ((TextView) erro).getText().toString();
	}
}
