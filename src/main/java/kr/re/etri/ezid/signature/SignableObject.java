/*
 * A base for JSON objects that carry a proof: subclasses sign and verify, and getToBeSignedJson
 * gives them the text to work on by serializing every member except proof holders into a formatted
 * JSON object. The JsonFormatter decides newlines, commas and indentation, so changing it changes
 * the signed text.
 */
package kr.re.etri.ezid.signature;

import com.fasterxml.jackson.core.JsonParseException;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.InvalidParameterSpecException;
import java.text.ParseException;
import java.util.ArrayList;

import kr.re.etri.ezid.didprops.proof.Proof;
import kr.re.etri.ezid.didprops.proof.ProofContainable;
import kr.re.etri.ezid.json.JsonSerializable;
import kr.re.etri.ezid.json.format.JsonFormatter;
import kr.re.etri.ezid.json.value.JsonObject;

	public abstract class SignableObject extends JsonObject {
		
		private JsonFormatter fmt = new JsonFormatter();
		public SignableObject() {
			super();
		}
		
		// Signs getToBeSignedJson() and keeps the signed proof.
		public abstract void sign(Proof proof, byte[] priKey) throws JsonParseException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, NoSuchProviderException, SignatureException, IOException, ParseException, InvalidParameterSpecException, UnrecoverableEntryException, KeyStoreException, CertificateException;
		
		// Checks the kept proof against getToBeSignedJson().
		public abstract boolean verify(byte[] pubKey) throws JsonParseException, IOException, InvalidKeyException, NoSuchAlgorithmException, SignatureException, InvalidKeySpecException, NoSuchProviderException, ParseException, InvalidParameterSpecException;
		
		// Builds the JSON to be signed from all members except the proof.
		public String getToBeSignedJson() {
			
			ArrayList<JsonSerializable> members = gatherSerializableMembers();
			StringBuilder json = new StringBuilder();
			
			for (int index=0 ; index<members.size() ; index++) {
				JsonSerializable js = members.get(index);
				// Members that implement ProofContainable are left out so that the proof never
				// signs itself; null entries are skipped too.
				if (js instanceof ProofContainable || js == null)
					continue;
				
				// The opening brace is written together with the first member kept, and that
				// member is indented without the empty-text check that later members get.
				if (json.length() == 0) {
					json.append('{');
					json.append(fmt.newline());
					json.append(fmt.indent(js.serialize()));
				}
				else {
					String memberString = js.serialize();
					// A later member that serializes to null or empty text is dropped, so no extra
					// comma is left behind.
					if ((memberString != null) && (memberString.length() > 0)) {
						json.append(fmt.commaNewline());
						json.append(fmt.indent(memberString));
					}
				}
			}
			
			// The closing newline and brace are added after the loop, however many members were
			// written.
			json.append(fmt.newline());
			json.append('}');
			
			return json.toString();
		}
	}
