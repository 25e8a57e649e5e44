/*
 * Starts every loaded bundle once for this class: each module that reports itself active
 * initializes against the real ServiceManager, and the others initialize against
 * FakeServiceManager. After all bundles have run, the constructor notifies trackers of default
 * services and checks replacements. It throws OSGIException if any bundle failed or a required
 * service is still unregistered. findResourceFile then searches the loaded bundles.
 */
package com.dorrotec.osgi.api.util;

import com.dorrotec.osgi.api.OSGIException;
import com.dorrotec.osgi.api.util.loader.IBundleLoader;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class Framework {

	private List bundles;
	public static final String KEY = "WSFRAMEWORK";
	/**
	 * Static, so a second Framework skips startup and keeps bundles null, which makes
	 * findResourceFile return null for it.
	 */
	private static boolean isStarted;

	public Framework(final IBundleLoader bundleLoader) {
		if (isStarted) {
			System.out.println("A aplicação já estava em execução, ignorando inicialização dos bundles");
		} else {
			this.bundles = bundleLoader.getBundleList();
			startBundles(bundles);
			isStarted = true;
		}
	}

	private void startBundles(final List bundles) {
		ServiceManager manager = ServiceManager.getInstance();
		FakeServiceManager fakes = FakeServiceManager.getInstance();
		Iterator it = bundles.iterator();
		boolean ocorreuErro = false;

		while (it.hasNext()) {
			BundleInfo bundleInfo = (BundleInfo) it.next();
			try {
				IBundleManager activator = bundleInfo.getActivator();
				if (activator != null) {
					try {
						com.dorrotec.osgi.api.util.profile.Module module = activator.getModule();
						// Inactive modules register through the fake manager so their interfaces
						// are recorded, and ServiceManager.getService can then report them as
						// unavailable under the current profile instead of missing.
						if (module.isActive()) {
							System.out.println("[Framework - Inicializando " + bundleInfo.getName() + "]");
							activator.inicializar(bundleInfo, manager);
						} else {
							activator.inicializar(bundleInfo, fakes);
						}
						module.clearAll();
					} catch (Throwable e) {
						// Failures are only flagged here, so later bundles still start and log
						// before the single exception at the end.
						ocorreuErro = true;
						System.err.println("Erro ao iniciar o bundle:\n" + bundleInfo);
						e.printStackTrace();
					}
				}
			} catch (Throwable e) {
				ocorreuErro = true;
				System.err.println("Erro ao iniciar o bundle:\n" + bundleInfo);
				e.printStackTrace();
			}
		}
		// Runs only after every bundle, so a replace made by a later bundle suppresses the default
		// before any tracker sees it.
		try {
			// notifica os trackers do servicos registrados como default (isDefault=true)
			manager.notifyTrackersForDefaultServices();
		} catch (Exception e) {
			ocorreuErro = true;
			System.err.println("Erro ao notificar trackers dos serviços default.");
			e.printStackTrace();
		}
		// verifica se os replacements substituem somente serviços registrados como default
		ServiceManager.getInstance().verifyReplacements();
		
		//Verifica se houve erros ao inicializar os serviços
		if (ocorreuErro) {
			throw new OSGIException("Ocorreram erros ao inicializar os módulos, verifique a parte anterior do log para ver quais módulos apresentaram problemas.");
		} else {
			//verifica se todos os servicos necessarios foram registrados
			Set services = ServiceManager.getInstance().getRequiredServicesNotLoaded();
			if (services.size() > 0) {
				// For missing A and B the text is " \n\nA\nB\n", and substring(1) drops the
				// leading space.
				String requireds = " \n\n";
				it = services.iterator();
				while (it.hasNext()) {
					requireds += ((Class) it.next()).getName() + "\n";
				}
				throw new OSGIException("Existem Serviços requeridos que não foram registrados: " + requireds.substring(1));
			}
		}
	}

	public List getBundles() {
		return bundles;
	}

	public BundleInfo findResourceFile(final String resourcePath) throws IOException {
		List bundles = getBundles();
		if (bundles != null) {
			// Returns the first bundle, in loader order, whose getResource gives a non-null
			// stream.
			for (int count = 0; count < bundles.size(); count++) {
				BundleInfo info = (BundleInfo) bundles.get(count);
				InputStream is = info.getResource(resourcePath);
				if (is != null) {
					return info;
				}
			}
		}
		return null;
	}

}
