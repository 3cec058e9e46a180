/*
 * Serializes an object's JSON-valued fields to a JSON object string and fills them back from
 * parsed JSON, using reflection over subclass fields. Both directions first call
 * gatherSerializableMembers, which collects the current non-null JsonSerializable field values in
 * class-hierarchy order. serialize joins each member's own output inside braces, while deserialize
 * hands each member the map value found under that member's key. Members carry their own keys and
 * values, so this class only orders them and routes data to them.
 */
package kr.re.etri.ezid.json.value;

import com.fasterxml.jackson.core.JsonParseException;
import com.github.jsonldjava.utils.JsonUtils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import kr.re.etri.ezid.json.JsonMemberBase;
import kr.re.etri.ezid.json.JsonSerializable;
import kr.re.etri.ezid.json.config.JsonGlobalConfig;
import kr.re.etri.ezid.json.format.JsonFormatter;

public abstract class JsonObject extends JsonSerializable {
	/**
	 * Copied from the global setting when the instance is created, so later changes to the global
	 * setting do not reach existing objects.
	 */
	private boolean compactJsonWithContext = JsonGlobalConfig.jsonCompact();
	
	private JsonFormatter fmt = new JsonFormatter();
	
	/**
	 * Walks from the runtime class up to, but not including, JsonObject, then reads fields
	 * starting from the class nearest JsonObject, so inherited members come before a subclass's
	 * own. JsonObject's own fields are never included. Fields whose value is null or not a
	 * JsonSerializable are skipped, and access failures are printed and skipped.
	 */
	protected ArrayList<JsonSerializable> gatherSerializableMembers() {
		ArrayList<Class<?>> clazzList = new ArrayList<Class<?>>();
		Class<?> clazz = getClass();
		while (clazz != JsonObject.class) {
			clazzList.add(clazz);
			
			clazz = clazz.getSuperclass();
		}

		Field[] fields;
		ArrayList<JsonSerializable> serializableMembers = new ArrayList<JsonSerializable>();
		
		// The last class collected is the direct subclass of JsonObject, so counting down visits
		// superclasses first.
		for (int index = clazzList.size()-1; index > -1; index--) {
			fields = clazzList.get(index).getDeclaredFields();
			Field.setAccessible(fields, true);
			for (int fieldIdx = 0; fieldIdx < fields.length; fieldIdx++) {
				try {
					if (fields[fieldIdx].get(this) instanceof JsonSerializable) {
						serializableMembers.add((JsonSerializable)fields[fieldIdx].get(this));
					}
				} catch (IllegalArgumentException | IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}
		
		return serializableMembers;
	}
	
	@Override
	public String serialize() {
		ArrayList<JsonSerializable> members = gatherSerializableMembers();
		
		StringBuilder json = new StringBuilder();
		for (int index = 0; index < members.size(); index++) {
			JsonSerializable js = members.get(index);
			
			if (js != null) {
				if (json.length() == 0) {
					json.append('{');
					String s = js.serialize();
					if (s != null && s.length() > 0) {
						json.append(fmt.newline());
						json.append(fmt.indent(s));
					}
				} else {
					String memberString = js.serialize();
					if (memberString != null && memberString.length() > 0) {
						// A trailing '{' means no earlier member wrote anything, so no comma is
						// needed; e.g. if the first member serialized to "", the second gets only
						// a newline.
						if (json.charAt(json.length()-1) != '{') {
							json.append(fmt.commaNewline());
						} else {
							json.append(fmt.newline());
						}
						json.append(fmt.indent(memberString));
					}
				}
			}
		}
		// With no non-null members the brace is opened here, giving an empty object.
		if (json.length() == 0)
			json.append('{');
		json.append(fmt.newline());
		json.append('}');
		return json.toString();
	}

	@Override
	public void deserialize(Object data) throws JsonParseException, IOException, InstantiationException, IllegalAccessException {
		Map<String, Object> parsedMap = null;
		Object context = null;
		boolean topmostParsing = false;
		
		// A top-level call receives raw JSON text, which is parsed here into a map; nested objects
		// arrive already parsed as that map.
		if (data instanceof String) {
			parsedMap = (Map<String, Object>)JsonUtils.fromString((String)data);
			context = parsedMap.get("@context");
			if (context instanceof String) {
				// Converting String to an ArrayList<String>
				ArrayList<String> arr = new ArrayList<String>();
				arr.add((String)context);
				context = arr;
			}
			
			topmostParsing = true;
		} else {
			parsedMap = (Map<String, Object>)data;
		}

		ArrayList<JsonSerializable> members = gatherSerializableMembers();
		
		for (int index = 0; index < members.size(); index++) {
			Object member = members.get(index);

			String key = ((JsonMemberBase)member).key();
			Object value = parsedMap.get(key);
			
			if (value == null) {
				// Fall back to a prefixed key (containing ':') whose local name is the member key
				Iterator<String> it = parsedMap.keySet().iterator();
				String tempKey = null;
				int idx;
				while (it.hasNext()) {
					tempKey = it.next();
					// For key "name", "ex:a#name" gives idx 5, and length 9 equals 5 + 4, with '#'
					// before it and a ':' present, so it matches.
					idx = tempKey.lastIndexOf(key);
					// Matches a key that ends with the member key right after ':', '/' or '#' and
					// contains ':', e.g. "ex:name" for key "name" but not "ex:fullname"; the first
					// such key in map iteration order wins.
					if (idx > 0 && tempKey.length() == idx + key.length() &&
						":/#".indexOf(tempKey.charAt(idx - 1)) > -1 &&
						tempKey.indexOf(":") > -1) {
						value = parsedMap.get(tempKey);
						break;
					}
				}
			}
			
			// Members with no value under either key keep their current state.
			if (value != null) {
				((JsonSerializable)member).deserialize(value);
			}
		}
	}
	
	public void setJsonCompact(boolean compactJsonWithContext) {
		this.compactJsonWithContext = compactJsonWithContext;
	}
	
	public boolean jsonCompact() {
		return this.compactJsonWithContext;
	}
}
