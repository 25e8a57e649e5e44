/*
 * Represents one visit of a product homologation, with its date, work front, motor and elevator
 * hour readings, notes, and two flags. createNew makes an unsaved, editable visit. createFrom
 * wraps a stored HomologacaoProdutoVisita, marking it persisted and taking editability from the
 * caller. Each alterar method returns a changed copy and leaves the original as it was. toVisitaTO
 * feeds the transfer layer, and toEntity writes the editable values back onto an entity.
 */
package com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.homologacaoproduto.aggregate.vo;

import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.entity.api.model.HomologacaoProdutoVisita;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.HomologacaoProdutoVisitaTO;

import java.math.BigDecimal;
import java.util.Date;

public class HomologacaoProdutoVisitaVO {

  private Long id;
  private Date dataVisita;
  private String frenteTrabalho;
  private BigDecimal motor;
  private BigDecimal elevador;
  private String observacao;
  /**
   * Set only at creation. No alterar method changes it, and copies always carry it over.
   */
  private boolean editavel;
  /**
   * False from createNew and true from createFrom. alterarPersistido is the only way to change it.
   */
  private boolean persistido;

  /**
   * The given identity becomes the id, and the homologation date becomes the visit date. Motor and
   * elevador start at BigDecimal.ZERO rather than null.
   */
  public static HomologacaoProdutoVisitaVO createNew(Long identity, Date dataHomologacao) throws LogicException {
    return new HomologacaoProdutoVisitaVO(identity, dataHomologacao, null, BigDecimal.ZERO, BigDecimal.ZERO, null, true, false);
  }

  /**
   * The entity's PK becomes the id. Its motor and elevator initial-hour readings fill motor and
   * elevador.
   */
  public static HomologacaoProdutoVisitaVO createFrom(HomologacaoProdutoVisita item, boolean editavel) {
    return new HomologacaoProdutoVisitaVO(item.getPK(), item.getDataVisita(), item.getFrenteTrabalho(),
        item.getMotorHoraInicial(), item.getElevadorHoraInicial(), item.getObservacao(), editavel, true);
  }

  public HomologacaoProdutoVisitaVO(Long id, Date dataVisita, String frenteTrabalho,
                                    BigDecimal motor, BigDecimal elevador, String observacao,
                                    boolean editavel, boolean persistido) {
    this.id = id;
    this.dataVisita = dataVisita;
    this.frenteTrabalho = frenteTrabalho;
    this.motor = motor;
    this.elevador = elevador;
    this.observacao = observacao;
    this.editavel = editavel;
    this.persistido = persistido;
  }

  public Long getId() {
    return id;
  }

  public BigDecimal getMotor() {
    return this.motor;
  }

  public BigDecimal getElevador() {
    return this.elevador;
  }

  public Date getDataVisita() {
    return dataVisita;
  }

  public boolean isEditavel() {
    return this.editavel;
  }

  public HomologacaoProdutoVisitaVO alterarDataVisita(Date dataVisita) {
    return new HomologacaoProdutoVisitaVO(this.id, dataVisita, this.frenteTrabalho,
        this.motor, this.elevador, this.observacao, this.editavel, this.persistido);
  }

  public HomologacaoProdutoVisitaVO alterarFrenteTrabalho(String frenteTrabalho) {
    return new HomologacaoProdutoVisitaVO(this.id, this.dataVisita, frenteTrabalho,
        this.motor, this.elevador, this.observacao, this.editavel, this.persistido);
  }

  public HomologacaoProdutoVisitaVO alterarMotor(BigDecimal motor) {
    return new HomologacaoProdutoVisitaVO(this.id, this.dataVisita, this.frenteTrabalho,
        motor, this.elevador, this.observacao, this.editavel, this.persistido);
  }

  public HomologacaoProdutoVisitaVO alterarElevador(BigDecimal elevador) {
    return new HomologacaoProdutoVisitaVO(this.id, this.dataVisita, this.frenteTrabalho,
        this.motor, elevador, this.observacao, this.editavel, this.persistido);
  }

  public HomologacaoProdutoVisitaVO alterarObservacao(String observacao) {
    return new HomologacaoProdutoVisitaVO(this.id, this.dataVisita, this.frenteTrabalho,
        this.motor, this.elevador, observacao, this.editavel, this.persistido);
  }

  /**
   * Returns a copy that differs only in the persisted flag.
   */
  public HomologacaoProdutoVisitaVO alterarPersistido(boolean persistido) {
    return new HomologacaoProdutoVisitaVO(this.id, this.dataVisita, this.frenteTrabalho,
        this.motor, this.elevador, this.observacao, this.editavel, persistido);
  }

  public HomologacaoProdutoVisitaTO toVisitaTO() {
    return new HomologacaoProdutoVisitaTO(this.id, this.dataVisita, this.frenteTrabalho,
        this.motor, this.elevador, this.observacao, this.editavel, this.persistido);
  }

  /**
   * Writes the five editable fields onto the entity passed in and returns that same object. The
   * id, editavel and persistido are not written, so the caller chooses which entity receives the
   * values.
   */
  public HomologacaoProdutoVisita toEntity(HomologacaoProdutoVisita visita) {
    visita.setDataVisita(this.dataVisita);
    visita.setFrenteTrabalho(this.frenteTrabalho);
    visita.setMotorHoraInicial(this.motor);
    visita.setElevadorHoraInicial(this.elevador);
    visita.setObservacao(this.observacao);
    return visita;
  }
}
