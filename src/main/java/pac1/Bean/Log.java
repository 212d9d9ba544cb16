package pac1.Bean;

import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/*
 * Log lines of the client. Debug lines go to standard output, errors to standard error, each
 * starting with the date and time, the class tag and the method name.
 */
public class Log
{
	private static void write(PrintStream out, String level, String className, String methodName, String msg)
	{
		out.println(getDateTime() + " " + level + " " + Config.logFilePrefix + className + "." + methodName + ": " + msg);
	}

	public static void debugLog(String className, String methodName, String arg1, String arg2, String msg)
	{
		write(System.out, "DEBUG", className, methodName, msg);
	}

	public static void debugLogAlways(String className, String methodName, String arg1, String arg2, String msg)
	{
		write(System.out, "DEBUG", className, methodName, msg);
	}

	public static void errorLog(String className, String methodName, String arg1, String arg2, String msg)
	{
		write(System.err, "ERROR", className, methodName, msg);
	}

	public static void errorLogClient(String className, String methodName, String arg1, String arg2, String msg)
	{
		write(System.err, "ERROR", className, methodName, msg);
	}

	public static void stackTraceLog(String className, String methodName, String arg1, String arg2, String msg, Throwable e)
	{
		write(System.err, "ERROR", className, methodName, msg + e);
		e.printStackTrace();
	}

	/**
	 * Date and time separated by one space, with no space inside either part, for example
	 * "12/16/2026 14:05:09".
	 */
	public static String getDateTime()
	{
		return new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(new Date());
	}
}
