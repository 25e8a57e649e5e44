// Stand-in for RootTools (com.stericson.RootTools), not served by any registry here. This stand-in
// obtains no root access: isAccessGiven answers whether the running process already is root (uid 0).
package com.stericson.RootTools;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class RootTools {

	public static boolean isAccessGiven() {
		try {
			Command id = new Command(0, "id -u") {
				@Override
				public void output(int id, String line) {
					saida.append(line.trim());
				}
			};
			Shell.startRootShell().add(id).waitForFinish();
			return "0".equals(id.saida.toString());
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Copia o arquivo como um processo comum (sem remontar partições).
	 */
	public static boolean copyFile(String source, String destination, boolean remountAsRw, boolean preserveFileAttributes) {
		File origem = new File(source);
		File destino = new File(destination);
		try {
			InputStream in = new FileInputStream(origem);
			try {
				OutputStream out = new FileOutputStream(destino);
				try {
					byte[] buffer = new byte[8192];
					int lidos;
					while ((lidos = in.read(buffer)) != -1) {
						out.write(buffer, 0, lidos);
					}
				} finally {
					out.close();
				}
			} finally {
				in.close();
			}
			if (preserveFileAttributes) {
				destino.setLastModified(origem.lastModified());
			}
			return true;
		} catch (Exception e) {
			log("Falha ao copiar " + source + " para " + destination + ": " + e);
			return false;
		}
	}

	public static void log(String msg) {
		System.out.println("RootTools: " + msg);
	}
}
