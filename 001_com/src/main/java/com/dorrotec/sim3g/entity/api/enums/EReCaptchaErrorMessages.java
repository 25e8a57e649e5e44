package com.dorrotec.sim3g.entity.api.enums;

/**
 * Maps each reCAPTCHA verification error code to a code string: toString gives the error-code text
 * as the verification response reports it, and label gives the matching "ASTLOG_" code, so a
 * caller can find the constant whose toString equals a reported error and then use its label.
 */
public enum EReCaptchaErrorMessages {
	TIMEOUT {
		@Override
		public String toString() {
			return "timeout-or-duplicate";
		}
		
		@Override
		public String label() {
			return "ASTLOG_0036";
		}
	},
	MISSING_SECRET {
		@Override
		public String toString() {
			return "missing-input-secret";
		}
		
		@Override
		public String label() {
			return "ASTLOG_0037";
		}
	},
	INVALID_SECRET {
		@Override
		public String toString() {
			return "invalid-input-secret";
		}
		
		@Override
		public String label() {
			return "ASTLOG_0038";
		}
	},
	MISSING_RESPONSE {
		@Override
		public String toString() {
			return "missing-input-response";
		}
		
		@Override
		public String label() {
			return "ASTLOG_0039";
		}
	},
	INVALID_RESPONSE {
		@Override
		public String toString() {
			return "invalid-input-response";
		}
		
		@Override
		public String label() {
			return "ASTLOG_0040";
		}
	},
	BAD_REQUEST {
		@Override
		public String toString() {
			return "bad-request";
		}
		
		@Override
		public String label() {
			return "ASTLOG_0041";
		}
	};
	
	/**
	 * Every constant overrides this, so a new constant will not compile unless it supplies its own
	 * code.
	 */
	public abstract String label();
}
