/*
 * Jackson serializer that writes a Date as a UTC text string with a trailing Z, without
 * milliseconds.
 */
package com.dorrotec.sim3g.email.integration.outlook.serializer;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Escreve datas no formato ISO 8601 em UTC que o Graph aceita, por exemplo 2019-03-01T13:45:00Z.
 */
public class CustomDateSerializer extends StdSerializer<Date> {

	private static final long serialVersionUID = 1L;

	public CustomDateSerializer() {
		super(Date.class);
	}

	@Override
	public void serialize(Date value, JsonGenerator gen, SerializerProvider provider) throws IOException {
		// A new formatter is built on each call because SimpleDateFormat is not thread-safe and
		// one serializer instance may be shared.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
		// Without UTC the pattern would print local time followed by a literal Z, giving the wrong
		// offset.
		formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
		gen.writeString(formatter.format(value));
	}
}
