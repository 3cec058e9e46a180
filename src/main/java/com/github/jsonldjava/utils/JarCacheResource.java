/*
 * Serves the content of a classpath URL as an HTTP client cache Resource. The constructor opens
 * one URLConnection, and length, getInputStream and dispose all work through that same connection.
 */
package com.github.jsonldjava.utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.apache.http.client.cache.Resource;

public class JarCacheResource implements Resource {
	private final static long serialVersionUID = -7101296464577357444L;

	private final URLConnection connection;

	public JarCacheResource(final URL classpath) throws IOException {
		this.connection = classpath.openConnection();
	}

	@Override
	public long length() {
		return connection.getContentLengthLong();
	}

	@Override
	public InputStream getInputStream() throws IOException {
		return this.connection.getInputStream();
	}

	@Override
	public void dispose() {
		try {
			// Any IOException raised while closing is caught and ignored, so dispose never throws.
			this.connection.getInputStream().close();
		} catch (IOException e) {
		}
	}
}
