/*
 * Unchecked exception that carries the buffer size an operation required. Every constructor takes
 * that size first, so a handler can always read it through getExpectedSize.
 */
package com.dorrotec.persistence.api.exception;

public class InsuficientBufferSizeException extends RuntimeException {

  private int expectedSize;

  public InsuficientBufferSizeException(int expectedSize) {
    this.expectedSize = expectedSize;
  }

  public InsuficientBufferSizeException(int expectedSize, String message, Throwable cause) {
    super(message, cause);
    this.expectedSize = expectedSize;
  }

  public InsuficientBufferSizeException(int expectedSize, String message) {
    super(message);
    this.expectedSize = expectedSize;
  }

  public InsuficientBufferSizeException(int expectedSize, Throwable cause) {
    super(cause);
    this.expectedSize = expectedSize;
  }

  public int getExpectedSize() {
    return expectedSize;
  }

}
