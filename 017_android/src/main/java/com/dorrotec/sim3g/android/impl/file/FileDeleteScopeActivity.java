/*
 * Shows the files_selector layout and, through a WsAsyncTask, deletes the whole scoped directory.
 * It then returns RESULT_OK with an intent carrying only the action and the read and write grant
 * flags, and finishes. The directory path comes from the file configuration service registered
 * with ServiceManager.
 */
package com.dorrotec.sim3g.android.impl.file;

import android.content.Intent;
import android.os.Bundle;

import com.dorrotec.R2;
import com.dorrotec.android.loader.ClassLoaderActivity;
import com.dorrotec.android.view.util.WsAsyncTask;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.persistence.impl.util.FileUtils;
import com.dorrotec.util.api.service.IFileConfigurationService;

import java.io.File;

public class FileDeleteScopeActivity extends ClassLoaderActivity {

	private final String INTENT_ACTION = "com.dorrotec.sim3g.ACTION_RETURN_DELETE";
	private final String AUTHORITY = "com.dorrotec.sim3g.fileprovider";
	private final String TAG = "File Delete";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R2.layout.files_selector);

		new WsAsyncTask(new WsAsyncTask.WsTask<Void>() {

			@Override
			public Void doInBackground() throws Exception {
				IFileConfigurationService fileConfigurationService = ServiceManager.get(IFileConfigurationService.class);
				File scopeDir = new File(fileConfigurationService.getScopedDir());
				// Removes the scoped directory with all its contents. If this throws, the lines
				// below are skipped and no result is set here.
				FileUtils.deleteDirectory(scopeDir);
				Intent resultIntent = new Intent(INTENT_ACTION);
				resultIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
				setResult(RESULT_OK, resultIntent);
				finish();
				return null;
			}
		}).iniciar();

	}
}
