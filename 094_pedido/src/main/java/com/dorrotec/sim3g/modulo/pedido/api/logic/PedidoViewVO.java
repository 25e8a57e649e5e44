/*
 * Carries one response to the view: the order view object, item view objects keyed by item key,
 * option lists for combo boxes keyed by field name, and an optional error flag with a message.
 * Both maps start empty and are returned directly, so callers read and change the same instances.
 */
package com.dorrotec.sim3g.modulo.pedido.api.logic;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PedidoViewVO {
    private String message;
    private Object pedidoVO;
    private Map itemVOMap = new HashMap();
    private Map comboValues = new HashMap();
    private boolean error = false;
    
    public Map getItemMap() {
        return itemVOMap;
    }
    public void addItem(String key, Object o) {
        itemVOMap.put(key,o);
    }
    public Object getPedidoVO() {
        return pedidoVO;
    }
    public void setPedidoVO(Object pedidoVO) {
        this.pedidoVO = pedidoVO;
    }
    /**
     * Setting a message is the only way to raise the error flag, and nothing here clears it again.
     */
    public void setError(String message){
        this.error = true;
        this.message = message;
    }
    public String getMessage() {
        return message;
    }
    public boolean isError() {
        return error;
    }
    
    /**
     * Utilizado para popular as comboboxes com os valores perguntados
     * @param campo
     * @param values
     */
    public void setComboValues(String campo, List values){
        comboValues.put(campo, values);
    }
    public Map getComboValues(){
        return comboValues;
    }
}
