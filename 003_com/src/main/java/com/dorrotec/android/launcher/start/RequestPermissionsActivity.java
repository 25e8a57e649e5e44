/*
 * Asks the user for RequestPermissionsUtil.PERMISSIONS and keeps asking until all are granted.
 * After each refusal it shows AvisoDialog, and the dialog's positive-click callback checks again.
 * Once everything is granted, it starts the updater's launcher activity and kills its own process,
 * so the next WSApplication.onCreate can pass its permission check.
 */
package com.dorrotec.android.launcher.start;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;

import com.dorrotec.osgi.api.util.PackageNameUtils;

public class RequestPermissionsActivity extends AppCompatActivity implements AvisoDialog.NoticeDialogListener{

    /**
     * Request code matched in onRequestPermissionsResult; results that carry any other code are
     * ignored.
     */
    private final int REQUEST_PERMISSOES = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissionCheck();
    }

    @Override
    public void onDialogPositiveClick(DialogFragment dialog) {
        permissionCheck();
    }

    private void permissionCheck() {
        boolean success = RequestPermissionsUtil.hasPermissions(this);
        if(success) {
            reInit();
        } else {
            requestPermissions(RequestPermissionsUtil.PERMISSIONS, REQUEST_PERMISSOES);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch(requestCode){
            case REQUEST_PERMISSOES:
                if(grantResults.length > 0) {
                    // One refused entry is enough: with results GRANTED, DENIED, the loop shows
                    // the dialog on the second item and returns before reInit.
                    for(Integer item : grantResults) {
                        if(item != PackageManager.PERMISSION_GRANTED) {
                            //se não atendido, requisita altorização
                            AvisoDialog ad = new AvisoDialog();
                            ad.show(getSupportFragmentManager(), "tags");
                            return;
                        }
                    }
                    reInit();
				} else{
					//alerta de inserir permissoes, pois sem elas o aplicativo nao funciona
					AvisoDialog ad = new AvisoDialog();
					ad.show(getSupportFragmentManager(), "tags");
					break;
				}
				break;
		}
	}

	private void reInit() {
		// Order matters here. Old updater background processes are killed first, then the
		// updater's launcher activity is started. This process is killed last, because nothing
		// after killProcess runs.
		ActivityManager mActivityManager=(ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
        mActivityManager.killBackgroundProcesses(PackageNameUtils.getUpdaterPackageName());
		Intent itentUpdater = new Intent();
		itentUpdater.setAction(Intent.ACTION_MAIN);
		itentUpdater.addCategory(Intent.CATEGORY_LAUNCHER);
		itentUpdater.setComponent(new ComponentName(PackageNameUtils.getUpdaterPackageName(), "com.dorrotec.android.updater.api.Updater"));
		startActivity(itentUpdater);
        android.os.Process.killProcess(android.os.Process.myPid());
	}
}
