package com.dorrotec.persistence.api.exception;

/**
 * Checked PersistenceException subtype with no fields beyond its serialVersionUID. Each
 * constructor forwards to the parent, so the user message and class fields start null.
 */
public class PkGeneratorException extends PersistenceException {

  private static final long serialVersionUID = 1L;

  public PkGeneratorException(String mensagem) {
    super(mensagem);
  }

  public PkGeneratorException(String mensagem, Throwable exception) {
    super(mensagem, exception);
  }

  public PkGeneratorException() {
  }

  public PkGeneratorException(Throwable cause) {
    super(cause);
  }

}
