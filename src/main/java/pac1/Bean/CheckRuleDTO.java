/*
 * Holds one rule of a check profile as plain fields. It is carried inside the rule map of
 * CheckProfileDTO and goes to and from the server as part of that profile's JSON.
 */
package pac1.Bean;

/*
 * One rule of a check profile. graphDefinition holds the condition in the encoded form of
 * CheckProfileUtils.
 */
public class CheckRuleDTO
{
	private int ruleId;
	private String ruleName;
	/**
	 * ruleName, ruleType and perecentChange have setters but no getters. Gson reads fields
	 * directly, so their values still go into the profile JSON.
	 */
	private String ruleType;
	/**
	 * Stored encoded, for example "{1}{5}[All] > 10". It must be decoded with
	 * CheckProfileUtils.getDecodeExpression before the editor shows it.
	 */
	private String graphDefinition;
	private int perecentChange;
	private String expectedResult;
	private String state;
	private String lastUpdatedBy;
	private String lastUpdatedOn;
	private String ruleDescription;
	/**
	 * Both values default to 0.0 when a rule is created or the JSON lacks them.
	 */
	private double productionValue;
	private double stressValue;

	public int getRuleId()
	{
		return ruleId;
	}

	public void setRuleId(int ruleId)
	{
		this.ruleId = ruleId;
	}

	public void setRuleName(String ruleName)
	{
		this.ruleName = ruleName;
	}

	public void setRuleType(String ruleType)
	{
		this.ruleType = ruleType;
	}

	public String getGraphDefinition()
	{
		return graphDefinition;
	}

	public void setGraphDefinition(String graphDefinition)
	{
		this.graphDefinition = graphDefinition;
	}

	public void setPerecentChange(int perecentChange)
	{
		this.perecentChange = perecentChange;
	}

	public String getExpectedResult()
	{
		return expectedResult;
	}

	public void setExpectedResult(String expectedResult)
	{
		this.expectedResult = expectedResult;
	}

	public String getState()
	{
		return state;
	}

	public void setState(String state)
	{
		this.state = state;
	}

	public String getLastUpdatedBy()
	{
		return lastUpdatedBy;
	}

	public void setLastUpdatedBy(String lastUpdatedBy)
	{
		this.lastUpdatedBy = lastUpdatedBy;
	}

	public String getLastUpdatedOn()
	{
		return lastUpdatedOn;
	}

	public void setLastUpdatedOn(String lastUpdatedOn)
	{
		this.lastUpdatedOn = lastUpdatedOn;
	}

	public String getRuleDescription()
	{
		return ruleDescription;
	}

	public void setRuleDescription(String ruleDescription)
	{
		this.ruleDescription = ruleDescription;
	}

	public double getProductionValue()
	{
		return productionValue;
	}

	public void setProductionValue(double productionValue)
	{
		this.productionValue = productionValue;
	}

	public double getStressValue()
	{
		return stressValue;
	}

	public void setStressValue(double stressValue)
	{
		this.stressValue = stressValue;
	}
}
