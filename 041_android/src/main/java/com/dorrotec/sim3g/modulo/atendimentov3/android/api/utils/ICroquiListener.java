/*
 * Callback for choosing a store area by store code, id and description.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.utils;

public interface ICroquiListener {

    void selecionaArea(String aCodLoja, int aIdArea, String aDescArea) throws Exception;
}
