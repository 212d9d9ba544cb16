package pac1.Bean;

import java.util.Arrays;
import java.util.Comparator;

/*
 * Sorting of report rows.
 */
public class CorrelationService
{
	/**
	 * Returns the rows sorted on one column: order 0 ascending, any other value descending. With
	 * "NEUMERIC" the column is compared as numbers (a value that is not a number sorts first),
	 * otherwise as text ignoring case. The sort is stable.
	 */
	public String[][] sortArray(String[][] rows, final int column, int order, String sortingType)
	{
		Comparator<String[]> comparator;
		if (sortingType.equals("NEUMERIC"))
			comparator = Comparator.comparingDouble(row -> toNumber(row[column]));
		else
			comparator = (a, b) -> a[column].compareToIgnoreCase(b[column]);
		if (order != 0)
			comparator = comparator.reversed();
		String[][] sorted = rows.clone();
		Arrays.sort(sorted, comparator);
		return sorted;
	}

	private static double toNumber(String value)
	{
		try
		{
			return Double.parseDouble(value.trim());
		}
		catch (NumberFormatException e)
		{
			return Double.NEGATIVE_INFINITY;
		}
	}
}
