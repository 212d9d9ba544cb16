package pac1.Bean;

/*
 * Kind of the test run the client works on.
 */
public class TestRunDataType
{
	/**
	 * An NDE continuous run is the one whose number is set as "nde.testRunNum"; the client then
	 * takes that run instead of offering a choice of runs.
	 */
	public static boolean isNDE_Continuous_Mode()
	{
		String testRunNum = Config.getValue("nde.testRunNum");
		return testRunNum != null && !testRunNum.trim().equals("");
	}
}
