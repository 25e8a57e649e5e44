package com.dorrotec.persistence.api.exception;

/**
 * Extends InterruptedException, so it is checked, carries at most a message, and is caught by
 * InterruptedException handlers.
 */
public class InvalidDatsGeneratorException extends InterruptedException {

  public InvalidDatsGeneratorException() {
  }

  public InvalidDatsGeneratorException(String message) {
    super(message);
  }
}
