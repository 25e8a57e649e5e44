/*
 * Turns the jars known to an AndroidJarClassLoader into BundleInfo entries by reading standard
 * OSGi manifest headers. Only jars whose manifest has Bundle-Name are listed. A qualifying
 * activator is loaded through the same class loader and instantiated with its no-argument
 * constructor. Errors in one jar are printed and do not stop the others.
 */
package com.dorrotec.vm.dalvik.impl.bundle;

import com.dorrotec.android.loader.core.AndroidJarClassLoader;
import com.dorrotec.android.loader.core.AndroidJarEntry;
import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.loader.IBundleLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

public class AndroidBundleLoader implements IBundleLoader {

	/** Tag de log */
	private static String TAG = "android.core";

	/** Classloader */
	private final AndroidJarClassLoader classLoader;

	/**
	 * Construtor do loader.
	 * 
	 * @param classLoader
	 *            Classloader com as referências para os bundles do android.
	 */
	public AndroidBundleLoader(AndroidJarClassLoader classLoader) {
		// The same loader supplies both the jar list and the classes named as activators.
		this.classLoader = classLoader;
	}

	@Override
	public List getBundleList() {
		List bundleList = new ArrayList();
		List<AndroidJarEntry> jars = this.classLoader.getJarEntries();
		for (AndroidJarEntry jarEntry : jars) {
			jarEntry.getJarFile();

			try {
				// Any exception while reading this jar's manifest is printed and the jar is
				// skipped; the loop continues with the next jar.
				Manifest manifest = jarEntry.getJarFile().getManifest();
				if (manifest != null) {
					Attributes attr = manifest.getMainAttributes();

					String name = attr.getValue("Bundle-Name");
					if (name != null) {
						BundleInfo bundleInfo = new BundleInfo();
						bundleInfo.setFile(jarEntry.getFile());
						bundleInfo.setName(name);
						// Bundle-SymbolicName and Bundle-Version are stored as null when absent.
						bundleInfo.setArtifactId(attr.getValue("Bundle-SymbolicName"));
						bundleInfo.setVersion(attr.getValue("Bundle-Version"));

						String activator = attr.getValue("Bundle-Activator");
						// Only activators under com.dorrotec are loaded and instantiated;
						// otherwise the bundle is listed with no activator.
						if (activator != null && activator.startsWith("com.dorrotec")) {
							try {
								final Class<?> activatorClass;
								// Passing false loads the class without initializing it; the
								// newInstance call below triggers initialization.
								activatorClass = Class.forName(activator, false, this.classLoader);
								bundleInfo.setActivatorClass(activatorClass);

								if (activatorClass != null) {
									// The activator needs an accessible no-argument constructor
									// and must implement IBundleManager. A ClassCastException
									// falls into the general catch, leaving activatorClass set but
									// no activator.
									IBundleManager manager = (IBundleManager) activatorClass.newInstance();
									bundleInfo.setActivator(manager);
								}
							} catch (ClassNotFoundException e) {
								System.err.println("Erro ao carregar bundle, a classe definida como activator não está presente no bundle: " + activator);
								System.err.println("Bundle: " + bundleInfo);
								e.printStackTrace();
							} catch (Exception e) {
								System.err.println("Erro ao carregar bundle, a classe definida como activator não pode ser instanciada: " + activator);
								System.err.println("Bundle: " + bundleInfo);
								e.printStackTrace();
							}
						}

						// The bundle is listed even when loading or instantiating its activator
						// failed.
						bundleList.add(bundleInfo);
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return bundleList;
	}

}
