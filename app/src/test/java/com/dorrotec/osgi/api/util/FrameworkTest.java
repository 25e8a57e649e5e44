/*
 * Builds temporary bundle jars whose manifests name an activator class and sets them on the
 * thread's context class loader while a Framework is constructed. It then checks the services the
 * activators registered and the resources the framework finds. The jar loader is set only for the
 * constructor and is restored in finally. A second test checks that asking ServiceManager for an
 * interface with no registered service throws.
 */
package com.dorrotec.osgi.api.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorrotec.osgi.api.OSGIException;
import com.dorrotec.util.api.sequence.ISequenceGenerator;
import com.dorrotec.util.api.sequence.SequenceGenerator;
import com.dorrotec.util.api.service.FecharArquivosCdbService;
import com.dorrotec.util.api.service.IFecharArquivosCdbService;
import com.dorrotec.vm.j2se.api.loader.StandardVMBundleLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Starts the service framework the way the J2SE side does: the bundle loader reads each bundle
 * jar's manifest, the Framework runs every Activator, and the services are then found through
 * ServiceManager.
 */
public class FrameworkTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Writes a jar into the temporary folder that holds the bundle headers and, when resource is
	 * not null, one entry of that name with a short UTF-8 text. The activator class is named but
	 * not packaged, so loading it relies on the parent loader.
	 */
	private File bundleJar(String name, String activator, String resource) throws Exception {
		Manifest manifest = new Manifest();
		Attributes attr = manifest.getMainAttributes();
		attr.put(Attributes.Name.MANIFEST_VERSION, "1.0");
		attr.putValue("Bundle-Name", name);
		attr.putValue("Bundle-SymbolicName", "com.dorrotec." + name);
		attr.putValue("Bundle-Version", "1.0.0");
		attr.putValue("Bundle-Activator", activator);
		File jar = tmp.newFile(name + ".jar");
		JarOutputStream out = new JarOutputStream(new FileOutputStream(jar), manifest);
		if (resource != null) {
			out.putNextEntry(new ZipEntry(resource));
			out.write("conteudo".getBytes("UTF-8"));
			out.closeEntry();
		}
		// Closing the stream finishes the archive, and only after that is the file a complete jar.
		out.close();
		return jar;
	}

	@Test
	public void iniciaBundlesERegistraServicosDosActivators() throws Exception {
		URL[] jars = {
				bundleJar("osgi", "com.dorrotec.osgi.Activator", null).toURI().toURL(),
				bundleJar("entity", "com.dorrotec.entity.Activator", null).toURI().toURL(),
				bundleJar("util", "com.dorrotec.util.Activator", "messages/util.properties").toURI().toURL(),
				bundleJar("validation", "com.dorrotec.validation.Activator", null).toURI().toURL(),
				bundleJar("j2se", "com.dorrotec.vm.j2se.Activator", null).toURI().toURL() };

		// The current context loader is kept so it can be put back after the Framework is built.
		ClassLoader anterior = Thread.currentThread().getContextClassLoader();
		// The URLClassLoader has the previous loader as its parent, so the jars add their
		// manifests and resources on top of what that loader already sees.
		Thread.currentThread().setContextClassLoader(new URLClassLoader(jars, anterior));
		Framework framework;
		try {
			framework = new Framework(new StandardVMBundleLoader());
		} finally {
			// Restoring the loader in finally means a failed constructor does not leave the jar
			// loader on the thread.
			Thread.currentThread().setContextClassLoader(anterior);
		}

		// The util bundle's Activator registered its services under their interfaces.
		assertTrue(ServiceManager.get(ISequenceGenerator.class) instanceof SequenceGenerator);
		IFecharArquivosCdbService fechar = ServiceManager.get(IFecharArquivosCdbService.class);
		assertTrue(fechar instanceof FecharArquivosCdbService);

		// A resource is found in the bundle jar that holds it.
		BundleInfo info = framework.findResourceFile("messages/util.properties");
		assertNotNull(info);
		assertEquals("util", info.getName());
		assertNull(framework.findResourceFile("messages/inexistente.properties"));

		// A second Framework in the same process does not start the bundles again.
		assertNull(new Framework(new StandardVMBundleLoader()).getBundles());
	}

	@Test(expected = OSGIException.class)
	public void servicoRequeridoNaoRegistradoFalha() {
		// Runnable has no registered service, so get throws OSGIException rather than returning
		// null.
		ServiceManager.get(Runnable.class);
	}
}
