/*
 * Reads values from a revision.txt file inside a given folder by fixed one-based line position,
 * with separate positions for a core layout and a cliente layout. Each public reader fetches its
 * line through readLine, then strips the label prefix or, for versions, splits on a colon; String
 * overloads wrap the path in a File. isVersaoGit counts the lines and isDATSVazio only checks that
 * the file exists.
 */
package com.dorrotec.util.api.helper;

import com.dorrotec.util.api.date.DateUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RevisionHelper {

	private static final String LABEL_BRANCH = "Branch: ";
	private static final String LABEL_VERSAO = "Versão: ";
	private static final String LABEL_DATA = "Data: ";
	private static final String LABEL_HASH = "Hash: "; 

	private static final int LINHA_VERSAO_CORE = 3;
	private static final int LINHA_HASH_CORE = 5;
	private static final int LINHA_BRANCH_CORE = 2;

	private static final int LINHA_DATA_CLIENTE = 10;
	private static final int LINHA_VERSAO_CLIENTE = 9;
	private static final int LINHA_BRANCH_CLIENTE = LINHA_DATA_CLIENTE - 2, LINHA_HASH_CLIENTE = LINHA_DATA_CLIENTE + 1;

	public static String readHashCore(final String folder) {
		return readHashCore(new File(folder));
	}

	public static String readHashCore(final File folder) {
		// replaceAll treats the label as a regular expression; "Hash: " has no metacharacters, so
		// it removes the same text as replace does in the cliente reader.
		return readLine(folder, LINHA_HASH_CORE).replaceAll(LABEL_HASH, "");
	}

	public static String readHashCliente(final String folder) {
		return readHashCliente(new File(folder));
	}

	public static String readHashCliente(final File folder) {
		return readLine(folder, LINHA_HASH_CLIENTE).replace(LABEL_HASH, "");
	}

	public static String readVersaoCore(final String folder) {
		return readVersaoCore(new File(folder));
	}

	public static String readVersaoCore(final File file) {
		String[] split = readLine(file, LINHA_VERSAO_CORE).split(":");

		// A line such as "Versão: 7" splits into "Versão" and " 7", returning " 7" with its
		// leading space; a line without a colon, including the empty line, is returned whole.
		return split.length == 1 ? split[0] : split[1];
	}

	public static String readVersaoCliente(final String folder) {
		return readVersaoCliente(new File(folder));
	}

	public static String readVersaoCliente(final File file) {
		String[] split = readLine(file, LINHA_VERSAO_CLIENTE).split(":");

		return split.length == 1 ? split[0] : split[1];
	}

	public static Date readTimestamp(final String folder) {
		return readTimestamp(new File(folder));
	}

	public static Date readTimestamp(final File file) {
		Date date;

		try {
			// Only the cliente date line is read; any parse failure or other Throwable yields
			// null.
			date = DateUtil.stringToDate(readLine(file, LINHA_DATA_CLIENTE).replace(LABEL_DATA, ""), "yyyy-MM-dd-HH-mm");
		} catch (Throwable t) {
			t.printStackTrace();
			date = null;
		}

		return date;
	}

	public static String readPathFontesCore(final String folder) {
		return readPathFontesCore(new File(folder));
	}

	public static String readPathFontesCore(final File file) {
		return readLine(file, RevisionHelper.LINHA_BRANCH_CORE).replace(LABEL_BRANCH, "");
	}

	public static String readPathFontesCliente(final String folder) {
		return readPathFontesCliente(new File(folder));
	}

	public static String readPathFontesCliente(final File file) {
		return readLine(file, RevisionHelper.LINHA_BRANCH_CLIENTE).replace(LABEL_BRANCH, "");
	}

	/**
	 * Obtém uma linha do arquivo de revision.
	 */
	private static String readLine(final File folder, final int lineNumber) {
		// Returns "" when revision.txt is missing or lineNumber is 0. Returns "" when the file
		// has fewer lines than requested.
		String line = "";
		try {
			File revisionFile = new File(folder, "revision.txt");

			if (revisionFile.exists()) {
				BufferedReader leitor = new BufferedReader(new FileReader(revisionFile));
				// Each pass overwrites line, so after lineNumber reads it holds the requested
				// line; for lineNumber 3 the third line is kept.
				for (int i = 0; i < lineNumber; i++) {
					line = leitor.readLine();
				}
				if (line == null) {
					line = "";
				}

				leitor.close();
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}

		return line;
	}

	/**
	 * Descobre se o arquivo de revision é de uma versão git ou não.
	 * 
	 * @param folder A pasta a ser verificada.
	 * @return Se os arquivos são do git (true) ou não (false).
	 */
	public static boolean isVersaoGit(final String folder) {
		List<String> linhas = new ArrayList<>();

		try {
			File revisionFile = new File(new File(folder), "revision.txt");

			// A missing file leaves linhas empty, so the result is false.
			if (revisionFile.exists()) {
				BufferedReader reader = new BufferedReader(new FileReader(revisionFile));

				for (String line; (line = reader.readLine()) != null;) {
					linhas.add(line);
				}

				reader.close();
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}

		//se o txt possuir mais do que 3 linhas, trata-se de um git
		return linhas.size() > 3;
	}

	public static boolean isDATSVazio(final String folder) {

		boolean vazio = false;
		try {

			File revisionFile = new File(new File(folder), "revision.txt");
			// True only when revision.txt is absent; an existing but empty file gives false.
			if (!revisionFile.exists()) {

				vazio = true;
			}

		} catch (Throwable t) {
			t.printStackTrace();
		}

		return vazio;

	}

}
