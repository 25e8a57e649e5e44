/*
 * Applies a staged update from the base directory, one step after another. Once storage
 * permissions are granted, iniciaUpdate registers a package-added receiver and runs iniciar on a
 * background thread. iniciar unpacks the transfer archive and then tries to install a new updater
 * APK. If it doesn't start one, it applies binary diff patches, runs the deletions listed inside
 * the update archive, extracts that archive, installs the launcher APK and finally starts the
 * launcher or asks for a reboot. Installs use startActivityForResult, and onActivityResult picks
 * the chain up again on a new thread, chosen by request code. Marker files in the base directory
 * pass state between runs, this activity and the launcher, and the path fields filled by
 * inicializarConfiguracao must be set before any other step runs.
 */
package com.dorrotec.android.updater.api;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.nothome.delta.GDiffPatcher;
import com.stericson.RootTools.Command;
import com.stericson.RootTools.RootTools;
import com.stericson.RootTools.Shell;
import com.dorrotec.osgi.api.util.PackageNameUtils;
import com.dorrotec.util.api.CrcManager;
import com.dorrotec.util.api.zip.ZipUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;
import java.util.jar.JarFile;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Also serves as the listener for AvisoDialog, the notice shown when a storage permission is
 * denied; a positive click checks the permissions again.
 */
public class Updater extends AppCompatActivity implements AvisoDialog.NoticeDialogListener{
	/**
	 * File name in the base directory whose presence marks that the last update failed; iniciar
	 * deletes it at the start of each attempt, and abortar or runProgram create it again.
	 */
	public final static String UPDATE_FAILED_FILE = "updateFailed";
	/**
	 * Intent extra key telling the launcher the update failed; it shares its text with the marker
	 * file name but is used only as an extra.
	 */
	public final static String UPDATE_FAILED = "updateFailed";

	/**
	 * Marker file created by runProgram when the launcher APK was installed, and the matching
	 * extra key handed to the launcher.
	 */
	public final static String APPLICATION_UPDATED_FILE = "applicationUpdated";
	public final static String APPLICATION_UPDATED = "applicationUpdated";

	/**
	 * File names, all resolved against the base directory: the application update archive, the
	 * data archive, the transfer archive that arrives first and is unpacked, the entry inside the
	 * update archive that lists paths to delete, and the change log text shown after a successful
	 * update.
	 */
	public static String UPDATE_FILE = "sim3g.app.update";
	public static String DATS_FILE = "sim3g.dat.update";
	public static String TRANSFER_FILE = "sim3g.update";
	public static String DELETION_ENTRY = "delete.files";
	public static String CHANGELOG_FILE = "Atualizacao.txt";
	
	/**
	 * All File fields below are assigned in inicializarConfiguracao, so every method that reads
	 * them must run after it.
	 */
	private File sim_home;
	private File transferFile;
	private File updFile;
	private File datsFile;
	private File updateFailedFile;
	private File log_file;
	private UpdateLogger logger;
	/**
	 * Opened only when the update archive has content; removerArquivos returns at once while it is
	 * null.
	 */
	private ZipFile zip;
	
	/**
	 * Marker file names in the base directory. The first is created just before an updater APK
	 * install and removed on the next start together with the staged APK. When the second appears,
	 * waitFinishedInstallingUpdater stops waiting.
	 */
	public static final String TAG_UPDATING_UPDATER = "installingUpdater";
	public static final String TAG_ERROR_UPDATER = "failedUpdater";

	/**
	 * Variável que guarda o acesso ao Broadcast receiver de quando a aplicação é instalada.
	 * 
	 */
	IntentReceiver receiver = new IntentReceiver();
	
	/**
	 * Variavel que verifica se a atualizacao enviada é somente do APK do Updater
	 */
	private boolean isUpdFileEmpty = false;

	/*
	 * Requisitando permissão para acesso ao cartão sd na versão Android 6.0
	 */
	private final int PERMISSAO_ACESSO_STORAGE = 1;

	/**
	 * Both permissions are requested together, and the update starts only when every one of them
	 * is granted.
	 */
	private String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

	

