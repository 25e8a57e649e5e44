/*
 * Holds temporary sub-area values in a single lazily created instance shared across the process.
 * Callers read and write its public fields directly, and reset clears them.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.areafixa.subarea;

import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;

import java.math.BigDecimal;
import java.util.List;

/**
 * Singleton para manter o estado dos dados temporarios da Sub Area
 *
 */
public class DadosSubArea {

  private static DadosSubArea instance;

  public List<Cultura> culturas;
  public String tipoArea;
  public String descricao;
  public BigDecimal tamanhoArea;
  public BigDecimal tamanhoAreaNecessario;

  private DadosSubArea() {}

  public static DadosSubArea getInstance() {
    if (instance == null) {
      instance = new DadosSubArea();
    }
    return instance;
  }

  /**
   * Clears every field back to null but keeps the same instance, so later getInstance calls see an
   * empty state.
   */
  public void reset() {
    culturas = null;
    tipoArea = null;
    descricao = null;
    tamanhoArea = null;
    tamanhoAreaNecessario = null;
  }

}
