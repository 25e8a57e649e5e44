package com.dorrotec.util.api;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.zip.CRC32;

/**
 * Mantém o CRC32 dos arquivos de cada pasta numa tabela (nome do arquivo -> CRC) gravada no
 * arquivo "sim3g.crc" da própria pasta.
 */
public class CrcManager {

	private static final String CRC_FILE = "sim3g.crc";

	/**
	 * @return o CRC gravado para o arquivo, ou 0 se não houver.
	 */
	public static synchronized long getCrc(File file) throws IOException {
		Properties tabela = lerTabela(file.getAbsoluteFile().getParentFile());
		String valor = tabela.getProperty(file.getName());
		if (valor == null) {
			return 0;
		}
		try {
			return Long.parseLong(valor);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * Calcula o CRC do conteúdo do arquivo e o grava.
	 */
	public static synchronized void writeCrc(File file) throws IOException {
		writeCrc(file, buildCrc(file));
	}

	public static synchronized void writeCrc(File file, CRC32 crc) throws IOException {
		writeCrc(file, crc.getValue());
	}

	public static synchronized void writeCrc(File file, long crc) throws IOException {
		File dir = file.getAbsoluteFile().getParentFile();
		Properties tabela = lerTabela(dir);
		tabela.setProperty(file.getName(), String.valueOf(crc));
		gravarTabela(dir, tabela);
	}

	public static synchronized void removeCrc(File file) throws IOException {
		removeCrc(file.getAbsoluteFile().getParentFile(), file.getName());
	}

	public static synchronized void removeCrc(File dir, String fileName) throws IOException {
		Properties tabela = lerTabela(dir);
		if (tabela.remove(fileName) != null) {
			gravarTabela(dir, tabela);
		}
	}

	/**
	 * @return a tabela nome do arquivo -> CRC (texto) da pasta, ou null se a pasta não tiver
	 *         tabela.
	 */
	public static synchronized Hashtable listFilesCrc(File dir) throws IOException {
		if (!new File(dir, CRC_FILE).exists()) {
			return null;
		}
		return lerTabela(dir);
	}

	/**
	 * CRC32 do conteúdo do arquivo.
	 */
	public static long buildCrc(File file) throws IOException {
		CRC32 crc = new CRC32();
		InputStream in = new FileInputStream(file);
		try {
			byte[] buf = new byte[8192];
			int len;
			while ((len = in.read(buf)) > 0) {
				crc.update(buf, 0, len);
			}
		} finally {
			in.close();
		}
		return crc.getValue();
	}

	/**
	 * CRC32 do conteúdo de um jar: nome e CRC de cada entrada, em ordem de nome. Não depende das
	 * datas nem da ordem das entradas no arquivo.
	 */
	public static long buildCrc(JarFile jarFile) throws IOException {
		List<String> nomes = new ArrayList<String>();
		Enumeration<JarEntry> entries = jarFile.entries();
		while (entries.hasMoreElements()) {
			JarEntry entry = entries.nextElement();
			if (!entry.isDirectory()) {
				nomes.add(entry.getName());
			}
		}
		Collections.sort(nomes);
		CRC32 crc = new CRC32();
		for (String nome : nomes) {
			JarEntry entry = jarFile.getJarEntry(nome);
			long crcEntry = entry.getCrc();
			if (crcEntry == -1) {
				// CRC ainda não conhecido: calculado lendo a entrada
				CRC32 crcConteudo = new CRC32();
				InputStream in = jarFile.getInputStream(entry);
				try {
					byte[] buf = new byte[8192];
					int len;
					while ((len = in.read(buf)) > 0) {
						crcConteudo.update(buf, 0, len);
					}
				} finally {
					in.close();
				}
				crcEntry = crcConteudo.getValue();
			}
			crc.update(nome.getBytes("UTF-8"));
			crc.update(String.valueOf(crcEntry).getBytes("UTF-8"));
		}
		return crc.getValue();
	}

	private static Properties lerTabela(File dir) throws IOException {
		Properties tabela = new Properties();
		File crcFile = new File(dir, CRC_FILE);
		if (crcFile.exists()) {
			InputStream in = new FileInputStream(crcFile);
			try {
				tabela.load(in);
			} finally {
				in.close();
			}
		}
		return tabela;
	}

	private static void gravarTabela(File dir, Properties tabela) throws IOException {
		OutputStream out = new FileOutputStream(new File(dir, CRC_FILE));
		try {
			tabela.store(out, null);
		} finally {
			out.close();
		}
	}
}
