package com.dorrotec.sync.api.util.zip;

import com.dorrotec.util.api.CrcManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.jar.JarFile;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Descompacta o que Compact e CompactFiles (e o servidor) geram em ZIP.
 */
public class Unpack extends Zip {

	/**
	 * Descompacta em memoria o ZIP de uma unica entrada gerado por Compact. Para de ler assim que o
	 * resultado passa de maxSize bytes (quem chama recusa o que passar do limite).
	 */
	public static ByteArrayOutputStream inMemory(byte[] bytes, int maxSize) throws IOException {
		ZipInputStream zipIn = new ZipInputStream(new java.io.ByteArrayInputStream(bytes));
		ByteArrayOutputStream result = new ByteArrayOutputStream();
		try {
			if (zipIn.getNextEntry() == null) {
				throw new IOException("Dados compactados sem entrada.");
			}
			byte[] buffer = new byte[BUFFER_SIZE];
			int len;
			while (result.size() <= maxSize && (len = zipIn.read(buffer)) != -1) {
				result.write(buffer, 0, len);
			}
		} finally {
			zipIn.close();
		}
		return result;
	}

	/**
	 * Descompacta todas as entradas em dstDirectory, gravando o CRC de cada arquivo.
	 */
	public static void toDirectory(InputStream in, String dstDirectory, IUnpackListener listener) throws IOException {
		toDirectory(in, dstDirectory, listener, true);
	}

	/**
	 * Descompacta todas as entradas em dstDirectory.
	 * @param gravarCrc grava o CRC de cada arquivo descompactado (CrcManager)
	 */
	public static void toDirectory(InputStream in, String dstDirectory, IUnpackListener listener, boolean gravarCrc) throws IOException {
		toDirectory(in, dstDirectory, null, listener, gravarCrc);
	}

	/**
	 * Descompacta em dstDirectory somente a entrada entryName (todas, se null). O listener recebe o
	 * nome de toda entrada lida, descompactada ou nao.
	 */
	public static void toDirectory(InputStream in, String dstDirectory, String entryName, IUnpackListener listener, boolean gravarCrc) throws IOException {
		File dstDir = new File(dstDirectory);
		dstDir.mkdirs();
		String dstDirPath = dstDir.getCanonicalPath();

		ZipInputStream zipIn = new ZipInputStream(in);
		ZipEntry entry;
		while ((entry = zipIn.getNextEntry()) != null) {
			String name = entry.getName();
			if (listener != null) {
				listener.nextEntry(name);
			}
			if (entryName != null && !entryName.equals(name)) {
				continue;
			}

			File dstFile = new File(dstDir, name);
			String dstFilePath = dstFile.getCanonicalPath();
			if (!dstFilePath.equals(dstDirPath) && !dstFilePath.startsWith(dstDirPath + File.separator)) {
				throw new IOException("Entrada fora da pasta de destino: " + name);
			}

			if (entry.isDirectory()) {
				dstFile.mkdirs();
				continue;
			}
			dstFile.getParentFile().mkdirs();

			CRC32 crc = new CRC32();
			OutputStream out = new FileOutputStream(dstFile);
			try {
				copy(zipIn, out, crc);
			} finally {
				out.close();
			}

			if (gravarCrc) {
				if (dstFile.getName().toLowerCase().endsWith(".jar")) {
					JarFile jarFile = new JarFile(dstFile);
					long crcValue = CrcManager.buildCrc(jarFile);
					jarFile.close();
					CrcManager.writeCrc(dstFile, crcValue);
				} else {
					CrcManager.writeCrc(dstFile, crc);
				}
			}
		}
	}

	/**
	 * Regrava o ZIP zipFile sem as entradas informadas.
	 */
	public static void deleteZipEntry(File zipFile, String[] entryNames) throws IOException {
		List names = Arrays.asList(entryNames);
		File tmpFile = new File(zipFile.getPath() + ".tmp");

		ZipInputStream zipIn = new ZipInputStream(new FileInputStream(zipFile));
		ZipOutputStream zipOut = new ZipOutputStream(new FileOutputStream(tmpFile));
		try {
			ZipEntry entry;
			while ((entry = zipIn.getNextEntry()) != null) {
				if (names.contains(entry.getName())) {
					continue;
				}
				zipOut.putNextEntry(new ZipEntry(entry.getName()));
				copy(zipIn, zipOut, null);
				zipOut.closeEntry();
			}
		} finally {
			zipIn.close();
			zipOut.close();
		}

		if (!zipFile.delete() || !tmpFile.renameTo(zipFile)) {
			throw new IOException("Falha ao regravar o arquivo " + zipFile.getPath());
		}
	}

	private static void copy(InputStream in, OutputStream out, CRC32 crc) throws IOException {
		byte[] buffer = new byte[BUFFER_SIZE];
		int len;
		while ((len = in.read(buffer)) != -1) {
			out.write(buffer, 0, len);
			if (crc != null) {
				crc.update(buffer, 0, len);
			}
		}
	}
}
