/*
 * Stores a JWS protected header as the UTF-8 bytes of a JoseHeader's serialized JSON, and rebuilds
 * a JoseHeader from those bytes.
 */
package kr.re.etri.ezid.jws.header;

import com.fasterxml.jackson.core.JsonParseException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import kr.re.etri.ezid.jws.JWSCompactValue;

public class JWSProtectedHeader extends JWSCompactValue {

	public JWSProtectedHeader() {
		super();
	}

	public JoseHeader getJoseHeader() 
			throws JsonParseException, InstantiationException, IllegalAccessException, IOException {
		JoseHeader jh = new JoseHeader();
		// Each call returns a new object, so edits reach the stored bytes only through
		// setJoseHeader.
		jh.deserialize(new String(this.get(), "utf8"));
		return jh;
	}
	
	public void setJoseHeader(JoseHeader jh) 
			throws UnsupportedEncodingException {
		set(jh.serialize().getBytes("utf8"));
	}
	
}