	/**
	 * The permission check gates everything. Below Android 6.0 hasPermissions returns true, so the
	 * update starts at once.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setElevation(0);

			permissionCheck();

	}

	/*
	 * Verificando se o usuário já forneceu as permissões
	 * */
	public boolean hasPermissions(String... permissions){
		// Stays true unless the loop returns early; the loop only runs on Android 6.0 and later.
		boolean  permissao = true;
		/*
		 * Entrará nesse if apenas a partir do Android 6.0
		 */
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// The first permission that is not granted decides the result, e.g. write granted but
			// read denied gives false.
			for (String permission : permissions) {
				int result = checkSelfPermission(permission);
				if (result != PackageManager.PERMISSION_GRANTED) {
					return false;
				}
			}
		}
		return permissao;
	}

	/*
	 * Executa a lógica de poder prosseguir ou requisitar novamente as permissões.
	 * */
	private void permissionCheck() {

		boolean findPermission =hasPermissions(permissions);

		if (findPermission) {
			//Se o sistema possuir versão menor que Android 6 ou ser o Android 6 mas as permissões foram concedidas.
			iniciaUpdate();

		}else {
			// The answer arrives in onRequestPermissionsResult with this same request code.
			requestPermissions(permissions, PERMISSAO_ACESSO_STORAGE);
		}
	}

	@Override
	public void onRequestPermissionsResult( int requestCode,  String[] permissions,  int[] grantResults) {
		switch (requestCode) { //usuário respondeu ao request das permissões
			case PERMISSAO_ACESSO_STORAGE: {
				// Se a Array vier vazia a requisição foi cancelada
				if (grantResults.length > 0) {
					// A single denial shows the notice dialog and stops here; the update starts
					// only if every result is granted.
					for (Integer result : grantResults) {
						if (result != PackageManager.PERMISSION_GRANTED) {

							AvisoDialog ad = new AvisoDialog();
							ad.show(getSupportFragmentManager(), "tags");
							return;
						}
					}
					iniciaUpdate();
				} else {

					// An empty result array means the request was cancelled, and it is handled the
					// same way as a denial.
					AvisoDialog ad = new AvisoDialog();
					ad.show(getSupportFragmentManager(), "tags");
				}
			}
		}
	}

	@Override
	public void onDialogPositiveClick(DialogFragment dialog) {
		//caso o usuário permita reverificar se as permissões foram realmente fornecidas
		permissionCheck();
	}

	/*
	 * Registra o receiver de aplicação instalada e executa a atualização em uma nova thread
	 * */
	public void iniciaUpdate() {

		// When this instance is not the task root and was opened from the launcher icon, another
		// instance is already running the update, so this one just closes.
		if (!this.isTaskRoot()) {
			Intent i = getIntent();
			String intentAction = i.getAction();
			boolean isMain = i.hasCategory(Intent.CATEGORY_LAUNCHER) &&
					intentAction != null && intentAction.equals(Intent.ACTION_MAIN);
			if (isMain) {
				// finaliza a classe porque já está aberta
				finish();
				return;
			}
		}

		// If the marker exists, the previous run started an updater install. After a 2 s pause,
		// the marker and the staged updater APK are deleted so the APK isn't installed again.
		File installedUpdater = new File(LoaderUtils.getBaseDir() + "/" + TAG_UPDATING_UPDATER);
		// verificar se possui algum apk ainda para ser instalado.
		if (installedUpdater.exists()) {
			try {
				Thread.sleep(2000);
			} catch (InterruptedException e) {
			}

			installedUpdater.delete();

				File apk = LoaderUtils.getAPKUpdaterFile();
				if (apk != null && apk.delete()) {
					System.out.println("apagou apk " + apk.getAbsolutePath());
				}else{
					System.out.println(apk!=null?"não conseguiu apagar apk "+apk.getAbsolutePath():"apk nao existe");
				}
		}

		// Package-added broadcasts carry a "package:" URI, so the filter needs that data scheme or
		// no broadcast matches. The receiver is what deletes the launcher APK after it installs.
		IntentFilter inte = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
		inte.addDataScheme("package");
		registerReceiver(receiver, inte);

		// The update runs off the UI thread because its steps sleep, poll files and wait on
		// dialogs.
		Thread t = new Thread() {

			public void run() {
				iniciar();
			}

		};

		t.start();
	}

	/*
	 * Inicializar variáveis públicas da classe e criar entidades iniciais
	 * (arquivos, loggers, etc)
	 */
	private void inicializarConfiguracao() {
		// Base do dispositivo
		sim_home = LoaderUtils.getBaseDir();

		// Arquivo de log
		log_file = LoaderUtils.getLogFile();
		System.out.println("Arquivo de log: " + log_file);
		// The logger is also used by the receiver and by every failure path, so it must exist
		// before any of them run.
		logger = new UpdateLogger(log_file);

		// Arquivo de transferencia
		transferFile = new File(sim_home, TRANSFER_FILE);
		System.out.println("Arquivo de transferência: " + transferFile);

		// Arquivo de atualizacao da aplicacao
		updFile = new File(sim_home, UPDATE_FILE);
		System.out.println("Arquivo de atualização da aplicação: " + updFile);
		// File.length also returns 0 for a missing file, so the flag is true both for an empty
		// archive and for no archive. Either way opening, the deletion list and extraction are all
		// skipped.
		isUpdFileEmpty = (updFile.length() == 0);
		System.out
				.println("Arquivo de atualização vazio, é possivel que esteja sendo atualizado apenas o updater");

		// Arquivo de atualizacao dos dats
		datsFile = new File(sim_home, DATS_FILE);
		System.out.println("Arquivo de dats: " + datsFile);

		// Marker that abortar creates; iniciar removes it before each attempt.
		updateFailedFile = new File(sim_home, UPDATE_FAILED_FILE);
		System.out.println("Arquivo de falha na atualização: "
				+ updateFailedFile);

		
	}

	public void iniciar() {
		try {
			inicializarConfiguracao();

			// Any failure marker left by an earlier run is cleared so this attempt starts fresh;
			// abortar creates it again if this attempt fails too.
			if (updateFailedFile.exists()) {
				System.out.println("Removendo arquivo de falha na atualização para tentar atualizar novamente");
				updateFailedFile.delete();
			}

			System.out.println("Transfer file: " + transferFile + " existe: " + transferFile.exists());			
			if (transferFile.exists()) {
				// Descompacta o arquivo de transferência
				System.out.println("Descompactando " + transferFile.getName());
				// The transfer archive is unpacked into the base directory first, so the update,
				// data and diff files looked up below can come from it.
				ZipUtils.extrairArquitvos(transferFile, sim_home, true, true, true);
			}

			//Atualiza o updater se houver algum novo. Se tiver atualizado algo, a execução para antes.
			boolean atualizou = atualizarAPKUpdater();
			if(!atualizou){ //Se não atualizou abaixo, atualiza a aplicação e por fim atualiza seu apk (e roda a aplicação se tiver apk atualizado)
				// Patches come before atualizarAplicacao so that extraction reads the merged
				// archive and not the old one.
				aplicarPatch(updFile);				
				aplicarPatch(datsFile);
				atualizarAplicacao();						
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			logger.log(ex);
			this.showMessage("Ocorreu um erro durante a atualização do sistema. Por favor informe ao suporte técnico.");
			this.abortar();
		}
	}



	/**
	 * Blocks until the staged updater APK is gone, then deletes the listed paths, extracts the
	 * update archive and deletes it, and goes on to the launcher APK step.
	 */
	private void atualizarAplicacao() throws Exception {
		waitFinishedInstallingUpdater();
		
		System.out.println("Arquivo de atualização existe: " + updFile.exists());
	
		// Se o Arquivo de atualizacao existe;
		if (updFile.exists()) {
			System.out.println(UPDATE_FILE + " encontrado.");
			logger.log(UPDATE_FILE + " encontrado.");
			
			// The start notice is shown only when the archive has content; an empty archive means
			// only the updater is being changed.
			if (!isUpdFileEmpty) {
				WsUpdaterDialog.showAvisoDialogSincrono(Updater.this, "Iniciando a atualização do sistema.");				
			}

			// Registra todos os entries do arquivo
			try {
				if (!isUpdFileEmpty) {
					zip = new ZipFile(updFile);
				}
			} catch (Exception ex) {
				logger.log("Erro ao abrir o arquivo " + UPDATE_FILE + ", caminho: " + updFile.getAbsolutePath(), ex);
				showMessage("Ocorreu um erro durante a atualização do sistema. Por favor informe ao suporte técnico.");
				// abortar already starts the launcher, so this returns without reaching the APK
				// step.
				abortar();
				return;
			}

			//Exclui os arquivos definidos em delete.files, se houver.
			removerArquivos(sim_home);
						
			// Descompacta o arquivo de atualização, no mesmo local que ele foi obtido.
			try {
				if (!isUpdFileEmpty) {
					ZipUtils.extrairArquitvos(updFile, sim_home, true, true, true);
				}					
			} finally {
				try {
					if (!isUpdFileEmpty) {
						zip.close();
					}			
				} catch (Exception ex) {
					logger.log("Erro ao fechar o arquivo " + UPDATE_FILE + ", caminho: " + updFile.getAbsolutePath(), ex);
					showMessage("Ocorreu um erro durante a atualização do sistema. Por favor informe ao suporte técnico.");
					this.abortar();
				}				
			}

			// Após descompactar exclui o arquivo
			boolean deletou = updFile.delete();
			if (deletou) {
				logger.log(UPDATE_FILE + " excluído com sucesso");
				showChangeLog();
			} else {
				logger.log(UPDATE_FILE + " não pôde ser excluído. Caminho: " + updFile.getAbsolutePath());				
				this.showMessage("Ocorreu um erro durante a atualização do sistema. Por favor informe ao suporte técnico.");
				System.exit(1);
			}
		}
		// Runs whether or not an update archive was present, so a staged launcher APK is installed
		// even on a data-only update.
		atualizarAPKSim3g();
	}

	/**
	 * Throws instead of returning false, so a failed delete stops the whole update through the
	 * catch in iniciar.
	 */
	private void delete(File file) {
		boolean apagou = file.delete();
		if (!apagou) {
			System.err.println("ERRO: Não foi possível apagar o arquivo: " + file);
			this.logger.log("ERRO: Não foi possível apagar o arquivo: " + file);
			throw new RuntimeException("ERRO: Não foi possível apagar o arquivo: " + file);
		} else {
			System.out.println("Arquivo removido com sucesso: " + file.getName());
			this.logger.log("Arquivo removido com sucesso: " + file.getName());
		}
	}

	/**
	 * For a file such as sim3g.app.update it looks for sim3g.app.update.diff and patches into
	 * sim3g.app.update.merged. The diff is deleted once the merged file exists, and the merged
	 * file then replaces the original.
	 */
	private void aplicarPatch(File file) throws IOException {
		 System.out.println("Verificando patch para o arquivo: " + file.getName());

		File diffFile = new File(file.getAbsolutePath() + ".diff");
		System.out.println("Patch: " + diffFile + " existe: " + diffFile.exists());
		File mergedFile = new File(file.getAbsolutePath() + ".merged");
		
		
		if (diffFile.exists()) {

			// A diff without its original can't be applied, so it stops the update instead of
			// being skipped.
			if (!file.exists()) {
				throw new RuntimeException("ERRO: Foi recebido um patch para um arquivo que não existe no dispositivo: " + file + " Arquivo de patch: " + diffFile);
			}

			GDiffPatcher gDiff = new GDiffPatcher();

			System.out.println("Aplicando patch...");
			gDiff.patch(file, diffFile, mergedFile);

			if(mergedFile.exists()){
				System.out.println("Patch aplicado com sucesso.");
				System.out.println("Removendo arquivo de patch: " + diffFile.getName());
				this.delete(diffFile);
			}
		}

		// This also runs when there is no diff. A merged file left by a run that failed after
		// deleting the diff still replaces the original on the next run.
		if(mergedFile.exists()){
			// The original is removed before the rename. If that delete throws, the merged file
			// stays behind and the replacement is tried again next time.
			this.delete(file);
			System.out.println("Substituindo " + file.getName() + " pelo " + mergedFile.getName());
			boolean renomeou = mergedFile.renameTo(file);
			if(!renomeou){
				throw new RuntimeException("ERRO: Falhou ao renomear o arquivo: "+mergedFile+" para "+file);
			}
		}
	}

	
	/**
	 * Reads the deletion list from the open update archive, one path per line, relative to the
	 * base directory. Lines starting with "#" and blank lines are skipped. A path ending in "/"
	 * empties that directory but keeps the directory itself, and any other path deletes one file.
	 * Example: "cache/" removes everything inside cache, while "../other" resolves outside the
	 * base and is only logged.
	 */
	private void removerArquivos(File sim_home) {

		try {
			
			if(zip == null){
				return;
			}
			
			ZipEntry delEntry = zip.getEntry(DELETION_ENTRY);
			if(delEntry == null){
				return;
			}
			
			// Reads through the same ZipFile that atualizarAplicacao closes after extraction, so
			// this must run before that close.
			InputStream in = zip.getInputStream(zip.getEntry(DELETION_ENTRY));
			logger.log("Arquivo de exclusão encontrado");
			
			BufferedReader br = new BufferedReader(new InputStreamReader(in));
			while (true) {
				String delPath = br.readLine();
				if (delPath == null) {
					break;
				}
								
				if ((!delPath.startsWith("#")) && (delPath.length() != 0)) {								
					if (!estaDentroDe(sim_home, new File(sim_home, delPath))) {
						logger.log(delPath + " está fora da pasta base e não será excluído");
					} else if (delPath.endsWith("/")) {
						logger.log("excluir: " + delPath);
						File[] children = new File(sim_home, delPath).listFiles();
						if (children != null) {
							for (int i = 0; i < children.length; i++) {
								deleteRecursively(children[i]);
							}
						}
					} else {
						File delFile = new File(sim_home, delPath);
						if (delFile.exists()) {
							boolean success = delFile.delete();
							if (success) {
								logger.log(delFile.getName() + " excluído com sucesso");
							} else {
								logger.log(delFile.getName() + " não pôde ser excluído");								
								// Failing to delete a single listed file ends the process, while a
								// failure inside a directory throws and is wrapped below.
								System.exit(1);
							}
						} else {
							logger.log(delFile.getName() + " não foi encontrado para excluir");
						}
					}
				}
			}
			in.close();
			br.close();
		}
		
		catch (Exception ex) {
			logger.log("Erro durante a exclusão dos arquivos", ex);	
			throw new RuntimeException("Erro durante a exclusão dos arquivos", ex);
		}
	}

	/**
	 * Canonical paths resolve ".." and symbolic links before comparing. The separator is appended
	 * so that a sibling like /base2 doesn't pass as inside /base. A path equal to the base passes
	 * too, so an entry "./" empties the whole base directory.
	 */
	private boolean estaDentroDe(File base, File arquivo) throws IOException {
		String basePath = base.getCanonicalPath();
		String path = arquivo.getCanonicalPath();
		String prefixo = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		return path.equals(basePath) || path.startsWith(prefixo);
	}

	/**
	 * Depth-first: children are deleted before their directory, because a directory must be empty
	 * to be removed. The first failure throws and stops the walk. If listFiles returns null, the
	 * children step is skipped.
	 */
	public void deleteRecursively(File delPath) {
		if (delPath == null)
			return;
		if (delPath.isDirectory()) {
			File[] children = delPath.listFiles();
			if (children != null)										
				for (int i = 0; i < children.length; i++)
					deleteRecursively(children[i]);
			if (delPath.exists()) {
				boolean success = delPath.delete();
				if (success) {
					logger.log("Pasta " + delPath.getName() + " excluída com sucesso");
				} else {
					logger.log("A pasta " + delPath.getName() + " não pôde ser excluída");
					throw new RuntimeException("A pasta " + delPath.getName() + " não pôde ser excluída");
				}
			} else {
				logger.log("Pasta " + delPath.getName() + " não foi encontrada para excluir");
			}
		} else {
			if (delPath.exists()) {
				boolean success = delPath.delete();
				if (success) {
					logger.log(delPath.getName() + " excluído com sucesso");
				} else {
					logger.log(delPath.getName()  + " não pôde ser excluído");
					throw new RuntimeException(delPath.getName() + " não pôde ser excluído");
				}
			} else {
				logger.log(delPath.getName() + " não foi encontrado para excluir");
			}
		}
	}

	/**
	 * Copies the stream into the file while computing a CRC32 of the bytes written, then records a
	 * CRC for the file. For names containing ".jar" anywhere (e.g. "lib.jar") the recorded value
	 * comes from CrcManager.buildCrc on the jar instead. An IOException aborts the update.
	 */
	void copyFile(InputStream src, File destFile) {
		try {
			InputStream in = src;
			OutputStream out;
			out = new FileOutputStream(destFile);

			CRC32 crc = new CRC32();
			byte[] buf = new byte[1024];
			int len;
			while ((len = in.read(buf)) > 0) {
				out.write(buf, 0, len);
				crc.update(buf, 0, len);
			}
			in.close();
			out.close();
			if (destFile.getName().toLowerCase().indexOf(".jar") != -1) {
				JarFile jarFile = new JarFile(destFile);
				Long crcValue = CrcManager.buildCrc(jarFile);
				jarFile.close();
				CrcManager.writeCrc(destFile, crcValue);
			} else {
				CrcManager.writeCrc(destFile, crc);
			}
		} catch (IOException ex) {
			logger.log("Erro durante a extração de um arquivo", ex);
			showMessage("Ocorreu um erro durante a atualização do sistema. Por favor informe ao suporte técnico.");
			abortar();
		}
	}


	/**
	 * Request codes for startActivityForResult; onActivityResult uses them to decide how to
	 * continue after an install or a settings screen returns.
	 */
	private static final int ATUALIZA_SIM3G = 3;
	private static final int ATUALIZA_UPDATER = 1;
	private static final int ATUALIZA_UPDATER_IN_NEW_TASK = 4;
	private static final int PERMITE_APLICACAO_NAO_MARKET = 2;
	
	/**
	 * Set only by defineSIM3GApkUpdated during a root replacement; atualizarAPKSim3g resets it
	 * before each attempt and reads it right after.
	 */
	private boolean isApkSim3gUpdated;
	/**
	 * Indica que a atualização falhou, arquivo de controle na pasta base do updater como proposito demonstrar que a última atualização ocorrida
	 * falhou.
	 */

	private void abortar(){
		try{
			updateFailedFile.createNewFile();
		}
		catch(IOException ioex){
			ioex.printStackTrace();
			logger.log(ioex);
			System.exit(1);
		}
		this.runProgram(false, true);
	}
	
	/**
	 * The whole file is joined with "\n" and shown in one dialog. A missing file shows nothing,
	 * but a read error shows a warning.
	 */
	private void showChangeLog() {
		try {
			File changeLogFile = new File(sim_home, CHANGELOG_FILE);
			if (changeLogFile.exists()) {				
				BufferedReader r = new BufferedReader(new InputStreamReader(new FileInputStream(changeLogFile)));				
				StringBuffer sb = new StringBuffer();
				
				String linha = null;
				while ((linha = r.readLine()) != null) {
					sb.append(linha).append("\n");
				}
				r.close();

				WsUpdaterDialog.showAvisoDialogSincrono(Updater.this, sb.toString());				
			}
		} catch (Exception ex) {
			this.logger.log("Erro ao ler o arquivo de informações sobre a atualização: " + CHANGELOG_FILE, ex);
			this.showMessage("O sistema foi atualizado mas não foi possível encontrar as informações referentes às alterações realizadas na atualização. Isso pode indicar um problema na atualização.");			
		}
	}
	
	
	private void showMessage(String mensagem) {
		WsUpdaterDialog.showAvisoDialogSincrono(Updater.this, mensagem);
	}
	
	public void runProgram(boolean applicationUpdated) {
		this.runProgram(applicationUpdated, false);
	}
	
	/**
	 * Writes the requested markers and pauses 2 s. If a root replacement left the reboot control
	 * file, it asks the user to reboot; otherwise it starts the launcher's permission activity
	 * with both flags as extras and closes.
	 */
	public void runProgram(boolean applicationUpdated, boolean updateFailed){		
		System.out.println("chamou run program");
		if(applicationUpdated){
			//cria o arquivo que indica que a aplicação foi atualizada
			try{
				File appUpdatedFile = new File(sim_home, APPLICATION_UPDATED_FILE);
				appUpdatedFile.createNewFile();				
			}
			catch(Exception ex){
				logger.log("Falha ao criar o arquivo que indica que a aplicação foi atualizada", ex);
				abortar();
			}			
		}
		
		if(updateFailed){
			try{				
				updateFailedFile.createNewFile();				
			}
			catch(Exception ex){
				logger.log("Falha ao criar o arquivo que indica que a atualização falhou", ex);
				this.abortar();
			}			
		}
		
		try {
			Thread.sleep(2000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		File file = new File(ForceRebootIntentReceiver.REBOOT_CONTROL_FILE);
		if(file.exists()) {
			// runProgram is called from worker threads, so the dialog is posted to the UI thread.
			runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					WsUpdaterDialog.showConfirmation(Updater.this, "Atenção!",  "Para completar a atualização, será necessário reiniciar o aparelho. Deseja reiniciar agora?",   
					new IWsDialogResultHandler() {
						@Override
						public void handle(EButtonResult result) {
			                if(result.equals(EButtonResult.OK)) {
			                	Log.d("SIM 3Gm UPDATER", "O aparelho sera reiniciado apos a atualizacao.");
			                	// The control file is removed before rebooting so the next start
			                	// doesn't ask again.
			                	File file = new File(ForceRebootIntentReceiver.REBOOT_CONTROL_FILE);
			                	file.delete();
		                		Log.d("SIM 3Gm UPDATER", "Arquivo de controle para forcar reinicio do aparelho foi removido.");
		                		Log.d("SIM 3Gm UPDATER", "Reiniciando...");
			                	try {
									// Rebooting needs root through su; any failure shows a notice
									// whose button closes the activity.
									Process proc = Runtime.getRuntime().exec(new String[] { "su", "-c", "reboot" });
									proc.waitFor();
								} catch (Exception ex) {
									Log.d("SIM 3Gm UPDATER", "Não foi possível reiniciar o aparelho.", ex);
									WsUpdaterDialog.showAvisoDialog(Updater.this, "Não foi possível reiniciar o aparelho.", new DialogInterface.OnClickListener() {
								           @Override
								           public void onClick(DialogInterface dialog, int which) {
								        	  Updater.this.finish();
								           }
								      });
								}
			                } else {
			                	Log.d("SIM 3Gm UPDATER", "O usuario nao deseja reiniciar o aparelho, fechando aplicacao.");
			                    Updater.this.finish();
			                }
						}
					});
				}
			});
		} else {
			Intent i = new Intent();		
			// The launcher is started by explicit component, so its package name must match what
			// PackageNameUtils returns.
			i.setComponent(new ComponentName(PackageNameUtils.getLauncherPackageName(), "com.dorrotec.android.launcher.start.RequestPermissions"));
			i.setAction(Intent.ACTION_MAIN); 
			i.putExtra(APPLICATION_UPDATED, applicationUpdated);
			i.putExtra(UPDATE_FAILED, updateFailed);
			i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(i);
			finish();		
		}
	}
	
	
	/**
	 * 
	 * @return true caso atualize o APK do updater (e o updater não executará a aplicação após o término se houver) e false caso contrário
	 */
	private boolean atualizarAPKUpdater(){
		boolean updated = false;		
		File apkFile = LoaderUtils.getAPKUpdaterFile();
		if(apkFile != null && apkFile.exists()){
			System.out.println("APK: "+apkFile+" existe: "+apkFile.exists());
			Log.d("SIM 3Gm UPDATER", "Atualizando APK do Updater");
			if(verificarPermiteNonMarketApps(PERMITE_APLICACAO_NAO_MARKET)){
				try {
					// After the pause the APK is checked again and nothing is installed if it has
					// disappeared.
					Thread.sleep(2000);
					if (!apkFile.exists()) {
						return updated;
					}
					// This marker tells the next start that an updater install was underway, so
					// iniciaUpdate can clean up.
					File inst = new File(sim_home + "/" + TAG_UPDATING_UPDATER);
					inst.createNewFile();
				} catch (Exception e) {
					// Failures here are only logged; the install is still attempted.
					Log.e("SIM 3Gm", e.getMessage());
				}
				
				updated = atualizarAPK(apkFile, ATUALIZA_UPDATER_IN_NEW_TASK);
			}			
		}
		return updated;
	}
	
	
	/**
	 * Installs the staged launcher APK. If a root replacement set the flag, the launcher starts at
	 * once. A normal install continues in onActivityResult, and when settings block installs the
	 * return comes back under ATUALIZA_UPDATER. With no staged APK, the launcher starts without
	 * the updated flag.
	 */
	private void atualizarAPKSim3g(){
		File apkFile = LoaderUtils.getAPKLauncherFile();
		if(apkFile != null && apkFile.exists()){
			System.out.println("APK: "+apkFile+" existe: "+apkFile.exists());
			Log.d("SIM 3Gm UPDATER", "Atualizando APK do SIM 3Gm");			

			if(verificarPermiteNonMarketApps(ATUALIZA_UPDATER)){
				this.isApkSim3gUpdated = false;
				
				atualizarAPK(apkFile, ATUALIZA_SIM3G);
				
				if(isApkSim3gUpdated){
					runProgram(true);
				}					
			}
		}
		else{
			runProgram(false);
		}
	}

	/**
	 * An APK whose package is already a system app is replaced in place through root. Otherwise
	 * the package installer is opened with a FileProvider content URI, since the installer needs
	 * read access granted to open the file. The normal path returns true as soon as the installer
	 * is launched.
	 */
	private boolean atualizarAPK(File apkFile, int requestCode) {
		boolean success = true;
		if(apkFile.exists()){
			Log.d("SIM 3Gm UPDATER", "O APK de atualizacao existe.");
			
			if(this.isSystemApk(apkFile)){
				Log.d("SIM 3Gm UPDATER", "O APK ja esta instalado como aplicacao do sistema.");							
				success = this.updateSystemAPK(apkFile);
			}
			else{
				Log.d("SIM 3Gm UPDATER", "O APK nao esta instalado como aplicacao do sistema. Instalando atualizacao normalmente.");
				System.out.println("Iniciando atualização do APK: " + apkFile.getName());
				Uri uriApk = FileProvider.getUriForFile(this, "com.dorrotec.sim3g.android.updater.FileProvider", apkFile);
				Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
				intent.setDataAndType(uriApk, "application/vnd.android.package-archive");
				if(requestCode == ATUALIZA_UPDATER_IN_NEW_TASK) intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				startActivityForResult(intent, requestCode);
				System.out.println("O intent de instalação do APK foi chamado");				
			}
		}
		else{
			Log.d("SIM 3Gm UPDATER", "O APK de atualizacao NAO existe.");
			success = false;
		}
		return success;
	}
	
	/**
	 * Reads the package name from the archive and checks whether the installed app with that name
	 * carries FLAG_SYSTEM; a package that isn't installed counts as not system.
	 */
	private boolean isSystemApk(File apkFile) {
		boolean isSystem = false;		
		try {
			PackageInfo info = this.getPackageManager().getPackageArchiveInfo(apkFile.getAbsolutePath(), 0);
			ApplicationInfo appInfo = this.getPackageManager().getApplicationInfo(info.packageName, 0);
			Log.d("SIM 3Gm UPDATER", "Package do APK: " + info.packageName);
			if (appInfo != null && (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0){							
				isSystem = true;				
			}
		} catch (PackageManager.NameNotFoundException e) {
			Log.d("SIM 3Gm UPDATER", "ERRO: Nao foi encontrado uma aplicacao.");
		}
		return isSystem;
	}
	
	/**
	 * Needs root. It finds the APK under /system/app that has the same package, compares CRC32
	 * values, copies the new file over it when they differ and checks the CRC again. On a match,
	 * before or after the copy, the launcher flag is set and the staged APK is deleted.
	 */
	private boolean updateSystemAPK(File apkFile) {
		boolean success = false;
		try {
			if (RootTools.isAccessGiven()) {
				Log.d("SIM 3Gm UPDATER", "Possui acesso ao ROOT.");
				String systemApkFile = this.buscaAPKporPackage(apkFile);
				if(systemApkFile == null){
					Log.d("SIM 3Gm UPDATER", "Nao foi encontrado o APK instalado como aplicacao do sistema.");
				}
				else{
					Log.d("SIM 3Gm UPDATER", "Encontrado o APK instalado como aplicacao do sistema: " + systemApkFile);
					if(!this.isUpdated(apkFile, new File(systemApkFile))){
						Log.d("SIM 3Gm UPDATER", "CRC32 dos arquivos diferentes, atualizando.");
						RootTools.copyFile(apkFile.getAbsolutePath(), systemApkFile, true, false);
						if(isUpdated(apkFile, new File(systemApkFile))) {
							Log.d("SIM 3Gm UPDATER", "APK atualizado com sucesso!");												
							this.defineSIM3GApkUpdated(apkFile);
							apkFile.delete();
						} else {
							Log.d("SIM 3Gm UPDATER", "APK NAO atualizado com sucesso.");
						}
					}
					else{
						Log.d("SIM 3Gm UPDATER", "CRC32 dos arquivos iguais, ignorando atualizacao.");
						defineSIM3GApkUpdated(apkFile);
						apkFile.delete();
					}
				}
			} else {
				Log.d("SIM 3Gm UPDATER", "Nao possui acesso ao ROOT.");
			}
		}
		catch (Exception exception) {
			exception.printStackTrace();
		}
		return success;
	}

	/**
	 * Only the launcher package counts. The control file it creates makes runProgram ask for a
	 * reboot instead of starting the launcher.
	 */
	private void defineSIM3GApkUpdated(File apkFile) {
		PackageInfo info = this.getPackageManager().getPackageArchiveInfo(apkFile.getAbsolutePath(), 0);
		if(info != null && info.packageName != null && info.packageName.equals(PackageNameUtils.getLauncherPackageName())){
			this.isApkSim3gUpdated = true;
			try {
				File file = new File(ForceRebootIntentReceiver.REBOOT_CONTROL_FILE);
				file.createNewFile();
				Log.d("SIM 3Gm UPDATER", "Criado o arquivo para forcar com que o sistema so seja aberto apos o aparelho ter sido reiniciado.");
			} catch (IOException e) {
				Log.e("SIM 3Gm UPDATER", "Falha ao criar arquivo de controle para forcar reinicio do aprelho apos atualização do APK do SIM 3Gm como root.");
				e.printStackTrace();
			}
		}
	}

	private String buscaAPKporPackage(File apkFile) {
		try {
			if (RootTools.isAccessGiven()) {
				PackageInfo info = this.getPackageManager().getPackageArchiveInfo(apkFile.getAbsolutePath(), 0);
				String packageName = info.packageName;

				final List<String> result = new ArrayList<String>();
				Command command = new Command(0, "ls /system/app/*.apk") {
					@Override
					public void output(int id, String line) {
						RootTools.log(line);
						result.add(line);
					}
				};

				// Obtém todos os apks instalados na pasta system/app
				Shell.startRootShell().add(command).waitForFinish();
				for (String line : result) {
					PackageInfo apkInfo = getPackageManager().getPackageArchiveInfo(line.trim(), 0);
					if (apkInfo != null && apkInfo.packageName != null && apkInfo.packageName.equals(packageName)) {
						return line.trim();
					}
				}
				Shell.closeRootShell();
				return null;
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (TimeoutException e) {
			Log.e("ERRO! Updater", "Timeout: procurando pelo apk na pasta /system/app");
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Compares whole-file CRC32 values, not the bytes. A missing or unreadable file gives false,
	 * which counts as needing an update.
	 */
	private boolean isUpdated(File apkFile, File systemApkFile) {
		boolean equal = false;
		try {
			CRC32 apkCRC = new CRC32();
			CRC32 systemApkCRC = new CRC32();
			
			FileInputStream apk = new FileInputStream(apkFile);
			FileInputStream systemApk = new FileInputStream(systemApkFile);
			
			byte[] buf = new byte[1024];
			int len;
			while ((len = apk.read(buf)) > 0) {				
				apkCRC.update(buf, 0, len);
			}
			apk.close();
			buf = new byte[1024];
			while ((len = systemApk.read(buf)) > 0) {				
				systemApkCRC.update(buf, 0, len);
			}
			systemApk.close();
			
			if(apkCRC.getValue() == systemApkCRC.getValue())
				equal = true;
			
		} catch(FileNotFoundException e) {
		
		} catch (IOException e) {
		
		}
		return equal;
	}
	

	/**
	 * A setting value of 0, which is also the default when it is unset, shows a notice and opens
	 * the application settings with the caller's request code. onActivityResult then retries the
	 * step that was blocked.
	 */
	private boolean verificarPermiteNonMarketApps(int requestCode) {
		boolean allowed = false;
		System.out.println("Verificando se o aparelho permite apps de fora do market...");
		int result = Settings.Secure.getInt(this.getContentResolver(), Settings.Secure.INSTALL_NON_MARKET_APPS, 0);
		System.out.println("Result: " + result);
		if (result == 0) {
			WsUpdaterDialog.showAvisoDialogSincrono(Updater.this, "Altere a configuração do aparelho para permitir aplicações que não são do Android Market");
			Intent intent = new Intent();	     
		    intent.setAction(Settings.ACTION_APPLICATION_SETTINGS);		    
			startActivityForResult(intent, requestCode);
		}
		else{
			allowed = true;
		}
		return allowed;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Each resumed step runs on a new thread, because waiting for the updater sleeps and
		// polls.
		switch (requestCode) {
			case ATUALIZA_UPDATER:
				new Thread() {
					public void run() {
						waitFinishedInstallingUpdater();
						atualizarAPKSim3g();
					}
				}.start();
				break;
			case ATUALIZA_UPDATER_IN_NEW_TASK:
				new Thread() {
					public void run() {
						waitFinishedInstallingUpdater();
						atualizarAPKSim3g();
					}
				}.start();
				break;
			// Returning from settings opened by atualizarAPKUpdater retries the updater install.
			case PERMITE_APLICACAO_NAO_MARKET:
				new Thread() {
					public void run() {
						atualizarAPKUpdater();
					}
				}.start();
				break;
			// The installer's result code is ignored. The launcher starts here only if the
			// receiver already deleted the APK after the package was added; otherwise this method
			// starts nothing.
			case ATUALIZA_SIM3G:
				File apkFile = LoaderUtils.getAPKLauncherFile();				
				if(apkFile == null || !apkFile.exists()){
					runProgram(true);
				}
		}
	}

	/**
	 * Polls every 2 s while the staged updater APK exists and stops early when the updater failure
	 * marker appears, deleting it. Reads sim_home, so inicializarConfiguracao must have run first.
	 * An interrupt ends the wait quietly.
	 */
	public void waitFinishedInstallingUpdater() {
		try {
			System.out.println("Verificando se ja terminou de instalar o updater");
			File apkFile = LoaderUtils.getAPKUpdaterFile();
			File failed = new File(sim_home.getAbsolutePath() + "/" + TAG_ERROR_UPDATER);

			while (apkFile != null && apkFile.exists()) {
				System.out.println("Aguardando terminar de atualizar o updater...");
				Thread.sleep(2000);
				if (failed.exists()) {
					System.out.println("Falha no updater");
					failed.delete();
					break;
				}
			}
		} catch (InterruptedException e) {
		}
		System.out.println("Finalizado a instalacao do updater");
	}

	/**
	 * Desregistra o receiver de aplicação instalada
	 *
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.out.println("Desregistrando o broadcast receiver (listener) de aplicação atualizada");
		// Only a task-root instance can have registered the receiver; one that closed early in
		// iniciaUpdate never did.
		if (isTaskRoot()) {
			try {
				// Throws when registration never happened, e.g. if permissions were never granted,
				// and that case is only logged.
				unregisterReceiver(receiver);
			} catch (IllegalArgumentException e) {
				System.out.println("Broadcast receiver não estava registrado");
			}
		}
	}


	/**
	 * Recebe o broadcast de aplicação instalada e, se for o launcher e ele não for aplicação do sistema,
	 * apaga o APK de atualização do launcher.
	 */
	public class IntentReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			System.out.println("Recebendo notificação de aplicação instalada: " + intent);

			// For a "package:" URI the scheme-specific part is the package name, so only launcher
			// installs go further.
			if(PackageNameUtils.getLauncherPackageName().equals(intent.getData().getEncodedSchemeSpecificPart())){
				try {
					ApplicationInfo info = context.getPackageManager().getApplicationInfo(PackageNameUtils.getLauncherPackageName(), 0);
					// A system launcher is replaced through root, and updateSystemAPK deletes the
					// staged APK there itself.
					if (info != null && (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0){
						Log.i("Updater", "O APK do SIM 3Gm não foi removido pois está instalado como aplicação do sistema");
						return;
					}
				}
				catch (PackageManager.NameNotFoundException e) {
					Log.i("ERRO", "O Updater não está instalado. Não deveria ter este erro, visto que este código está no Updater...");
				}
				
				// Deleting the APK is what lets the ATUALIZA_SIM3G branch of onActivityResult
				// start the launcher.
				File apkFile = LoaderUtils.getAPKLauncherFile();
				if(apkFile != null){
					boolean apagou = apkFile.delete();
					if(!apagou){
						logger.log("Não foi possível apagar o apk após atualizar a aplicação. Isso faz com que ele seja instalado denovo na próxima execução.");
					}
				}
			}			
		}
	}
}
