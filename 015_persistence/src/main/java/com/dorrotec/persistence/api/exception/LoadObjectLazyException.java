/*
 * Unchecked exception with no fields of its own, so it needs no throws clause. Its constructors
 * mirror those of RuntimeException.
 */
package com.dorrotec.persistence.api.exception;

public class LoadObjectLazyException extends RuntimeException {

  private static final long serialVersionUID = 1L;

  public LoadObjectLazyException() {
  }

  public LoadObjectLazyException(String mensagem, Throwable exception) {
    super(mensagem, exception);
  }

  public LoadObjectLazyException(String mensagem) {
    super(mensagem);
  }

  public LoadObjectLazyException(Throwable cause) {
    super(cause);
  }

}
