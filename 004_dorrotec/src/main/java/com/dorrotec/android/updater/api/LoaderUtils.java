/*
 * Resolves paths inside the app's external-storage folder, named after the simple package name:
 * the base directory, the update log and the launcher and updater APKs. Every lookup rebuilds the
 * folder path through findCurrentDirectory. Nothing is cached, so each call reflects the disk at
 * that moment. getUpdateLogger combines the log path with UpdateLogger.
 */
package com.dorrotec.android.updater.api;

import android.os.Environment;

import com.dorrotec.osgi.api.util.PackageNameUtils;

import java.io.File;

public class LoaderUtils {

    private static final String SEP = File.separator;

	public static String LIB_DIR = "lib";
	/**
	 * Relative to the base folder, so getLogFile resolves it to the folder, then logs, then
	 * Atualizacao.log.
	 */
	public static String LOGS_FILE = "logs" + SEP + "Atualizacao.log";

	public LoaderUtils() {
	}

	public static File getBaseDir() {
		String dir = findCurrentDirectory();
		System.out.println("Pasta principal: " + dir);
		File sim_home = new File(dir);

		// Unlike getLogFile, this checks the folder and throws a RuntimeException when it is
		// missing or is a plain file.
		if (!sim_home.exists() || !sim_home.isDirectory()) {
			throw new RuntimeException("Ocorreu um erro durante a atualização: A pasta do sistema não existe ou não é um diretório.");
		}
		System.out.println("sim_home: " + sim_home);
		return sim_home;
	}

	public static File getLogFile() {
		String dir = findCurrentDirectory();
		System.out.println("Pasta principal: " + dir);
		File sim_home = new File(dir);
		System.out.println("sim_home: " + sim_home);

		// Neither the file nor its logs folder is created here. UpdateLogger's constructor creates
		// them.
		File log_file = new File(sim_home, LOGS_FILE);
		System.out.println("Arquivo de log: " + log_file);
		return log_file;
	}

	public static UpdateLogger getUpdateLogger() {
		return new UpdateLogger(getLogFile());
	}

	/** Método criado para busca as pastas corretas do updater. */
	private static String findCurrentDirectory() {
		return Environment.getExternalStorageDirectory() + LoaderUtils.SEP + PackageNameUtils.getSimplePackageName();
	}
	
	/** Procura um apk na pasta do sistema, começando com o apkName indicado
	 * devendo terminar com .apk. */
	private static File getAPKFile(String apkName) {
	    String dir = findCurrentDirectory();
        File apkDirectory = new File(dir);
        if (apkDirectory.isDirectory()) {
            File[] files = apkDirectory.listFiles();
            // The first file whose name has the prefix and ends in ".apk" wins. For example,
            // prefix "ws.android.updater" matches "ws.android.updater-2.apk". The order of
            // listFiles is unspecified, so with several matches any one may be returned.
            for (int fileIndex = 0; fileIndex < files.length; ++fileIndex) {
                File file = files[fileIndex];
                String fileName = file.getName();
                if (fileName.startsWith(apkName) && fileName.endsWith(".apk")) {
                    return file;
                }
            }
        }
        return null;
	}
	
	public static File getAPKLauncherFile() {
	    File launcherApk = getAPKFile("sim3g.android.launcher");
	    // The generic prefix is tried first. Only when it finds nothing is the client-specific
	    // name built from the simple package name tried.
	    if (launcherApk == null || !launcherApk.exists()) {
	        launcherApk = getAPKFile(getAPKLauncherName());
	    }
	    return launcherApk;
	}

    private static String getAPKLauncherName() {
        return "sim3g.cliente." + PackageNameUtils.getSimplePackageName() + ".android.launcher";
    }
    
    public static File getAPKUpdaterFile() {
        File updaterApk = getAPKFile("ws.android.updater");
        if (updaterApk == null || !updaterApk.exists()) {
            updaterApk = getAPKFile(getAPKUpdaterName());
        }
        return updaterApk;
    }

    private static String getAPKUpdaterName() {
        return "sim3g.cliente." + PackageNameUtils.getSimplePackageName() + ".android.updater";
    }

}
