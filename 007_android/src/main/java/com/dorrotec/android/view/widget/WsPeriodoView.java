/*
 * Shows a date range as two date pickers, start and end, each with a clear icon beside it and an
 * optional label above, under an optional title. It is built against the activity from
 * ActivityAtualHolder, so an activity must be current when it is created. The picker listeners
 * keep the range ordered: when both dates are set and one moves past the other, the other moves to
 * the same date, and only then are the listeners set from outside told of the change. Clear icons
 * set their picker to null and then call the matching outside listener. Setters return the view
 * itself for chaining.
 */
package com.dorrotec.android.view.widget;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.impl.ActivityAtualHolder;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnDataChangedListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.util.api.StringUtil;

import java.util.Date;

public class WsPeriodoView extends WsLinearLayout {

    private WsLinearLayout layoutInicioFim;
    private WsDatePicker dtInicio;
    private ImageView imgLimparInicio;

    private WsDatePicker dtFim;
    private ImageView imgLimparFim;

    private OnDataChangedListener onDataInicioChangedListener;
    private OnDataChangedListener onDataFimChangedListener;

    private View.OnClickListener limparInicioListener;
    private View.OnClickListener limparFimListener;

    /**
     * Uses "Periodo" as the title and "De" and "Até" as labels.
     */
    public WsPeriodoView(Date inicio, Date fim) {
        this("Periodo", inicio, fim);
    }

    public WsPeriodoView(String lblTitulo, Date inicio, Date fim) {
        this(lblTitulo, "De", inicio, "Até", fim);
    }

    /**
     * A null or empty title adds no title row, and a null labelDe or labelAte leaves that label
     * out. inicio and fim go to the pickers as their first dates.
     */
    public WsPeriodoView(String lblTitulo, String labelDe, Date inicio, String labelAte, Date fim) {
        super(ActivityAtualHolder.getActivityAtual());

        Activity mActivity = ActivityAtualHolder.getActivityAtual();
        setOrientation(LinearLayout.VERTICAL);

        // Both pickers get this 48 dp minimum height, read in pixels from the dimension resource.
        int dp48 = mActivity.getResources().getDimensionPixelSize(R2.dimen.dp_48);

        if (!StringUtil.isEmpty(lblTitulo)) {
            addViewMatchWrap(new WsLabel(mActivity, lblTitulo, true, 1), 1f);
        }

        // Holds the start and end columns, each with weight 1 so they share the space equally;
        // orientation changes how they are arranged.
        layoutInicioFim = new WsLinearLayout(mActivity);

        WsLinearLayout colunaInicio = new WsLinearLayout(mActivity);
        colunaInicio.setOrientation(LinearLayout.VERTICAL);

        if (labelDe != null) {
            colunaInicio.addViewMatchWrap(new WsLabel(mActivity, labelDe, true, 1), 0f);
        }

        WsLinearLayout linhaDtIncio = new WsLinearLayout(mActivity);
        dtInicio = new WsDatePicker(mActivity, inicio);
        dtInicio.setMinHeight(dp48);
        dtInicio.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
        linhaDtIncio.addViewMatchWrap(dtInicio, 1f);

        imgLimparInicio = new ImageView(mActivity);
        imgLimparInicio.setPadding(10, 0, 10, 0);
        imgLimparInicio.setImageResource(R2.drawable.ic_visita_cancelada);
        imgLimparInicio.setBackgroundResource(R2.drawable.bs_list_selector);
        // Zero weight lets the clear icon keep its own width, while the picker with weight 1 fills
        // the rest of the row.
        linhaDtIncio.addViewWrapMatch(imgLimparInicio, 0f);

        colunaInicio.addViewMatchWrap(linhaDtIncio, 1f);
        layoutInicioFim.addViewMatchWrap(colunaInicio, 1f);

        WsLinearLayout colunaFim = new WsLinearLayout(mActivity);
        colunaFim.setOrientation(LinearLayout.VERTICAL);

        if (labelAte != null) {
            colunaFim.addViewMatchWrap(new WsLabel(mActivity, labelAte, true, 1), 0f);
        }

        WsLinearLayout linhaDtFim = new WsLinearLayout(mActivity);
        dtFim = new WsDatePicker(mActivity, fim);
        dtFim.setMinHeight(dp48);
        dtFim.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
        linhaDtFim.addViewMatchWrap(dtFim, 1f);

        imgLimparFim = new ImageView(mActivity);
        imgLimparFim.setPadding(10, 0, 10, 0);
        imgLimparFim.setImageResource(R2.drawable.ic_visita_cancelada);
        imgLimparFim.setBackgroundResource(R2.drawable.bs_list_selector);
        linhaDtFim.addViewWrapMatch(imgLimparFim, 0f);

        colunaFim.addViewMatchWrap(linhaDtFim, 1f);
        layoutInicioFim.addViewMatchWrap(colunaFim, 1f);

        addViewMatchWrap(layoutInicioFim, 1f);

        configureActions();
    }

