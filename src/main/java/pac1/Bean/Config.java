package pac1.Bean;

/*
 * Client settings. Values come from the Java system properties, which Java Web Start fills from
 * the <property> elements of the JNLP file.
 */
public class Config
{
	// Put before the class tag of every log line.
	public static String logFilePrefix = "";

	public static String getValue(String key)
	{
		return System.getProperty(key);
	}
}
