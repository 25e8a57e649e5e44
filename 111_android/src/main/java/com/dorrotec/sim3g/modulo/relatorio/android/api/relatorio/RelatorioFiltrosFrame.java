/*
 * Builds the filter form for one report from a list of filter descriptions and turns the user's
 * choices into a query string. The constructor lays out a toolbar, a tour-guide strip and a
 * scrolling filter area. montarFiltros then adds one labelled widget per filter, stores a Callback
 * for it under the filter id, and registers the row with the activity's validation handler.
 * getQueryParams later validates the required filters through those same callbacks and appends
 * each non-null value as a URL-encoded parameter. getTutorialTO adds this screen's highlight to
 * the activity's shared tutorial map.
 */
package com.dorrotec.sim3g.modulo.relatorio.android.api.relatorio;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsDatePicker;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsMultiChoice;
import com.dorrotec.android.view.widget.WsRadioButton;
import com.dorrotec.android.view.widget.WsRadioGroup;
import com.dorrotec.android.view.widget.WsScrollView;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.android.view.widget.WsTextArea;
import com.dorrotec.android.view.widget.tourguide.Overlay;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.relatorio.api.enums.ERelatorioUsuarioParams;
import com.dorrotec.sim3g.modulo.relatorio.api.to.RelatorioPentahoTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.util.tutorial.EWSTutorialTela;
import com.dorrotec.validation.api.exception.ValidationException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

public class RelatorioFiltrosFrame implements ITutorialFrame {
  private final RelatorioFiltrosActivity mActivity;
  private WsLinearLayout mContainer;
  private WsLinearLayout layFiltrosContainer;
  /**
   * Filter id to value reader, filled by the add methods and read by getQueryParams and
   * RelatorioFiltrosValidacao. A repeated id replaces the earlier callback, but the earlier row
   * stays on screen.
   */
  private final Map<String, Callback> componentCallback = new HashMap<String, Callback>();
  private String nomeRelatorio;
  /**
   * Empty strip placed under the toolbar so the tutorial overlay has a view to frame for this
   * screen.
   */
  private WsLinearLayout layTourGuide;
  AndroidHandlerValidation errorHandler;

  /**
   * Hides the widget type behind one interface, so the query builder and the validator read every
   * filter the same way. getValor returns null when there is nothing to send.
   */
  public static abstract class Callback {
    public abstract String getValor();
    public abstract boolean isObrigatorio();
  }

  public RelatorioFiltrosFrame(RelatorioFiltrosActivity activity, String nomeRel) {
    this.mActivity = activity;
    this.nomeRelatorio = nomeRel;
    // The handler is taken before initGUI, because the add methods register their rows with it.
    this.errorHandler = activity.getHandler();
    this.initGUI();
  }

  public View getLayout() {
    return mContainer;
  }

  /**
   * Failures while building the views go to AndroidExceptionHandler instead of escaping the
   * constructor.
   */
  public void initGUI() {
    try {
      mContainer = new WsLinearLayout(mActivity);
      mContainer.setOrientation(LinearLayout.VERTICAL);
      mContainer.addViewMatchWrap(WsAndroidViewUtil.getLayoutToolbar(this.mActivity, nomeRelatorio, null));

      layTourGuide = new WsLinearLayout(mActivity);
      layTourGuide.setLayoutParams(WsParamsUtils.MATCH_WRAP);
      mContainer.addView(layTourGuide);
      mContainer.addView(layoutPrincipal());
    } catch (Throwable e) {
      AndroidExceptionHandler.handle(e);
    }
  }

  private View layoutPrincipal() {
    WsScrollView layCorpo = new WsScrollView(mActivity);
    layCorpo.setLayoutParams(WsParamsUtils.MATCH_MATCH);
    layCorpo.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
    // Makes the filter column stretch to the scroll view's height even when there are only a few
    // filters.
    layCorpo.setFillViewport(true);
    // Every row added by montarFiltros goes into this column.
    layFiltrosContainer = new WsLinearLayout(mActivity);
    layFiltrosContainer.setOrientation(LinearLayout.VERTICAL);
    layCorpo.addView(layFiltrosContainer, WsParamsUtils.MATCH_WRAP);
    return layCorpo;
  }

