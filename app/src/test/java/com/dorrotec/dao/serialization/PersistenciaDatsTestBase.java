/*
 * Shared one-time setup for the dats tests. It creates a temporary root folder and runs six bundle
 * activators in a fixed order against the singleton ServiceManager. It then writes a revision file
 * in the lib folder and creates empty dats for the brand and model entities. Because raiz is
 * static and the setup returns early once it is set, every test class in the same VM reuses the
 * same root, services and dat files, so data saved by one class stays visible to the next.
 */
package com.dorrotec.dao.serialization;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.serialization.api.PocketDaoFactory;
import com.dorrotec.osgi.api.services.ILogConfigurationService;
import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.persistence.api.config.IPersistenceConfigurationService;
import com.dorrotec.persistence.api.dat.CreateDat;
import com.dorrotec.persistence.api.management.EntityManagerFactory;
import com.dorrotec.sim3g.entity.api.model.agricola.EquipamentoMarca;
import com.dorrotec.sim3g.entity.api.model.agricola.EquipamentoMarcaModelo;
import com.dorrotec.util.api.AmbienteService;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.service.IFileConfigurationService;

import org.junit.BeforeClass;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Properties;

/**
 * Starts the persistence bundles (dao, persistence, mapping, dao.serialization,
 * sim3g.dao.serialization) as the launcher does, over dats kept in a temporary folder.
 */
public abstract class PersistenciaDatsTestBase {

	/**
	 * Stays null until the first setup runs; PastasTeste resolves every folder and file under it.
	 */
	protected static File raiz;

	@BeforeClass
	public static void iniciaBundles() throws Exception {
		// A later @BeforeClass in another subclass returns here, so activators and services are
		// registered only once per VM.
		if (raiz != null) {
			return;
		}
		raiz = Files.createTempDirectory("dats-test").toFile();
		// Each bundle's Activator runs in load order against the ServiceManager, as
		// Framework.startBundles does (Framework itself starts only once per VM).
		IBundleManager[] activators = { new AmbienteTesteActivator(), new com.dorrotec.dao.Activator(),
				new com.dorrotec.persistence.Activator(), new com.dorrotec.sim3g.dao.serialization.mapping.Activator(),
				new com.dorrotec.dao.serialization.Activator(), new com.dorrotec.sim3g.dao.serialization.Activator() };
		for (IBundleManager activator : activators) {
			// Each activator gets a BundleInfo named after its own package before it is
			// initialized.
			BundleInfo info = new BundleInfo();
			info.setName(activator.getClass().getPackage().getName());
			info.setActivator(activator);
			activator.inicializar(info, ServiceManager.getInstance());
		}
		// What the installer and the first sync leave behind: the revision of the installed
		// bundles and the (here empty) dats of the entities used.
		Files.write(new File(new PastasTeste().getLibDir(), "revision.txt").toPath(), "1".getBytes());
		IPersistenceConfigurationService config = ServiceManager.get(IPersistenceConfigurationService.class);
		EntityManagerFactory emf = ((PocketDaoFactory) DAOFactory.getFactory()).getEntityManagerFactory();
		CreateDat createDat = new CreateDat(config.getFileUtils(), emf);
		// Starts the brand and model dats with no rows; other tests write their own dats when they
		// need them.
		createDat.createDat(new ArrayList(), EquipamentoMarca.class.getName());
		createDat.createDat(new ArrayList(), EquipamentoMarcaModelo.class.getName());
	}

	/**
	 * Registers what the Android bundles register: the folders (here under the temporary root),
	 * the environment and the log configuration.
	 */
	static class AmbienteTesteActivator implements IBundleManager {
		public Module getModule() {
			// Reports itself as part of the FRAMEWORK module.
			return Module.FRAMEWORK;
		}

		public void inicializar(BundleInfo info, IServiceManager manager) throws Exception {
			manager.registerService(IAmbienteService.class, new AmbienteService(IAmbienteService.SglAmbiente.ANDROID));
			manager.registerService(IFileConfigurationService.class, new PastasTeste());
			// The log configuration does nothing, so no root logger is set up.
			manager.registerService(ILogConfigurationService.class, new ILogConfigurationService() {
				public void configureRootLogger() {
				}
			});
		}
	}

	static class PastasTeste implements IFileConfigurationService {
		/**
		 * Creates the subfolder under raiz on every call, where mkdirs has no effect if it already
		 * exists, and returns its absolute path.
		 */
		private String pasta(String nome) {
			File f = new File(raiz, nome);
			f.mkdirs();
			return f.getAbsolutePath();
		}

		public String getRootDir() { return raiz.getAbsolutePath(); }
		public String getDatsDir() { return pasta("dats"); }
		public String getLibDir() { return pasta("lib"); }
		public String getLogDir() { return pasta("log"); }
		public String getDocDir() { return pasta("doc"); }
		public String getImagemDir() { return pasta("imagem"); }
		/**
		 * The configuration and marker files are only paths under raiz; nothing here creates them.
		 */
		public String getMainConfigurationFile() { return new File(raiz, "main.properties").getAbsolutePath(); }
		public String getGpsConfigurationFile() { return new File(raiz, "gps.properties").getAbsolutePath(); }
		public String getSupportDir() { return pasta("support"); }
		/**
		 * A file named support inside the support folder, which getSupportDir creates.
		 */
		public String getSupportDirFile() { return new File(getSupportDir(), "support").getAbsolutePath(); }
		public String getModulesConfigurationFile() { return new File(raiz, "modules.properties").getAbsolutePath(); }
		public String getUpdateFailedFile() { return new File(raiz, "update.failed").getAbsolutePath(); }
		public String getApplicationUpdatedFile() { return new File(raiz, "application.updated").getAbsolutePath(); }
		public String getDefragFailedFile() { return new File(raiz, "defrag.failed").getAbsolutePath(); }
		public String getDefragAttemptFile() { return new File(raiz, "defrag.attempt").getAbsolutePath(); }
		/**
		 * Returns a new, empty Properties on each call.
		 */
		public Properties getMainConfigurationProperties() { return new Properties(); }
		public String getPrinterConfigurationFile() { return new File(raiz, "printer.properties").getAbsolutePath(); }
		public String getScopedDir() { return pasta("scoped"); }
	}
}
