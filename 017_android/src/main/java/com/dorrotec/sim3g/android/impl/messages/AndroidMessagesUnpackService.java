/*
 * Extraction runs once per instance, guarded by isUnpacked, and ends by logging how many entries
 * were scanned, how many matched and the elapsed time.
 */
package com.dorrotec.sim3g.android.impl.messages;

import com.dorrotec.android.loader.core.AndroidJarClassLoader;
import com.dorrotec.util.api.IOUtil;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IMessagesUnpackService;

import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Copia todos os arquivos de messages do jar para o diretório especificado
 */
public class AndroidMessagesUnpackService implements IMessagesUnpackService {

	/**
	 * Set after the loop even when some jars failed, so later calls do nothing.
	 */
	private boolean isUnpacked = false;

	public void executeUnpack() {
		if (!isUnpacked) {
			long time = System.currentTimeMillis();
			Log.getLogger(getClass()).info("========== Inicio da descompactacao do Messages==========");
			File[] jarFiles = new File(AndroidJarClassLoader.getJarDir()).listFiles(new FileFilter() {
				public boolean accept(File pathname) {
					return !pathname.isDirectory() && pathname.getName().toLowerCase().endsWith(".jar");
				}
			});
			JarEntry entry;
			JarFile jarFile;
			InputStream is;
			OutputStream out;
			Enumeration<JarEntry> e;
			// These counters add up across all jars together.
			int entriesVerified = 0;
			int entriesFound = 0;
			for (int cnt = 0; cnt < jarFiles.length; cnt++) {
				// Each jar has its own try, so a broken jar is printed and skipped while the
				// remaining jars are still processed.
				try {
					if (jarFiles[cnt].getName().toLowerCase().endsWith(".jar")) {
						jarFile = new JarFile(jarFiles[cnt]);
						e = jarFile.entries();
						while (e.hasMoreElements()) {
							entry = e.nextElement();
							entriesVerified++;
							String entryName = entry.getName();
							// Matching ignores case: "messages_pt.properties" and "Message.cdb"
							// match, but "META-INF/messages.properties" does not, because the name
							// itself must start with "message".
							if (entryName.toLowerCase().startsWith("message")
									&& (entryName.toLowerCase().endsWith("properties") || entryName.toLowerCase().endsWith("cdb"))) {
								entriesFound++;
								is = jarFile.getInputStream(entry);
								if (is != null) {
									// The entry name is used as is under the jar directory, so an
									// existing file of that name is overwritten and a later jar's
									// entry wins over an earlier one.
									out = new FileOutputStream(AndroidJarClassLoader.getJarDir() + File.separator + entryName);
									IOUtil.copy(is, out, 4096);
									is.close();
									out.close();
									Log.getLogger(getClass()).info(
											"Arquivos messages: Extraindo arquivo " + entry + " do jar " + jarFile.getName());
								}
							}
						}
						jarFile.close();
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			Log.getLogger(getClass()).info(
					"Verificado (" + entriesVerified + " arquivos) nos jars. Encontrado (" + entriesFound
							+ " arquivos messages). Tempo total de (" + (System.currentTimeMillis() - time) + " ms)");
			Log.getLogger(getClass()).info("========== Fim da descompactacao do Messages==========");
			isUnpacked = true;
		}
	}
}
