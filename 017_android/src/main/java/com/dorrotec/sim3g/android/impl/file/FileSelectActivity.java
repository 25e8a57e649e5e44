/*
 * Finds the DATS directory inside the scoped directory, zips it and returns the archive to the
 * caller as a FileProvider content URI. The lookup and checks run directly in onCreate; only
 * zipping and building the result run in a WsAsyncTask. Every path that produces no archive ends
 * in cancell, which sets RESULT_CANCELED and finishes. On success the intent passes through the
 * support chat service and RESULT_OK is set.
 */
package com.dorrotec.sim3g.android.impl.file;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.chat.ISuporteChatService;
import com.dorrotec.android.loader.ClassLoaderActivity;
import com.dorrotec.android.view.util.WsAsyncTask;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.util.api.service.IFileConfigurationService;
import com.dorrotec.util.api.zip.ZipUtils;

import java.io.File;

public class FileSelectActivity extends ClassLoaderActivity {

	private final String INTENT_ACTION = "com.dorrotec.sim3g.ACTION_RETURN_DATS";
	private final String AUTHORITY = "com.dorrotec.sim3g.fileprovider";
	private final String TAG = "File Selector";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R2.layout.files_selector);

		IFileConfigurationService fileConfigurationService = ServiceManager.get(IFileConfigurationService.class);
		File scopedDir = new File(fileConfigurationService.getScopedDir());

		// listFiles returns null when the scoped path is missing or not a directory, and that case
		// is treated like finding no match.
		File[] fileDirs = scopedDir.listFiles(new DatsNameFilter());

		if (fileDirs == null || fileDirs.length == 0) {
			cancell();
		} else {

			// If several entries match in different letter cases, only the first one is used.
			final File datsFile = fileDirs[0];
			final int quantidadeDatsFile = 8;

			// The archive is built only when DATS does not hold exactly eight entries. For
			// example, ten entries are zipped, while exactly eight lead to cancell.
			if (datsFile != null && datsFile.list().length != quantidadeDatsFile) {

				new WsAsyncTask(new WsAsyncTask.WsTask<Void>() {

					@Override
					public Void doInBackground() throws Exception {
						// The archive sits beside DATS, e.g. scoped/DATS gives scoped/DATS.zip. An
						// existing archive is deleted so compactar writes a new one.
						String datsZipPath = datsFile.getAbsolutePath() + ".zip";
						File datsZip = new File(datsZipPath);
						if (datsZip.exists()) {
							datsZip.delete();
							datsZip = new File(datsZipPath);
						}
						ZipUtils.compactar(datsFile.getAbsolutePath(), datsZipPath);

						Uri fileUri = FileProvider.getUriForFile(FileSelectActivity.this, AUTHORITY, datsZip);

						if (fileUri != null) {
							Intent resultIntent = new Intent(INTENT_ACTION);
							resultIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
							resultIntent.setDataAndType(fileUri, getContentResolver().getType(fileUri));

							// The chat service's intent replaces the one built here as the result.
							resultIntent = getIntent(resultIntent);

							setResult(RESULT_OK, resultIntent);
							finish();
						} else {
							cancell();
						}
						return null;
					}
				}).iniciar();

			} else {
				cancell();
			}
		}
	}

	/**
	 * Used by every failure path, both from onCreate and from inside the task.
	 */
	private void cancell() {
		Intent resultIntent = new Intent(INTENT_ACTION);
		resultIntent.setDataAndType(null, "");
		setResult(RESULT_CANCELED, resultIntent);
		finish();
	}

	private Intent getIntent(Intent intent) throws Exception {
		ISuporteChatService suporteChatService = ServiceManager.get(ISuporteChatService.class);
		return suporteChatService.getIntentChat(intent);
	}

}
