/*
 * Builds a list of bundle descriptions from the JAR files held by the given class loader by
 * reading each JAR's manifest main attributes. A JAR becomes a BundleInfo only when its manifest
 * has a Bundle-Name. Symbolic name and version are copied as they are and may be null. When
 * Bundle-Activator names a class under the com.dorrotec prefix, that class is loaded through the
 * same class loader and instantiated as an IBundleManager. An activator failure is printed, and
 * the bundle is still listed without an activator instance.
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

	private static String TAG = "android.core";
	private final AndroidJarClassLoader classLoader;
	
	public AndroidBundleLoader(AndroidJarClassLoader classLoader) {
		this.classLoader = classLoader;
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	public List getBundleList() {
		List<BundleInfo> bundleList = new ArrayList<BundleInfo>();

		List<AndroidJarEntry> jars = classLoader.getJarEntries();

		for (AndroidJarEntry jarEntry : jars) {

			jarEntry.getJarFile();
			try {
				// A JAR without a manifest, or without Bundle-Name, is skipped silently.
				Manifest manifest = jarEntry.getJarFile().getManifest();
				if (manifest != null) {
					Attributes attr = manifest.getMainAttributes();
					String name = attr.getValue("Bundle-Name");
					if (name != null) {
						BundleInfo bundleInfo = new BundleInfo();
						bundleInfo.setFile(jarEntry.getFile());
						bundleInfo.setName(name);
						bundleInfo.setArtifactId(attr.getValue("Bundle-SymbolicName"));
						bundleInfo.setVersion(attr.getValue("Bundle-Version"));

						String activator = attr.getValue("Bundle-Activator");
						if (activator != null ) {
							// Activators outside this prefix are not loaded, but the bundle is
							// still added with no activator set.
							if (activator.startsWith("com.dorrotec")) {
								try {
									// Passing false defers static initialization, but newInstance
									// below runs it, so initializer errors surface in the generic
									// catch.
									Class<?> activatorClass = Class.forName(activator, false, classLoader);
									bundleInfo.setActivatorClass(activatorClass);
									if (activatorClass != null) {
										// The class is stored before instantiation, so a failing
										// constructor leaves activatorClass set and activator
										// unset.
										bundleInfo.setActivator((IBundleManager)activatorClass.newInstance());
									}
								} catch (ClassNotFoundException e) {
									System.err.println("Erro ao carregar bundle, a classe definida como activator não está presente no bundle: " + activator);
									System.err.println("Bundle: " +bundleInfo);
									e.printStackTrace();
								} catch (Exception e) {
									System.err.println("Erro ao carregar bundle, a classe definida como activator não pode ser instanciada: " + activator);
									System.err.println("Bundle: " +bundleInfo);
									e.printStackTrace();
								}
							}
						}
						bundleList.add(bundleInfo);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return bundleList;
	}
}