    private void configureActions() {
        dtInicio.setOnDataChangedListener(new OnDataChangedListener() {
            @Override
            public void onDataChangedHandle(Date dataInicio) throws Exception {
                // A null start, as after clearing, never moves the end. With an end of the 10th
                // and a new start of the 15th, the end becomes the 15th; an equal or later end is
                // left alone.
                if (dataInicio != null) {
                    Date dataFim = dtFim.getDate();
                    if (dataFim != null && dataFim.compareTo(dataInicio) < 0) {
                        dtFim.setDate(dataInicio);
                    }
                }

                if (onDataInicioChangedListener != null) {
                    onDataInicioChangedListener.onValueChanged(dataInicio);
                }
            }
        });

        dtFim.setOnDataChangedListener(new OnDataChangedListener() {
            @Override
            public void onDataChangedHandle(Date dataFim) throws Exception {
                // Mirrors the start rule: a new end before the current start pulls the start back
                // to the same date, so with a start of the 15th and a new end of the 10th, the
                // start becomes the 10th.
                if (dataFim != null) {
                    Date dataInicio = dtInicio.getDate();
                    if (dataInicio != null && dataInicio.compareTo(dataFim) > 0) {
                        dtInicio.setDate(dataFim);
                    }
                }

                if (onDataFimChangedListener != null) {
                    onDataFimChangedListener.onValueChanged(dataFim);
                }
            }
        });


        imgLimparInicio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing goes through setDate with null, which getDataInicio then returns.
                dtInicio.setDate(null);
                if (limparInicioListener != null) {
                    limparInicioListener.onClick(v);
                }
            }
        });

        imgLimparFim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dtFim.setDate(null);
                if (limparFimListener != null) {
                    limparFimListener.onClick(v);
                }
            }
        });
    }

    /**
     * This listener runs after the end date has been corrected and receives the new start date,
     * which is null after a clear.
     */
    public WsPeriodoView setOnDataInicioChangedListener(OnDataChangedListener onDataInicioChangedListener) {
        this.onDataInicioChangedListener = onDataInicioChangedListener;
        return this;
    }

    public WsPeriodoView setOnDataFimChangedListener(OnDataChangedListener onDataFimChangedListener) {
        this.onDataFimChangedListener = onDataFimChangedListener;
        return this;
    }

    public WsPeriodoView setOnClickLimparInicioListener(View.OnClickListener limparInicioListener) {
        this.limparInicioListener = limparInicioListener;
        return this;
    }

    public WsPeriodoView setOnClickLimparFimListener(View.OnClickListener limparFimListener) {
        this.limparFimListener = limparFimListener;
        return this;
    }

    /**
     * Takes a LinearLayout orientation constant, for example LinearLayout.VERTICAL to stack the
     * end column below the start column.
     */
    public void orientation(int orientation) {
        layoutInicioFim.setOrientation(orientation);
    }

    public WsPeriodoView setDataInicioFim(Date inicio, Date fim) {
        dtInicio.setDate(inicio);
        dtFim.setDate(fim);
        return this;
    }

    public WsPeriodoView setDataInicio(Date inicio) {
        dtInicio.setDate(inicio);
        return this;
    }

    /**
     * Each picker has its own limits; nothing carries the start limits over to the end picker or
     * the other way round.
     */
    public WsPeriodoView setMinDataInicio(Date minDate) {
        dtInicio.setMinDate(minDate);
        return this;
    }

    public WsPeriodoView setMinDataFim(Date minDate) {
        dtFim.setMinDate(minDate);
        return this;
    }

    public WsPeriodoView setMaxDataInicio(Date maxDate) {
        dtInicio.setMaxDate(maxDate);
        return this;
    }

    public WsPeriodoView setMaxDataFim(Date maxDate) {
        dtFim.setMaxDate(maxDate);
        return this;
    }

    public WsPeriodoView setDataFim(Date fim) {
        dtFim.setDate(fim);
        return this;
    }

    public Date getDataInicio() {
        return dtInicio.getDate();
    }

    public Date getDataFim() {
        return dtFim.getDate();
    }

    /**
     * Disabling also hides both clear icons, so a disabled range cannot be cleared by tapping
     * them; enabling shows them again.
     */
    @Override
    public void setEnabled(boolean enabled) {
        if (enabled) {
            WsAndroidViewUtil.habilitaView(dtInicio);
            WsAndroidViewUtil.habilitaView(dtFim);
            imgLimparInicio.setVisibility(VISIBLE);
            imgLimparFim.setVisibility(VISIBLE);
        } else {
            WsAndroidViewUtil.desabilitaView(dtInicio);
            WsAndroidViewUtil.desabilitaView(dtFim);
            imgLimparInicio.setVisibility(GONE);
            imgLimparFim.setVisibility(GONE);
        }
    }
}
