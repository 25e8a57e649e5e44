/*
 * Builds the paths of the application's directories and control files from two base directories
 * given at construction, and serves them through getters and setters. Library, log, configuration
 * and flag files sit under the root directory, while DATS, images, reports and the defrag attempt
 * file sit under the scoped directory. The constructor derives every path first and then creates
 * an empty marker file under the root. Sim.ini is read lazily into a cached Properties object.
 * supportDir and docDir are static, so setting them on one instance changes them for all.
 */
package com.dorrotec.sim3g.android.impl.file;

import android.os.Environment;

import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IFileConfigurationService;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class AndroidFileConfiguration implements IFileConfigurationService {

	private String rootDir;
	private String scopedDir;
	private String datsDir;
	private String libDir;
	private String imagemDir;
	private String relatorioDir;
	private String logDir;
	private String gpsConfigurationFile;
	private String modulesConfigurationFile;
	private String printerConfigurationFile;
	private String mainConfigurationFile;
	private String applicationUpdatedFile;
	private String updatedFailedFile;
	private String defragFailedFile;
	private String defragAttemptFile;
	/**
	 * Stays null until getMainConfigurationProperties first loads the main file.
	 */
	private Properties mainConfigurationProperties;

	private static final String LIB_DIR_NAME = "lib";
	private static final String DATS_DIR_NAME = "DATS";
	private static final String IMAGEM_DIR_NAME = "imagens";
	private static final String RELATORIO_DIR_NAME = "relatorios";
	private static final String LOG_DIR_NAME = "logs";
	private static final String MAIN_CONFIGURATION_FILE_NAME = "Sim.ini";
	private static final String MODULES_FILE_NAME = "Modulos.ini";
	private static final String GPS_FILE_NAME = "GPS.ini";
	private static final String PRINTER_FILE_NAME = "impressora.ini";
	private static final String APPLICATION_UPDATED_FILE_NAME = "applicationUpdated";
	private static final String UPDATE_FAILED_FILE_NAME = "updateFailed";
	public static final String DEFRAG_FAILED_FILE_NAME = "defragFailed";
	public static final String DEFRAG_ATTEMPT_FILE_NAME = "defragAttempt";

	public final static int MAX_DEFRAG_ATTEMPT = 2;
	public final static int MAX_BACKUP_CORRUPT_FILE = 2;

	public AndroidFileConfiguration(String rootDir, String scopedDir) {

		// Paths are defined before the marker file is attempted, so the getters work even when
		// creating that file fails.
		defineDirectories(rootDir, scopedDir);
		/**
		 * Usado para testar se e possivel criar arquivo
		 */
		createFileForValidate(rootDir);
	}
	/**
	 * Validar se possivel criar arquivo
	 * @param rootDir
	 */
	private void createFileForValidate(String rootDir){
		// Uses the rootDir argument as given. File joins it with the child name whether or not it
		// ends in a separator.
		File file = new File(rootDir,"scoped");
		if(!file.exists()){
			try {
				// A failure, e.g. because the root directory does not exist, is only logged, so
				// the constructor still completes.
				file.createNewFile();
			} catch (IOException e) {
				Log.getLogger(this.getClass()).error(e.getMessage(),e);
				Log.getLogger(this.getClass()).warn("Não foi possível criar o arquivo de controle!");
			}
		}

	}

	private void defineDirectories(String rootDir, String scopedDir) {

		this.rootDir = rootDir;
		this.scopedDir = scopedDir;

		// One trailing separator is stripped from the root so the joins below produce no doubled
		// separator. For example, /sdcard/sim/ becomes /sdcard/sim and libDir becomes
		// /sdcard/sim/lib. The scoped directory gets no such trimming.
		if (this.rootDir.endsWith(File.separator)) {
			this.rootDir = this.rootDir.substring(0, rootDir.length() - 1);
		}

		datsDir = this.scopedDir + File.separator + DATS_DIR_NAME;
		libDir = this.rootDir + File.separator + LIB_DIR_NAME;
		// Unlike the other directory paths, the image and report paths end with a separator, so a
		// file name appended to them needs no separator of its own.
		imagemDir = this.scopedDir + File.separator + IMAGEM_DIR_NAME + File.separator;
		relatorioDir = this.scopedDir + File.separator + RELATORIO_DIR_NAME + File.separator;
		logDir = this.rootDir + File.separator + LOG_DIR_NAME;

		// Writes the static supportDir, which is shared by every instance.
		setSupportDir(this.rootDir);
		mainConfigurationFile = this.rootDir + File.separator + MAIN_CONFIGURATION_FILE_NAME;
		modulesConfigurationFile = this.rootDir + File.separator + MODULES_FILE_NAME;
		gpsConfigurationFile = this.rootDir + File.separator + GPS_FILE_NAME;
		printerConfigurationFile = this.rootDir + File.separator + PRINTER_FILE_NAME;
		applicationUpdatedFile = this.rootDir + File.separator + APPLICATION_UPDATED_FILE_NAME;
		updatedFailedFile = this.rootDir + File.separator + UPDATE_FAILED_FILE_NAME;
		defragFailedFile = this.rootDir + File.separator + DEFRAG_FAILED_FILE_NAME;
		// The defrag attempt file is the only flag file kept under the scoped directory rather
		// than the root.
		defragAttemptFile = this.scopedDir + File.separator + DEFRAG_ATTEMPT_FILE_NAME;
		// SYNC_FILE_SUPPORT_NAME is a static constant declared further down. Static constants are
		// set before any instance exists, so it is available here.
		setSupportDirFile(this.rootDir + File.separator + SYNC_FILE_SUPPORT_NAME);
	}

	/**
	 * Valida a pasta que deve aparecer a lib
	 * 
	 * @return
	 */
	public static String findCurrentDirectory() {

		// Built from the device's external storage root, not from rootDir, so it can differ from
		// getLibDir.
		return Environment.getExternalStorageDirectory() + File.separator + LIB_DIR_NAME;
	}

	@Override
	public String getRootDir() {
		return rootDir;
	}

	public String getDatsDir() {
		return datsDir;
	}

	public void setDatsDir(String datsDir) {
		this.datsDir = datsDir;
	}

	public String getLibDir() {
		return libDir;
	}

	public void setLibDir(String libDir) {
		this.libDir = libDir;
	}

	public String getImagemDir() {
		return imagemDir;
	}

	public void setImagemDir(String imagemDir) {
		this.imagemDir = imagemDir;
	}

	public String getRelatorioDir() {
		return relatorioDir;
	}

	public void setRelatorioDir(String relatorioDir) {
		this.relatorioDir = relatorioDir;
	}

	public String getDocDir() {
		// Always returns an empty string.
		return "";
	}

	public String getModulesConfigurationFile() {
		return modulesConfigurationFile;
	}

	public void setModulesConfigurationFile(String modulesConfigurationFile) {
		this.modulesConfigurationFile = modulesConfigurationFile;
	}

	public String getGpsConfigurationFile() {
		return gpsConfigurationFile;
	}

	public void setGpsConfigurationFile(String gpsConfigurationFile) {
		this.gpsConfigurationFile = gpsConfigurationFile;
	}

	public String getPrinterConfigurationFile() {
		return printerConfigurationFile;
	}

	public void setPrinterConfigurationFile(String printerConfigurationFile) {
		this.printerConfigurationFile = printerConfigurationFile;
	}

	public void setApplicationUpdatedFile(String applicationUpdatedFile) {
		this.applicationUpdatedFile = applicationUpdatedFile;
	}

	public void setUpdateFailedFile(String updateFailedFile) {
		this.updatedFailedFile = updateFailedFile;
	}

	public void setDefragFailedFile(String defragFailedFile) {
		this.defragFailedFile = defragFailedFile;
	}

	public void setDocDir(String docDir) {
		// Writes the static docDir, so the value is shared by every instance.
		AndroidFileConfiguration.docDir = docDir;
	}

	/**
	 * @return true se está rodando na pocket e false se não estiver
	 */
	public static boolean isPocket() {
		String versaoJava = System.getProperty("java.version");
		// True only when the java.version property starts with J2ME.
		if (versaoJava.startsWith("J2ME")) {
			return true;
		} else {
			return false;
		}

	}

	public String getApplicationUpdatedFile() {
		return applicationUpdatedFile;
	}

	public String getUpdateFailedFile() {
		return updatedFailedFile;
	}

	public String getDefragFailedFile() {
		return defragFailedFile;
	}

	public String getDefragAttemptFile() {
		return defragAttemptFile;
	}

	public String getMainConfigurationFile() {
		return this.mainConfigurationFile;
	}

	public void setMainConfigurationFile(String mainConfigurationFile) {
		this.mainConfigurationFile = mainConfigurationFile;
	}

	public Properties getMainConfigurationProperties() {
		try {
			if (mainConfigurationProperties == null) {
				// Reached only after setMainConfigurationFile was given null, since
				// defineDirectories always sets a path.
				if (getMainConfigurationFile() == null) {
					throw new IOException("Arquivo INI nao definido no service");
				}
				mainConfigurationProperties = new Properties();
				// The file is read once; later calls return the cached object without opening the
				// file again.
				FileInputStream input = new FileInputStream(getMainConfigurationFile());
				mainConfigurationProperties.load(input);
				input.close();
			}
			return this.mainConfigurationProperties;
		} catch (Exception e) {
			Log.getLogger(getClass()).error("Falha de configuração", e);
			return null;
		}
	}

	/**
	 * Static, so a value set through any instance, including the one defineDirectories sets, is
	 * seen by all instances.
	 */
	private static String supportDir;

	private static String docDir;

	public String getSupportDir() {
		return supportDir;
	}

	public void setSupportDir(String supportDir) {
		AndroidFileConfiguration.supportDir = supportDir;
	}

	private String supportDirFile;

	public String getSupportDirFile() {
		return supportDirFile;
	}

	/**
	 * defineDirectories sets this to the SyncControl file under the root directory.
	 */
	public void setSupportDirFile(String supportDirFile) {
		this.supportDirFile = supportDirFile;
	}

	private static final String SYNC_FILE_SUPPORT_NAME = "SyncControl";

	@Override
	public String getScopedDir() {
		return scopedDir;
	}

	@Override
	public String getLogDir() {
		return logDir;
	}

}
