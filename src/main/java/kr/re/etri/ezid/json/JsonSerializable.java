/*
 * Base class for each JSON piece: subclasses write text through serialize and rebuild their state
 * from parsed maps, lists or scalars through deserialize. Each instance copies the global
 * null-handling flags when it is constructed and owns its own formatter, so later global changes
 * leave existing objects unaffected.
 */
package kr.re.etri.ezid.json;

import com.fasterxml.jackson.core.JsonParseException;

import java.io.IOException;

import kr.re.etri.ezid.json.config.JsonGlobalConfig;
import kr.re.etri.ezid.json.format.JsonFormatter;

public abstract class JsonSerializable {
	
	private boolean deleteIfNull = JsonGlobalConfig.deleteIfNull();
	private boolean errorIfNull = JsonGlobalConfig.errorIfNull();
	protected JsonFormatter fmt = new JsonFormatter();
	
    public abstract String serialize();
    
	public boolean deleteIfNull() {
		return deleteIfNull;
	}
	
	public void deleteIfNull(boolean deleteIfNull) {
		this.deleteIfNull = deleteIfNull;
	}
	
	public boolean errorIfNull() {
		return errorIfNull;
	}
	
	public void errorIfNull(boolean errorIfNull) {
		this.errorIfNull = errorIfNull;
	}
	
	public void toPrettyString(boolean prettyString)
	{
		fmt.toPrettyString(prettyString);
	}
	
	public boolean toPrettyString()
	{
		return fmt.toPrettyString();
	}
	
	public abstract void deserialize(Object obj)
	throws InstantiationException, IllegalAccessException, JsonParseException, IOException;
}
