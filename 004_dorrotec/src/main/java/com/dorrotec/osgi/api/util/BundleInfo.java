package com.dorrotec.osgi.api.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

/**
 * Informações de um bundle lidas do MANIFEST do seu jar pelos bundle loaders.
 */
public class BundleInfo {

	private File file;
	private String name;
	private String artifactId;
	private String version;
	private Class activatorClass;
	private IBundleManager activator;

	public void setFile(File file) {
		this.file = file;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setArtifactId(String artifactId) {
		this.artifactId = artifactId;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setActivatorClass(Class activatorClass) {
		this.activatorClass = activatorClass;
	}

	public IBundleManager getActivator() {
		return activator;
	}

	public void setActivator(IBundleManager activator) {
		this.activator = activator;
	}

	/**
	 * Obtém um recurso de dentro do arquivo do bundle (jar ou diretório).
	 * 
	 * @param resourcePath caminho do recurso dentro do bundle
	 * @return o conteúdo do recurso ou null se o bundle não o possuir
	 */
	public InputStream getResource(String resourcePath) throws IOException {
		if (file == null || resourcePath == null) {
			return null;
		}
		String path = resourcePath.startsWith("/") ? resourcePath.substring(1) : resourcePath;
		if (file.isDirectory()) {
			File resource = new File(file, path);
			return resource.isFile() ? new FileInputStream(resource) : null;
		}
		if (!file.isFile()) {
			return null;
		}
		JarFile jar = new JarFile(file);
		try {
			ZipEntry entry = jar.getEntry(path);
			if (entry == null) {
				return null;
			}
			// Lido para a memória para que o jar possa ser fechado aqui.
			InputStream is = jar.getInputStream(entry);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int lidos;
			while ((lidos = is.read(buffer)) != -1) {
				out.write(buffer, 0, lidos);
			}
			is.close();
			return new ByteArrayInputStream(out.toByteArray());
		} finally {
			jar.close();
		}
	}

	@Override
	public String toString() {
		return "[name=" + name + ", artifactId=" + artifactId + ", version=" + version + ", file=" + file + ", activator=" + (activatorClass != null ? activatorClass.getName() : null) + "]";
	}
}
