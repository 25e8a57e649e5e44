/*
 * Reads a '#'-separated profile list from a classpath properties file and activates it. It then
 * walks the context class loader and each of its parents, reading every distinct
 * META-INF/MANIFEST.MF. Each manifest with a Bundle-Name becomes a BundleInfo with its jar file,
 * symbolic name and version, plus an activator instance when the activator is under com.dorrotec.
 * A profile failure aborts the whole call, while a failure in one manifest is only logged.
 */
package com.dorrotec.vm.j2se.api.loader;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.loader.IBundleLoader;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.util.api.exception.WSException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

import org.jboss.vfs.VirtualFile;

public class StandardVMBundleLoader implements IBundleLoader {

	@SuppressWarnings("all")
	public List getBundleList() {
		try {
			// The leading slash resolves the file from the classpath root rather than from this
			// class's package.
			InputStream profileFileIS  = getClass().getResourceAsStream ("/profile.properties");
			if (profileFileIS  == null) {
				throw new WSException("Nao encontrado arquivo 'profile.properties'");
			}
			Properties properties = new Properties();
			properties.load(profileFileIS);

			if (!properties.containsKey("profile")) {
				throw new WSException("Nao foi encontrado a chave 'profile' dentro do arquivo 'profile.properties'");
			}

			// For example "core#web" yields two profiles, "core" and "web".
			String[] profile = properties.getProperty("profile").split("#");
			if (profile == null || profile.length == 0) {
				throw new WSException("Chave profile não definida no arquivo de configuração");
			}

			Profiles.actives.addProfile(true, profile);
			System.out.println("Iniciando aplicação com profiles: " + Profiles.actives.name());
		} catch (Exception e) {
			// A WSException already carries a specific message, so it is wrapped as is; any other
			// failure, such as an I/O error, gets a generic message.
			if (e instanceof WSException) {
				throw new RuntimeException(e);
			} else {
				throw new RuntimeException("Erro ao iniciar o profile, impossivel prosseguir", e);
			}
		}
		
		ClassLoader class_loader = Thread.currentThread().getContextClassLoader();

		List bundleList = new ArrayList();
		// Keyed by URL string and shared across every loader level, so a manifest reported by both
		// a child and its parent is read only once.
		Set<String> seenManifests = new HashSet<String>();
		do {
			Enumeration<URL> en;
			try {
				// Parent loaders can report the same manifests again; manifests already read
				// are skipped below.
				en = class_loader.getResources("META-INF/MANIFEST.MF");
			} catch (IOException e1) {
				System.err.println("Erro ao recuperar os manifests pelo ClassLoader");
				e1.printStackTrace();
				// Returns null rather than a partial list, discarding any bundles already
				// collected from child loaders.
				return null;
			}

			boolean isWindows = false;
			if (System.getProperty("os.name").toLowerCase().indexOf("windows") >= 0) {
				isWindows = true;
			}

			while (en.hasMoreElements()) {
				URL url = en.nextElement();
				if (!seenManifests.add(url.toString())) {
					continue;
				}
				try {
					InputStream is = url.openStream();
					if (is != null) {
						// Atribui o MANIFEST em um objeto Manifest to examine.
						Manifest manifest = new Manifest(is);
						is.close();
						if (manifest != null) {
							Attributes attr = manifest.getMainAttributes();
							String name = attr.getValue("Bundle-Name");
							if (name != null) {
								BundleInfo bundleInfo = new BundleInfo();
								if ("jar".equals(url.getProtocol())) {
									// Removes the "file:" prefix and the "!/META-INF/..." suffix:
									// "file:/opt/a.jar!/META-INF/MANIFEST.MF" gives "/opt/a.jar".
									// On Windows the offset is 6, so "file:/C:/a.jar!..." gives
									// "C:/a.jar". Decoding then turns escapes such as %20 back
									// into spaces.
									String file = url.getFile().substring((isWindows ? 6 : 5), url.getFile().indexOf('!'));
									bundleInfo.setFile(new File(URLDecoder.decode(file, "UTF-8")));
								} else if ("vfs".equals(url.getProtocol())) {
									// For JBoss VFS URLs, the manifest's physical location is a
									// directory, so the nearest jar is searched from there upward.
									File file = jarFileSearch(((VirtualFile) url.openConnection().getContent()).getPhysicalFile());
									bundleInfo.setFile(file);
								}

								// With any other protocol, the file is simply left unset.
								bundleInfo.setName(name);

								bundleInfo.setArtifactId(attr.getValue("Bundle-SymbolicName"));
								bundleInfo.setVersion(attr.getValue("Bundle-Version"));

								String activator = attr.getValue("Bundle-Activator");

								// Only activators under com.dorrotec are instantiated.
								// Activator errors are logged and the bundle is still listed.
								if (activator != null && activator.startsWith("com.dorrotec")) {

									Class activatorClass = null;
									try {
										// Class.forName resolves the name through this class's own
										// loader, not through the loader currently being scanned.
										activatorClass = Class.forName(activator);
										bundleInfo.setActivatorClass(activatorClass);

										if (activatorClass != null) {
											// A class that does not implement IBundleManager
											// throws ClassCastException, which the generic catch
											// below logs.
											bundleInfo.setActivator((IBundleManager) activatorClass.newInstance());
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

								// The bundle is listed even when its activator was skipped or
								// failed to load.
								bundleList.add(bundleInfo);

							}
						}
					}
				} catch (Exception e) {
					System.err.println("Erro ao ler o bundle a partir do arquivo: " + url);
					e.printStackTrace();
				}
			}
			// The loop ends once the loader with a null parent has been scanned.
			class_loader = class_loader.getParent();
		} while (class_loader != null);

		return bundleList;

	}

	/**
	 * Returns the first .jar in directory-listing order. listFiles returns null for a
	 * non-directory, so a plain file moves the search straight to its parent.
	 */
	private File jarFileSearch(File physicalFile) {
		File[] files = physicalFile.listFiles();
		if (files != null)
			for (File file : files) {
				if (file.getName().endsWith(".jar")) {
					return file;
				}
			}
		return jarFileSearch(physicalFile.getParentFile());
	}

}
