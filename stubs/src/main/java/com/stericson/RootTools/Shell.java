// Stand-in for RootTools (com.stericson.RootTools), not served by any registry here. The "root
// shell" is a plain /system/bin/sh (or /bin/sh) process without root: each added command runs
// in it in turn and its output lines go to the command.
package com.stericson.RootTools;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.TimeoutException;

public class Shell {

	private static Shell rootShell;

	private final String sh;

	private Shell(String sh) {
		this.sh = sh;
	}

	public static synchronized Shell startRootShell() throws IOException, TimeoutException {
		if (rootShell == null) {
			String sh = new File("/system/bin/sh").exists() ? "/system/bin/sh" : "/bin/sh";
			if (!new File(sh).exists()) {
				throw new IOException("Shell não encontrado: " + sh);
			}
			rootShell = new Shell(sh);
		}
		return rootShell;
	}

	public static synchronized void closeRootShell() throws IOException {
		rootShell = null;
	}

	public Command add(final Command command) throws IOException {
		new Thread("RootTools-" + command.id) {
			@Override
			public void run() {
				try {
					for (String linha : command.commands) {
						ProcessBuilder pb = new ProcessBuilder(sh, "-c", linha);
						pb.redirectErrorStream(true);
						Process p = pb.start();
						BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
						String line;
						while ((line = reader.readLine()) != null) {
							command.output(command.id, line);
						}
						reader.close();
						p.waitFor();
					}
				} catch (Exception e) {
					RootTools.log("Falha ao executar o comando: " + e);
				} finally {
					command.terminar();
				}
			}
		}.start();
		return command;
	}
}
