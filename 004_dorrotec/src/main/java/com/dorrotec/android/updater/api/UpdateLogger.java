/*
 * Appends text lines and exception stack traces to one log file. The file is opened in append mode
 * and closed on each write, so every entry is on disk when the call returns. The constructor
 * creates the file if needed and writes a timestamp line that marks where each logger's entries
 * begin.
 */
package com.dorrotec.android.updater.api;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UpdateLogger {

	private File logFile;
	SimpleDateFormat f;

	public UpdateLogger(File logFile) {
		this.logFile = logFile;
		// caso o arquivo não exista ainda, cria o caminho e o arquivo
		if (!logFile.exists()) {
			// Parent folders come first because createNewFile fails when the directory is missing.
			logFile.getParentFile().mkdirs();
			try {
				logFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Day-of-week abbreviation, then day/month/year, then 24-hour time.
		f = new SimpleDateFormat("E dd/MM/yyyy - HH:mm:ss");
		try {
			PrintStream p = new PrintStream(new FileOutputStream(logFile, true));
			p.println(f.format(new Date()));
			p.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}

	public void log(String mensagem, Exception e) {
		log(mensagem);
		log(e);
	}

	/**
	 * A null message or exception is skipped. Failures to open the file are printed, not thrown.
	 */
	public void log(String mensagem) {
		if (mensagem != null) {
			try {
				PrintStream p = new PrintStream(new FileOutputStream(logFile, true));
				p.println(mensagem);
				p.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}
	}

	public void log(Exception e) {
		if (e != null) {
			PrintStream p;
			try {
				p = new PrintStream(new FileOutputStream(logFile, true));
				e.printStackTrace(p);
				p.close();
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
			}
		}
	}
}
