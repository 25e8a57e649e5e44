/*
 * Produces one identifier per run in four slash layouts for use inside URL paths.
 */
package com.dorrotec.util.api.revision;

public enum WebIdentifier {

	IDENTIFIER_WITHOUT_SLASH {
		@Override
		public String getValue() {
			return identifier;
		}
	},
	IDENTIFIER_WITH_SLASH {
		@Override
		public String getValue() {
			// For an identifier ID_123 this gives /ID_123/.
			return "/".concat(identifier).concat("/");
		}
	},
	IDENTIFIER_WITH_SLASH_PREFIX {
		@Override
		public String getValue() {
			return "/".concat(identifier);
		}
	},
	IDENTIFIER_WITH_SLASH_SUFFIX {
		@Override
		public String getValue() {
			return identifier.concat("/");
		}
	};

	public abstract String getValue();

	public static final String preffix = "ID_";
	protected final static boolean WORK_WITHOUT_IDENTIFIER = System.getProperty("sim3g.debug") != null;
	/**
	 * Fixed when the class loads: just ID_ when the sim3g.debug property is set, otherwise ID_
	 * followed by the current time in milliseconds.
	 */
	public final static String identifier = WORK_WITHOUT_IDENTIFIER ? preffix : preffix + System.currentTimeMillis();
}
