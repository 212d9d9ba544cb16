/*
 * Holds one check profile as plain fields with getters and setters. ServletReport builds it from
 * JSON with Gson and turns it back into JSON when saving. Gson maps fields by their names, so
 * renaming a field changes the JSON the server sees.
 */
package pac1.Bean;

import java.util.HashMap;

/*
 * One check profile: its name ("name.cprof"), description, counts, last update and its rules
 * keyed by rule name.
 */
public class CheckProfileDTO
{
	private String profileName;
	private String profileDesc;
	/**
	 * The two rule counts are stored values; nothing here recomputes them from the size of the
	 * rule map.
	 */
	private int checkRuleCount;
	private int compareRuleCount;
	private String lastUpdatedDate;
	private String updatedBy;
	/**
	 * Starts as an empty map, so a new profile returns a non-null map until setChkRuleDTO replaces
	 * it.
	 */
	private HashMap<String, CheckRuleDTO> chkRuleDTO = new HashMap<String, CheckRuleDTO>();

	public String getProfileName()
	{
		return profileName;
	}

	public void setProfileName(String profileName)
	{
		this.profileName = profileName;
	}

	public String getProfileDesc()
	{
		return profileDesc;
	}

	public void setProfileDesc(String profileDesc)
	{
		this.profileDesc = profileDesc;
	}

	public int getCheckRuleCount()
	{
		return checkRuleCount;
	}

	public void setCheckRuleCount(int checkRuleCount)
	{
		this.checkRuleCount = checkRuleCount;
	}

	public int getCompareRuleCount()
	{
		return compareRuleCount;
	}

	public void setCompareRuleCount(int compareRuleCount)
	{
		this.compareRuleCount = compareRuleCount;
	}

	public String getLastUpdatedDate()
	{
		return lastUpdatedDate;
	}

	public void setLastUpdatedDate(String lastUpdatedDate)
	{
		this.lastUpdatedDate = lastUpdatedDate;
	}

	public String getUpdatedBy()
	{
		return updatedBy;
	}

	public void setUpdatedBy(String updatedBy)
	{
		this.updatedBy = updatedBy;
	}

	public HashMap<String, CheckRuleDTO> getChkRuleDTO()
	{
		// Returns the map itself, so a caller adding or removing rules changes this profile
		// directly.
		return chkRuleDTO;
	}

	public void setChkRuleDTO(HashMap<String, CheckRuleDTO> chkRuleDTO)
	{
		this.chkRuleDTO = chkRuleDTO;
	}
}
