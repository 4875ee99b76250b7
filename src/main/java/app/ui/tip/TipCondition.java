/*
 * Pairs an observed boolean with the value it must equal for Tip.shouldShow to pass.
 */
package app.ui.tip;

public class TipCondition
{
	private boolean actual;
	private boolean expected;

	TipCondition(boolean actual, boolean expected)
	{
		this.actual = actual;
		this.expected = expected;
	}
	boolean getExpected()
	{
		return expected;
	}

	public boolean getActual()
	{
		return actual;
	}
}
