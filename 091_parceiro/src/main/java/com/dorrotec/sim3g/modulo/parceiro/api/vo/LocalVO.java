/*
 * Mutable holder that pairs a Local with a Parceiro, CPF/CNPJ text and two flags, filled through
 * setters. It implements IDescricao by delegating to the wrapped Local, so it can stand wherever a
 * description is read. The adapters in the returns package read individual fields from it.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.vo;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

public class LocalVO implements IDescricao {
  private Local local;
  private String cpfCnpj;
  /**
   * Both boolean flags stay false until their setters are called.
   */
  private boolean cadastradoMenosDe6Meses;
  private boolean inativo;
  private Parceiro parceiro;

  public Local getLocal() {
    return local;
  }

  public void setLocal(final Local local) {
    this.local = local;
  }

  public String getCpfCnpj() {
    return cpfCnpj;
  }

  public void setCpfCnpj(final String cpfCnpj) {
    this.cpfCnpj = cpfCnpj;
  }

  /**
   * Boolean getters use the get prefix rather than is, so any tooling that looks up properties by
   * name must expect getCadastradoMenosDe6Meses and getInativo.
   */
  public boolean getCadastradoMenosDe6Meses() {
    return cadastradoMenosDe6Meses;
  }

  public void setCadastradoMenosDe6Meses(boolean cadastradoMenosDe6Meses) {
    this.cadastradoMenosDe6Meses = cadastradoMenosDe6Meses;
  }

  public boolean getInativo() {
    return inativo;
  }

  public void setInativo(final boolean inativo) {
    this.inativo = inativo;
  }

  @Override
  public String getDescricao() {
    // Dereferences local directly, so calling this before setLocal throws NullPointerException.
    return this.local.getDescricao();
  }

  public void setParceiro(final Parceiro parceiro) {
    this.parceiro = parceiro;
  }

  public Parceiro getParceiro() {
    return parceiro;
  }

}
