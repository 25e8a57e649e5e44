package com.dorrotec.sim3g.modulo.atendimentov3.android.api.areafixa.subarea;

/**
 * Singleton para manter o estado dos dados temporarios da Sub Area Cultura
 *
 */
public class DadosSubAreaCultura {

  /**
   * Created on the first getInstance call and then shared. The check is not synchronized, so
   * access must stay on one thread.
   */
  private static DadosSubAreaCultura instance;

  public String cultura;
  public String nivelTecnologico;
  public String observacao;

  private DadosSubAreaCultura() {}

  public static DadosSubAreaCultura getInstance() {
    if (instance == null) {
      instance = new DadosSubAreaCultura();
    }
    return instance;
  }

  /**
   * Clears every field but keeps the instance.
   */
  public void reset() {
    cultura = null;
    nivelTecnologico = null;
    observacao = null;
  }

}
