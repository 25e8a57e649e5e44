/*
 * Describes one tutorial overlay step: the view to highlight, the overlay shape, a code string,
 * its kind, a sort order and a gravity. Callers fill a Builder, often the shared static one, then
 * call build(), which copies the fields into a new configuration and resets the builder to its
 * defaults. Functionality entries get order 1 and screen entries order 2. Control entries take
 * their enum's order, or, when that is null, the next value of a class-wide counter starting at 3.
 */
package com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.dorrotec.android.view.widget.WsTextArea;
import com.dorrotec.android.view.widget.tourguide.Overlay;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.concurrent.atomic.AtomicLong;

public class WSTutorialConfiguracao {

    public final View getView() {
        return view;
    }

    private View view;

    public final Overlay.Style getStyle() {
        return style;
    }

    private Overlay.Style style;

    public final String getCodigo() {
        return codigo;
    }

    private String codigo;

    public final TutorialConfigType getType() {
        return type;
    }

    private TutorialConfigType type;

    // Next order assigned to Controle entries that have no explicit order
    private static AtomicLong ordemCounter = new AtomicLong(3L);

    public final Long getOrdem() {
        return ordem;
    }

    public final void setOrdem(Long ordem) {
        this.ordem = ordem;
    }

    private Long ordem;

    /**
     * Unboxes the stored value, which comes from the builder's int field, so it is not null after
     * construction.
     */
    public final int getGravity() {
        return gravity;
    }

    private Integer gravity;

    /**
     * An explicit order wins; otherwise only Controle entries draw from the counter, so two builds
     * with defaults (type Controle, order null) get 3 and then 4.
     */
    private WSTutorialConfiguracao(Builder builder) {
        this.view = builder.view;
        this.style = builder.style;
        this.codigo = builder.codigo;
        this.type = builder.type;
        if (builder.ordem != null) {
            ordem = builder.ordem;
        } else {
            if (builder.type == TutorialConfigType.Controle) {
                ordem = ordemCounter.getAndIncrement();
            }
        }
        this.gravity = builder.gravity;
    }

    public enum  TutorialConfigType {
        Modulo,
        Funcionalidade,
        Tela,
        Controle;
    }

    public static class Builder {
        private View view;
        private Overlay.Style style = Overlay.Style.Rectangle;
        private String codigo;
        private TutorialConfigType type = TutorialConfigType.Controle;
        private Long ordem;
        private int gravity = Gravity.NO_GRAVITY;


        /**
         * List, recycler, grid and text-area views switch gravity to CENTER_VERTICAL, overwriting
         * an earlier gravity(int) call, so call gravity after view to pick another value.
         */
        public Builder view(View v) {
            this.view = v;
            if (v instanceof ListView ||
                    v instanceof RecyclerView ||
                    v instanceof GridView ||
                    v instanceof WsTextArea) {
                gravity = Gravity.CENTER_VERTICAL;
            }
            return this;
        }

        public Builder style(Overlay.Style s) {
            this.style = s;
            return this;
        }

        /**
         * Each codigo overload sets code, type and order together, so the last one called decides
         * all three.
         */
        public Builder codigo(EWSTutorialFuncionalidade f) {
            this.codigo = f.toString();
            this.ordem = 1L;
            type = TutorialConfigType.Funcionalidade;
            return this;
        }

        public Builder codigo(EWSTutorialTela t) {
            this.codigo = t.toString();
            this.ordem = 2L;
            type = TutorialConfigType.Tela;
            return this;
        }

        /**
         * Takes the control enum's own order; a null order makes the constructor fall back to the
         * shared counter.
         */
        public Builder codigo(EWSTutorialControle c) {
            this.codigo = c.toString();
            this.ordem = c.getOrdem();
            type = TutorialConfigType.Controle;
            return this;
        }

        public Builder gravity(int g) {
            this.gravity = g;
            return this;
        }

        public WSTutorialConfiguracao build() {
            // The configuration is built before clear() so it copies the current fields; the reset
            // leaves the builder ready for the next step.
            WSTutorialConfiguracao ccfg = new WSTutorialConfiguracao(this);
            clear();
            return ccfg;
        }

        private void clear() {
            view = null;
            style = Overlay.Style.Rectangle;
            codigo = null;
            type = TutorialConfigType.Controle;
            ordem = null;
            gravity = Gravity.NO_GRAVITY;
        }

    }

    /**
     * Fields set through this shared builder accumulate until build() consumes and resets them.
     */
    public static WSTutorialConfiguracao.Builder builder = new WSTutorialConfiguracao.Builder();


}
