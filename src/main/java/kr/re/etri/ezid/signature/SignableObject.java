package kr.re.etri.ezid.signature;

import java.util.ArrayList;

import kr.re.etri.ezid.didprops.proof.ProofContainable;
import kr.re.etri.ezid.json.JsonSerializable;
import kr.re.etri.ezid.json.format.JsonFormatter;
import kr.re.etri.ezid.json.value.JsonObject;

	public class SignableObject extends JsonObject {
		
		private JsonFormatter fmt = new JsonFormatter();
		public SignableObject() {
			super();
		}
		
		// Builds the JSON to be signed from all members except the proof.
		public String getToBeSignedJson() {
			
			ArrayList<JsonSerializable> members = gatherSerializableMembers();
			StringBuilder json = new StringBuilder();
			
			for (int index=0 ; index<members.size() ; index++) {
				JsonSerializable js = members.get(index);
				// Proof members are skipped so the signed JSON excludes the proof that will hold
				// the signature.
				if (js instanceof ProofContainable || js == null)
					continue;
				
				// The first kept member opens the object even if it serialises empty; later empty
				// members are skipped to avoid stray commas.
				if (json.length() == 0) {
					json.append('{');
					json.append(fmt.newline());
					json.append(fmt.indent(js.serialize()));
				}
				else {
					String memberString = (String)js.serialize();
					if ((memberString != null) && (memberString.length() > 0)) {
						json.append(fmt.commaNewline());
						json.append(fmt.indent(memberString));
					}
				}
			}
			
			// With no kept members the output still closes the object, giving a closing brace with
			// no opening one.
			json.append(fmt.newline());
			json.append('}');
			
			return json.toString();
		}
	}
