/*
 * Wraps a Local with a flag that records whether a PontoGpsArea was given, and exposes that flag
 * both as a Boolean and as a text looked up by message key.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.relatorio.gps.vo;

import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.util.api.AppMessages;

public class LocalVO {
    public Local local;
    public boolean idnTemGps;

    public LocalVO(Local local, PontoGpsArea ponto) {
        this.local = local;
        // Only presence is kept and the point itself is dropped, so a null ponto means no GPS.
        this.idnTemGps = ponto != null;
    }

    public String getTemGPS() {
        // Returns the message under key sim when the flag is set, otherwise the one under nao.
        return this.idnTemGps ? AppMessages.getString("sim") : AppMessages.getString("nao");
    }

    public Boolean getIdnTemGPS() {
        return new Boolean(this.idnTemGps);
    }

    public Local getLocal() {
        return local;
    }

    public void setLocal(Local local) {
        this.local = local;
    }

}
