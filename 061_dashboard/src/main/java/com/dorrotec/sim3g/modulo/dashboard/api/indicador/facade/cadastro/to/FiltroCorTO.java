/*
 * Grid row for a colour, holding a hexadecimal colour string and a long order that reads 0 until
 * set. Key handling comes from ASlickGridKey, and neither field is checked for format or range.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class FiltroCorTO extends ASlickGridKey {
    
    private String corHexadecimal;
    private long ordem;
    
    public FiltroCorTO(IPrimaryKey ipk){}
    
    public FiltroCorTO(){}
    
    public String getCorHexadecimal() {
        return corHexadecimal;
    }

    public void setCorHexadecimal(String corHexadecimal) {
        this.corHexadecimal = corHexadecimal;
    }

    public long getOrdem() {
        return ordem;
    }

    public void setOrdem(long ordem) {
        this.ordem = ordem;
    }

    @Override
    public IPrimaryKey toEntity() {
        return null;
    }

    @Override
    public IPrimaryKey toEntity(IPrimaryKey entity) {
        return null;
    }

}
