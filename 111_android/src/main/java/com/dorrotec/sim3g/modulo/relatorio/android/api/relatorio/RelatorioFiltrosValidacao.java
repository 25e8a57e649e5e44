/*
 * Checks the report filters that are marked as required. The validation base class calls
 * configure, which reads each required filter's current value through its Callback and attaches
 * not-null and not-empty checks under the filter id, so errors can be matched to the rows
 * registered in the error handler.
 */
package com.dorrotec.sim3g.modulo.relatorio.android.api.relatorio;

import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

import java.util.Map;
import java.util.Set;

public class RelatorioFiltrosValidacao extends EntityValidatorTemplate {


  private Map<String, RelatorioFiltrosFrame.Callback> componentcallback;

  public RelatorioFiltrosValidacao(Map<String, RelatorioFiltrosFrame.Callback> filtros) {
    this.componentcallback = filtros;
  }

  /**
   * The entity argument is ignored; every value comes from the callbacks. getValor runs once for
   * each check.
   */
  @Override
  protected void configure(final Object entity) {

    final Set<Map.Entry<String, RelatorioFiltrosFrame.Callback>> entrySet = componentcallback.entrySet();

    for (final Map.Entry<String, RelatorioFiltrosFrame.Callback> entry : entrySet) {
      String key = entry.getKey();
      RelatorioFiltrosFrame.Callback callback = entry.getValue();
      if (!callback.isObrigatorio()) continue;
      this.get(key).add(new NotNullValidator()).value(callback.getValor());
      this.get(key).add(new NotEmptyStringValidator()).value(callback.getValor());
    }
  }

}
