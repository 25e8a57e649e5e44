/*
 * PersistenceException subtype built only from a message, with no cause and no user message.
 */
package com.dorrotec.persistence.api.exception;

public class OutOfPersistenceException extends PersistenceException {

  public OutOfPersistenceException(String mensagem) {
    super(mensagem);
  }

}
