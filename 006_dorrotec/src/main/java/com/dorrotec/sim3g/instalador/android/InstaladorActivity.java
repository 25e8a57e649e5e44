/*
 * Copies the app's bundled asset files into a folder on external storage, then asks the system to
 * install an APK found in that folder and finally to uninstall this app. onCreate reads the folder
 * name from optional meta-data and builds the screen in code. The button leads to clickInstalar,
 * then a permission check or request, then iniciaInstalacao, which starts a worker thread running
 * instalar and copyFiles. Back on the UI thread, finalizar launches the install, and
 * onActivityResult chains uninstall and finish. The fields packageName, copiado and progressDialog
 * are shared across these steps and threads.
 */
package com.dorrotec.sim3g.instalador.android;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrotec.sim3g.instalador.android.lib.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class InstaladorActivity extends FragmentActivity implements AvisoDialog.NoticeDialogListener {

	/**
	 * Top-level asset names that instalar skips; only the root listing is filtered, so an entry
	 * with one of these names inside a subfolder is still copied.
	 */
	private List<String> EXCEPTIONS = new ArrayList<String>();
	private LinearLayout root;
	private ImageView img;
	private Button btnInstall;
	/**
	 * Folder name under the external storage root, default "sim3g", replaced in onCreate by the
	 * PACKAGE_NAME meta-data entry when present. Every path built later starts from it.
	 */
	private String packageName = "sim3g";

	/**
	 * Request code for the permission request; onRequestPermissionsResult matches it as the
	 * literal 1, so both must change together.
	 */
	private final int PERMISSAO_DE_ESCRITA = 1;
	/**
	 * Created on the UI thread in iniciaInstalacao and dismissed in the worker's runOnUiThread
	 * callbacks; it is null before the first install attempt, hence the null checks there.
	 */
	ProgressDialog progressDialog;
	private String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

	public static int RC_INSTALL = 8135;
	public static int RC_UNINSTALL = 8136;

	/**
	 * Set to true by the worker thread only after the whole copy finishes; onActivityResult starts
	 * the uninstall after RC_INSTALL only when it is true.
	 */
	private boolean copiado;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		try {
			// If the lookup fails, the exception is only printed and packageName keeps its
			// default.
			ApplicationInfo ai = getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
			Bundle bundle = ai.metaData;
			if (bundle.containsKey("PACKAGE_NAME"))
				packageName = bundle.getString("PACKAGE_NAME");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		EXCEPTIONS.add("images");
		EXCEPTIONS.add("sounds");
		EXCEPTIONS.add("webkit");

		copiado = false;

		// The meta-data read must come before this call because initGUI already checks folders
		// named after packageName.
		setContentView(initGUI());
	}

	/**
	 * Runtime permissions exist only from Android M on, so older versions always get true. On M
	 * and later it returns false at the first permission not granted. An empty argument list gives
	 * true.
	 */
	public boolean hasPermissions(String... permissions) {
		boolean ret = true;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			for (String p : permissions) {
				int result = checkSelfPermission(p);
				if(result != PackageManager.PERMISSION_GRANTED) {
					return false;
				}
			}
			return ret;
		} else {
			return ret;
		}
	}

	/**
	 * Builds the whole view tree in code: logo, start button, and a two-row table that shows
	 * whether the app counts as installed and whether the DATS folder exists. Both statuses are
	 * computed once here and are not refreshed after copying.
	 */
	public View initGUI() {

		// ROOT
		root = new LinearLayout(this);
		root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.WHITE);

		// Botão Iniciar
		btnInstall = new Button(this);
		btnInstall.setText(R.string.iniciar);
		btnInstall.setPadding(11, 5, 11, 10);
		btnInstall.setBackgroundColor(Color.LTGRAY);
		btnInstall.setTextColor(Color.BLACK);
		btnInstall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// When the app already counts as installed, a confirmation comes first. The
				// positive slot carries the "nao" text and does nothing, while the negative slot
				// carries "sim" and proceeds.
				if (isSim3gInstalado()) {
					final AlertDialog alertDialog = new AlertDialog.Builder(InstaladorActivity.this).create();
					alertDialog.setTitle(R.string.aviso);
					String msg;
					if(existsDir(packageName + "/DATS/")) {
						msg = getString(R.string.existeEDats);
					} else {
						msg= getString(R.string.existe);
					}
					alertDialog.setMessage(msg);
					alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.nao),
							new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
						}
					});

					alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.sim),
							new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							clickInstalar();
						}
					});

					// Not cancelable, so the user must pick one of the two buttons.
					alertDialog.setCancelable(false);
					alertDialog.show();
				} else {
					clickInstalar();
				}
			}
		});

		// LOGOTIPO
		img = new ImageView(this);
		img.setPadding(0, 10, 0, 5);
		try{
			// The asset logo is tried first; any exception, such as a missing asset, falls back to
			// the bundled drawable.
			Drawable d = Drawable.createFromStream(getResources().getAssets().open("logotipo-software.png"), null);
			img.setImageDrawable(d);
		}
		catch(Exception e){
			img.setImageResource(R.drawable.logo_sim3g_grande);
		}

		// TABELA
		TableRow linha0, linha1;
		TextView lblSistema, lblDats, txtSistema, txtDats;
		TableLayout table = new TableLayout(this);
		table.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		// Labels sit in column 0 and values are placed in column 2, so column 1 stays empty and,
		// being stretchable, takes the spare width and pushes the values right.
		table.setColumnStretchable(1, true);

		linha0 = new TableRow(this);

		lblSistema = new TextView(this);
		lblSistema.setTextColor(Color.BLACK);
		lblSistema.setText(R.string.name);
		linha0.addView(lblSistema);

		txtSistema = new TextView(this);
		txtSistema.setTextColor(Color.BLACK);
		if(isSim3gInstalado()) {
			txtSistema.setText(R.string.instalado);
		} else {
			txtSistema.setText(R.string.ninstalado);
		}
		// coluna 2 da tabela
		txtSistema.setLayoutParams(new TableRow.LayoutParams(2));
		linha0.addView(txtSistema);
		linha0.setPadding(0, 5, 0, 5);
		table.addView(linha0);

		linha1 = new TableRow(this);
		lblDats = new TextView(this);
		lblDats.setTextColor(Color.BLACK);
		lblDats.setText(R.string.dados);
		linha1.addView(lblDats);
		linha1.setPadding(0, 5, 0, 5);

		txtDats = new TextView(this);
		txtDats.setTextColor(Color.BLACK);
		if (existsDir(packageName + "/DATS/")) {
			txtDats.setText(R.string.sim);
		} else {
			txtDats.setText(R.string.nao);
		}
		txtDats.setLayoutParams(new TableRow.LayoutParams(2));
		linha1.addView(txtDats);
		table.addView(linha1);

		// INFLA
		root.addView(img);
		root.addView(btnInstall);
		root.addView(table);

		// SCROLL
		ScrollView scroll = new ScrollView(this);
		scroll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		scroll.setBackgroundColor(Color.WHITE);
		scroll.addView(root);
		return scroll;
	}

	/**
	 * Shared entry point for the button, the confirmation dialog and the AvisoDialog retry. It
	 * starts copying at once or requests permissions, and the answer returns in
	 * onRequestPermissionsResult.
	 */
	public void clickInstalar() {
		boolean hasPermissions = hasPermissions(permissions);
		if(hasPermissions) {
			iniciaInstalacao();
		} else {
			// Reached only when hasPermissions is false, which can happen only on M and later,
			// where this Activity method exists.
			requestPermissions(permissions, PERMISSAO_DE_ESCRITA);
		}
	}

	public void iniciaInstalacao() {
		// Disabled so a second tap cannot start a parallel copy while the worker runs.
		btnInstall.setEnabled(false);
		btnInstall.setClickable(false);
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.copiando));
		progressDialog.setCancelable(true);
		progressDialog.setIndeterminate(true);
		progressDialog.show();

		// Copying runs off the UI thread, so instalar must hand every dialog change back through
		// runOnUiThread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				instalar();
			}
		}).start();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// For code 1, any non-granted entry (PERMISSION_DENIED is -1) shows AvisoDialog and stops.
		// An empty result array, from an interrupted request, does the same. Only when all entries
		// are granted does copying start.
		switch (requestCode){
		case 1:
			if(grantResults.length>0) {
				for(Integer result : grantResults) {
					if(result != 0) {
						AvisoDialog ad = new AvisoDialog();
						ad.show(getSupportFragmentManager(), "tags");
						return;
					}
				}
				iniciaInstalacao();
			} else {
				AvisoDialog ad = new AvisoDialog();
				ad.show(getSupportFragmentManager(), "tags");
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onDialogPositiveClick(DialogFragment dialog) {
		// The notice dialog's positive button reruns the full permission check instead of assuming
		// the permissions are now granted.
		clickInstalar();
	}

	/**
	 * Creates the folder with parents, then deletes each direct child. File.delete removes only
	 * files and empty folders, so non-empty subfolders survive. For example, clearing
	 * packageName+"/" keeps a filled "lib" folder but drops loose files.
	 */
	public static void createDirIfNotExists(String path){
		File file = new File(Environment.getExternalStorageDirectory(), path);
		if(!file.exists()){
			file.mkdirs();
		}

		File[] files = file.listFiles();
		if(files != null){
			for(File f : files){
				f.delete();
			}
		}
	}

	public static boolean deleteDir(String path){
		File file = new File(Environment.getExternalStorageDirectory(), path);
		return deleteDir(file);
	}

	/**
	 * Depth-first: children are deleted before their parent. It returns false at the first
	 * failure, which can leave part of the tree in place; a path that does not exist also yields
	 * false.
	 */
	public static boolean deleteDir(File dir){
		if (dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteDir(new File(dir, children[i]));
				if (!success) {
					return false;
				}
			}
		}
		return dir.delete();
	}

	public static boolean existsDir(String path){
		File file = new File(Environment.getExternalStorageDirectory(), path);
		return file.exists();
	}

	public void instalar(){
		try{
			//====== CRIA DIRETORIOS NECESSARIOS ========//
			createDirIfNotExists(packageName+"/");
			createDirIfNotExists(packageName+"/lib/");
			// Unlike the two calls above, this removes the whole previous DATS tree. The result is
			// ignored, so a missing folder is not an error.
			deleteDir(packageName+"/DATS/");

			//====== COPIA ARQUIVOS E DIRETORIOS ========//
			String[] allFilesInPackage = getResources().getAssets().list("");
			List<String> lista = new ArrayList<String>();

			for (String str : allFilesInPackage) {
				if(!EXCEPTIONS.contains(str)){
					lista.add(str);
				}
			}

			// An empty dir tells copyFiles to use the names as they are, relative to the asset
			// root.
			copyFiles(lista.toArray(new String[lista.size()]), "");

			// Reached only if no exception escaped the copy; on failure the flag stays false and
			// no uninstall follows the install screen.
			copiado = true;
		}
		catch(Exception e1){
			e1.printStackTrace();
			// diálogos só podem ser criados e exibidos na thread de interface
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if(progressDialog != null) {
						progressDialog.dismiss();
					}
					final AlertDialog alertDialog = new AlertDialog.Builder(InstaladorActivity.this).create();
					alertDialog.setTitle(R.string.aviso);
					alertDialog.setMessage(getString(R.string.copiandoErro));
					alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.OK),
							new DialogInterface.OnClickListener() { public void onClick(DialogInterface dialog, int which) {alertDialog.dismiss(); } });
					alertDialog.show();
				}
			});
			return;
		}

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(progressDialog != null) {
					progressDialog.dismiss();
				}
				finalizar();
			}
		});
	}

	/**
	 * For each name it builds the asset path dir/name and the same relative path under the
	 * external folder. Opening a folder as an asset throws FileNotFoundException, which is taken
	 * as the sign of a folder. For example, dir "lib" and file "a.so" give asset "lib/a.so" and
	 * target <external>/<packageName>/lib/a.so. Any other IOException propagates to instalar and
	 * aborts the whole copy.
	 */
	public void copyFiles(String[] allFilesInPackage, String dir) throws IOException{
		for (String file : allFilesInPackage) {
			String dirfile;
			if(dir.equals("")){
				dirfile = file;
			}
			else{
				dirfile = new StringBuffer(dir).append("/").append(file).toString();
			}
			try{
				InputStream is = getResources().getAssets().open(dirfile);
				FileOutputStream os = new FileOutputStream(Environment.getExternalStorageDirectory()+"/"+packageName+"/"+dirfile);
				byte[] buffer = new byte[is.available()];
				is.read(buffer);
				os.write(buffer);
				is.close();
				os.close();
			}
			catch(FileNotFoundException e){ //this is a directory not a regular file
				// The target subfolder must exist before recursion, because FileOutputStream does
				// not create missing parent folders.
				createDirIfNotExists("/"+packageName+"/"+dirfile);
				try {
					String[] subPackage = getResources().getAssets().list(dirfile);
					copyFiles(subPackage, dirfile);
				} catch(IOException ex) {
					throw ex;
				}
			}
		}
	}

	public void finalizar() {
		// Shown only after a successful copy. OK offers the APK from getApkFile through
		// FileProvider, whose authority string must match a provider declared for the app. The
		// read-grant flag lets the installer open the content URI, and the result returns to
		// onActivityResult with RC_INSTALL.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		final AlertDialog alertDialog = builder.create();
		alertDialog.setTitle(R.string.copiaConcluidaTitle);
		alertDialog.setMessage(getString(R.string.copiaConcluidaText));
		alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.OK), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				File file = getApkFile();
				Uri uriApk = FileProvider.getUriForFile(InstaladorActivity.this, "com.dorrotec.mastersales.instalador.android.FileProvider", file);
				Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
				intent.setDataAndType(uriApk, "application/vnd.android.package-archive");
				intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

				startActivityForResult(intent, RC_INSTALL);
			}});

		// Not cancelable, so OK is the only way to continue.
		alertDialog.setCancelable(false);
		alertDialog.show();
	}

	private File getApkFile() {
		// Looks in the external-storage folder named after packageName, the target of the copy,
		// and returns the first entry whose name has the fixed prefix, or null when none matches.
		// Order follows listFiles, so among several matches the choice is not fixed.
		File dir = Environment.getExternalStoragePublicDirectory("/"+packageName);
		File file = null;
		for(File f : dir.listFiles()) {
			if(f.getName().startsWith("ws.android.updater")) {
				file = f;
				break;
			}
		}
		return file;
	}

	private static final String PACKAGE_INSTALLED_ACTION = "com.example.android.apis.content.SESSION_API_PACKAGE_INSTALLED";

	private void addApkToInstallSession(String assetName, PackageInstaller.Session session)
			throws IOException {
		// Streams an asset into a PackageInstaller session entry named "package" in 16 KB chunks;
		// the length -1 means the size is unknown. The loop ends only when read returns -1.
		try (OutputStream packageInSession = session.openWrite("package", 0, -1);
			 InputStream is = getAssets().open(assetName)) {
			byte[] buffer = new byte[16384];
			int n;
			while ((n = is.read(buffer)) >= 0) {
				packageInSession.write(buffer, 0, n);
			}
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// Handles status intents from a PackageInstaller session. A pending user action opens the
		// system confirmation. On success the APK is deleted and uninstall of this app begins.
		// Each failure code shows a toast with the status and message.
		Bundle extras = intent.getExtras();

		if (PACKAGE_INSTALLED_ACTION.equals(intent.getAction())) {
			int status = extras.getInt(PackageInstaller.EXTRA_STATUS);
			String message = extras.getString(PackageInstaller.EXTRA_STATUS_MESSAGE);

			switch (status) {
				case PackageInstaller.STATUS_PENDING_USER_ACTION:
					Intent confirmIntent = (Intent) extras.get(Intent.EXTRA_INTENT);
					startActivity(confirmIntent);
					break;

				case PackageInstaller.STATUS_SUCCESS:
					Toast.makeText(this, "Instalação concluída!", Toast.LENGTH_SHORT).show();
					boolean deleted = getApkFile().delete();
					if(!deleted) {
						System.out.println("Não foi possível deletar o apk do updater");
					}
					desinstalaInstalador();
					break;

				case PackageInstaller.STATUS_FAILURE:
				case PackageInstaller.STATUS_FAILURE_ABORTED:
				case PackageInstaller.STATUS_FAILURE_BLOCKED:
				case PackageInstaller.STATUS_FAILURE_CONFLICT:
				case PackageInstaller.STATUS_FAILURE_INCOMPATIBLE:
				case PackageInstaller.STATUS_FAILURE_INVALID:
				case PackageInstaller.STATUS_FAILURE_STORAGE:
					Toast.makeText(this, "A instalação falhou! " + status + ", " + message,
							Toast.LENGTH_SHORT).show();
					break;

				default:
					Toast.makeText(this, "Status inválido: " + status, Toast.LENGTH_SHORT)
							.show();
					break;
			}
		}
	}

	private void desinstalaInstalador() {
		Intent i = new Intent(Intent.ACTION_DELETE);
		i.setData(Uri.parse("package:" + getPackageName()));
		// The result returns with RC_UNINSTALL, and onActivityResult finishes the activity
		// whatever the user chose.
		startActivityForResult(i, RC_UNINSTALL);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// resultCode is not checked, so even a cancelled install leads to the uninstall prompt, as
		// long as the copy had completed.
		if(requestCode == RC_INSTALL && copiado) {
			desinstalaInstalador();
		} else if (requestCode == RC_UNINSTALL) {
			this.finish();
		}
	}

	/**
	 * Counts installed packages whose name contains a fixed substring and returns true only when
	 * there are at least two. Zero or one match gives false; two gives true.
	 */
	public boolean isSim3gInstalado() {
		boolean instalado = true;
		final PackageManager pm = this.getPackageManager();
		List<ApplicationInfo> packages = pm.getInstalledApplications(0);

		int count = 0;
		for(int i = 0; i < packages.size(); i++) {
			ApplicationInfo appInfo = packages.get(i);
			if(appInfo.packageName.contains(".dorrotec.")) {
				count++;
			}
		}

		if(count <= 1) {
			instalado = false;
		}

		return instalado;
	}
}
