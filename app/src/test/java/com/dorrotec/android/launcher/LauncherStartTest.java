package com.dorrotec.android.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dorrotec.sim3g.modulo.controleacesso.android.api.LoginActivity;
import com.dorrotec.android.launcher.start.RequestPermissions;
import com.dorrotec.android.loader.ActivityClassLoader;
import com.dorrotec.dao.api.service.EntityCacheService;
import com.dorrotec.osgi.api.services.ICarregaClasseEntidadeService;
import com.dorrotec.osgi.api.services.IEntityCacheService;
import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.persistence.api.config.IPersistenceConfigurationService;
import com.dorrotec.persistence.api.management.ITransactionManagerService;
import com.dorrotec.persistence.api.service.IMapperService;
import com.dorrotec.persistence.api.service.ITransactionParentService;
import com.dorrotec.sim3g.entity.api.CarregaClasseEntidadeService;
import com.dorrotec.sim3g.version.api.service.IVersionManagerService;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.sequence.ISequenceGenerator;
import com.dorrotec.util.api.sequence.SequenceGenerator;
import com.dorrotec.util.api.service.IFileConfigurationService;
import com.dorrotec.vm.dalvik.impl.bundle.AndroidBundleLoader;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The launcher started as on a device (LauncherHost): WSApplication loads the bundle jars of the
 * build from the lib folder, every bundle's Activator runs and registers its services, and the
 * manifest's MAIN/LAUNCHER activity goes on to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherStartTest {

	@Test
	public void iniciaTodosOsBundlesEAbreAPrimeiraTela() throws Exception {
		// Robolectric's onCreate ran without the permissions: nothing loaded.
		assertNull(ActivityClassLoader.customClassLoader);

		List<String> jars = LauncherHost.instalarBundles();
		LauncherHost.concederPermissoes();
		String saida = LauncherHost.reiniciarProcesso();

		// Each jar of the lib folder is a bundle with its Activator, and Framework started each one.
		List<?> bundles = new AndroidBundleLoader(ActivityClassLoader.customClassLoader).getBundleList();
		assertEquals(jars.size(), bundles.size());
		for (Object bundle : bundles) {
			BundleInfo info = (BundleInfo) bundle;
			assertNotNull(info.getName(), info.getActivator());
			assertTrue(info.getName(), saida.contains("[Framework - Inicializando " + info.getName() + "]"));
		}
		// No Activator failed and no required service is missing: Framework threw no OSGIException.
		assertFalse(saida, saida.contains("OSGIException"));

		// Services that the built bundles' Activators register.
		assertTrue(ServiceManager.get(ISequenceGenerator.class) instanceof SequenceGenerator); // 133_util
		assertTrue(ServiceManager.get(ICarregaClasseEntidadeService.class) instanceof CarregaClasseEntidadeService); // 001_com
		assertTrue(ServiceManager.get(IEntityCacheService.class) instanceof EntityCacheService); // 010_dao
		assertNotNull(ServiceManager.get(IVersionManagerService.class)); // 129_version
		assertNotNull(ServiceManager.get(IMapperService.class)); // 026_mapping
		assertNotNull(ServiceManager.get(ITransactionParentService.class)); // 015_persistence, on 026's mapper
		assertTrue(ServiceManager.get(IAmbienteService.class).isAndroid()); // 007_android
		assertNotNull(ServiceManager.get(IFileConfigurationService.class)); // 017_android
		assertNotNull(ServiceManager.get(IPersistenceConfigurationService.class)); // 011_dao, on 017's files
		assertNotNull(ServiceManager.get(ITransactionManagerService.class)); // 011_dao

		// The manifest's MAIN/LAUNCHER activity, with the permissions held, goes on to the login.
		RequestPermissions launcher = Robolectric.buildActivity(RequestPermissions.class).setup().get();
		Intent login = Shadows.shadowOf(launcher).getNextStartedActivity();
		assertEquals("com.dorrotec.sim3g.modulo.controleacesso.android.api.LoginActivity", login.getComponent().getClassName());
		// The login screen shows, with its user and password fields.
		LoginActivity tela = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
		assertFalse(tela.isFinishing());
		assertEquals(2, contaCampos(tela.getWindow().getDecorView()));
	}

	private static int contaCampos(View view) {
		int campos = view instanceof EditText && view.isShown() ? 1 : 0;
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				campos += contaCampos(((ViewGroup) view).getChildAt(i));
			}
		}
		return campos;
	}
}
