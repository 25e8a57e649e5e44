/*
 * Applies synchronization data received as zip files in the scoped directory: a _db*.full file
 * unpacks into the dats root, and a _db*.part file unpacks into the updated-sync directory. The
 * data is then defragmented, caches, user and configuration are reloaded, and images and dashboard
 * data are processed. execute drives this sequence and stores the progress dialog in a field that
 * the later steps and nextEntry use, so it must run before them. Unzip and defrag failures are
 * recorded in system properties and marker files, which deleteDefragFails and
 * backupDatsDefragFails later clear or back up.
 */
package com.dorrotec.sim3g.modulo.sync.android.api.unpack;

import com.dorrotec.android.impl.ActivityAtualHolder;
import com.dorrotec.android.launcher.start.Preferences;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.util.entidade.DesfragmentaDatsBO;
import com.dorrotec.bo.api.util.entidade.LimpaCacheBO;
import com.dorrotec.bo.api.util.entidade.RecarregaDadosBO;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.persistence.api.config.IPersistenceConfigurationService;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.impl.sync.SyncEntityProcess;
import com.dorrotec.persistence.impl.sync.SyncFileUtils;
import com.dorrotec.persistence.impl.util.BackupUtils;
import com.dorrotec.persistence.impl.util.FileUtils;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.configuracao.api.bo.parametro.InicializaConfiguracaoBO;
import com.dorrotec.sim3g.modulo.controleacesso.api.bo.login.ValidaAssinaturaDatsBO;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.sim3g.modulo.sync.android.api.dashboard.DashboardDataRequester;
import com.dorrotec.sim3g.modulo.usuario.api.ContextoUsuario;
import com.dorrotec.sim3g.modulo.usuario.api.bo.RecarregaContextoUsuarioBO;
import com.dorrotec.sync.api.util.zip.IUnpackListener;
import com.dorrotec.sync.api.util.zip.Unpack;
import com.dorrotec.sync.client.api.exception.DefragDatsException;
import com.dorrotec.sync.client.api.exception.UnzipDatsException;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.IOUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.IProgressDialog;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IFileConfigurationService;
import com.dorrotec.util.api.service.IGetParam;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.zip.ZipFile;

public class UnpackReceivedData implements IUnpackListener {

	/**
	 * Set by execute and used by every later step; nextEntry increments it once per unpacked
	 * entry.
	 */
	private IProgressDialog progressDialog;

	public UnpackReceivedData() {
	}

