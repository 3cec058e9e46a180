/*
 * Joins and splits the three dot-separated segments of a compact JWS: protected header, payload
 * and signature. Setters or deserialize must supply the parts before serialize reads them, and
 * deserialize replaces all three with new objects.
 */
package kr.re.etri.ezid.jws;

import java.io.UnsupportedEncodingException;

import kr.re.etri.ezid.jws.header.JWSProtectedHeader;

public class JsonCompactSerializer {
	private JWSProtectedHeader protectedHeader;
	private JWSPayload payload;
	private JWSSignature signature;
	
	public JsonCompactSerializer() {
		
	}

	public JWSProtectedHeader getProtectedHeader() {
		return protectedHeader;
	}

	public void setProtectedHeader(JWSProtectedHeader protectedHeader) {
		this.protectedHeader = protectedHeader;
	}

	public JWSPayload getPayload() {
		return payload;
	}

	public void setPayload(JWSPayload payload) {
		this.payload = payload;
	}

	public JWSSignature getSignature() {
		return signature;
	}

	public void setSignature(JWSSignature signature) {
		this.signature = signature;
	}

	public String serialize() throws UnsupportedEncodingException {
		StringBuilder jwsByJCS = new StringBuilder();
		
		jwsByJCS.append(this.protectedHeader.serialize());
		jwsByJCS.append('.');
		// A null payload yields an empty middle segment, e.g. "h..s", which is the detached form
		// that sign produces.
		jwsByJCS.append(this.payload == null ? "" : this.payload.serialize());
		jwsByJCS.append('.');
		jwsByJCS.append(this.signature.serialize());
		
		return jwsByJCS.toString();
	}

	public void deserialize(String jws) throws UnsupportedEncodingException {
		this.protectedHeader = new JWSProtectedHeader();
		this.payload = new JWSPayload();
		this.signature = new JWSSignature();
		
		// The dot is escaped because split takes a regular expression. An empty middle segment is
		// kept, so "h..s" yields three parts with "" as the payload.
		String[] jcs = jws.split("\\.");
		protectedHeader.deserialize(jcs[0]);
		payload.deserialize(jcs[1]);
		signature.deserialize(jcs[2]);
	}
}
