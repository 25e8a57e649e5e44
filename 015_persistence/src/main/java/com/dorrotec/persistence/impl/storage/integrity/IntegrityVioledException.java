/*
 * Persistence exception thrown when a change breaks the recorded references.
 */
package com.dorrotec.persistence.impl.storage.integrity;

import com.dorrotec.persistence.api.exception.PersistenceException;

public class IntegrityVioledException extends PersistenceException {
   public IntegrityVioledException() {
      super();
   }

   public IntegrityVioledException(String message) {
      super(message);
   }
}
