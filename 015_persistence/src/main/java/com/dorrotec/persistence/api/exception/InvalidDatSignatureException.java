/*
 * Checked PersistenceException subtype with no state of its own. Each constructor forwards to the
 * matching parent constructor, and the user message and class fields start null.
 */
package com.dorrotec.persistence.api.exception;

public class InvalidDatSignatureException extends PersistenceException {

  public InvalidDatSignatureException() {
  }

  public InvalidDatSignatureException(String message) {
    super(message);
  }

  public InvalidDatSignatureException(Throwable cause) {
    super(cause);
  }

  public InvalidDatSignatureException(String message, Throwable cause) {
    super(message, cause);
  }

}
