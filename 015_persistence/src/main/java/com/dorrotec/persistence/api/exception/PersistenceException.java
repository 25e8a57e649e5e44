/*
 * Checked base exception for persistence errors. Besides message and cause it carries three
 * optional strings: a parent class name, a message meant for the user and the name of the accessed
 * class. The richer constructors chain through this(...), so the simpler fields are set first, any
 * field not passed stays null, and the setters can fill fields in later.
 */
package com.dorrotec.persistence.api.exception;

import com.dorrotec.util.api.exception.IFieldAccessException;

public class PersistenceException extends Exception implements IFieldAccessException {

  private static final long serialVersionUID = 1L;
  private String classePai;
  private String mensagemUsuario;
  private String classeAcessada;

  /**
   * Informa a classe pai que acarretou esse problema.
   */
  public String getClassePai() {
    return classePai;
  }

  /**
   * Informa a classe pai que acarretou esse problema.
   */
  public void setClassePai(String classePai) {
    this.classePai = classePai;
  }

  /**
   * Stores the class's full name, so String.class becomes "java.lang.String". A null argument
   * throws NullPointerException from getName.
   */
  public void setClassePai(Class classePai) {
    setClassePai(classePai.getName());
  }

  public PersistenceException(String mensagem) {
    super(mensagem);
  }

  public PersistenceException(String mensagem, Throwable exception) {
    super(mensagem, exception);
  }

  public PersistenceException() {
  }

  /**
   * The second String is the user message, not a cause. Do not confuse this constructor with the
   * (String, Throwable) one.
   */
  public PersistenceException(String mensagem, String mensagemUsuario) {
    this(mensagem);
    this.mensagemUsuario = mensagemUsuario;
  }

  public PersistenceException(String mensagem, String mensagemUsuario, String classeAcessada) {
    this(mensagem, mensagemUsuario);
    this.classeAcessada = classeAcessada;
  }

  public PersistenceException(String mensagem, String mensagemUsuario, Throwable exception) {
    this(mensagem, exception);
    this.mensagemUsuario = mensagemUsuario;
  }

  /**
   * Chains four arguments to the three-argument constructor, then to (mensagem, exception) and on
   * to super, setting the user message and then the accessed class.
   */
  public PersistenceException(String mensagem, String mensagemUsuario, Throwable exception, String classeAcessada) {
    this(mensagem, mensagemUsuario, exception);
    this.classeAcessada = classeAcessada;
  }

  public PersistenceException(Throwable cause) {
    super(cause);
  }

  public String getMensagemUsuario() {
    return mensagemUsuario;
  }

  /**
   * These setters let the fields be filled in after the exception is created.
   */
  public void setMensagemUsuario(String mensagemUsuario) {
    this.mensagemUsuario = mensagemUsuario;
  }

  public String getClasseAcessada() {
    return classeAcessada;
  }

  public void setClasseAcessada(String classeAcessada) {
    this.classeAcessada = classeAcessada;
  }
}
