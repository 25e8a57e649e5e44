/*
 * Zips the log directory and hands the archive back to the calling activity as a content URI from
 * the app's FileProvider. The work runs in a WsAsyncTask: the zip is rebuilt from scratch and its
 * URI is put into a result intent with read and write grants. The intent then passes through the
 * support chat service before RESULT_OK is set and the activity finishes.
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

public class FileLogSelectActivity extends ClassLoaderActivity {

	private final String INTENT_ACTION = "com.dorrotec.sim3g.ACTION_RETURN_LOG";
	private final String AUTHORITY = "com.dorrotec.sim3g.fileprovider";
	private final String TAG = "File Log Selector";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R2.layout.files_selector);

		new WsAsyncTask(new WsAsyncTask.WsTask<Void>() {

			@Override
			public Void doInBackground() throws Exception {
				IFileConfigurationService fileConfigurationService = ServiceManager.get(IFileConfigurationService.class);
				File logDir = new File(fileConfigurationService.getLogDir());

				// The archive sits beside the log directory, e.g. /root/logs gives /root/logs.zip.
				String logZipPath = logDir.getAbsolutePath() + ".zip";
				File logZip = new File(logZipPath);
				// An old archive is deleted first so compactar writes a fresh one.
				if (logZip.exists()) {
					logZip.delete();
					logZip = new File(logZipPath);
				}
				ZipUtils.compactar(logDir.getAbsolutePath(), logZipPath);

				// FileProvider throws IllegalArgumentException when the file lies outside the
				// paths configured for this authority.
				Uri fileUri = FileProvider.getUriForFile(FileLogSelectActivity.this, AUTHORITY, logZip);

				Intent resultIntent = new Intent(INTENT_ACTION);
				if (fileUri != null) {
					resultIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
					resultIntent.setDataAndType(fileUri, getContentResolver().getType(fileUri));

					// The intent returned by the chat service replaces the one built here and
					// becomes the result.
					resultIntent = getIntent(resultIntent);

					setResult(RESULT_OK, resultIntent);
					finish();
				} else {
					// A canceled result carries no data and an empty type.
					resultIntent.setDataAndType(null, "");
					setResult(RESULT_CANCELED, resultIntent);
					finish();
				}
				return null;
			}

		}).iniciar();
	}

	private Intent getIntent(Intent intent) throws Exception {
		ISuporteChatService suporteChatService = ServiceManager.get(ISuporteChatService.class);
		return suporteChatService.getIntentChat(intent);
	}
}
