/*
 * Records the Wi-Fi enable state from broadcasts and offers blocking waits for Wi-Fi and for its
 * MAC address. onReceive writes the state from the intent into a static field, so every instance
 * sees the latest broadcast, and isEnable and both waits read that field. The waits poll every 500
 * ms and log instead of failing when they run out of tries. The state can change during a wait
 * only if broadcasts are delivered on a different thread from the waiting one.
 */
package com.dorrotec.vm.dalvik.impl.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

class WifiStateChanged extends BroadcastReceiver {

    /**
     * Starts as unknown, so isEnable is false until the first broadcast arrives.
     */
    private static int WIFI_STATE = WifiManager.WIFI_STATE_UNKNOWN; 

    @Override
    public void onReceive(Context context, Intent intent) {
        // Buscando o estado da Wifi
        WIFI_STATE = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN); 

        switch(WIFI_STATE) { 
            case WifiManager.WIFI_STATE_DISABLING: 
                    Log.i("Sim 3G", "WIFI DESABILITANDO");
                    break; 
            case WifiManager.WIFI_STATE_DISABLED: 
                    Log.i("Sim 3G", "WIFI DESABILITADO");
                    break; 
            case WifiManager.WIFI_STATE_ENABLING: 
                    Log.i("Sim 3G", "WIFI HABILITANDO");
                    break; 
            case WifiManager.WIFI_STATE_ENABLED: 
                    Log.i("Sim 3G", "WIFI HABILITADO");
                    break; 
            case WifiManager.WIFI_STATE_UNKNOWN: 
                    Log.i("Sim 3G", "WIFI EM ESTADO DESCONHECIDO");
                    break; 
            default: 
                    Log.i("Sim 3G", "WIFI EM ESTADO NÃO PREVISTO");
                    break; 
        } 
    }

    public boolean isEnable(){
        return (WIFI_STATE == WifiManager.WIFI_STATE_ENABLED);
    }

    public boolean isDisabled(){
        return !this.isEnable();
    }

    public void waitStatusEnabled(){
        int cont = 0;
        // cont runs from 0 to 10, so there are up to 11 sleeps of 500 ms, about 5.5 seconds,
        // before the method gives up.
        while(this.isDisabled() && cont <= 10){
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                // Interruption ends the wait by being rethrown unchecked.
                throw new RuntimeException(e);
            }
            cont++;
        }

        if(this.isDisabled()){
            Log.i("Sim 3G","Não foi possível habilitar a wifi em 5 segundos");
        }
    }


    /**
     * Waits for Wi-Fi first, then queries the same WifiInfo object up to 11 times, sleeping 500 ms
     * after each empty result.
     */
    public void waitMacAddressAvailable(WifiInfo wifiInf){
        if(this.isDisabled()){
            this.waitStatusEnabled();
        }

        int cont = 0;
        String macAddr = null;

        while(cont <= 10) {
            macAddr = wifiInf.getMacAddress();

            // A blank or whitespace-only address counts as not yet available.
            if (macAddr == null || macAddr.trim().equals("")) {
                Log.i("Sim 3G", "Mac address ainda não disponivel");
            }else{
                Log.i("Sim 3G", "Mac address carregado");
                break;
            }

            cont++;

            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        
        // Only a null address is logged here; a blank one left after the last try passes without a
        // message.
        if(macAddr == null){
            Log.i("Sim 3G","Não foi possível recuperar o mac address em 5 segundos, seguindo a execução normal da sync para evitar travamento");
        }
    }

}
