/*
 * Groups the widgets of one sync step (an icon, a description text and a chronometer) with the
 * step number. All of them are set once in the constructor and read back through getters.
 */
package com.dorrotec.sim3g.modulo.sync.android.api;

import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

@SuppressWarnings("deprecation")
public class StepView {
    private final ImageView img;
    private final TextView descricao;
    private final Chronometer cronometro;
    /**
     * Although it is not declared final, nothing in this class reassigns it after construction.
     */
    private byte etapa;

    public StepView(final ImageView img, final TextView descricao, final Chronometer cronometro, final byte etapa) {
        this.img = img;
        this.descricao = descricao;
        this.cronometro = cronometro;
        this.etapa = etapa;
    }

    public ImageView getImg() {
        return img;
    }

    public TextView getDescricao() {
        return descricao;
    }

    public Chronometer getCronometro() {
        return cronometro;
    }

    public byte getEtapa() {
        return etapa;
    }
}