	/**
	 * The two sync exceptions are swallowed after their failure is recorded; any other exception
	 * is rethrown wrapped in a RuntimeException.
	 */
	public void execute(IProgressDialog progressDialog) {
		this.progressDialog = progressDialog;

		File dbDatsSync = null;
		boolean syncIsFull = false;

		try {
			// Only the exact string "true" counts as updated; null or any other value does not.
			String applicationUpdated = System.getProperty("applicationUpdated");
			boolean appUpdated = false;
			if (applicationUpdated != null && applicationUpdated.equals("true")) {
				appUpdated = true;
			}

			IFileConfigurationService fileConfigurationService = ServiceManager.get(IFileConfigurationService.class);
			File rootDir = new File(fileConfigurationService.getScopedDir());
			File[] filesPartSync = getFilesPart(rootDir);

			// Only the first matching .part file is used; File.listFiles guarantees no order, so
			// when several parts exist the choice is unspecified.
			if (filesPartSync != null && filesPartSync.length > 0) {
				dbDatsSync = filesPartSync[0];
				// After an app update, a pending partial file is discarded instead of applied, and
				// execute returns without unpacking, defragmenting or processing images.
				if (appUpdated) {
					Log.getLogger("com.dorrotec").warn(AppMessages.get("sync.atencao.dats"));
					boolean apagou = dbDatsSync.delete();
					if (!apagou) {
						// This is caught by the generic handler below and rethrown as a
						// RuntimeException.
						throw new BusinessObjectException("exception.falha.removerarquivo");
					}
					return;
				}
			}

			File[] filesFullSync = rootDir.listFiles(new FilenameFilter() {

				public boolean accept(File dir, String filename) {
					return (filename.toLowerCase().startsWith("_db") && (filename.toLowerCase().endsWith(".full")));
				}
			});

			// A full file, when present, replaces the part file chosen above and marks the sync as
			// full; with both _db5.part and _db6.full, _db6.full is unpacked.
			if (filesFullSync != null && filesFullSync.length > 0) {
				syncIsFull = true;
				dbDatsSync = filesFullSync[0];
			}

			IPersistenceConfigurationService persistenceConfiguration = ServiceManager
					.get(IPersistenceConfigurationService.class);
			File atualizadoSyncDir = new File(
					SyncFileUtils.createAtualizadoSyncDir(persistenceConfiguration.getFileUtils()).toString());

			// Work also proceeds with no zip when the updated-sync directory lists more than one
			// entry. In that case dbDatsSync is null and descompactar only defragments.
			if (((filesFullSync != null) && (filesFullSync.length > 0))
					|| ((filesPartSync != null) && (filesPartSync.length > 0))
					|| ((atualizadoSyncDir.list() != null) && (atualizadoSyncDir.list().length > 1))) {
				long time = System.currentTimeMillis();
				if (dbDatsSync != null) {
					Log.getLogger("com.dorrotec").info(AppMessages.get("sync.iniciando.descompactacao.dats") + " "
							+ dbDatsSync.getName() + " " + AppMessages.get("sync.recebido"));
				} else {
					Log.getLogger("com.dorrotec").info(AppMessages.get("sync.desfragmentacao.dats"));
				}

				// Throws UnzipDatsException or DefragDatsException, which the dedicated catches
				// below handle.
				descompactar(dbDatsSync, syncIsFull);

				Log.getLogger("com.dorrotec").info(AppMessages.get("sync.finalizando.descompatacao.dats") + " ("
						+ (System.currentTimeMillis() - time) + "ms)");

				processImage(syncIsFull);
				processDashboardData();
			} else
				processImage(syncIsFull);

		} catch (UnzipDatsException e) {
			Log.getLogger("com.dorrotec").error(AppMessages.get("sync.falha.descompactacao") + " ", e);
			// Records the failure in the unzipFailed property, which deleteDefragFails later sets
			// back to false.
			System.setProperty("unzipFailed", "true");
			FileUtils.removeDefragAttemptFile(dbDatsSync);
		} catch (DefragDatsException e) {
			Log.getLogger("com.dorrotec").error(AppMessages.get("sync.falha.descompactacao") + " ", e);
			System.setProperty("defragFailed", "true");
			// dbDatsSync may be null here when only defragmentation was attempted.
			FileUtils.removeDefragAttemptFile(dbDatsSync);
			try {
				IFileConfigurationService file = ServiceManager.get(IFileConfigurationService.class);
				// Besides the defragFailed property, a marker file is created at
				// getDefragFailedFile, and deleteDefragFails removes it. If creating it fails, the
				// error escapes as a RuntimeException.
				new File(file.getDefragFailedFile()).createNewFile();
			} catch (Exception e1) {
				throw new RuntimeException(e1);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * The sim3g.syncImage preference is published as the syncImage system property. The
	 * error-callback variant of processEntities runs only when both that preference and the
	 * exclusive-image parameter are true; otherwise the plain variant runs.
	 */
	private void processImage(boolean syncIsFull) {
		boolean syncImage = Preferences.getBoolean("sim3g.syncImage", false);
		System.setProperty("syncImage", String.valueOf(syncImage));
		if (syncImage) {
			if (isSyncImage()) {
				SyncEntityProcess.CallBackImage callBackError = new SyncEntityProcess.CallBackImage() {
					public void statusError() {
						// Only the first reported error sets imageDownloadError; later errors
						// leave it as it is.
						if (System.getProperty("imageDownloadError") == null) {
							System.setProperty("imageDownloadError", "true");
						}
					}
				};
				// For a partial sync, image entities are marked first through setEntitySyncImage;
				// a full sync skips this step.
				if (!syncIsFull) {
					SyncEntityProcess.setEntitySyncImage();
				}
				SyncEntityProcess.processEntities(this.progressDialog, syncIsFull, callBackError);
			} else {
				SyncEntityProcess.processEntities(this.progressDialog, syncIsFull);
			}
		} else
			SyncEntityProcess.processEntities(this.progressDialog, syncIsFull);
	}

	private void processDashboardData() throws Exception {

		// Dashboard data is requested only when the sim3g.syncDash preference is true, for the
		// current activity and the logged-in user.
		boolean updateDashboard = Preferences.getBoolean("sim3g.syncDash", false);

		ILoginController loginController = ServiceManager.get(ILoginController.class);

		Usuario usuario = loginController.getUsuario();
		if (updateDashboard) {
			new DashboardDataRequester().requestDashboardData(ActivityAtualHolder.getActivityAtual(), progressDialog,
					usuario);
		}
	}

	private boolean isSyncImage() {
		IGetParam getParam = ServiceManager.get(IGetParam.class);
		boolean syncImage = false;
		try {
			// On WSException the error is handled and false is returned, so the exclusive image
			// sync is treated as off.
			syncImage = getParam.getBoolean("sim3gm.sincronizacao.idnUtilizarSincExclusivaParaImagens", false);
		} catch (WSException e) {
			AndroidExceptionHandler.handle(e);
		}
		return syncImage;
	}

	/**
	 * Matches names case-insensitively, so _DB12.PART is included; listFiles returns null if
	 * rootDir is not a directory or cannot be read.
	 */
	public File[] getFilesPart(File rootDir) {
		File[] filesPartSync = rootDir.listFiles(new FilenameFilter() {

			public boolean accept(File dir, String filename) {
				return (filename.toLowerCase().startsWith("_db") && (filename.toLowerCase().endsWith(".part")));
			}
		});
		return filesPartSync;
	}

	private void descompactar(File fileToUnpack, boolean syncIsFull)
			throws UnzipDatsException, DefragDatsException {
		progressDialog.setProgressTitle(AppMessages.get("sync.client.datsdialog.title"));
		progressDialog.setProgressMessage(AppMessages.get("sync.client.datsdialog.unpack"));
		progressDialog.progressShow();
		// Stays 0 when there is no file to unpack; in that case desfragmentar writes no sequence
		// file.
		int sequenciaSync = 0;

		IPersistenceConfigurationService persistenceConfiguration = ServiceManager
				.get(IPersistenceConfigurationService.class);

		boolean isFileToUnpack = fileToUnpack != null;
		if (isFileToUnpack) {
			try {
				ZipFile zf = new ZipFile(fileToUnpack);
				// The zip's entry count becomes the progress maximum, matched by one increment per
				// entry in nextEntry.
				progressDialog.setProgressMax(zf.size());
				zf.close();

				FileInputStream fis = IOUtil.fileInputStream(fileToUnpack);
				try {
					// The sequence number is the text between _db and the last dot, so _db42.part
					// gives 42. A name without a number fails here as an IOException and ends up
					// as an UnzipDatsException.
					sequenciaSync = Integer.valueOf(fileToUnpack.getName().substring("_db".length(),
							fileToUnpack.getName().lastIndexOf(".")));
				} catch (Exception e) {
					throw new IOException(AppMessages.get("sync.arquivo.sequencia.sinc") + " ("
							+ fileToUnpack.getName() + ")");
				}

				// A full sync unpacks straight into the dats root and then deletes the
				// updated-sync directory, dropping leftover partial data. A partial sync unpacks
				// into that directory instead.
				if (syncIsFull) {
					String datsDir = persistenceConfiguration.getFileUtils().getRootDir();
					Unpack.toDirectory(fis, datsDir, this);
					FileUtils.deleteDirectory(
							new File(SyncFileUtils.createAtualizadoSyncDir(persistenceConfiguration.getFileUtils())
									.toString()));
				} else {
					StringBuffer sequenciaSyncDirName = SyncFileUtils
							.createAtualizadoSyncDir(persistenceConfiguration.getFileUtils());

					Unpack.toDirectory(fis, sequenciaSyncDirName.toString(), this, false);
				}

				fis.close();

				// The zip is deleted only after a successful unpack; any failure above skips this
				// step and surfaces as an UnzipDatsException.
				fileToUnpack.delete();
			} catch (Exception e) {
				Log.getLogger(getClass()).error(e.getMessage(), e);
				throw new UnzipDatsException();
			}
		}

		// Defragmentation runs even without a zip, covering parts already in the updated-sync
		// directory; any failure here becomes a DefragDatsException.
		try {
			desfragmentar(persistenceConfiguration, sequenciaSync, isFileToUnpack);
		} catch (Exception e) {
			Log.getLogger(getClass()).error(e.getMessage(), e);
			throw new DefragDatsException();
		}
	}

	private void desfragmentar(IPersistenceConfigurationService persistenceConfiguration, int sequenciaSync,
			boolean isFileToUnpack) throws Exception, FileNotFoundException, IOException {
		// RecarregaDadosBO runs once before DesfragmentaDatsBO and again after LimpaCacheBO, so
		// data is reloaded after the defragmentation and cache clear.
		new RecarregaDadosBO().execute(null);

		progressDialog.setProgressMessage(AppMessages.get("sync.client.datsdialog.defrag"));
		// DesfragmentaDatsBO receives the progress dialog under the PROGRESSDIALOG key.
		Context contexto = new Context().set("PROGRESSDIALOG", progressDialog);
		new DesfragmentaDatsBO().execute(contexto);

		Context context = new Context();

		new LimpaCacheBO().execute(null);
		new RecarregaDadosBO().execute(null);

		// The sequence number is saved with writeUTF as decimal text, such as "42", only when a
		// zip was unpacked; a defrag-only run leaves the existing file untouched.
		if (isFileToUnpack) {
			File sequenciaSyncFile = new File(
					SyncFileUtils.createSequenciaSyncFile(persistenceConfiguration.getFileUtils()));
			sequenciaSyncFile.getParentFile().mkdirs();
			DataOutputStream dos = new DataOutputStream(IOUtil.fileOutputStream(sequenciaSyncFile));
			dos.writeUTF(String.valueOf(sequenciaSync));
			dos.close();
		}

		ILoginController loginController = ServiceManager.get(ILoginController.class);
		// The user is reloaded after the data, so the context read next comes from the new data.
		// RecarregaContextoUsuarioBO runs only for a non-null context, while configuration init
		// and dats signature validation always run.
		loginController.recarregaUsuario();

		ContextoUsuario contextoUsuario = loginController.getContextoUsuario();
		context.set("CONTEXTOUSUARIO", contextoUsuario);

		if (contextoUsuario != null) {
			new RecarregaContextoUsuarioBO().execute(context);
		}

		new InicializaConfiguracaoBO().execute(context);

		new ValidaAssinaturaDatsBO().execute(context);
	}

	/**
	 * Listener callback passed to Unpack.toDirectory, called with each entry name; progressDialog
	 * must already be set by execute.
	 */
	public void nextEntry(String entryName) {
		progressDialog.progressIncrementBy(1);
	}

	/**
	 * Removes the failed-defrag marker, each _db*.part file in the root dir and each subdirectory
	 * of atualizado_sync under the dats dir, then sets both failure properties to false. Any
	 * undeletable part or folder throws a RuntimeException, and the properties are then left
	 * unchanged.
	 */
	public void deleteDefragFails() {
		IFileConfigurationService conf = ServiceManager.get(IFileConfigurationService.class);
		File failedDefrag = new File(conf.getDefragFailedFile());
		failedDefrag.delete();
		File rootDir = new File(conf.getRootDir());
		File[] filesPart = getFilesPart(rootDir);
		for (int index = 0; (filesPart != null) && (index < filesPart.length); index++) {
			File part = filesPart[index];
			if (!part.delete()) {
				throw new RuntimeException("exception.falha.removerarquivo");
			}
		}

		File atualizadoDir = new File(conf.getDatsDir() + File.separator + "atualizado_sync");
		filesPart = atualizadoDir.listFiles(new FileFilter() {
			public boolean accept(File pathname) {
				return pathname.isDirectory();
			}
		});
		for (int index = 0; (filesPart != null) && (index < filesPart.length); index++) {
			File folderPart = filesPart[index];
			if (!FileUtils.deleteDirectory(folderPart)) {
				throw new RuntimeException("exception.falha.removerarquivo");
			}
		}
		System.setProperty("unzipFailed", "false");
		System.setProperty("defragFailed", "false");
	}

	/**
	 * Acts only when the defrag-attempt file exists. It prunes earlier failure backups with
	 * argument 2, makes a new backup, then removes the attempt file, so the next check returns
	 * false.
	 */
	public void backupDatsDefragFails() {
		if (verifyMaxDefragAttempt()) {
			try {
				BackupUtils.removeLastDatsDirDefragFailsBackup(2);
				BackupUtils.makeDatsDirDefragFailsBackup();
				FileUtils.removeDefragAttemptFile();
			} catch (PersistenceException e) {
				throw new RuntimeException("exception.falha.bakcupdats.defragfails", e);
			}
		}
	}

	/**
	 * Returns true exactly when the file named by getDefragAttemptFile exists.
	 */
	public static boolean verifyMaxDefragAttempt() {
		IFileConfigurationService fileConf = ServiceManager.get(IFileConfigurationService.class);
		File defragAttemptFile = new File(fileConf.getDefragAttemptFile());
		return defragAttemptFile.exists();
	}
}
