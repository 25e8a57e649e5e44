package com.dorrotec.sim3g.modulo.menu;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrotec.android.launcher.start.RequestPermissionsUtil;
import com.dorrotec.android.launcher.start.WSApplication;
import com.dorrotec.android.loader.core.AndroidJarClassLoader;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.persistence.api.config.IPersistenceConfigurationService;
import com.dorrotec.persistence.api.dat.CreateDat;
import com.dorrotec.persistence.impl.storage.list.NullListWriter;
import com.dorrotec.sim3g.entity.api.model.Parametro;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.PerfilAcessoRegra;
import com.dorrotec.sim3g.entity.api.model.Regra;
import com.dorrotec.sim3g.entity.api.model.RegistroPonto;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioImagem;
import com.dorrotec.sim3g.entity.api.model.WsDadoAcessoId;
import com.dorrotec.sim3g.entity.api.model.WsDadoAcessoSequence;
import com.dorrotec.sim3g.entity.api.model.WsDvId;
import com.dorrotec.sim3g.entity.api.model.WsDvIdSequence;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.sim3g.modulo.menu.android.api.MenuPrincipalDrawerItem;
import com.dorrotec.sim3g.modulo.menu.android.api.PrincipalActivity;
import com.dorrotec.sim3g.modulo.usuario.api.bo.usuario.CriptografaSenhaBO;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The launcher started as on a device with the bundle jars of the build (app/target/bundles), the
 * dats of a first sync (the user maria, her access profile and the device's id sequence, written
 * with the program's own CreateDat), and the state behind the licence check: the licensed profile
 * START active; then maria logs in through the session (UsuarioSessao.logar, as the login screen
 * does) and is the thread's user. Subclasses add their module's dats in {@link #gravarDadosDoModulo}
 * and open screens through the main menu with {@link #abrirPeloMenu}.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ProgramaComUsuarioLogado {

	protected Usuario usuario;
	protected CreateDat createDat;

	@Before
	public void iniciarPrograma() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// the device's external storage is mounted (FileAppender logs only to mounted storage)
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// the installer's part: the bundle jars in the lib folder
		File lib = new File(AndroidJarClassLoader.getJarDir());
		lib.mkdirs();
		for (File jar : new File("target/bundles").listFiles()) {
			Files.copy(jar.toPath(), new File(lib, jar.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		// the user grants the permissions and the process starts again: every bundle's Activator runs
		Shadows.shadowOf(app).grantPermissions(RequestPermissionsUtil.PERMISSIONS);
		((WSApplication) app).onCreate();

		// the dats of the first sync
		PerfilAcesso perfil = new PerfilAcesso();
		perfil.setPK(3L);
		perfil.setDescricao("Vendedor");
		perfil.setIdnAdministrador((byte) 0);
		usuario = new Usuario();
		usuario.setPK(7L);
		usuario.setLogin("maria");
		usuario.setNome("Maria");
		usuario.setSenha(CriptografaSenhaBO.criptografaSenha("segredo"));
		usuario.setPerfilAcesso(perfil);
		usuario.setTamanhoSenhaMinimo(4);
		WsDvId dispositivo = new WsDvId();
		dispositivo.setPK(1L);
		WsDvIdSequence sequencia = new WsDvIdSequence();
		sequencia.setPK(1L);
		sequencia.setWsDvId(dispositivo);
		sequencia.setUsuario(usuario);
		// the id ranges that the server hands the device (ids count down from begin to end)
		sequencia.setNextIdBegin(10999L);
		sequencia.setNextIdEnd(10000L);
		WsDadoAcessoSequence sequenciaDadoAcesso = new WsDadoAcessoSequence();
		sequenciaDadoAcesso.setPK(1L);
		sequenciaDadoAcesso.setUsuario(usuario);
		sequenciaDadoAcesso.setNextIdBegin(20999L);
		sequenciaDadoAcesso.setNextIdEnd(20000L);
		WsDadoAcessoId dadoAcessoId = new WsDadoAcessoId();
		dadoAcessoId.setPK(1L);
		sequenciaDadoAcesso.setWsDadoAcessoId(dadoAcessoId);
		IPersistenceConfigurationService config = ServiceManager.get(IPersistenceConfigurationService.class);
		createDat = new CreateDat(config.getFileUtils(), new NullListWriter());
		gravarDat(PerfilAcesso.class, perfil);
		// the access rules of her profile: the modules and screens that it opens
		gravarRegras(regrasDoPerfil());
		gravarDat(Usuario.class, usuario);
		gravarDat(WsDvId.class, dispositivo);
		gravarDat(WsDvIdSequence.class, sequencia);
		gravarDat(WsDadoAcessoId.class, dadoAcessoId);
		gravarDat(WsDadoAcessoSequence.class, sequenciaDadoAcesso);
		gravarDat(Parametro.class);
		gravarDat(UsuarioImagem.class);
		// the time clock, whose card the menu builds from today's records: none yet
		gravarDat(RegistroPonto.class);
		gravarDadosDoModulo();

		// behind the licence check: the licensed profiles; then the login screen's part: the
		// session logs her in with her password and she becomes the thread's user
		Profiles.actives.addProfile(false, "START");
		ServiceManager.get(ILoginController.class).getUsuarioSessao().logar("maria", "segredo", false, false);
		Sim3gThreadLocal.setUsuario(usuario);
	}

	/** Writes the access rules of the user's profile, as a sync brings them. */
	protected void gravarRegras(String... chaves) throws Exception {
		PerfilAcesso perfil = usuario.getPerfilAcesso();
		List<Regra> regras = new ArrayList<Regra>();
		List<PerfilAcessoRegra> regrasDoPerfil = new ArrayList<PerfilAcessoRegra>();
		for (String chave : chaves) {
			Regra regra = new Regra();
			regra.setPK(100L + regras.size());
			regra.setChave(chave);
			regras.add(regra);
			PerfilAcessoRegra regraDoPerfil = new PerfilAcessoRegra();
			regraDoPerfil.setPK(200L + regrasDoPerfil.size());
			regraDoPerfil.setPerfilAcesso(perfil);
			regraDoPerfil.setRegra(regra);
			regrasDoPerfil.add(regraDoPerfil);
		}
		gravarDat(Regra.class, regras.toArray());
		gravarDat(PerfilAcessoRegra.class, regrasDoPerfil.toArray());
	}

	/** The subclass's module's dats, as a sync brings them. */
	protected void gravarDadosDoModulo() throws Exception {
	}

	/**
	 * The access rules that the user's profile holds: those of the modules (Module.regra) and of
	 * the screens (@Rule) that the tests open.
	 */
	protected String[] regrasDoPerfil() {
		return new String[] { Module.MENSAGEM.regra, "mobile.regra.acesso.mensagem.visualizar", "mobile.regra.acesso.mensagem.novamensagem",
				Module.NOTIFICACAO.regra, Module.REGISTRAR_PONTO.regra, Module.CONSULTA.regra };
	}

	/**
	 * Writes the dat of an entity with the given records, as a sync brings it, and has the
	 * persistence reread the dats rewritten on disk.
	 */
	protected void gravarDat(Class<?> entidade, Object... registros) throws Exception {
		createDat.createDat(new ArrayList<Object>(Arrays.asList(registros)), entidade.getName());
		DAOFactory.getPersistenceFrameworkAccess().reloadDats();
		DAOFactory.getPersistenceFrameworkAccess().clearAllCaches();
	}

	/** The main screen as the login opens it, for the logged-in user. */
	protected PrincipalActivity abrirPrincipal() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrincipalActivity.class).putExtra("IDUSUARIO", usuario.getIdUsuario());
		return Robolectric.buildActivity(PrincipalActivity.class, intent).setup().get();
	}

	/** The items of the main screen's list, as the user sees them. */
	protected static List<MenuPrincipalDrawerItem> itensDoMenu(PrincipalActivity principal) {
		ListView lista = encontrarLista(principal.getWindow().getDecorView());
		List<MenuPrincipalDrawerItem> itens = new ArrayList<MenuPrincipalDrawerItem>();
		for (int i = 0; i < lista.getAdapter().getCount(); i++) {
			itens.add((MenuPrincipalDrawerItem) lista.getAdapter().getItem(i));
		}
		return itens;
	}

	/**
	 * Opens the main screen, taps the item whose service is of the given class and starts the
	 * activity that the item asks for.
	 */
	protected <T extends Activity> T abrirPeloMenu(Class<?> servico, Class<T> tela) throws Exception {
		PrincipalActivity principal = abrirPrincipal();
		ListView lista = encontrarLista(principal.getWindow().getDecorView());
		int posicao = -1;
		for (int i = 0; i < lista.getAdapter().getCount(); i++) {
			MenuPrincipalDrawerItem item = (MenuPrincipalDrawerItem) lista.getAdapter().getItem(i);
			if (servico.isInstance(item.getService())) {
				posicao = i;
			}
		}
		if (posicao < 0) {
			throw new AssertionError("no item of " + servico.getName() + " in the menu: " + itensDoMenu(principal));
		}
		lista.performItemClick(lista.getAdapter().getView(posicao, null, lista), posicao, lista.getAdapter().getItemId(posicao));
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		Intent proxima = proximaTela(principal);
		if (proxima == null) {
			throw new AssertionError("the item of " + servico.getName() + " opened nothing");
		}
		if (!tela.getName().equals(proxima.getComponent().getClassName())) {
			throw new AssertionError("the item opened " + proxima.getComponent().getClassName());
		}
		return Robolectric.buildActivity(tela, proxima).setup().get();
	}

	/**
	 * Lets the screens' background tasks run until the condition holds (a condition that throws
	 * does not hold yet) or 20 s pass; whether it holds.
	 */
	protected static boolean esperarAte(Callable<Boolean> condicao) throws Exception {
		long limite = System.currentTimeMillis() + 20000;
		while (true) {
			Shadows.shadowOf(Looper.getMainLooper()).idle();
			try {
				if (condicao.call()) {
					return true;
				}
			} catch (RuntimeException aindaNao) {
				// not yet
			}
			if (System.currentTimeMillis() > limite) {
				return false;
			}
			Thread.sleep(20);
		}
	}

	/** The screen that the given one starts, maybe from a background task (waits up to 20 s for it). */
	protected static Intent proximaTela(Activity tela) throws Exception {
		Intent[] proxima = new Intent[1];
		esperarAte(() -> (proxima[0] = Shadows.shadowOf(tela).getNextStartedActivity()) != null);
		return proxima[0];
	}

	/** The texts of the latest dialog, when it shows. */
	protected static String textosDoDialogo() {
		Dialog dialogo = ShadowDialog.getLatestDialog();
		return dialogo != null && dialogo.isShowing() ? textos(dialogo.getWindow().getDecorView()) : "";
	}

	/** The texts that the view and the views inside it show, in order. */
	protected static String textos(View view) {
		if (view instanceof TextView) {
			return ((TextView) view).getText().toString();
		}
		StringBuilder texto = new StringBuilder();
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texto.append(textos(((ViewGroup) view).getChildAt(i))).append(' ');
			}
		}
		return texto.toString().trim();
	}

	/** The first view of the type inside the view, itself included. */
	@SuppressWarnings("unchecked")
	protected static <T extends View> T primeira(View view, Class<T> tipo) {
		if (tipo.isInstance(view)) {
			return (T) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T achada = primeira(((ViewGroup) view).getChildAt(i), tipo);
				if (achada != null) {
					return achada;
				}
			}
		}
		return null;
	}

	/** The view that shows the given text. */
	protected static View acharTexto(View view, String texto) {
		if (view instanceof TextView && texto.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View achada = acharTexto(((ViewGroup) view).getChildAt(i), texto);
				if (achada != null) {
					return achada;
				}
			}
		}
		return null;
	}

	/** The first button inside the view that shows the text. */
	protected static Button botao(View view, String texto) {
		if (view instanceof Button && texto.contentEquals(((Button) view).getText())) {
			return (Button) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			Button botao = botao(((ViewGroup) view).getChildAt(i), texto);
			if (botao != null) {
				return botao;
			}
		}
		return null;
	}

	/** The first image button inside the view whose image is the drawable. */
	protected static ImageButton botao(View view, int imagem) {
		if (view instanceof ImageButton && Shadows.shadowOf(((ImageButton) view).getDrawable()).getCreatedFromResId() == imagem) {
			return (ImageButton) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			ImageButton botao = botao(((ViewGroup) view).getChildAt(i), imagem);
			if (botao != null) {
				return botao;
			}
		}
		return null;
	}

	/** The first list of the screen that holds the main menu's items (the cards, not the drawer's). */
	protected static ListView encontrarLista(View view) {
		if (view instanceof ListView && ((ListView) view).getAdapter() != null && ((ListView) view).getAdapter().getCount() > 0
				&& ((ListView) view).getAdapter().getItem(0) instanceof MenuPrincipalDrawerItem) {
			return (ListView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				ListView lista = encontrarLista(((ViewGroup) view).getChildAt(i));
				if (lista != null) {
					return lista;
				}
			}
		}
		return null;
	}
}