  /**
   * Shared row shell: the add methods put the label at index 0 and the input at index 1.
   */
  private WsLinearLayout itemDinamicoContainer() {
    WsLinearLayout container = new WsLinearLayout(this.mActivity);
    container.setOrientation(LinearLayout.VERTICAL);
    container.setGravity(Gravity.CENTER);
    container.setPadding(20, 15, 30, 10);
    return container;
  }

  private WsLabel itemDinamicoLabel(final String labelText) {
    WsLabel itemLabel = new WsLabel(this.mActivity, "", 1);
    itemLabel.setText(labelText);
    itemLabel.setGravity(Gravity.LEFT);
    itemLabel.setPadding(5, 5, 0, 10);
    return itemLabel;
  }

  /**
   * Each call appends rows, so calling it twice shows the filters twice, and the second set of
   * callbacks replaces the first.
   */
  public void montarFiltros(List<RelatorioPentahoTO> filtros) {

    for (final RelatorioPentahoTO itemFiltro : filtros) {

      // The type text is upper-cased and mapped to EControlType; a name that is not in the enum
      // makes valueOf throw IllegalArgumentException.
      final EControlType vType = EControlType.valueOf(itemFiltro.getTipo().toUpperCase());

      switch (vType) {
        case DATEPICKER:
          addDatepicker(itemFiltro);
          break;
        case DROPDOWN:
          addSpinner(itemFiltro);
          break;
        // TEXTBOX and MULTILINE both get the same text area, and CHECKBOX and LIST both get the
        // multi-choice widget.
        case TEXTBOX:
          addTextArea(itemFiltro);
          break;
        case MULTILINE:
          addTextArea(itemFiltro);
          break;
        case TOGGLEBUTTON: {
          String stringType = "";
          Boolean boolType = false;
          // Compares the value type's class name with the names of String and Boolean using ==.
          // When that comparison holds, radios are used; otherwise the multi-choice widget is
          // used.
          if (itemFiltro.getValueType().getName() == stringType.getClass().getName() || itemFiltro.getValueType().getName() == boolType.getClass().getName())
            addRadio(itemFiltro);
          else
            addMultiChoice(itemFiltro);
        }
        break;
        case CHECKBOX:
          addMultiChoice(itemFiltro);
          break;
        case LIST:
          addMultiChoice(itemFiltro);
          break;
        case RADIO:
          addRadio(itemFiltro);
          break;
        default:
          break;
      }

    }
  }

  private void addDatepicker(final RelatorioPentahoTO dados) {
    WsLinearLayout container = this.itemDinamicoContainer();

    WsLabel itemLabel = itemDinamicoLabel(dados.getLabel());
    container.addViewMatchWrap(itemLabel, 0);

    final WsDatePicker datepicker = new WsDatePicker(mActivity);
    // Starts on the current date, so this filter always has a value unless the user changes it.
    datepicker.setDate(new Date());
    datepicker.setTag(dados.getId());

    WsLinearLayout containerValidator = new WsLinearLayout(mActivity);
    containerValidator.setTag(344043440, "ERROR");
    containerValidator.addViewMatchWrap(datepicker);

    container.addViewMatchMatch(containerValidator, 1);

    componentCallback.put(dados.getId(), new Callback() {
      @Override
      public String getValor() {
        // The date reaches the query as the text produced by DateUtil.dateToString.
        return DateUtil.dateToString(datepicker.getDate());
      }

      @Override
      public boolean isObrigatorio() {
        return dados.isObrigatorio();
      }
    });

    // Unlike the other add methods, this one keeps any colon in the label text it passes to the
    // error handler.
    errorHandler.add(dados.getId(), dados.getLabel(), new View[]{container});

    layFiltrosContainer.addViewMatchWrap(container);
  }

