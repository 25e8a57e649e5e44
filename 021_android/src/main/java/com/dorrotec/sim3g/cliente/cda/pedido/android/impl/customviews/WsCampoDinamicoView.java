/*
 * Builds a collapsible section of dynamically configured order fields. The constructor adds a
 * title row with an expand/collapse button. Later, criarCampoDinamicoList appends one child layout
 * with a row for each field, and each row is built by the EPedidoConfigCamposDinamicos constant
 * chosen from the field's type code. While building, each field's Callback is stored by field id
 * in callbackMap, and getDados reads it to collect the current answers. Call habilitar or
 * desabilitar before the build runs, and call getDados or getCallbacks only after it, because
 * callbackMap is null until then.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.customviews;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsViewTitle;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.enums.ECamposTipo;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.to.PedidoConfigCampoDinamicoTO;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.WsOnExecute;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WsCampoDinamicoView extends WsLinearLayout {

    private final ActionBarActivity mActivity;
    /**
     * Passed unchanged to each field builder; this view never invokes it itself.
     */
    private WsOnExecute<Map<String, String>> wsCallback;
    /**
     * A new map replaces this one on each build, keyed by field id. A null callback is kept as a
     * value and getDados skips it.
     */
    private Map<Long, EPedidoConfigCamposDinamicos.Callback> callbackMap;
    /**
     * Defaults to false, so fields are read-only unless habilitar is called before the build
     * runnable runs.
     */
    private boolean enabled;

    public WsCampoDinamicoView (ActionBarActivity activity, String titulo, WsOnExecute<Map<String, String>> wsCallback) {
        super(activity);

        mActivity = activity;
        this.wsCallback = wsCallback;

        setPadding(32, 16, 8, 16);

        // An empty title hides this row, but it stays a child, so the toggle button inside it is
        // hidden too.
        final WsViewTitle viewTitleCamposDinamicos = new WsViewTitle(activity, "#009688", titulo);
        if (StringUtil.isEmpty(titulo)) {
            viewTitleCamposDinamicos.setVisibility(View.GONE);
        }
        viewTitleCamposDinamicos.setBackgroundColor(Color.TRANSPARENT);

        final ImageButton btnToogleCamposDinamicos = new ImageButton(activity);
        btnToogleCamposDinamicos.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
        btnToogleCamposDinamicos.setImageResource(R2.drawable.ic_atendimento_lista_recolher);
        btnToogleCamposDinamicos.setSelected(true);
        btnToogleCamposDinamicos.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selected means expanded. Each click flips the state and swaps the icon to match.
                // Only the rows below the title are hidden, so the button stays there to expand.
                btnToogleCamposDinamicos.setSelected(!btnToogleCamposDinamicos.isSelected());
                if (btnToogleCamposDinamicos.isSelected()) {
                    btnToogleCamposDinamicos.setImageResource(R2.drawable.ic_atendimento_lista_recolher);
                } else {
                    btnToogleCamposDinamicos.setImageResource(R2.drawable.ic_atendimento_lista_expandir);
                }
                for (int i = 0; i < getChildCount(); i++) {
                    if (getChildAt(i) != viewTitleCamposDinamicos) {
                        getChildAt(i).setVisibility(btnToogleCamposDinamicos.isSelected() ? View.VISIBLE : View.GONE);
                    }
                }
            }
        });
        viewTitleCamposDinamicos.addButton(btnToogleCamposDinamicos);
        addViewMatchWrap(viewTitleCamposDinamicos);
    }

    /**
     * Runs on the UI thread, so callers on a background thread may use it, and the list is read
     * when the runnable runs rather than at call time. Each call appends another layout and
     * replaces callbackMap, so a second call adds the fields again below the first set.
     */
    public void criarCampoDinamicoList(final List<PedidoConfigCampoDinamicoTO> list){

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final AndroidHandlerValidation handler = (AndroidHandlerValidation) mActivity.getHandler();
                callbackMap = new HashMap<>();

                WsLinearLayout mLayout = new WsLinearLayout(mActivity);
                mLayout.setOrientation(WsLinearLayout.VERTICAL);

                // Sorts the caller's list in place by the TO's natural ordering.
                Collections.sort(list);
                int size = list.size();
                // This 1-based number is passed to the builder and advances only for fields that
                // were built. With three fields where the second has no matching constant, the
                // built ones get 1 and 2.
                int position = 1;

                for (int i = 0; i < size; i++) {
                    PedidoConfigCampoDinamicoTO to = list.get(i);
                    String sglCampoTipo = to.getSglCampoTipo();

                    try {
                        EPedidoConfigCamposDinamicos eCamposDinamico = getCampoDinamico(sglCampoTipo);
                        // An expression field is built as NBF_EXPRESSAO whatever its type code
                        // says.
                        if (to.getIdnExpressao() == 1) {
                            eCamposDinamico = EPedidoConfigCamposDinamicos.NBF_EXPRESSAO;
                        }

                        boolean isEditavel = to.getIdnPermiteEditar() == 1;
                        // A disabled view overrides the field's own edit permission.
                        if (!enabled) {
                            isEditavel = false;
                        }

                        if (eCamposDinamico != null) {
                            WsLinearLayout build = eCamposDinamico.build(mActivity, handler, wsCallback, to, position, isEditavel);
                            final EPedidoConfigCamposDinamicos.Callback callback = eCamposDinamico.getCallback();
                            callbackMap.put(to.getIdCampo(), callback);

                            // The bottom padding goes only on the last list entry, so if that
                            // entry has no matching constant, no row gets it.
                            if (i == size - 1) {
                                build.setPadding(0, 0, 0, 150);
                            }
                            mLayout.addView(build, WsParamsUtils.MATCH_WRAP);
                            position++;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.getLogger(getClass()).error("Problemas ao criar o componente => " + to.getDescricao() + " " + sglCampoTipo);
                    }
                }

                addViewMatchWrap(mLayout);
            }
        });

    }

    /**
     * Refreshes only expression fields of the NUMBERFIELD type. It finds the child view whose id
     * is the field id, parses the string value and sets it on that numeric editor. Fields with no
     * matching view are skipped, and an empty or null list does nothing.
     */
    public void atualizarCampoDinamicoList (final List<PedidoConfigCampoDinamicoTO> list) {
        if (!ModelUtil.listIsEmpty(list)) {
            for (PedidoConfigCampoDinamicoTO to : list) {
                if (to.getIdnExpressao() == 1 && ECamposTipo.NUMBERFIELD.getSglCampo().equalsIgnoreCase(to.getSglCampoTipo())) {
                    // Long.intValue keeps only the low 32 bits of the field id.
                    int idCampo = Long.valueOf(to.getIdCampo()).intValue();
                    WsEditTextNumericoTeclado findViewById = (WsEditTextNumericoTeclado) findViewById(idCampo);
                    if (findViewById != null) {
                        findViewById.setValue(DecimalUtils.parseObject(to.getValor()));
                    }
                }
            }
        }
    }

    public Map<Long, EPedidoConfigCamposDinamicos.Callback> getCallbacks () {
        return callbackMap;
    }

    /**
     * Returns the constant whose name equals the code ignoring case, so "cbo" gives CBO. "PESENT"
     * is mapped to CBO directly, and an unknown code is logged and gives null, which the caller
     * skips. A null code throws on the first comparison, and the caller's catch logs it.
     */
    private EPedidoConfigCamposDinamicos getCampoDinamico(String sgl){
        EPedidoConfigCamposDinamicos eCamposDinamico = null;
        if (!sgl.equalsIgnoreCase("PESENT")) {

            for (EPedidoConfigCamposDinamicos e : EPedidoConfigCamposDinamicos.values()){
                if (e.name().equalsIgnoreCase(sgl))
                    return e;
            }

            Log.getLogger(getClass()).error("Componente nao implementado para a sgl " + sgl);
        } else {
            // "PESENT" is rendered as a combo
            eCamposDinamico = EPedidoConfigCamposDinamicos.CBO;
        }
        return eCamposDinamico;
    }

    /**
     * Builds a new map of field id to the value each callback reports at call time. Entries whose
     * callback is null are left out.
     */
    public Map<Long, String> getDados() {

        Map<Long, String> map = new HashMap<>();

        if (!callbackMap.isEmpty()) {
            Set<Map.Entry<Long, EPedidoConfigCamposDinamicos.Callback>> entrySet = callbackMap.entrySet();
            for (Map.Entry<Long, EPedidoConfigCamposDinamicos.Callback> entry : entrySet) {

                Long idCampo = entry.getKey();
                if (entry.getValue() != null) {

                    EPedidoConfigCamposDinamicos.Callback callback = entry.getValue();
                    String valorResposta = callback.getValor();

                    map.put(idCampo, valorResposta);
                }
            }
        }
        return map;
    }

    /**
     * Affects only fields built after the call, since the flag is read while building.
     */
    public void habilitar() {
        enabled = true;
    }

    public void desabilitar() {
        enabled = false;
    }

    public void setVisible(boolean visible) {
        if (visible) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

}
