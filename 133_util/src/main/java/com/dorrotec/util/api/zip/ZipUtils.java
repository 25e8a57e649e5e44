/*
 * Extracts zip archives into a folder, skipping entries whose recorded CRC already matches the
 * file on disk, and builds archives from a file, a folder tree or a list of files. Extraction
 * walks every entry, checks that it stays inside the destination, can remove an older versioned
 * jar, then writes it through copyFile, which records a CRC for the written file via CrcManager.
 * Packing recurses through folders with compactarFile, prefixing each entry with its parent path.
 */
package com.dorrotec.util.api.zip;

import com.dorrotec.util.api.CrcManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarFile;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

	/**
	 * Each shorter overload forwards with defaults: forcarCriacao true, then ignorarCrc false,
	 * then removerJarAntigo false.
	 */
	public static void extrairArquitvos(File zipFile, File destDir) throws IOException {
		extrairArquitvos(zipFile, destDir, true);
	}

	public static void extrairArquitvos(File zipFile, File destDir, boolean forcarCriacao) throws IOException {
		extrairArquitvos(zipFile, destDir, forcarCriacao, false);
	}

	public static void extrairArquitvos(File zipFile, File destDir, boolean forcarCriacao, boolean ignorarCrc) throws IOException {
		extrairArquitvos(zipFile, destDir, forcarCriacao, ignorarCrc, false);
	}

	/**
	 * Descompacta o zipFile no destDir<br>
	 * 
	 * @param forcarCriacao => Extrai caso o 'File' não exista
	 * @param ignorarCrc => Ignora a validacao do crc32 do arquivo descompactado com o do zip
	 */
	public static void extrairArquitvos(File zipFile, File destDir, boolean forcarCriacao, boolean ignorarCrc, boolean removerJarAntigo) throws IOException {
		try {
			@SuppressWarnings("resource")
			ZipFile zip = new ZipFile(zipFile);
			destDir.mkdirs();
			System.out.println("Extraindo " + zipFile.getName() + " para " + destDir);
			Enumeration<? extends ZipEntry> entries = zip.entries();
			// Canonical paths resolve ".." and links, so the comparison below keeps every entry
			// inside destDir; an entry such as "../x.txt" resolves outside it and aborts the whole
			// extraction.
			String destDirPath = destDir.getCanonicalPath();
			while (entries.hasMoreElements()) {
				ZipEntry entry = (ZipEntry) entries.nextElement();
				File destFile = new File(destDir, entry.getName());
				String destFilePath = destFile.getCanonicalPath();
				if (!destFilePath.equals(destDirPath) && !destFilePath.startsWith(destDirPath + File.separator)) {
					throw new IOException("Entrada fora da pasta de destino: " + entry.getName());
				}
				// Deletes an older versioned jar, and only when this entry's jar is not on disk
				// yet.
				if (removerJarAntigo) getJarOld(destFile);
				long crcZip = entry.getCrc();
				long crcFile = CrcManager.getCrc(destFile);
				System.out.println("Arquivo: " + destFile);
				System.out.println("Entry: \"" + entry.getName() + "\" crcZip: " + crcZip + " crcFile: " + crcFile);
				// An entry is skipped only when the CRC check is on, both CRCs match, and either
				// forcing is off or the file already exists; with the defaults an existing
				// matching file is skipped, while ignorarCrc=true always rewrites.
				if (!ignorarCrc && crcZip == crcFile) if (!forcarCriacao || destFile.exists()) {
					System.out.println("Ignorando...");
					continue;
				}
				System.out.println("Extraindo...");

				destFile.getParentFile().mkdirs();
				// Removes a read-only file so the copy below can recreate it; a missing file also
				// reports not writable, and then delete does nothing.
				if (!destFile.canWrite()) destFile.delete();
				if (!entry.isDirectory()) {
					if (!destFile.exists()) destFile.createNewFile();
					InputStream in = zip.getInputStream(entry);
					copyFile(in, destFile);
				} else {
					destFile.mkdir();
				}

			}
			zip.close();
		} catch (Exception e) {
			// Any failure, including the path check above, is wrapped with the flags that were
			// used, so callers only see IOException.
			throw new IOException("Erro ao descompactar o arquivo: " + zipFile + " na pasta " + destDir + " com parametros: forcarCriacao=" + forcarCriacao + "; ignorarCrc=" + ignorarCrc, e);
		}

	}

	/**
	 * With lib/foo.jar missing, jarName is "foo-", so the first match such as lib/foo-old.jar is
	 * deleted; at most one file is removed per call, in listFiles order.
	 */
	private static void getJarOld(File destFile) {
		if (destFile != null && destFile.getName().endsWith(".jar") && !destFile.exists()) {
			String jarName = destFile.getName().split(".jar")[0] + "-";
			File libDir = destFile.getParentFile();
			if (libDir != null && libDir.isDirectory()) {
				for (File file : libDir.listFiles()) {
					if (file.getName().startsWith(jarName) && file.getName().endsWith(".jar")) {
						file.delete();
						break;
					}

				}
			}
		}
	}

	/** copia os do zip para pasta destino */
	private static void copyFile(InputStream src, File destFile) throws IOException {
		InputStream in = src;
		OutputStream out = new FileOutputStream(destFile);
		// The CRC accumulates over exactly the bytes written, so it reflects the entry's contents.
		CRC32 crc = new CRC32();
		byte[] buf = new byte[1024];
		int len;
		while ((len = in.read(buf)) > 0) {
			out.write(buf, 0, len);
			crc.update(buf, 0, len);
		}
		in.close();
		out.close();
		// A jar is reopened and its CRC is computed by CrcManager from the jar itself; any other
		// file stores the byte-stream checksum.
		if (destFile.getName().toLowerCase().endsWith(".jar")) {
			JarFile jarFile = new JarFile(destFile);
			Long crcValue = CrcManager.buildCrc(jarFile);
			jarFile.close();
			CrcManager.writeCrc(destFile, crcValue.longValue());
		} else {
			CrcManager.writeCrc(destFile, crc);
		}
	}

	/**
	 * Packs a single file, or the direct children of a folder without the folder's own name, into
	 * endSaida; I/O errors are printed and not thrown.
	 */
	public static void compactar(String endEntrada, String endSaida) {
		String root = "";
		File file = new File(endEntrada);
		ZipOutputStream out;
		try {
			out = new ZipOutputStream(new FileOutputStream(endSaida));
			if (file.isFile()) {
				compactarFile(file, root, out);
			} else {
				File[] files = file.listFiles();
				for (int i = 0; i < files.length; i++)
					compactarFile(files[i], root, out);
			}

			out.flush();
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private static void compactarFile(File file, String root, ZipOutputStream zipOut) throws IOException {
		String entryName;

		byte data[] = new byte[4096];

		// An empty root marks the top level, so entries there are bare names; nested ones become
		// e.g. "docs/a.txt".
		if (root.equals("")) {
			entryName = file.getName();
		} else {
			entryName = root + "/" + file.getName();
		}

		if (!file.isDirectory()) {
			FileInputStream fi = new FileInputStream(file.getAbsolutePath());
			ZipEntry entry = new ZipEntry(entryName);
			zipOut.putNextEntry(entry);
			int count;
			while ((count = fi.read(data)) > 0) {
				zipOut.write(data, 0, count);
			}
			zipOut.closeEntry();
			fi.close();
		} else {
			File[] files = file.listFiles();

			if (files.length > 0) {
				for (File f : files) {
					compactarFile(f, entryName, zipOut);
				}
			} else { // Empty folder
				// An empty folder still gets an entry, named with a trailing separator so it reads
				// as a directory.
				zipOut.putNextEntry(new ZipEntry(entryName + File.separator));
				zipOut.closeEntry();
			}
		}
	}

	/**
	 * Entries use only each file's name, flattening folders; each source file is deleted right
	 * after it is added, with deleteOnExit as a second attempt.
	 */
	public static File zipMultiplosArquivos(List<File> files, String filename) throws IOException {
		File zipfile = new File(filename);
		byte[] buf = new byte[1024];

		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipfile));
		for (int i = 0; i < files.size(); i++) {
			FileInputStream in = new FileInputStream(files.get(i).getCanonicalPath());
			out.putNextEntry(new ZipEntry(files.get(i).getName()));
			int len;
			while ((len = in.read(buf)) > 0)
				out.write(buf, 0, len);
			out.closeEntry();
			in.close();
			files.get(i).delete();
			files.get(i).deleteOnExit();
		}

		out.close();
		return zipfile;
	}

}
