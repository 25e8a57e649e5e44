/*
 * Holds the automatic sync settings in one lazily created shared instance: whether images sync,
 * whether mobile data may be used, and the list of daily sync times. setHorarios turns
 * minutes-of-day into Calendar times, and sincronizar compares the current clock against them.
 */
package com.dorrotec.sim3g.modulo.sync.android.api.util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Guarda as configurações de sincronização automática
 */
public class AutSyncUtils {
    
    private static AutSyncUtils utils = null;
    
    private boolean sincronizarImagens=false;
    private boolean utilizaRedeDados=false;
    private int proximo=0;
    private List<Calendar> horarios = new ArrayList<>();
    
    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized AutSyncUtils getInstance(){
        if(utils == null){
            utils = new AutSyncUtils();
        }
        return utils;
    }
    
    public boolean isSincronizarImagens() {
        return sincronizarImagens;
    }

    public void setSincronizarImagens(boolean sincronizarImagens) {
        this.sincronizarImagens = sincronizarImagens;
    }

    public boolean isUtilizaRedeDados() {
        return utilizaRedeDados;
    }

    public void setUtilizaRedeDados(boolean utilizaRedeDados) {
        this.utilizaRedeDados = utilizaRedeDados;
    }

    /**
     * Returns the stored list itself, so changes made by callers alter the schedule.
     */
    public List<Calendar> getHorarios() {
        return horarios;
    }

    /**
     * Replaces the whole schedule; 570 minutes becomes 9:30 (570/60=9, 570%60=30), while date and
     * seconds keep the current moment's values.
     */
    public void setHorarios(List<Integer> horarios) {
        this.horarios = new ArrayList<>();
        
        for(Integer h:horarios){
            //Converte o horário em minutos do dia para hora e minuto
            Calendar c = Calendar.getInstance();
            
            // Values above 1440 are dropped without error.
            if(h<=1440){
                int hora = h/60;
                int minutos = h%60;
                c.set(Calendar.HOUR_OF_DAY, hora);
                c.set(Calendar.MINUTE, minutos);
                this.horarios.add(c);
            }
        }
    }
    
    /**
     * Only hour and minute are compared, so this stays true throughout a matching minute; an empty
     * schedule gives false.
     */
    public boolean sincronizar(){
        boolean sincronizar = false;
        
        Calendar agora = Calendar.getInstance();
        
        for(Calendar sincarAs:this.horarios){
            if((agora.get(Calendar.HOUR_OF_DAY)==sincarAs.get(Calendar.HOUR_OF_DAY)) && (agora.get(Calendar.MINUTE) == sincarAs.get(Calendar.MINUTE))){
                sincronizar = true;
                break;
            }
        }
        return sincronizar;
    }
}