  private void addSpinner(final RelatorioPentahoTO dados) {
    WsLinearLayout container = this.itemDinamicoContainer();

    WsLabel itemLabel = itemDinamicoLabel(dados.getLabel());
    container.addViewMatchWrap(itemLabel, 0);

    final WsSpinner spinner = new WsSpinner(this.mActivity, dados.getList());
    spinner.setTag(dados.getId());
    container.addViewMatchMatch(spinner, 1);

    componentCallback.put(dados.getId(), new Callback() {
      @Override
      public String getValor() {
        // Sends the id of the selected item, not its visible description.
        return spinner.getSelectedItem().getId();
      }

      @Override
      public boolean isObrigatorio() {
        return dados.isObrigatorio();
      }
    });

    // Colons are dropped from the label used in error messages, so "Empresa:" becomes "Empresa".
    errorHandler.add(dados.getId(), dados.getLabel().replace(":", ""), new View[]{container});

    layFiltrosContainer.addViewMatchWrap(container);
  }

  private void addTextArea(final RelatorioPentahoTO dados) {
    WsLinearLayout container = this.itemDinamicoContainer();

    WsLabel itemLabel = itemDinamicoLabel(dados.getLabel());
    container.addViewMatchWrap(itemLabel, 0);

    final WsTextArea textArea = new WsTextArea(this.mActivity);
    textArea.setTag(dados.getId());
    container.addViewMatchMatch(textArea, 1);

    componentCallback.put(dados.getId(), new Callback() {
      @Override
      public String getValor() {
        String text = null;
        // Empty text becomes null, so the filter is left out of the query, and NotNullValidator
        // rejects it when the filter is required.
        if (!textArea.getText().isEmpty()) {
          text = textArea.getText();
        }
        return text;
      }

      @Override
      public boolean isObrigatorio() {
        return dados.isObrigatorio();
      }
    });

    errorHandler.add(dados.getId(), dados.getLabel().replace(":", ""), new View[]{container});

    layFiltrosContainer.addViewMatchWrap(container);
  }

  private void addMultiChoice(final RelatorioPentahoTO dados) {

    WsLinearLayout container = itemDinamicoContainer();

    WsLabel itemLabel = itemDinamicoLabel(dados.getLabel());
    container.addViewMatchWrap(itemLabel, 0);

    final WsMultiChoice multiChoice = new WsMultiChoice(mActivity, dados.getList());
    multiChoice.setTag(dados.getId());
    WsLinearLayout containerValidator = new WsLinearLayout(mActivity);
    containerValidator.setTag(344043440, "ERROR");
    containerValidator.addViewMatchWrap(multiChoice);
    container.addViewMatchMatch(containerValidator, 1);

    componentCallback.put(dados.getId(), new Callback() {
      @Override
      public String getValor() {
        // Selected ids are joined with "--", for example "3--7", and getQueryParams splits them
        // again into repeated parameters. When nothing is selected the value is null.
        List<ComboTO> selectedItems = multiChoice.getSelectedItens();
        List<String> selectedIds = new ArrayList<String>();
        String concatValues = null;
        for (ComboTO item : selectedItems) {
          selectedIds.add(item.getId());
        }
        if (!selectedIds.isEmpty()) {
          concatValues = StringUtils.join(selectedIds, "--");
        }
        return concatValues;
      }

      @Override
      public boolean isObrigatorio() {
        return dados.isObrigatorio();
      }
    });

    // Errors are shown around the widget's inner wrapper rather than the whole row.
    errorHandler.add(dados.getId(), dados.getLabel().replace(":", ""), new View[]{containerValidator});

    layFiltrosContainer.addViewMatchWrap(container);
  }

