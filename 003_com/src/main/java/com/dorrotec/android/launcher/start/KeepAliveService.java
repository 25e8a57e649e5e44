/*
 * Runs a sticky started service that can also be bound. onStartCommand only logs and returns
 * START_STICKY, so the system recreates the service after killing the process. onBind hands out a
 * MyBinder whose getService gives callers in the same package the live instance and, through
 * getList, its list of strings.
 */
package com.dorrotec.android.launcher.start;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

// Service é escolhido para ser um serviço sticky, pois se o SO der kill na classe, será possível voltar depois
@SuppressWarnings("unused")
public class KeepAliveService extends Service {

    private final String TAG = KeepAliveService.class.getSimpleName();

    public class MyBinder extends Binder {
        KeepAliveService getService() { 
            return KeepAliveService.this;
        }
    }
    
    private final IBinder mBinder = new MyBinder();
    /**
     * getList returns this list by reference, so every bound caller reads and changes the same
     * list.
     */
    private ArrayList<String> list = new ArrayList<String>();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "Iniciando "+TAG);
        Log.i(TAG, "Service.onStartCommand() - intent: " + intent);
        Log.i(TAG, "Se o intent for null, significa que o processo tinha morrido e voltou");
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public List<String> getList() {
        return list;
    }

    @Override
    public void onDestroy() {
        Log.i(TAG, TAG +".onDestroy() chamado");
        super.onDestroy();
    }
}
