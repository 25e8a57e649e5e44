/*
 * Carries one GPS point (key, latitude, longitude, altitude, order) between the PontoGps entity
 * and the GPS module, plus an edit flag and a verified mark. parseTO fills this instance from an
 * entity, and parseEntity goes the other way. parseEntity loads the stored entity when the key is
 * set and not "0", and otherwise builds a new one. clonar makes a shallow copy and, while
 * zerarChave is true (the default), sets the copy's key to "0", so converting the copy creates a
 * new entity instead of updating the original. compareTo sorts points by ordem.
 */
package com.dorrotec.sim3g.modulo.gps.api.to;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;

import java.io.Serializable;
import java.math.BigDecimal;

public class PontoGpsTO implements Comparable<PontoGpsTO>, Cloneable, Serializable {
    /**
     * Values meant for flag, marking a point as added, edited or removed; flag itself starts at 0,
     * which matches none of them.
     */
    public static int FLAG_ADICIONADO = 1;
    public static int FLAG_EDITADO = 2;
    public static int FLAG_REMOVIDO = 3;

    private String chave;
    private double latitude;
    private double longitude;
    private double altitude;
    private long ordem;
    /**
     * When true, clonar resets the clone's key to "0" so the copy is treated as unsaved by
     * parseEntity.
     */
    private boolean zerarChave;

    private int flag;

    private boolean verificado;

    public PontoGpsTO() {
        super();
        verificado = false;
        zerarChave = true;
    }

    public PontoGpsTO(double latitude, double longitude) {
        super();
        verificado = false;
        zerarChave = true;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getChave() {
        return chave;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public long getOrdem() {
        return ordem;
    }

    public void setChave(String chave) {
        this.chave = chave;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setOrdem(long ordem) {
        this.ordem = ordem;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public int compareTo(PontoGpsTO pontoGPS) {
        // Ties on ordem fall back to chave only when both points have one; otherwise two points
        // with equal ordem compare as equal.
        int result = (int) (getOrdem() - pontoGPS.getOrdem());
        if (result == 0 && getChave() != null && pontoGPS.getChave() != null) {
            result = getChave().compareTo(pontoGPS.getChave());
        }
        return result;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public boolean isVerificado() {
        return verificado;
    }

    public void setVerificado(boolean verificado) {
        this.verificado = verificado;
    }

    /**
     * Object.clone copies every field, including flag, verificado and ordem, so the copy keeps the
     * same position and state as the source. Since the class implements Cloneable, the catch
     * branch is not reached in practice.
     */
    public PontoGpsTO clonar() {
        try {
            PontoGpsTO pontoGpsTO = (PontoGpsTO) this.clone();
            if (zerarChave){
            	pontoGpsTO.setChave("0");
            }
            return pontoGpsTO;
        }
        catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public boolean isZerarChave() {
        return zerarChave;
    }

    public void setZerarChave(boolean zerarChave) {
        this.zerarChave = zerarChave;
    }

    /**
     * Returns this after copying the entity's values, or null when pt is null. The entity's
     * altitude, latitude and longitude must be non-null, because doubleValue is called on each.
     */
    public PontoGpsTO parseTO(PontoGps pt){
    	PontoGpsTO to = this; 
    	if (pt != null) {
			this.chave = pt.getPK() + "";
			this.altitude = pt.getAltitude().doubleValue();
			this.latitude = pt.getLatitude().doubleValue();
			this.longitude = pt.getLongitude().doubleValue();
			this.ordem = pt.getOrdemPonto();
		}
		else {
			to = null; 
		}
		return to; 
    }
    
    /**
     * The BigDecimal(double) constructor keeps the exact binary value of the double, so 0.1
     * becomes 0.1000000000000000055511151231257827... rather than 0.1.
     */
    public PontoGps parseEntity() throws Exception {
		PontoGps entity = new PontoGps();
		if (chave != null && !chave.equals("") && !chave.equals("0")){
			entity = (PontoGps) DAOFactory.getDao(PontoGps.class).findByPk(new Long(chave));
		}
		entity.setAltitude(new BigDecimal(altitude));
		entity.setLatitude(new BigDecimal(latitude));
		entity.setLongitude(new BigDecimal(longitude));
		entity.setOrdemPonto(ordem);
		return entity;
    }
}
