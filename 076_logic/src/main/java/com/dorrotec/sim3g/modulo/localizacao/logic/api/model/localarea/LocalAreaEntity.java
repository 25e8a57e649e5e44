/*
 * Local-area row reduced to its primary key and two nullable GPS-point keys. The constructor sets
 * all three and getters read them; the class has no setters.
 */
package com.dorrotec.sim3g.modulo.localizacao.logic.api.model.localarea;

public class LocalAreaEntity {

    long pk;
    Long pontoGpsArea;
    Long pontoGpsAreaSede;

    public LocalAreaEntity(long pk, Long pontoGpsArea, Long pontoGpsAreaSede) {
        this.pk = pk;
        this.pontoGpsArea = pontoGpsArea;
        this.pontoGpsAreaSede = pontoGpsAreaSede;
    }

    public long getPk() {
        return pk;
    }

    public Long getPontoGpsArea() {
        return pontoGpsArea;
    }

    public Long getPontoGpsAreaSede() {
        return pontoGpsAreaSede;
    }
}
