/*
 * Holds one keyed JSON value of type T and writes it as a "key":value fragment. Strings are quoted
 * and escaped, JsonSerializable values are nested through their own serialize, and any other value
 * is written through toString. The class token kept in reminder lets deserialize build a fresh T
 * when the parsed input is a map. Null handling follows the errorIfNull and deleteIfNull flags
 * inherited from JsonSerializable, and errorIfNull is checked first.
 */
package kr.re.etri.ezid.json;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.io.JsonStringEncoder;

import java.io.IOException;

public abstract class JsonMember<T> extends JsonSerializable implements JsonMemberBase {
		
	private String key;
	private T value;
	private Class<T> reminder;
	
	public JsonMember(Class<T> clz, String key)
	{
		this.reminder = clz;
		this.key = key;
	}
	
	public JsonMember(Class<T> clz, String key, T value)
	{
		this.reminder = clz;
		this.key = key;
		this.value = value;
	}

	public String key() {
		return key;
	}

	public T value() {
		return value;
	}

	public void value(T value) {
		this.value = value;
	}
	
	@Override
	public String serialize() 
	{
		// With a null value and both flags false, output goes on to the final branch and writes
		// the literal null, for example "key":null.
		if(value == null)
		{
			if(errorIfNull())
				throw new NullPointerException(this + ", " + key + " value is null.");
			else if(deleteIfNull())
				return null;
		}
		
		StringBuilder json = new StringBuilder();
		
		json.append('"');
		json.append(key);
		json.append("\"");
		json.append(fmt.colon());
		
		if(value instanceof JsonSerializable)
			json.append(value == null ? null : ((JsonSerializable)value).serialize());
		else if(value instanceof String)
		{
			json.append('"');
			json.append(value == null ? null : escape(value.toString()));
			json.append('"');
		}
		else
			json.append(value == null ? null : value.toString());
		
		return json.toString();
	}
	
	private static String escape(String text)
	{
		return new String(JsonStringEncoder.getInstance().quoteAsString(text));
	}
	
	@Override
	public void deserialize(Object obj)
	throws InstantiationException, IllegalAccessException, JsonParseException, IOException
	{		
		// A map means a nested object, so T must be a JsonSerializable with a no-argument
		// constructor, because it is created reflectively and then cast.
		if(obj instanceof java.util.Map)
		{
			value = reminder.newInstance();
			((JsonSerializable)value).deserialize(obj);		
		}
		else
			value(((T)obj));
	}
	
}