  private void addRadio(final RelatorioPentahoTO dados) {
    WsLinearLayout container = this.itemDinamicoContainer();

    WsLabel itemLabel = itemDinamicoLabel(dados.getLabel());
    container.addViewMatchWrap(itemLabel, 0);

    WsRadioButton[] radioArray = new WsRadioButton[dados.getList().size()];
    final WsRadioGroup radioGroup = new WsRadioGroup(this.mActivity);
    final HashMap<Long, String> mapId = new HashMap<>();
    radioGroup.setTag(dados.getId());
    radioGroup.setOrientation(RadioGroup.VERTICAL);
    // Builds one button per list item and checks the first, so a non-empty list always starts with
    // a selection. Each button's view id is the item's hashCode, and mapId leads from that id back
    // to the item's own id.
    for (int i = 0; i < radioArray.length; i++) {
      radioArray[i] = new WsRadioButton(this.mActivity);
      radioArray[i].setText(dados.getList().get(i).getDescricao());
      radioArray[i].setChecked(i == 0);
      radioArray[i].setId(dados.getList().get(i).hashCode());
      mapId.put((long) radioArray[i].getId(), dados.getList().get(i).getId());
      radioGroup.addView(radioArray[i]);
    }
    container.addViewMatchMatch(radioGroup);

    componentCallback.put(dados.getId(), new Callback() {
      @Override
      public String getValor() {
        Long searchId = (long) radioGroup.getCheckedRadioButtonId();
        // Looks up the checked button's view id; if none is checked, or the id is not in mapId,
        // the result is null and the filter is omitted.
        return mapId.get(searchId);
      }

      @Override
      public boolean isObrigatorio() {
        return dados.isObrigatorio();
      }
    });

    errorHandler.add(dados.getId(), dados.getLabel().replace(":", ""), new View[]{container});

    layFiltrosContainer.addViewMatchWrap(container);
  }

  /**
   * Result looks like "?IDRELATORIOBI=12&<user param>=<user pk>&<filter id>=<value>...". Filter
   * parameters follow HashMap iteration order, not the order the filters were added.
   */
  public String getQueryParams(Long idRelatorio) throws ValidationException {
    String queryParams = "?IDRELATORIOBI=" + idRelatorio.toString();

    Usuario usuarioAtual = Sim3gThreadLocal.getUsuario();
    queryParams += "&" + ERelatorioUsuarioParams.WS_USUARIO_PARAM + "=" + usuarioAtual.getPK();

    if (!componentCallback.isEmpty()) {
      Set<Map.Entry<String, Callback>> entrySet = componentCallback.entrySet();

      // Previous error marks are cleared, then the required filters are checked before any value
      // is read. The method declares ValidationException for this step.
      errorHandler.resetErros();
      RelatorioFiltrosValidacao validacao = new RelatorioFiltrosValidacao(componentCallback);
      validacao.isValid(null);

      for (Map.Entry<String, Callback> entry : entrySet) {
        String idFiltro = entry.getKey();
        Callback callback = entry.getValue();
        String valor = callback.getValor();

        if (valor == null) {
          continue;
        }
        // Multi-choice values come back as separate parameters with the same name: "3--7" for
        // filter f gives "&f=3&f=7". Any value that contains "--" is split the same way.
        if (valor.contains("--")) {
          String[] valorSplit = valor.split("--");
          for (int i = 0; i < valorSplit.length; i++) {
            queryParams += "&" + idFiltro + "=" + encodeValor(valorSplit[i]);
          }
        } else {
          queryParams += "&" + idFiltro + "=" + encodeValor(valor);
        }
      }
    }
    return queryParams;
  }

  /**
   * Spaces become "+" and reserved characters become %XX escapes. UTF-8 is always supported, so
   * the checked exception is only rewrapped.
   */
  private static String encodeValor(String valor) {
    try {
      return URLEncoder.encode(valor, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public TutorialTO getTutorialTO() {
    // Keyed by the screen code's text, so repeated calls overwrite this entry. The tutorial is
    // then built from every entry in the activity's map.
    mActivity.mapConfigFil.put(EWSTutorialTela.REL_RELATORIO_Filtros.toString(),
            WSTutorialConfiguracao.builder.
                    view(layTourGuide).
                    codigo(EWSTutorialTela.REL_RELATORIO_Filtros).
                    style(Overlay.Style.Rectangle).
                    build());

    return WSTutorial.build(EWSTutorialFuncionalidade.REL_RELATORIO, mActivity.mapConfigFil.values());
  }

  public enum EControlType {
    DATEPICKER,
    LIST,
    DROPDOWN,
    TEXTBOX,
    RADIO,
    CHECKBOX,
    MULTILINE,
    TOGGLEBUTTON
  }

}
