/*
 * Keeps an ordered list of T values under one JSON key and writes it either as a single value or
 * as a JSON array. A one-entry list is written unwrapped unless alwaysArrayFormat is set.
 * deserialize accepts a map, a list or a scalar and rebuilds the list from it. For map input it
 * creates T instances reflectively from the stored class.
 */
package kr.re.etri.ezid.json.member;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.io.JsonStringEncoder;

import java.io.IOException;
import java.util.ArrayList;

import kr.re.etri.ezid.json.JsonMemberBase;
import kr.re.etri.ezid.json.JsonSerializable;
import kr.re.etri.ezid.vc.VerifiableCredential;
import kr.re.etri.ezid.vc.VerifiableCredentialMap;

public class JsonArrayList<T> extends JsonSerializable implements JsonMemberBase {

	private String key;
	private ArrayList<T> value;
	private Class<T> reminder;
	
	private boolean alwaysArrayFormat = false;

	public JsonArrayList(Class<T> clz, String key) {
		this.reminder = clz;
		this.key = key;
		this.value = new ArrayList<T>();
	}

	public JsonArrayList(Class<T> clz, String key, T value) {
		this.reminder = clz;
		this.key = key;
		this.value = new ArrayList<T>();
		this.value.add(value);
	}

	public String key() {
		return key;
	}

	public T get(int index) {
		return value.get(index);
	}

	public void add(T data) {
		value.add(data);
	}

	public int size() {
		return value.size();
	}

	public void clear() {
		value.clear();
	}
	
	public void remove(int index) {
		value.remove(index);
	}
	
	public void alwaysArrayFormat(boolean alwaysArrayFormat) {
		this.alwaysArrayFormat = alwaysArrayFormat;
	}

	@Override
	public String serialize() {
		// An empty list counts as null: errorIfNull throws first, then deleteIfNull drops the
		// member, and otherwise the output is "key":null.
		if (value == null || value.size() == 0) {
			if (errorIfNull())
				throw new NullPointerException(this + " value is null.");
			else if (deleteIfNull())
				return null;
			else
				return String.format("\"%s\"%s%s", key(), fmt.colon(), null);
		}

		// Example: a single string "x" under the key type, in compact mode, gives "type":"x";
		// values that are not JsonSerializable are quoted through toString, so numbers come out as
		// strings.
		if (value.size() == 1 && alwaysArrayFormat == false) {
			if (value.get(0) instanceof JsonSerializable)
				return String.format("\"%s\"%s%s%s", key, fmt.colon(), fmt.newline(),
						fmt.indent(value.get(0) == null ? null : ((JsonSerializable) value.get(0)).serialize()));
			else
				return String.format("\"%s\"%s\"%s\"", key, fmt.colon(),
						value.get(0) == null ? null : escape(value.get(0).toString()));
		} else {
			StringBuilder jsonSb = new StringBuilder();

			jsonSb.append('"');
			jsonSb.append(key);
			jsonSb.append('"');

			jsonSb.append(fmt.colon());
			jsonSb.append("[");

			// Elements are joined with comma() only, while JsonSerializable elements also get a
			// leading tab from indent in pretty mode.
			for (int i = 0; i < value.size(); i++) {
				if (i > 0)
					jsonSb.append(fmt.comma());

				if (value.get(i) instanceof JsonSerializable) {
					jsonSb.append(fmt.indent(((JsonSerializable) value.get(i)).serialize()));
				} else {
					jsonSb.append('"');
					jsonSb.append(escape(value.get(i).toString()));
					jsonSb.append('"');
				}
			}

			jsonSb.append("]");

			return jsonSb.toString();
		}
	}

	private static String escape(String text) {
		return new String(JsonStringEncoder.getInstance().quoteAsString(text));
	}

	@SuppressWarnings("unchecked")
	@Override
	public void deserialize(Object obj)
			throws JsonParseException, IOException, InstantiationException, IllegalAccessException {
		// Clearing first makes deserialize replace the earlier contents; a null obj leaves the
		// list empty.
		value.clear();
		if (obj instanceof java.util.Map) {
			JsonSerializable js = (JsonSerializable) reminder.newInstance();

			// A VerifiableCredential is parsed twice: once to read its type, then again into the
			// instance that VerifiableCredentialMap.newInstance returns for that type.
			if (js instanceof VerifiableCredential) {
				js.deserialize(obj);
				js = VerifiableCredentialMap.newInstance(((VerifiableCredential) js).getType());
				js.deserialize(obj);
			} else
				js.deserialize(obj);

			value.add((T) js);

		} else if (obj instanceof java.util.ArrayList) {
			ArrayList<T> arrObj = (ArrayList<T>) obj;

			// An empty input list throws when errorIfNull is set and otherwise leaves the list
			// empty.
			if (arrObj == null || arrObj.size() == 0) {
				if (errorIfNull())
					throw new NullPointerException(this + " value is null.");
				else {
					value.clear();
				}
			} else {
				for (int i = 0; i < arrObj.size(); i++) {
					Object data = arrObj.get(i);

					if (data instanceof java.util.Map) {
						JsonSerializable js = (JsonSerializable) reminder.newInstance();

						if (js instanceof VerifiableCredential) {
							js.deserialize(data);
							js = VerifiableCredentialMap.newInstance(((VerifiableCredential) js).getType());
							js.deserialize(data);
						} else
							js.deserialize(data);

						value.add((T) js);

					} else {
						// Non-map elements are stored as they are, through an unchecked cast.
						value.add((T) data);
					}
				}
			}
		} else if (obj != null) {
			// A lone scalar becomes a one-element list.
			value.add((T) obj);
		}
	}

}
