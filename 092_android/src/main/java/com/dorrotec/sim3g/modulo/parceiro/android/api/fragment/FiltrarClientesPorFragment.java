/*
 * Builds a form of five client-list filters; each row pairs a spinner that picks the filter's mode
 * with a numeric field for its days, amount or kilometres. The constructor builds the widgets,
 * attaches listeners that enable each numeric field only for some spinner positions, and then
 * loads the given FiltrosListagemClientesTO into the widgets. That same filtros object is kept for
 * the object's lifetime: getDadosSelecionados writes the widget values back into it and returns
 * it, and limpar resets it to defaults and reloads the widgets from it.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.fragment;

import android.graphics.Typeface;
import android.support.v4.widget.NestedScrollView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.AdapterOnItemSelectedListener;
import com.dorrotec.android.view.widget.WsEditTextNumerico;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.modulo.parceiro.android.api.SelecionaClienteNovoActivity;
import com.dorrotec.sim3g.modulo.parceiro.api.to.FiltrosListagemClientesTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class FiltrarClientesPorFragment {
    private SelecionaClienteNovoActivity activity;
    private WsLinearLayout rootView;

    /**
     * Each filter has a mode spinner and a numeric field. initGUI creates these pairs, and they
     * must exist before configureActions and atualizaInformacoesFiltrosFragment run, because both
     * methods use them.
     */
    private WsSpinner spnAtendimentos;
    private WsEditTextNumerico edtAtendimentosDias;

    private WsSpinner spnVendas;
    private WsEditTextNumerico edtVendasDias;

    private WsSpinner spnAdimplencia;
    private WsEditTextNumerico edtAdimplencia;

    private WsSpinner spnLimiteCredito;
    private WsEditTextNumerico edtLimiteCredito;

    private WsSpinner spnDistanciaGPS;
    private WsEditTextNumerico edtDistanciaGPS;

    /**
     * Filter object shared with the caller. It is read when the form loads and is then overwritten
     * in place by getDadosSelecionados and limpar, with no copy made.
     */
    private FiltrosListagemClientesTO filtros;

    private int dpi_16;
    /**
     * 8dp and 16dp converted to pixels in initGUI. 8dp is the top and bottom padding of each row,
     * and 16dp is the side padding of the whole form.
     */
    private int dpi_8;


    public FiltrarClientesPorFragment(SelecionaClienteNovoActivity activity, FiltrosListagemClientesTO filtros) {
        this.activity = activity;

        this.filtros = filtros;
        initGUI();
        // Listeners are attached before atualizaInformacoesFiltrosFragment selects the stored
        // items, so the enable rule in configureActions already applies to that initial selection.
        configureActions();
        atualizaInformacoesFiltrosFragment(filtros);
    }


    private void initGUI() {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // For density 2.0 these give 16 px and 32 px; at 1.5 they give 12 px and 24 px, with the
        // int cast dropping any fraction.
        dpi_8 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm);
        dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);

        // Shares passed with the left column (label and spinner) and the right column (label and
        // numeric field) of every row, so both columns use the same split on all five rows.
        float sizeEsquerda = 0.3f;
        float sizeDireita = 0.7f;

        rootView = new WsLinearLayout(this.activity);
        rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

        WsLinearLayout layPrincipal = new WsLinearLayout(activity);
        layPrincipal.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layPrincipal.setOrientation(LinearLayout.VERTICAL);
        layPrincipal.setPadding(dpi_16, 0, dpi_16, 0);

        // Row for atendimentos. The other four rows below repeat this shape: a vertical left
        // column with a bold label over the spinner, and a vertical right column with a unit label
        // over the numeric field.
        WsLinearLayout layLinha = new WsLinearLayout(activity);
        layLinha.setPadding(0, dpi_8, 0, dpi_8);

        spnAtendimentos = new WsSpinner(activity);
        spnAtendimentos.setDados(getComboAtendimentos());

        WsLinearLayout layEsquerda = new WsLinearLayout(activity);
        layEsquerda.setOrientation(LinearLayout.VERTICAL);
        // WsLabel is given the message key string here, while the spinner items are resolved
        // through AppMessages.get when their combos are built.
        layEsquerda.addViewWrapWrap(new WsLabel(activity, "standard.cliente.filtrar.clientes.por.atendimentos", Typeface.BOLD));
        layEsquerda.addViewMatchMatch(spnAtendimentos);

        layLinha.addViewMatchMatch(layEsquerda, sizeEsquerda);

        edtAtendimentosDias = new WsEditTextNumerico(activity);
        WsLinearLayout layDireita = new WsLinearLayout(activity);
        layDireita.setOrientation(LinearLayout.VERTICAL);
        layDireita.addViewWrapWrap(new WsLabel(activity, "standard.cliente.dias", Typeface.BOLD));
        layDireita.addViewMatchMatch(edtAtendimentosDias);

        layLinha.addViewMatchMatch(layDireita, sizeDireita);
        layPrincipal.addView(layLinha);

        // LAYOUT - LINHA 02 - VENDAS
        WsLinearLayout layLinha1 = new WsLinearLayout(activity);
        layLinha1.setPadding(0, dpi_8, 0, dpi_8);

        spnVendas = new WsSpinner(activity);
        spnVendas.setDados(getComboVendas());
        WsLinearLayout layEsquerda1 = new WsLinearLayout(activity);
        layEsquerda1.setOrientation(LinearLayout.VERTICAL);
        layEsquerda1.addViewWrapWrap(new WsLabel(activity, "standard.cliente.filtrar.clientes.por.vendas", Typeface.BOLD));
        layEsquerda1.addViewMatchMatch(spnVendas);

        layLinha1.addViewMatchMatch(layEsquerda1, sizeEsquerda);

        edtVendasDias = new WsEditTextNumerico(activity);
        WsLinearLayout layDireita1 = new WsLinearLayout(activity);
        layDireita1.setOrientation(LinearLayout.VERTICAL);
        layDireita1.addViewWrapWrap(new WsLabel(activity, "standard.cliente.dias", Typeface.BOLD));
        layDireita1.addViewMatchMatch(edtVendasDias);

        layLinha1.addViewMatchMatch(layDireita1, sizeDireita);
        layPrincipal.addView(layLinha1);

        // LAYOUT - LINHA 03 - ADIMPLENCIA
        WsLinearLayout layLinha2 = new WsLinearLayout(activity);
        layLinha2.setPadding(0, dpi_8, 0, dpi_8);

        spnAdimplencia = new WsSpinner(activity);
        spnAdimplencia.setDados(getComboAdimplencia());
        WsLinearLayout layEsquerda2 = new WsLinearLayout(activity);
        layEsquerda2.setOrientation(LinearLayout.VERTICAL);
        layEsquerda2.addViewWrapWrap(new WsLabel(activity, "standard.cliente.filtrar.clientes.por.adimplencia", Typeface.BOLD));
        layEsquerda2.addViewMatchMatch(spnAdimplencia);

        layLinha2.addViewMatchMatch(layEsquerda2, sizeEsquerda);

        edtAdimplencia = new WsEditTextNumerico(activity);
        WsLinearLayout layDireita2 = new WsLinearLayout(activity);
        layDireita2.setOrientation(LinearLayout.VERTICAL);
        layDireita2.addViewWrapWrap(new WsLabel(activity, "standard.cliente.dias", Typeface.BOLD));
        layDireita2.addViewMatchMatch(edtAdimplencia);

        layLinha2.addViewMatchMatch(layDireita2, sizeDireita);
        layPrincipal.addView(layLinha2);

        // LAYOUT - LINHA 04 - LIMITE DE CREDITO
        WsLinearLayout layLinha3 = new WsLinearLayout(activity);
        layLinha3.setPadding(0, dpi_8, 0, dpi_8);

        spnLimiteCredito = new WsSpinner(activity);
        spnLimiteCredito.setDados(getComboLimiteCredito());
        WsLinearLayout layEsquerda3 = new WsLinearLayout(activity);
        layEsquerda3.setOrientation(LinearLayout.VERTICAL);
        layEsquerda3.addViewWrapWrap(new WsLabel(activity, "standard.cliente.limite.credito", Typeface.BOLD));
        layEsquerda3.addViewMatchMatch(spnLimiteCredito);

        layLinha3.addViewMatchMatch(layEsquerda3, sizeEsquerda);

        edtLimiteCredito = new WsEditTextNumerico(activity);
        WsLinearLayout layDireita3 = new WsLinearLayout(activity);
        layDireita3.setOrientation(LinearLayout.VERTICAL);
        // The credit limit row labels its field with the currency key instead of days, and the
        // field holds an amount.
        layDireita3.addViewWrapWrap(new WsLabel(activity, "standard.cliente.cifrao", Typeface.BOLD));
        layDireita3.addViewMatchMatch(edtLimiteCredito);

        layLinha3.addViewMatchMatch(layDireita3, sizeDireita);
        layPrincipal.addView(layLinha3);

        // LAYOUT - LINHA 05 - DISTANCIA GPS
        WsLinearLayout layLinha4 = new WsLinearLayout(activity);
        layLinha4.setPadding(0, dpi_8, 0, dpi_8);

        spnDistanciaGPS = new WsSpinner(activity);
        spnDistanciaGPS.setDados(getComboDistanciaGPS());
        WsLinearLayout layEsquerda4 = new WsLinearLayout(activity);
        layEsquerda4.setOrientation(LinearLayout.VERTICAL);
        layEsquerda4.addViewWrapWrap(new WsLabel(activity, "standard.cliente.filtrar.clientes.por.distancia.gps", Typeface.BOLD));
        layEsquerda4.addViewMatchMatch(spnDistanciaGPS);

        layLinha4.addViewMatchMatch(layEsquerda4, sizeEsquerda);

        edtDistanciaGPS = new WsEditTextNumerico(activity);
        WsLinearLayout layDireita4 = new WsLinearLayout(activity);
        layDireita4.setOrientation(LinearLayout.VERTICAL);
        // The distance row labels its field with the km key. It adds the field with
        // addViewMatchWrap, where the other rows use addViewMatchMatch.
        layDireita4.addViewWrapWrap(new WsLabel(activity, "simbolo.km", Typeface.BOLD));
        layDireita4.addViewMatchWrap(edtDistanciaGPS);

        layLinha4.addViewMatchMatch(layDireita4, sizeDireita);
        layPrincipal.addView(layLinha4);

        // The NestedScrollView holds all five rows, so the form can scroll when it is taller than
        // the space given to rootView.
        NestedScrollView scroll = new NestedScrollView(activity);
        scroll.addView(layPrincipal);
        scroll.setClipToPadding(false);
        scroll.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        rootView.addViewMatchWrap(scroll, 1);
    }


    public ViewGroup getRootView() {
        return rootView;
    }

    /**
     * Copies each spinner's selected item id and each numeric field's value into the shared
     * filtros and returns that same object. Any reference the caller already holds therefore sees
     * the new values too. Values are read whether or not their field is enabled.
     */
    public FiltrosListagemClientesTO getDadosSelecionados() {
        this.filtros.setAtendimentos(this.spnAtendimentos.getSelectedItemId());
        this.filtros.setAtendimentosDias(edtAtendimentosDias.getValue());

        this.filtros.setVendas(spnVendas.getSelectedItemId());
        this.filtros.setVendasDias(edtVendasDias.getValue());

        this.filtros.setAdimplentes(spnAdimplencia.getSelectedItemId());
        this.filtros.setAdimplentesDias(edtAdimplencia.getValue());

        this.filtros.setLimiteCredito(spnLimiteCredito.getSelectedItemId());
        this.filtros.setLimiteCreditoValor(edtLimiteCredito.getValue());

        this.filtros.setDistanciaGPS(spnDistanciaGPS.getSelectedItemId());
        this.filtros.setDistanciaGPSKm(edtDistanciaGPS.getValue());

        return this.filtros;
    }


    /**
     * Two modes with keys 1 and 2, with their text taken from AppMessages.
     * atualizaInformacoesFiltrosFragment finds these keys again as strings. The list passes
     * through ModelUtil.configureComboToList before the spinner gets it.
     */
    public List<ComboTO> getComboAtendimentos() {
        List<ComboTO> retorno = new ArrayList<>();
        retorno.add(new ComboTO(1l, AppMessages.get("standard.cliente.atendidos.nos.ultimos")));
        retorno.add(new ComboTO(2l, AppMessages.get("standard.cliente.nao.atendidos.nos.ultimos")));

        return ModelUtil.configureComboToList(retorno, false, true);
    }


    public List<ComboTO> getComboVendas() {
        List<ComboTO> retorno = new ArrayList<>();
        retorno.add(new ComboTO(1l, AppMessages.get("standard.cliente.compraram.nos.ultimos")));
        retorno.add(new ComboTO(2l, AppMessages.get("standard.cliente.nao.compraram.nos.ultimos")));

        return ModelUtil.configureComboToList(retorno, false, true);
    }


    /**
     * Unlike the other four combos this one has three modes, keys 1 to 3. Its listener uses a
     * higher position threshold to match.
     */
    public List<ComboTO> getComboAdimplencia() {
        List<ComboTO> retorno = new ArrayList<>();
        retorno.add(new ComboTO(1l, AppMessages.get("standard.cliente.somente.adimplentes")));
        retorno.add(new ComboTO(2l, AppMessages.get("standard.cliente.inadiplentes.a.mais.de")));
        retorno.add(new ComboTO(3l, AppMessages.get("standard.cliente.inadiplentes.a.menos.de")));

        return ModelUtil.configureComboToList(retorno, false, true);
    }


    public List<ComboTO> getComboLimiteCredito() {
        List<ComboTO> retorno = new ArrayList<>();
        retorno.add(new ComboTO(1l, AppMessages.get("standard.cliente.limite.credito.superior.a")));
        retorno.add(new ComboTO(2l, AppMessages.get("standard.cliente.limite.credito.inferior.a")));

        return ModelUtil.configureComboToList(retorno, false, true);
    }


    public List<ComboTO> getComboDistanciaGPS() {
        List<ComboTO> retorno = new ArrayList<>();
        retorno.add(new ComboTO(1l, AppMessages.get("standard.cliente.distantes.de.mim.ate")));
        retorno.add(new ComboTO(2l, AppMessages.get("standard.cliente.distantes.de.mim.a.mais.de")));

        return ModelUtil.configureComboToList(retorno, false, true);
    }


    /**
     * Each spinner enables or disables only its own numeric field, based on the selected position.
     * Position 0 always disables the field, and the empty nothing-selected handlers leave the
     * field as it was.
     */
    public void configureActions() {
        spnAtendimentos.setOnItemSelectedListener(new AdapterOnItemSelectedListener() {
            @Override
            public void onNothingSelectedHandler(AdapterView<?> parent) throws Exception {
            }

            @Override
            public void onItemSelectedHandler(AdapterView<?> parent, View view, int position, long id) throws Exception {
                // Days can be typed only when the position is 1 or more.
                edtAtendimentosDias.setEnabled(position > 0);
            }
        });

        spnVendas.setOnItemSelectedListener(new AdapterOnItemSelectedListener() {
            @Override
            public void onNothingSelectedHandler(AdapterView<?> parent) throws Exception {
            }

            @Override
            public void onItemSelectedHandler(AdapterView<?> parent, View view, int position, long id) throws Exception {
                edtVendasDias.setEnabled(position > 0);
            }
        });

        spnAdimplencia.setOnItemSelectedListener(new AdapterOnItemSelectedListener() {
            @Override
            public void onNothingSelectedHandler(AdapterView<?> parent) throws Exception {
            }

            @Override
            public void onItemSelectedHandler(AdapterView<?> parent, View view, int position, long id) throws Exception {
                // This threshold is higher than on the other rows: positions 0 and 1 both leave
                // the days field disabled, and only position 2 and above enable it.
                edtAdimplencia.setEnabled(position > 1);
            }
        });

        spnLimiteCredito.setOnItemSelectedListener(new AdapterOnItemSelectedListener() {
            @Override
            public void onNothingSelectedHandler(AdapterView<?> parent) throws Exception {
            }

            @Override
            public void onItemSelectedHandler(AdapterView<?> parent, View view, int position, long id) throws Exception {
                edtLimiteCredito.setEnabled(position > 0);
            }
        });

        spnDistanciaGPS.setOnItemSelectedListener(new AdapterOnItemSelectedListener() {
            @Override
            public void onNothingSelectedHandler(AdapterView<?> parent) throws Exception {
            }

            @Override
            public void onItemSelectedHandler(AdapterView<?> parent, View view, int position, long id) throws Exception {
                edtDistanciaGPS.setEnabled(position > 0);
            }
        });
    }


    /**
     * Selects each spinner by its stored key turned into text; for example, vendas = 2 selects the
     * item with key "2". A stored 0 is passed as null, meaning no mode. Each numeric field is then
     * set to its stored value whatever the mode, and the listeners alone decide whether the field
     * is editable.
     */
    public void atualizaInformacoesFiltrosFragment(FiltrosListagemClientesTO filtros) {
        long atendimentos = filtros.getAtendimentos();
        this.spnAtendimentos.selectItemByChave(atendimentos != 0l ? Long.toString(atendimentos) : null);
        this.edtAtendimentosDias.setValue(filtros.getAtendimentosDias());

        long vendas = filtros.getVendas();
        this.spnVendas.selectItemByChave(vendas != 0l ? Long.toString(vendas) : null);
        this.edtVendasDias.setValue(filtros.getVendasDias());

        long adimplentes = filtros.getAdimplentes();
        this.spnAdimplencia.selectItemByChave(adimplentes != 0l ? Long.toString(adimplentes) : null);
        this.edtAdimplencia.setValue(filtros.getAdimplentesDias());

        long limiteCredito = filtros.getLimiteCredito();
        this.spnLimiteCredito.selectItemByChave(limiteCredito != 0l ? Long.toString(limiteCredito) : null);
        this.edtLimiteCredito.setValue(filtros.getLimiteCreditoValor());

        long distanciaGPS = filtros.getDistanciaGPS();
        this.spnDistanciaGPS.selectItemByChave(distanciaGPS != 0l ? Long.toString(distanciaGPS) : null);
        this.edtDistanciaGPS.setValue(filtros.getDistanciaGPSKm());
    }


    /**
     * Resets every mode to 0 and every value to the matching initial constant of
     * FiltrosListagemClientesTO, then reloads the widgets, so each spinner gets a null selection.
     * Because the shared filtros changes in place, the caller sees the cleared state without
     * calling getDadosSelecionados.
     */
    public void limpar() {
        this.filtros.setAtendimentos(0l);
        this.filtros.setAtendimentosDias(FiltrosListagemClientesTO.valorInicialAtendimentos);

        this.filtros.setVendas(0l);
        this.filtros.setVendasDias(FiltrosListagemClientesTO.valorInicialVendas);

        this.filtros.setAdimplentes(0l);
        this.filtros.setAdimplentesDias(FiltrosListagemClientesTO.valorInicialAdimplentes);

        this.filtros.setLimiteCredito(0l);
        this.filtros.setLimiteCreditoValor(FiltrosListagemClientesTO.valorInicialLimCred);

        this.filtros.setDistanciaGPS(0l);
        this.filtros.setDistanciaGPSKm(FiltrosListagemClientesTO.valorInicialDistanciaGPS);

        this.atualizaInformacoesFiltrosFragment(filtros);
    }


}
