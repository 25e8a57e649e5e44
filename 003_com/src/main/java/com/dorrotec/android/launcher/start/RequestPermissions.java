/*
 * Entry activity that checks the app's permissions through RequestPermissionsUtil and forwards to
 * one of two activities named by class string in this package. When every permission is held it
 * opens the login activity; otherwise it opens RequestPermissionsActivity to ask for them.
 */
package com.dorrotec.android.launcher.start;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class RequestPermissions extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissionCheck();
    }

    private void permissionCheck() {
        boolean success = RequestPermissionsUtil.hasPermissions(this);
        if(success) {
            init();
        } else {
            requestPermissions();
        }
    }

    public void init() {
        Intent itent = new Intent();
        // The target is named only by a string, so a renamed or missing class fails at run time,
        // when startActivity cannot resolve it.
        ComponentName cn = new ComponentName(this.getPackageName(), "com.dorrotec.sim3g.modulo.controleacesso.android.api.LoginActivity");
        itent.setComponent(cn);
        itent.setAction(Intent.ACTION_MAIN);
        itent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(itent);

    }

    private void requestPermissions() {
        Intent itent = new Intent();
        ComponentName cn = new ComponentName(this.getPackageName(), "com.dorrotec.android.launcher.start.RequestPermissionsActivity");
        itent.setComponent(cn);
        itent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(itent);
    }


}
