package com.dorrotec.sim3g.modulo.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.provider.Settings;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.serialization.PersistenciaDatsTestBase;
import com.dorrotec.nativeutil.api.OSUtils;
import com.dorrotec.osgi.api.services.IOSFactoryAndroidService;
import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.persistence.api.config.IPersistenceConfigurationService;
import com.dorrotec.persistence.api.dat.CreateDat;
import com.dorrotec.persistence.impl.storage.list.NullListWriter;
import com.dorrotec.persistence.impl.util.FileUtils;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WsDvId;
import com.dorrotec.sim3g.entity.api.model.WsDvIdSequence;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.sim3g.modulo.sync.android.api.DialogAtualizandoDatabase;
import com.dorrotec.sim3g.modulo.sync.android.api.unpack.UnpackReceivedData;
import com.dorrotec.stubs.sync.SyncServer;
import com.dorrotec.sync.api.notify.EventMessage;
import com.dorrotec.sync.api.notify.IBatchNotify;
import com.dorrotec.sync.api.notify.ISyncState;
import com.dorrotec.sync.client.api.ThreadClient;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.service.IFileConfigurationService;
import com.dorrotec.vm.dalvik.api.ApplicationContextSingleton;
import com.dorrotec.vm.dalvik.impl.service.OSFactoryAndroidService;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The sync client (ThreadClient and its tasks) against the stand-in server, over a socket on this
 * machine: a first sync brings the full data package that the server's run made, and a later one
 * uploads the changes made on the device. SincronizacaoActivity (119_android) is not in the build
 * yet, so the test starts ThreadClient with the arguments that it passes.
 */
@RunWith(RobolectricTestRunner.class)
public class SincronizacaoServidorTest extends PersistenciaDatsTestBase {

	private SyncServer servidor;
	private File datsServidor;
	private File recebidos;
	private final List<String> eventos = new ArrayList<String>();

	@Before
	public void aparelhoEServidor() throws Exception {
		// what the launcher (WSApplication) and the android bundle give on a device
		Application app = RuntimeEnvironment.getApplication();
		ApplicationContextSingleton.setApplicationContext(app);
		OSUtils.android = true;
		if (ServiceManager.get(IOSFactoryAndroidService.class, false) == null) {
			ServiceManager.getInstance().registerService(IOSFactoryAndroidService.class, new OSFactoryAndroidService());
			// the configuration and access-control logic bundles, which the unpacking uses
			IBundleManager[] activators = { new com.dorrotec.sim3g.modulo.configuracao.Activator(),
					new com.dorrotec.sim3g.modulo.controleacesso.logic.Activator() };
			for (IBundleManager activator : activators) {
				BundleInfo info = new BundleInfo();
				info.setName(activator.getClass().getPackage().getName());
				info.setActivator(activator);
				activator.inicializar(info, ServiceManager.getInstance());
			}
		}
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80));

		datsServidor = Files.createTempDirectory("dats-servidor").toFile();
		recebidos = Files.createTempDirectory("recebidos").toFile();
		servidor = new SyncServer(datsServidor, recebidos);
	}

	@After
	public void fechaServidor() throws Exception {
		servidor.close();
	}

	@Test
	public void primeiraSincronizacaoTrazPacoteCompleto() throws Exception {
		// the server's run: the first user and the device's id sequence, written with the
		// program's own persistence code into the server's DATS folder
		Usuario usuario = new Usuario();
		usuario.setPK(7L);
		usuario.setLogin("maria");
		usuario.setNome("Maria");
		WsDvId dispositivo = new WsDvId();
		dispositivo.setPK(1L);
		WsDvIdSequence sequencia = new WsDvIdSequence();
		sequencia.setPK(1L);
		sequencia.setWsDvId(dispositivo);
		sequencia.setUsuario(usuario);
		FileUtils arquivosServidor = new FileUtils();
		arquivosServidor.setDatsDir(datsServidor.getAbsolutePath());
		CreateDat createDat = new CreateDat(arquivosServidor, new NullListWriter());
		createDat.createDat(Arrays.asList(usuario), Usuario.class.getName());
		createDat.createDat(Arrays.asList(dispositivo), WsDvId.class.getName());
		createDat.createDat(Arrays.asList(sequencia), WsDvIdSequence.class.getName());

		assertEquals(1, sincroniza("maria", (byte) 1));

		// UpdateDataFilesTask left the package as <scoped>/_db<sequence>.full
		File scoped = new File(((IFileConfigurationService) ServiceManager.get(IFileConfigurationService.class)).getScopedDir());
		File pacote = new File(scoped, "_db0000001.full");
		assertTrue(eventos.toString(), pacote.exists());
		// the stand-in grants no licence: the licensed profile list is now empty
		assertTrue(Profiles.actives.isEmpty());

		// what SincronizacaoActivity does after a successful sync: the package goes into DATS
		new UnpackReceivedData().execute(new DialogAtualizandoDatabase(RuntimeEnvironment.getApplication()));
		assertTrue(!pacote.exists());

		Usuario lido = ((IUsuarioDAO) DAOFactory.getDao(Usuario.class)).findByLogin("maria");
		assertNotNull(lido);
		assertEquals(7L, lido.getPK());
		// and the login controller now knows the base's owner: the first user
		assertEquals(7L, ((ILoginController) ServiceManager.get(ILoginController.class)).getUsuario().getPK());
		assertEquals(Arrays.asList("maria"), servidor.getLogins());
	}

	@Test
	public void envioLevaOsAlteradosAoServidor() throws Exception {
		IPersistenceConfigurationService config = (IPersistenceConfigurationService) ServiceManager.get(IPersistenceConfigurationService.class);
		File alterado = new File(config.getFileUtils().getRootDir(), "alterado");
		alterado.mkdirs();
		Files.write(new File(alterado, "0000001.log").toPath(), "pedido 15 gravado".getBytes(StandardCharsets.UTF_8));

		assertEquals(1, sincroniza("maria", (byte) 2));

		File recebido = new File(recebidos, "alterado/0000001.log");
		assertTrue(eventos.toString() + servidor.getFalhas(), recebido.exists());
		assertEquals("pedido 15 gravado", new String(Files.readAllBytes(recebido.toPath()), StandardCharsets.UTF_8));
	}

	/** A sync run as SincronizacaoActivity starts it, to the server that Sim.ini's HOSTS names. */
	private int sincroniza(String login, byte modo) throws Exception {
		String[] host = StringUtil.split(StringUtil.split(servidor.getHosts(), "=")[1], ":");
		final int[] estado = new int[1];
		final CountDownLatch fim = new CountDownLatch(1);
		ISyncState sync = new ISyncState() {
			public void finalized(int wSyncState) {
				estado[0] = wSyncState;
				fim.countDown();
			}

			public void exibirMensagem(String mensagem, Runnable runnable) {
				eventos.add(mensagem);
				runnable.run();
			}
		};
		IBatchNotify notify = new IBatchNotify() {
			public void event(EventMessage em) {
				eventos.add(String.valueOf(em));
			}
		};
		ThreadClient cliente = new ThreadClient(host[0], Integer.parseInt(host[1]), sync, notify, login, "segredo", null,
				1, 0, false, "1.0", Boolean.FALSE, Boolean.FALSE, true, false, 0, null, null);
		cliente.setUpdateDataBaseMode(modo);
		cliente.start();
		assertTrue("sincronizacao nao terminou: " + eventos, fim.await(60, TimeUnit.SECONDS));
		assertEquals("[]", servidor.getFalhas().toString());
		return estado[0];
	}
}
